/*
 * Builds a store home screen with a vertical list of recommended products, five category
 * shortcuts, a "more" link and an auto-playing image banner, all wired up in initView. initData
 * posts one fixed query for the first 20 recommended products. When the response code matches, it
 * hands the nested product list to mAdapter. mAdapter is created in initView, so initView has to
 * run before a response arrives. Each tap only launches an activity: products open
 * BuildingGoodsDetailActivity and everything else opens GoodListActivity.
 */
package com.example.building_material;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.R;
import com.example.education.base.BaseFragment;
import com.example.http.Okhttp;
import com.example.utils.BannerImageLoader;
import com.google.gson.Gson;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BuildingHome1Fragment extends BaseFragment {
    /**
     * Created in initView and refilled by the initData callback; item clicks read their product
     * back from it by position.
     */
    private BuildingHomeListdapter mAdapter;
    /**
     * Image addresses for the banner, filled with five fixed entries in initView.
     */
    private ArrayList<String> bannerImages = new ArrayList<>();

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        RecyclerView mRecycleView = view.findViewById(R.id.recyclerView);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is turned off, so this list does not coordinate its scrolling with a
        // nesting parent.
        mRecycleView.setNestedScrollingEnabled(false);
        mAdapter = new BuildingHomeListdapter(R.layout.building_home_item);
        mAdapter.bindToRecyclerView(mRecycleView);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            BuildingHomeBeen.DataBeanX.DataBean item = mAdapter.getItem(position);
            Intent intent = new Intent(getActivity(), BuildingGoodsDetailActivity.class);
            // Both extras become Strings through concatenation, so the detail screen has to read
            // them as String extras.
            intent.putExtra("id", "" + item.getProductId());
            intent.putExtra("price", "" + item.getCPrice());
            startActivity(intent);
        });
        // Opens the goods list without any type extra, unlike the five shortcuts below.
        view.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),GoodListActivity.class);
                startActivity(intent);
            }
        });
        // Each shortcut passes its own type, 1 to 5, through startGoodListActivity.
        view.findViewById(R.id.tv_building_1).setOnClickListener(v -> {
            startGoodListActivity(1);
        });
        view.findViewById(R.id.tv_building_2).setOnClickListener(v -> {
            startGoodListActivity(2);
        });
        view.findViewById(R.id.tv_building_3).setOnClickListener(v -> {
            startGoodListActivity(3);
        });
        view.findViewById(R.id.tv_building_4).setOnClickListener(v -> {
            startGoodListActivity(4);
        });
        view.findViewById(R.id.tv_building_5).setOnClickListener(v -> {
            startGoodListActivity(5);
        });
        Banner mBanner = view.findViewById(R.id.banner);
        bannerImages.add("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1083366029,454475886&fm=26&gp=0.jpg");
        bannerImages.add("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=3290607442,2594960164&fm=26&gp=0.jpg");
        bannerImages.add("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=1680416675,829174641&fm=26&gp=0.jpg");
        bannerImages.add("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2086301009,1642726743&fm=26&gp=0.jpg");
        bannerImages.add("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2609075212,670298920&fm=26&gp=0.jpg");
        //设置图片加载器
        mBanner.setImageLoader(new BannerImageLoader());
        //设置图片集合
        mBanner.setImages(bannerImages);
        // 开始轮播
        mBanner.start();
        // The clicked position is ignored, so every slide opens the same unfiltered goods list.
        mBanner.setOnBannerListener(position -> {
            Intent intent = new Intent(getActivity(),GoodListActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Stores type as an int extra, so the goods list must read it with getIntExtra and not as a
     * String.
     */
    private void startGoodListActivity(int type) {
        Intent intent = new Intent(getActivity(),GoodListActivity.class);
        intent.putExtra("type",type);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        String url = "http://app.shop-api.example/product/queryProductList.do";
        // Fixed query: the first page, 20 items per page, and flag values that never change
        // between calls.
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("timeFlag", "1");
        map.put("pagesize", "20");
        map.put("cFlag", "1");
        map.put("currentPage", "1");
        map.put("isRecommend", "1");
        // The failure method is empty, so a failed request leaves the list as it was.
        Okhttp.post(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                BuildingHomeBeen buildingHomeBeen = new Gson().fromJson(data, BuildingHomeBeen.class);
                // "000000" marks a successful response
                if (buildingHomeBeen.getCode().equals("000000")) {
                    // setNewData replaces the whole list, so loading again does not stack
                    // duplicate rows.
                    mAdapter.setNewData(buildingHomeBeen.getData().getData());
                }
            }

            @Override
            public void onFalia(int code, String message) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_building_home;
    }
}
