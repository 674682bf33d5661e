/*
 * Shows one topic's article list. getInstance stores the topic in the arguments. initView reads
 * the topic, builds the list and wires the tap and load-more handlers, and initData loads page 1.
 * getData fetches five articles per page and replaces or appends them. mPage tracks the last page
 * requested and steps back when a later page fails.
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
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The article list of one topic. Further pages arrive only through load-more; a tap opens the
 * article's detail.
 */
public class BuildingSubclassFragment extends BaseFragment {
    private SmartRefreshLayout mSmartRefreshLayout;
    private BuildingMateriaHomeListAdapter mAdapter;
    /**
     * Starts at 1, rises before each load-more and falls back when that page fails.
     */
    private int mPage = 1;
    private String mType;

    /**
     * type is sent as the topic's category_id.
     */
    public static BuildingSubclassFragment getInstance(String type) {
        BuildingSubclassFragment fragment = new BuildingSubclassFragment();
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
        // Fragments created without getInstance have no arguments, and this call fails on them.
        mType = getArguments().getString("type");
        RecyclerView mRecycleView = findViewById(R.id.recyclerView);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BuildingMateriaHomeListAdapter(R.layout.building_materia_home_item);
        mAdapter.bindToRecyclerView(mRecycleView);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Intent intent = new Intent(getActivity(), ColumnDetailActivity.class);
            // The id of the record at the tapped position becomes the "id" extra that
            // ColumnDetailActivity reads.
            intent.putExtra("id", mAdapter.getItem(position).getId());
            startActivity(intent);
        });
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        // Pull-to-refresh is off, so page 1 is loaded only once, from initData.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            // After page 1 has loaded, the first load-more asks for page 2, the next for page 3,
            // and so on.
            mPage++;
            getData(mPage);
        });
    }

    private void getData(int page) {
        // For example, type "12" and page 2 give category_id=12&page=2&page_size=5, with the type
        // put into the query as it is.
        String url = "http://news.shop-api.example/api/article/list?category_id=" + mType + "&page=" + page + "&page_size=5";
        Okhttp.get(url, null, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                // The callback checks the page it requested, not mPage, so a mPage change made
                // while the request is in flight does not change which branch runs.
                BuildingMateriaHomeBeen been = new Gson().fromJson(data, BuildingMateriaHomeBeen.class);
                // Page 1 replaces the list. Later pages append to it and close the load-more
                // indicator.
                if (page == 1) {
                    mAdapter.setNewData(been.getRecords());
                } else {
                    mAdapter.addData(been.getRecords());
                    mSmartRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onFalia(int code, String message) {
                // The indicator ends, and the next load-more asks for the failed page again.
                if (page > 1) {
                    mPage--;
                    mSmartRefreshLayout.finishLoadmore();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Runs once, right after initView, while mPage is still 1; if page 1 fails, the list stays
        // empty.
        getData(mPage);
    }
}
