/*
 * Lists the goods of one category in a two-column grid and loads them 10 at a time. getInstance
 * stores the category id in the arguments, and initView reads it back before any request is built.
 * The first page comes from initData and replaces the grid, while later pages come from pull-up
 * load-more and are appended. The page counter mPage is raised by the load-more listener and
 * lowered again by the failure callback, and a tapped cell opens DetailActivity with the goods id.
 */
package com.example.building_material;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.R;
import com.example.digital.DetailActivity;
import com.example.education.base.BaseFragment;
import com.example.http.Okhttp;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class BuildingMaterial2SubFragment extends BaseFragment{
    private SmartRefreshLayout mSmartRefreshLayout;
    private BuildingMaterial1ListAdapter mAdapter;
    /**
     * The page most recently requested, starting at 1; initData sends it as the first request.
     */
    private int mPage = 1;
    private String mType;
    /**
     * The category id is kept in the arguments Bundle so it is still there after the system
     * recreates the fragment.
     */
    public static BuildingMaterial2SubFragment getInstance(String type){
        BuildingMaterial2SubFragment fragment = new BuildingMaterial2SubFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_building_material_1_sub;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Read once here; getArguments() carries the type only when the fragment came from
        // getInstance.
        mType = getArguments().getString("type");
        RecyclerView mRecycleView = findViewById(R.id.recyclerView);
        // Declared as LinearLayoutManager, but the GridLayoutManager subclass lays items out in
        // two columns.
        LinearLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        mRecycleView.setLayoutManager(manager);
        mAdapter = new BuildingMaterial1ListAdapter();
        mAdapter.bindToRecyclerView(mRecycleView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BuildingMaterial1Been.ResultBean.SourceBean item = mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("id",""+item.getMgooId());
                startActivity(intent);
            }
        });
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        // Only pull-up loading is enabled, because refresh is switched off.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // mPage advances before the request is sent. A failed request sets it back, so
                // the next pull asks for that page again.
                mPage++;
                getData(mPage);
            }
        });

    }

    private void getData(int page) {
        // The category id and page are joined into the query string as they are; the remaining
        // parameters, including mgcaId 114 and a page size of 10, stay fixed, and post gets a null
        // map.
        String url = "http://mall.shop-api.example/app/public/mallGoods/searchMallGoods.htm?mallGoodsCategory_id="+mType+"&page="+page+"&pageSize=10&mgooArea=福建省&statusId=0&brandId=0&mgcaId=114&typeId=0";
        Okhttp.post(url, null, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                BuildingMaterial1Been material1Been = new Gson().fromJson(data, BuildingMaterial1Been.class);
                // Example: page 1 from initData calls setNewData. A pull then raises mPage to 2,
                // and that reply goes through addData and stops the load-more animation.
                if (page==1){
                    mAdapter.setNewData(material1Been.getResult().getSource());
                }else {
                    mAdapter.addData(material1Been.getResult().getSource());
                    mSmartRefreshLayout.finishLoadmore();
                }
            }
            @Override
            public void onFalia(int code, String message) {
                // The captured page is tested, not mPage. A failure on page 1 leaves the counter
                // and the empty grid as they are.
                if (page > 1) {
                    mPage--;
                    mSmartRefreshLayout.finishLoadmore();
                }
            }
        });

    }

    @Override
    protected void initData() {
      getData(mPage);
    }
}
