/*
 * Hosts five swipeable tabs, each a BuildingMaterial2SubFragment for one category id. initView
 * builds the page fragments and gives the ViewPager a FragmentPagerAdapter backed by them. It then
 * links the SlidingTabLayout to that pager so the tab strip and the pages stay in step.
 */
package com.example.building_material;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.R;
import com.example.education.base.BaseFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * Tab host that creates one BuildingMaterial2SubFragment per id in mCategoryIds and titles each tab
 * from mTitles at the same index.
 */
public class BuildingMaterial2Fragment extends BaseFragment {

    private MyPagerAdapter mAdapter;
    /**
     * mCategoryIds and mTitles must keep the same length and order, because getPageTitle indexes
     * mTitles with positions counted from mFragments.
     */
    private final String[] mCategoryIds = {"233","234","235","237","238"};
    private final String[] mTitles = { "外墙面漆", "外墙底漆", "石膏腻子", "水性漆", "油性漆"};

    /**
     * Filled in initView with one page per category id; its order is the tab order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_building_material_1;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        for (String s:mCategoryIds) {
            mFragments.add(BuildingMaterial2SubFragment.getInstance(s));
        }
        SlidingTabLayout tablayout = view.findViewById(R.id.tablayout);
        ViewPager viewpage = view.findViewById(R.id.viewpage);
        // The child fragment manager is used because the pages live inside this fragment and not
        // directly in the activity.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewpage.setAdapter(mAdapter);
        tablayout.setViewPager(viewpage);
    }

    /**
     * Left empty because each page loads its own goods.
     */
    @Override
    protected void initData() {

    }

    /**
     * This is a non-static inner class so it can read mFragments and mTitles of the enclosing
     * fragment.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return mFragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in initView; FragmentPagerAdapter only calls this when no
            // fragment is attached for that position yet.
            return mFragments.get(position);
        }
    }
}
