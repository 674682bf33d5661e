/*
 * Shows a two-column, paged product grid fetched from a remote product-list endpoint. The grid can
 * be narrowed to a category group chosen by the launching intent and to a search keyword. initData
 * maps the intent's type to a category-id string and loads page 1. Refresh, load-more and the
 * search button all call getGoodList, which shares mPage and mGoodName as the paging and search
 * state. The response callback replaces the list on page 1 and appends on later pages, while a
 * failure steps mPage back. Tapping a product opens its detail screen with its id and price.
 */
package com.example.building_material;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.example.R;
import com.example.education.base.BaseActivity;
import com.example.http.Okhttp;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

// 商品列表
public class GoodListActivity extends BaseActivity {
    private BuildingHomeListdapter mAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Page last requested. It starts at 1, is incremented before each load-more and is decremented
     * again when that load-more fails.
     */
    private int mPage = 1;
    // home item id
    private int mType;
    // 请求数据的id
    private String mPrdcategoryid = null;
    // The keyword of the last search; null when the list is not a search result.
    private String mGoodName;


    @Override
    protected int setContentView() {
        return R.layout.activity_good_list;
    }

    @Override
    protected void initView() {

        //            初始化标题
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        EditText ed_good_name = findViewById(R.id.ed_good_name);

        //          初始化刷新控件
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new BuildingHomeListdapter(R.layout.building_home_item);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            BuildingHomeBeen.DataBeanX.DataBean item = mAdapter.getItem(position);
            Intent intent = new Intent(GoodListActivity.this, BuildingGoodsDetailActivity.class);
            // Concatenating with "" turns both values into String extras.
            intent.putExtra("id", "" + item.getProductId());
            intent.putExtra("price", "" + item.getCPrice());
            startActivity(intent);
        });
        // Load-more repeats the keyword of the search, if any, for the later pages.
        mSmartRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            ++mPage;
            getGoodList(mPage, mGoodName);
        });
        mSmartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // Refresh drops the keyword, so pulling down returns to the unfiltered list of the
            // current category.
            mPage = 1;
            mGoodName = null;
            getGoodList(mPage, null);
        });

        findViewById(R.id.tv_search).setOnClickListener(v -> {
             // A new search restarts at page 1. An empty search box gives an empty string rather
             // than null, so queryKey is still sent, and an empty page 1 result then shows the
             // not-found toast.
             mPage = 1;
            mGoodName = ed_good_name.getText().toString().trim();
            getGoodList(mPage, mGoodName);
        });
    }

    @Override
    protected void initData() {
        //  初始化点击的item跳转
        mType = getIntent().getIntExtra("type", 0);
        // Types 1 to 5 each select a fixed comma-separated list of category ids; with any other
        // type mPrdcategoryid stays null.
        switch (mType) {
            case 1:
                mPrdcategoryid = "111164,111180";
                break;

            case 2:
                mPrdcategoryid = "111244,111251,111256,111264,111270,111274,111283,111288,111293,111297,111300,111305,111311,111314,111317,111320,111324";
                break;
            case 3:
                mPrdcategoryid = "111160,111370,111473,111505,111577,111699";
                break;
            case 4:
                mPrdcategoryid = "111339,111884,111885,111888,111890,111892,111894,111896,111898,111899,111901,111903,111905";
                break;
            case 5:
                mPrdcategoryid = "111335,111361,111377";
                break;
        }
        // The first load has no keyword and uses page 1 from the field's initial value.
        getGoodList(mPage, null);
    }


    /**
     * 请求商品列表数据
     *
     * @param page     页码
     * @param goodName 搜索关键字, 为null时不搜索
     */
    private void getGoodList(int page, String goodName) {
        String url = "http://app.eastjiancai.com/product/queryProductList.do";
        // Builds the form fields for one page: prdcategoryid only when the screen was opened with
        // a nonzero type, queryKey only for a search, and fixed paging of 20 items per page with
        // the page number as text, e.g. page 3 sends currentPage "3".
        Map<String, String> map = new HashMap<>();
        if (mType != 0)
            map.put("prdcategoryid", mPrdcategoryid);
        if (goodName != null)
            map.put("queryKey", goodName);
        map.put("type", "1");
        map.put("timeFlag", "2");
        map.put("pagesize", "20");
        map.put("cFlag", "1");
        map.put("currentPage", "" + page);

        Okhttp.post(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                BuildingHomeBeen buildingHomeBeen = new Gson().fromJson(data, BuildingHomeBeen.class);
                // Only code "000000" counts as success. Any other code leaves the list and the
                // indicators untouched.
                if (buildingHomeBeen.getCode().equals("000000")) {
                    BuildingHomeBeen.DataBeanX beenData = buildingHomeBeen.getData();
                    if (beenData != null) {
                        // On page 1, a search result replaces the list only when it has items;
                        // otherwise the current list stays and a toast says nothing was found. A
                        // plain page 1 load replaces the list and ends the refresh indicator.
                        if (page == 1) {
                            if (goodName != null) {
                                if (beenData.getData() == null || beenData.getData().isEmpty()) {
                                    ToastUtils.showShort("没找到该商品信息");
                                } else {
                                    mAdapter.setNewData(beenData.getData());
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                mAdapter.setNewData(beenData.getData());
                                mSmartRefreshLayout.finishRefresh();
                            }
                        } else {
                            // Later pages append to what is shown. Because load-more resends
                            // mGoodName, the later pages of a search add to the search results.
                            mAdapter.addData(beenData.getData());
                            mSmartRefreshLayout.finishLoadmore();
                        }
                    } else {
                        // With no data block, both indicators are closed.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                    }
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

}
