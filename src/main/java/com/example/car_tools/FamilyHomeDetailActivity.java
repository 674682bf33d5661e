/*
 * Shows one car news item. initView wires the back button. initData fetches the item by the "id"
 * extra and fills the title, the text and the picture from the first entry of the answer's data
 * list.
 */
package com.example.car_tools;

import android.widget.TextView;

import com.example.R;
import com.example.education.base.BaseActivity;
import com.example.http.Okhttp;
import com.example.utils.Glidelode;
import com.google.gson.Gson;

/**
 * A car news item for the string extra "id": its title, picture and text.
 */
public class FamilyHomeDetailActivity extends BaseActivity {

    @Override
    protected int setContentView() {
        // This layout is shared with the product detail page; here tv_content holds the news text
        // instead of a price.
        return R.layout.activity_item_detail;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // The id extra is appended to the query as it is.
        String url = "http://a.qcsapp.com/Api/News_6/detail?id=" + getIntent().getStringExtra("id");
        Okhttp.get(url, null, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                // The detail answer uses the list shape, so the item is the first element of data.
                FamilyCarHomeListBeen.DataBean item = new Gson().fromJson(data, FamilyCarHomeListBeen.class).getData().get(0);
                ((TextView) findViewById(R.id.tv_title)).setText(item.getTitle());
                ((TextView) findViewById(R.id.tv_content)).setText(item.getContent());
                Glidelode.Glidelode(FamilyHomeDetailActivity.this, item.getLink_pic(), findViewById(R.id.img_cover));
            }

            // A failure leaves the page with only its back button working.
            @Override
            public void onFalia(int code, String message) {

            }
        });
    }
}
