/*
 * Fills each row of the layout given to the constructor from a GoodsRightBeen entry; the picture
 * comes from the entry's icon_in_goods_category_image object, and Glide rounds it with a 16-pixel
 * radius.
 */
package com.example.digital;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.R;

/**
 * Binds a brand entry by its name and its icon image.
 */
public class GoodsRightAdapter extends BaseQuickAdapter<GoodsRightBeen.DataBean, BaseViewHolder> {
    public GoodsRightAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsRightBeen.DataBean item) {
        helper.setText(R.id.tv_title,item.getName());
        ImageView  img_cover=helper.getView(R.id.img_cover);
        // Calls getImage_url on the nested image object, so an entry must carry that object for
        // its row to bind.
        Glide.with(mContext)
                .load(item.getIcon_in_goods_category_image().getImage_url())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(16)))
                .into(img_cover);
    }
}
