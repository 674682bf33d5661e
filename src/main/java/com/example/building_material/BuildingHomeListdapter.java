/*
 * Fills one row per product for a BaseQuickAdapter: its name, its price with a ¥ prefix, and its
 * picture loaded through Glidelode.
 */
package com.example.building_material;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.R;
import com.example.utils.Glidelode;

/**
 * Binds a product: its picture, name and price.
 */
public class BuildingHomeListdapter extends BaseQuickAdapter<BuildingHomeBeen.DataBeanX.DataBean, BaseViewHolder> {
    /**
     * The layout passed in must contain tv_name, tv_price and img_cover, because convert looks up
     * all three.
     */
    public BuildingHomeListdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingHomeBeen.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_name, item.getProductName());
        helper.setText(R.id.tv_price, "¥" + item.getCPrice());
        Glidelode.Glidelode(mContext, item.getProductPic(), helper.getView(R.id.img_cover));
    }
}
