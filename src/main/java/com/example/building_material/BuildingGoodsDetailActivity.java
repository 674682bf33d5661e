/*
 * Shows one product's detail. initView wires the back button and writes the price from the intent.
 * initData then posts the product id to the detail endpoint. When the answer code matches, it
 * fills the title and cover from the first product entry. The answer is read with
 * BuildingHomeBeen, the same class that holds product lists.
 */
package com.example.building_material;

import android.widget.TextView;

import com.example.R;
import com.example.education.base.BaseActivity;
import com.example.http.Okhttp;
import com.example.utils.Glidelode;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Product detail: the product for the string extra "id", with the price passed as the string
 * extra "price".
 */
public class BuildingGoodsDetailActivity extends BaseActivity {

    @Override
    protected int setContentView() {
        return R.layout.activity_item_detail;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        TextView tvPrice = findViewById(R.id.tv_content);
        // The price comes straight from the intent and is never fetched, so with no "price" extra
        // the text reads "¥null".
        tvPrice.setText("¥" + getIntent().getStringExtra("price"));
    }

    @Override
    protected void initData() {
        String url = "http://app.shop-api.example/product/queryProductDetail.do";
        Map<String, String> map = new HashMap<>();
        // Okhttp.post sends this map as a form body, so the id goes as the productId form field.
        map.put("productId", getIntent().getStringExtra("id"));
        Okhttp.post(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                BuildingHomeBeen been = new Gson().fromJson(data, BuildingHomeBeen.class);
                // Only the code "000000" fills the page; any other code leaves the title and cover
                // as the layout has them.
                if (been.getCode().equals("000000")) {
                    // The detail answer has the same shape as a list answer, so the product is the
                    // first entry of the inner data list.
                    BuildingHomeBeen.DataBeanX.DataBean item = been.getData().getData().get(0);
                    ((TextView) findViewById(R.id.tv_title)).setText(item.getProductName());
                    Glidelode.Glidelode(BuildingGoodsDetailActivity.this, item.getProductPic(), findViewById(R.id.img_cover));
                }
            }

            // A failed request leaves the page showing only the price.
            @Override
            public void onFalia(int code, String message) {

            }
        });
    }
}
