/*
 * Shows one item's detail page, fetched by the id in the launching intent. The page has a header
 * with an image carousel, title, name and description, followed by a list of long images. initView
 * inflates the header and attaches it to the list adapter, and initData requests the detail. The
 * success callback fills the carousel and the header texts and gives the long-image list to the
 * adapter. A failed request changes nothing on screen.
 */
package com.example.digital;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.R;
import com.example.education.base.BaseActivity;
import com.example.http.Okhttp;
import com.example.utils.BannerImageLoader;
import com.google.gson.Gson;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends BaseActivity {
    private TextView mTitle,mName,mIntroduce;
    private Banner mBanner;
    private DetailContentListAdapter mAdapter;
    /**
     * Collects the carousel image URLs; each successful load appends to it and the shown code
     * never clears it.
     */
    private ArrayList<String> bannerImageList = new ArrayList<>();


    @Override
    protected int setContentView() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initView() {
        View headView = getLayoutInflater().inflate(R.layout.headview_detail, null);
        headView.findViewById(R.id.img_back).setOnClickListener(v -> finish());
        mBanner = headView.findViewById(R.id.banner);
        mTitle = headView.findViewById(R.id.tv_title);
        mName = headView.findViewById(R.id.tv_name);
        mIntroduce = headView.findViewById(R.id.tv_introduce);


        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DetailContentListAdapter(R.layout.content_detail_item);
        // The header becomes the adapter's first row, so the banner and texts scroll together with
        // the long images below them.
        mAdapter.addHeaderView(headView);
        mAdapter.bindToRecyclerView(recyclerView);
    }

    @Override
    protected void initData() {
             getDetailData();
    }

    private void getDetailData() {
        String url = "http://api.szjiyusc.com/api/v1/goods/" + getIntent().getStringExtra("id");
        Okhttp.get(url, null, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                DetailBeen detailBeen = new Gson().fromJson(data, DetailBeen.class);
                List<DetailBeen.DetailBannerImagesBean> banner_images = detailBeen.getDetail_banner_images();
                // Each banner entry contributes only its image URL, in the order received.
                for (int i = 0; i < banner_images.size(); i++) {
                    bannerImageList.add(banner_images.get(i).getImage_url());
                }
                mBanner.setImageLoader(new BannerImageLoader());
                mBanner.setImages(bannerImageList);
                mBanner.start();
                mTitle.setText(detailBeen.getName());
                // Title and name both show the item's name.
                mName.setText(detailBeen.getName());
                mIntroduce.setText(detailBeen.getDescription());
                mAdapter.setNewData(detailBeen.getDetail_long_images());
            }

            @Override
            public void onFalia(int code, String message) {

            }
        });
    }

}
