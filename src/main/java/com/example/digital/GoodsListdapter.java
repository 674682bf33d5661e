/*
 * Adapter that fills one goods row from a parsed goods entry: name and description go into the two
 * text views, and Glide loads the cover image URL into the image view with 20-pixel rounded
 * corners.
 */
package com.example.digital;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.R;

public class GoodsListdapter extends BaseQuickAdapter<GoodDetailBeen.DataBean, BaseViewHolder> {

    public GoodsListdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailBeen.DataBean item) {
        helper.setText(R.id.tv_title,item.getName());
        helper.setText(R.id.tv_content,item.getDescription());
        ImageView  img_cover=helper.getView(R.id.img_cover);
        Glide.with(mContext)
                .load(item.getCover_image().getImage_url())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .into(img_cover);
    }
}
