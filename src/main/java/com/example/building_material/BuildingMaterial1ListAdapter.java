/*
 * Fills one grid cell of mall goods for a BaseQuickAdapter: name, price after a ¥ sign, and
 * picture through Glidelode.
 */
package com.example.building_material;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.R;
import com.example.utils.Glidelode;

/**
 * A grid cell of mall goods: picture, name and price.
 */
public class BuildingMaterial1ListAdapter extends BaseQuickAdapter<BuildingMaterial1Been.ResultBean.SourceBean, BaseViewHolder> {
    /**
     * The layout is fixed, and it must hold tv_name, tv_price and img_cover.
     */
    public BuildingMaterial1ListAdapter() {
        super(R.layout.building_material_1_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingMaterial1Been.ResultBean.SourceBean item) {
        helper.setText(R.id.tv_name, item.getMgooName());
        helper.setText(R.id.tv_price, "¥" + item.getMgooPrice());
        Glidelode.Glidelode(mContext, item.getMgooPic(), helper.getView(R.id.img_cover));
    }
}
