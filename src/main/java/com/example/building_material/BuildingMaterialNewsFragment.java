/*
 * Hosts five swipeable tabs, each a BuildingSubclassFragment for one category id. initView creates
 * the pages, gives the ViewPager a FragmentPagerAdapter backed by them, and attaches the
 * SlidingTabLayout to that pager so tab titles and pages stay in step.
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
 * Tab host that creates one BuildingSubclassFragment per id in mCategoryIds and titles each tab
 * from mTitles at the same index.
 */
public class BuildingMaterialNewsFragment extends BaseFragment {
    /**
     * Filled in initView with one page per category id; its order sets the tab order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * mCategoryIds and mTitles must keep the same length and order, because getPageTitle indexes
     * mTitles with positions counted from mFragments.
     */
    private final String[] mCategoryIds = {"3","17","4","5","8"};
    private final String[] mTitles = { "推荐", "选材", "瓷砖", "家电", "地板"};
    private MyPagerAdapter mAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_building_material2;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        for (String s:mCategoryIds) {
            mFragments.add(BuildingSubclassFragment.getInstance(s));
        }
        SlidingTabLayout tablayout = view.findViewById(R.id.tablayout);
        ViewPager viewpage = view.findViewById(R.id.viewpage);
        // The child fragment manager is used because the pages are nested in this fragment and not
        // in the activity.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewpage.setAdapter(mAdapter);
        tablayout.setViewPager(viewpage);
    }

    /**
     * Empty because each tab loads its own content.
     */
    @Override
    protected void initData() {

    }
    /**
     * This is a non-static inner class so it can reach mFragments and mTitles of the enclosing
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
            // Returns the page built in initView; FragmentPagerAdapter only asks for it when no
            // fragment is attached for that position yet.
            return mFragments.get(position);
        }
    }
}
