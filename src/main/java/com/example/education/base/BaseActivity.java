package com.example.education.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Sets the layout from setContentView(), then calls initView() and initData().
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Time of the last back press, for the press-twice-to-exit check.
     */
    protected long mExitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setContentView());
        initView();
        initData();
    }

    /**
     * 获取布局资源id
     */
    protected abstract int setContentView();

    protected abstract void initView();

    protected abstract void initData();
}
