/*
 * Binds one article row: the title text, the publish date, and the articleimage_2 URL, which Glide
 * loads into img_cover with 20-pixel rounded corners. Both article fragments reuse it with the
 * phone_message_item layout.
 */
package com.example.digital;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.R;

public class PhoneMessageListdapter extends BaseQuickAdapter<PhoneMessageListBeen.ArticlesBean, BaseViewHolder> {
    public PhoneMessageListdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneMessageListBeen.ArticlesBean item) {
        helper.setText(R.id.tv_title,item.getTitleName());
        helper.setText(R.id.tv_auther,item.getPublishDate());
        ImageView  img_cover=helper.getView(R.id.img_cover);
        // into(img_cover) replaces any earlier Glide load on that view, so a recycled row does not
        // keep showing a stale image.
        Glide.with(mContext)
                .load(item.getArticleimage_2())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .into(img_cover);
    }
}
