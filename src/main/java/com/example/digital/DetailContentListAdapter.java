/*
 * Binds each long detail image to one list row by loading its URL into the row's cover ImageView
 * with Glide, using the adapter's context.
 */
package com.example.digital;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.R;

public class DetailContentListAdapter extends BaseQuickAdapter<DetailBeen.DetailLongImagesBean, BaseViewHolder> {
    public DetailContentListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailBeen.DetailLongImagesBean item) {
        ImageView imageView = helper.getView(R.id.img_cover);
        Glide.with(mContext).load(item.getImage_url()).into(imageView);
    }
}
