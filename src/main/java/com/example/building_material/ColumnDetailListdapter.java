/*
 * Renders a mixed list of detail blocks in which each row is either a text paragraph or an image.
 * It does this by mapping each item's view type to a layout and binding the item's content bean to
 * that layout.
 */
package com.example.building_material;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.R;
import com.example.utils.Glidelode;

import java.util.List;

public class ColumnDetailListdapter extends BaseMultiItemQuickAdapter<DetailItem, BaseViewHolder> {

    // 1: 文字, 2: 图片
    public ColumnDetailListdapter(List data) {
        // The view type that each DetailItem reports picks the layout: type 1 inflates
        // detail_text_item and type 2 inflates detail_img_item.
        super(data);
        addItemType(1, R.layout.detail_text_item);
        addItemType(2, R.layout.detail_img_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailItem item) {
        ColumDetailBeen.NoteNewItemBean.ContentListBean bean = item.getContentBean();
        // Both cases read the same content bean, but image rows use only its url and text rows use
        // only its text.
        switch (helper.getItemViewType()) {
            case 2:
                Glidelode.Glidelode(mContext,bean.getUrl(), helper.getView(R.id.img_cover));
                break;

            case 1:
                helper.setText(R.id.tv_content, bean.getText());
                break;
        }
    }
}
