/*
 * Fills one car news row for a BaseQuickAdapter: the title, and the picture from link_pic loaded
 * through Glidelode.
 */
package com.example.car_tools;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.R;
import com.example.utils.Glidelode;

/**
 * Binds a car news row: its picture and title.
 */
public class FamilyHomeCarListAdapter extends BaseQuickAdapter<FamilyCarHomeListBeen.DataBean, BaseViewHolder> {
    /**
     * The layout must contain tv_title and img_cover.
     */
    public FamilyHomeCarListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyCarHomeListBeen.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        Glidelode.Glidelode(mContext, item.getLink_pic(), helper.getView(R.id.img_cover));
    }
}
