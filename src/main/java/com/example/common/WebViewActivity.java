package com.example.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.R;
import com.example.education.base.BaseActivity;

/**
 * Opens the page given as the string extra "url".
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected int setContentView() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        WebView webView = findViewById(R.id.webView);
        // Links open in this page rather than in another browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
