/*
 * Wraps one content block together with the row type that a multi-item adapter reads through
 * getItemType to pick the row layout.
 */
package com.example.building_material;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One block of an article's detail: type 1 text, 2 picture.
 */
public class DetailItem implements MultiItemEntity {
    /**
     * ColumnDetailActivity sets this to 2 for picture blocks and 1 for all others.
     */
    private final int itemType;
    private final ColumDetailBeen.NoteNewItemBean.ContentListBean contentBean;

    public DetailItem(int itemType, ColumDetailBeen.NoteNewItemBean.ContentListBean contentBean) {
        this.itemType = itemType;
        this.contentBean = contentBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ColumDetailBeen.NoteNewItemBean.ContentListBean getContentBean() {
        return contentBean;
    }
}
