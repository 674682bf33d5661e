/*
 * Shows a paged list of goods filtered by a category id and a brand id taken from the starting
 * Intent, and opens a detail screen for the tapped item. initData reads the title, category and
 * brand extras and fetches page 1. Each load-more gesture raises mPage and fetches the next page
 * through getData. getData parses the reply with Gson and either replaces the adapter's data for
 * page 1 or appends to it for later pages; it lowers mPage again when a later page fails.
 */
package com.example.digital;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.R;
import com.example.education.base.BaseActivity;
import com.example.http.Okhttp;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class GoodsListAvtivity extends BaseActivity {

    private TextView mTvTitle;
    private GoodsListdapter mGoodsListdapter;
    /**
     * Page most recently requested: 1 at start, raised before each load-more call and lowered if
     * that call fails.
     */
    private int mPage=1;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Category and brand ids from the Intent; kept in fields because every load-more call sends
     * them again.
     */
    private String mType;
    private String mId;

    @Override
    protected int setContentView() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        mTvTitle=findViewById(R.id.tv_title);
        RecyclerView recyclerView=findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mGoodsListdapter=new GoodsListdapter(R.layout.goods_detail_item);
        mGoodsListdapter.bindToRecyclerView(recyclerView);
        mGoodsListdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodDetailBeen.DataBean  item= mGoodsListdapter.getItem(position);
                Intent intent=new Intent(GoodsListAvtivity.this,DetailActivity.class);
                // Concatenating with an empty string turns the id into text, so the extra is
                // stored as a String under "id".
                intent.putExtra("id",item.getId()+"");
                startActivity(intent);
            }
        });

        mSmartRefreshLayout=findViewById(R.id.smartRefreshLayout);
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPage++;
                getData(mType,mId,mPage);

            }
        });

    }

    @Override
    protected void initData() {
        String name=getIntent().getStringExtra("name");
        mTvTitle.setText(name);
        mType=getIntent().getStringExtra("type");
        mId=getIntent().getStringExtra("id");
        // Relies on initView having already found mTvTitle.
        getData(mType,mId,mPage);
    }


    /**
     * The page is passed in rather than read from mPage, so each callback knows which page it
     * answered; for example, a reply for page 1 replaces the list even if mPage has moved on to 2.
     */
    private  void getData(String type, String id, int page){
        String URL="http://api.goods-shop.example/api/v1/goods?&goods_category_id%5B%5D="+type+
                "&brand_id%5B%5D="+id+"&sell_count_order=&price_order=&keyword=&page="+page;
        Okhttp.get(URL, null, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                GoodDetailBeen goodDetailBeen=new Gson().fromJson(data,GoodDetailBeen.class);
                if(page==1)
                    mGoodsListdapter.setNewData(goodDetailBeen.getData());
                else {
                    mGoodsListdapter.addData(goodDetailBeen.getData());
                    // Only load-more requests (page above 1) stop the footer's loading state; page
                    // 1 is requested from initData, not from the load-more gesture.
                    mSmartRefreshLayout.finishLoadmore();
                }

            }

            @Override
            public void onFalia(int code, String message) {
                // The next load-more asks for the failed page again.
                if (page > 1) {
                    mPage--;
                    mSmartRefreshLayout.finishLoadmore();
                }
            }
        });
    }
}
