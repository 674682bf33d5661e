/*
 * Hands the fragment_my layout to BaseFragment, which inflates it once; initView and initData are
 * empty, so the page wires no views and loads nothing.
 */
package com.example;

import android.os.Bundle;
import android.view.View;

import com.example.education.base.BaseFragment;

/**
 * 我的: the last tab's page.
 */
public class MyFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
    }
}
