/*
 * Shows an article's detail. initView sets up the back button and a vertical list. initData
 * fetches the article by the "id" extra and sets its title. It then wraps each content block in a
 * DetailItem, with type 2 for pictures and 1 for everything else, and binds a new
 * ColumnDetailListdapter over them.
 */
package com.example.building_material;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.R;
import com.example.education.base.BaseActivity;
import com.example.http.Okhttp;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * An article's detail: its title, then its text and picture blocks in order.
 */
public class ColumnDetailActivity extends BaseActivity {
    /**
     * Kept as a field because the list adapter is bound only later, inside the network callback.
     */
    private RecyclerView mRecyclerView;

    @Override
    protected int setContentView() {
        return R.layout.activity_column_detail;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // The id goes into the query as it is; a missing extra produces id=null.
        String url = "http://news.shop-api.example/api/article/detail?id=" + getIntent().getStringExtra("id");
        Okhttp.get(url, null, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                ColumDetailBeen.NoteNewItemBean item = new Gson().fromJson(data, ColumDetailBeen.class).getNote_new_item();
                ((TextView) findViewById(R.id.tv_title)).setText(item.getTitle());
                List<DetailItem> list = new ArrayList<>();
                for (ColumDetailBeen.NoteNewItemBean.ContentListBean bean : item.getContent_list()) {
                    // The check is written as "image".equals(type) so a null type gives 1; types
                    // text, image and video become 1, 2 and 1.
                    list.add(new DetailItem("image".equals(bean.getType()) ? 2 : 1, bean));
                }
                // The adapter is created only after the data arrives, so the list stays empty
                // until then.
                new ColumnDetailListdapter(list).bindToRecyclerView(mRecyclerView);
            }

            // A failure leaves both the title and the list empty.
            @Override
            public void onFalia(int code, String message) {

            }
        });
    }
}
