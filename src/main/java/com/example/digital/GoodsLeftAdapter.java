/*
 * Binds each category entry of the left pane to a row, showing only its name in the row's title
 * text.
 */
package com.example.digital;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.R;

public class GoodsLeftAdapter extends BaseQuickAdapter<GoodsLeftBeen.DataBean, BaseViewHolder> {
    public GoodsLeftAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsLeftBeen.DataBean item) {
        helper.setText(R.id.tv_title,item.getName());
    }
}
