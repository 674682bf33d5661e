/*
 * Shows a two-pane category browser: a list of categories on the left and a three-column grid of
 * brands for the chosen category on the right. initData loads the categories and the brands of
 * category 1. Tapping a category stores its id in mType and reloads the right grid. Tapping a
 * brand opens a goods list with the brand id, the current category and the brand name. Both
 * requests wrap the returned JSON in an object before parsing, and a failed request leaves the
 * lists as they were.
 */
package com.example.digital;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.R;
import com.example.education.base.BaseFragment;
import com.example.http.Okhttp;
import com.google.gson.Gson;

import java.util.List;

public class GoodFragment extends BaseFragment {

    private GoodsLeftAdapter mLeftAdapter;
    private GoodsRightAdapter mRightAdapter;
    /**
     * Category id passed on when a brand is opened. It starts at 1 to match the brands that
     * initData loads first.
     */
    private int mType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //  左侧item
        RecyclerView recyclerView_left = findViewById(R.id.recyclerView_left);
        recyclerView_left.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLeftAdapter = new GoodsLeftAdapter(R.layout.goods_left_item);
        mLeftAdapter.bindToRecyclerView(recyclerView_left);
        mLeftAdapter.setOnItemClickListener((adapter, view1, position) -> {
            GoodsLeftBeen.DataBean item = mLeftAdapter.getItem(position);
            mType = item.getId();
            getRightData(item.getId());
        });


        // 右侧列表
        RecyclerView recyclerView_right = findViewById(R.id.recyclerView_right);
        recyclerView_right.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRightAdapter = new GoodsRightAdapter(R.layout.goods_right_item);
        mRightAdapter.bindToRecyclerView(recyclerView_right);
        mRightAdapter.setOnItemClickListener((adapter, view1, position) -> {
            GoodsRightBeen.DataBean item = mRightAdapter.getItem(position);
            Intent intent = new Intent(getActivity(), GoodsListAvtivity.class);
            intent.putExtra("id", "" + item.getId());
            // type is sent as a String, e.g. category 4 becomes "4".
            intent.putExtra("type", "" + mType);
            intent.putExtra("name",item.getName());
            startActivity(intent);
        });
    }


    private void getRightData(int id) {
        String url = "http://api.szjiyusc.com/api/v1/brand?goods_category_id=" + id + "&goods_category_brand_order=asc";
        Okhttp.get(url, null, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                // The response body is wrapped as {"data": ...} so that Gson can map it onto the
                // bean's data list; for example, a body [a,b] becomes {"data":[a,b]}.
                String json = "{\"data\":" + data + "}";
                GoodsRightBeen goodsRightBeen = new Gson().fromJson(json, GoodsRightBeen.class);
                List<GoodsRightBeen.DataBean> rightBeenData = goodsRightBeen.getData();
                mRightAdapter.setNewData(rightBeenData);
            }

            @Override
            public void onFalia(int code, String message) {

            }
        });
    }

    @Override
    protected void initData() {
        getLeftData();
        // Both requests start together, so the right grid can show category 1 before the left list
        // arrives.
        getRightData(1);
    }


    private void getLeftData() {
        String url = "http://api.szjiyusc.com/api/v1/goodsCategory?&goods_category_group_tag=CATEGORY_PAGE&in_category_group_order=asc";
        Okhttp.get(url, null, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                String json = "{\"data\":" + data + "}";
                GoodsLeftBeen goodsLeftBeen = new Gson().fromJson(json, GoodsLeftBeen.class);
                List<GoodsLeftBeen.DataBean> leftBeenData = goodsLeftBeen.getData();
                mLeftAdapter.setNewData(leftBeenData);
            }

            @Override
            public void onFalia(int code, String message) {

            }
        });
    }
}
