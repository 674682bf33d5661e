/*
 * Serves a fixed list of fragment pages to a ViewPager and labels each page from a parallel array
 * of titles.
 */
package com.example.education.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages and their titles, both by index.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private final String[] mTitles;
    private final ArrayList<Fragment> mFragments;

    public MyPagerAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public int getCount() {
        // The count comes from the fragment list, so the titles array needs at least as many
        // entries or getPageTitle throws ArrayIndexOutOfBoundsException.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance built by the caller; FragmentPagerAdapter asks for it only when the
        // manager holds no fragment for that position yet.
        return mFragments.get(position);
    }
}
