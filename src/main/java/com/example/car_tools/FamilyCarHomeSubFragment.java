/*
 * Lists one category of news items as a paged list with pull-to-refresh; the category comes from
 * the fragment arguments and is sent as cat_id. initView reads the type and wires the list,
 * refresh and load-more, and initData loads page 1. getData fetches one page and keeps only the
 * items that have a picture link. On page 1 it fills mList and hands that list to the adapter; on
 * later pages it appends the filtered page. Tapping an item opens its detail screen by id.
 */
package com.example.car_tools;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.R;
import com.example.education.base.BaseFragment;
import com.example.http.Okhttp;
import com.example.view.RecycleViewDivider;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 家用车页面子列表
 */
public class FamilyCarHomeSubFragment extends BaseFragment {

    private String mType;
    private FamilyHomeCarListAdapter mAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Page last requested, starting at 1. It is rolled back by one when a load-more fails.
     */
    private int mPage = 1;

    /**
     * The type is kept in the arguments, which a fragment that the system recreates gets back,
     * and is sent as cat_id in every request.
     */
    public static FamilyCarHomeSubFragment getInstance(String type) {
        FamilyCarHomeSubFragment fragment = new FamilyCarHomeSubFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.family_car_home_sub_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The fragment must be created through getInstance, because getArguments() returns null
        // when no arguments were set.
        mType = getArguments().getString("type");
        RecyclerView mRecycleView = findViewById(R.id.recyclerView);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecycleView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL));
        mRecycleView.setLayoutManager(manager);

        mAdapter = new FamilyHomeCarListAdapter(R.layout.famliy_home_car_list_item);
        mAdapter.bindToRecyclerView(mRecycleView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FamilyCarHomeListBeen.DataBean item = mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), FamilyHomeDetailActivity.class);
                // The id goes as a String extra by concatenation with "".
                intent.putExtra("id", "" + item.getId());
                startActivity(intent);
            }
        });

        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // mList is cleared first because page 1 adds to it rather than replacing its
                // contents. The adapter holds mList, so it is told at once.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mPage = 1;
                getData(mPage);
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPage++;
                getData(mPage);
            }
        });
    }

    @Override
    protected void initData() {
        getData(mPage);
    }

    /**
     * setNewData hands the adapter this same list, so later pages added through addData also land
     * in it, which is why refresh must clear it first.
     */
    final List<FamilyCarHomeListBeen.DataBean> mList = new ArrayList<>();

    private void getData(final int page) {
        // Page number and category go in the query string, e.g. page 2 of type "5" gives
        // pn=2&cat_id=5.
        String url = "http://a.qcsapp.com/Api/News_6/index?pn="+page+"&cat_id=" + mType;
        Okhttp.get(url, null, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                FamilyCarHomeListBeen listBeen = new Gson().fromJson(data, FamilyCarHomeListBeen.class);
                List<FamilyCarHomeListBeen.DataBean> listBeenData = listBeen.getData();
                // 只保留本页带图片的条目
                List<FamilyCarHomeListBeen.DataBean> pageList = new ArrayList<>();
                // If every item on a page lacks a picture, pageList stays empty. Page 1 then shows
                // nothing, and a later page adds nothing while still ending load-more.
                for (int i = 0; i < listBeenData.size(); i++) {
                    if (listBeenData.get(i).getLink_pic() != null) {
                        pageList.add(listBeenData.get(i));
                    }
                }
                // Page 1 adds into mList instead of replacing it, so it relies on onRefresh having
                // cleared the list; on the first load from initData the list is still empty.
                if (page == 1) {
                    mList.addAll(pageList);
                    mAdapter.setNewData(mList);
                    mSmartRefreshLayout.finishRefresh();
                } else {
                    mAdapter.addData(pageList);
                    mSmartRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onFalia(int code, String message) {
                // The indicator ends, and the next load-more asks for the failed page again.
                if (page == 1) {
                    mSmartRefreshLayout.finishRefresh();
                } else {
                    mPage--;
                    mSmartRefreshLayout.finishLoadmore();
                }
            }
        });
    }

    Runnable runnableUi = new Runnable() {

        @Override
        public void run() {

        }

    };

}
