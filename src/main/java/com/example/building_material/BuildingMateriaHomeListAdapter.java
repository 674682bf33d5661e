/*
 * Binds one feed record to a list row: the author name, display time and title as text, the author
 * avatar, and up to three rounded thumbnails from the record's image list. RecyclerView reuses
 * rows, so every path through convert sets the visibility of all three thumbnails instead of
 * relying on the layout's defaults.
 */
package com.example.building_material;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.R;
import com.example.utils.Glidelode;

/**
 * The item type is BuildingMateriaHomeBeen.RecordsBean, and the row layout id comes from the
 * caller.
 */
public class BuildingMateriaHomeListAdapter extends BaseQuickAdapter<BuildingMateriaHomeBeen.RecordsBean, BaseViewHolder> {
    public BuildingMateriaHomeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingMateriaHomeBeen.RecordsBean item) {
        helper.setText(R.id.tv_user_name,item.getUser_name());
        helper.setText(R.id.tv_time,item.getDisplay_time());
        helper.setText(R.id.tv_title,item.getTitle());
        ImageView img_user_head = helper.getView(R.id.img_user_head);
        // The avatar is loaded through the Glidelode helper, while the thumbnails below call Glide
        // directly.
        Glidelode.Glideimg(mContext,item.getUser_avatar(),img_user_head);
        ImageView img_0 = helper.getView(R.id.img_0);
        ImageView img_1 = helper.getView(R.id.img_1);
        ImageView img_2 = helper.getView(R.id.img_2);
        // Thumbnails fill from left to right. Unused slots become INVISIBLE, so they keep their
        // space and the row width stays fixed. A list whose size is not 1, 2 or 3 shows none.
        img_0.setVisibility(View.VISIBLE);
        if (item.getImage_list().size()==1){
            // RoundedCorners takes its radius in pixels, so the corners are 20 px at every screen
            // density.
            Glide.with(mContext).load(item.getImage_list().get(0).getUrl()). apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(img_0);
            img_1.setVisibility(View.INVISIBLE);
            img_2.setVisibility(View.INVISIBLE);
        }else if (item.getImage_list().size()==2){
            Glide.with(mContext).load(item.getImage_list().get(0).getUrl()). apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(img_0);
            Glide.with(mContext).load(item.getImage_list().get(1).getUrl()). apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(img_1);
            // This is set back to VISIBLE on purpose: with two images, a row reused from a
            // one-image item would otherwise keep img_1 hidden.
            img_1.setVisibility(View.VISIBLE);
            img_2.setVisibility(View.INVISIBLE);
        }else if (item.getImage_list().size()==3){
            Glide.with(mContext).load(item.getImage_list().get(0).getUrl()). apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(img_0);
            Glide.with(mContext).load(item.getImage_list().get(1).getUrl()). apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(img_1);
            Glide.with(mContext).load(item.getImage_list().get(2).getUrl()). apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(img_2);
            img_1.setVisibility(View.VISIBLE);
            img_2.setVisibility(View.VISIBLE);
        }else {
            img_0.setVisibility(View.INVISIBLE);
            img_1.setVisibility(View.INVISIBLE);
            img_2.setVisibility(View.INVISIBLE);
        }
    }
}
