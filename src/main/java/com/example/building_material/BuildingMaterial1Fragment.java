/*
 * Builds a tabbed pager of five sub-pages. initView creates one sub-fragment per category id and
 * hands them, with the titles, to MyPagerAdapter on the child fragment manager. It then links the
 * SlidingTabLayout to the pager. Both arrays must keep the same length and order.
 */
package com.example.building_material;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.R;
import com.example.education.adapter.MyPagerAdapter;
import com.example.education.base.BaseFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 内墙: one BuildingMaterial1SubFragment per category id in mCategoryIds, titled from mTitles at the
 * same index.
 */
public class BuildingMaterial1Fragment extends BaseFragment {
    private final String[] mCategoryIds = {"225", "226", "227", "228", "229"};
    private final String[] mTitles = {"内墙乳胶漆", "内墙底漆", "墙面腻子", "艺术涂料", "防水涂料"};
    /**
     * Filled only once, because BaseFragment calls initView only on the first inflation; a second
     * fill would double the pages.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_building_material_1;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        for (String s : mCategoryIds) {
            mFragments.add(BuildingMaterial1SubFragment.getInstance(s));
        }
        SlidingTabLayout tablayout = view.findViewById(R.id.tablayout);
        ViewPager viewpage = view.findViewById(R.id.viewpage);
        // The child fragment manager is used because these pages live inside this fragment rather
        // than directly in the activity.
        viewpage.setAdapter(new MyPagerAdapter(getChildFragmentManager(), mTitles, mFragments));
        // The adapter is set first because the tab layout reads the page count and titles from the
        // pager's adapter.
        tablayout.setViewPager(viewpage);
    }

    @Override
    protected void initData() {

    }
}
