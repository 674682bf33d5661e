/*
 * Builds a tabbed pager of product channels. initView creates one PhoneMessageFragment for each
 * channel id, and a FragmentPagerAdapter gives those pages and their tab titles to the ViewPager,
 * which the sliding tab bar mirrors. No data is loaded here; each child page gets its own channel
 * id.
 */
package com.example.digital;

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

public class ClassificationFragment extends BaseFragment {
    /**
     * Index i of mChannelIds pairs with index i of mTitles, so both arrays must keep the same
     * length and order. The page count comes from the fragment list built from mChannelIds, and
     * getPageTitle indexes mTitles by that same position.
     */
    private final String[] mChannelIds = {"965","578",
        "987","343",
    "321","669",
    "647","502",
    "647","340"};
    private final String[] mTitles = {"手机","笔记本",
            "平板电脑","智能设备",
            "游戏","数码相机",
            "数字家庭", "硬件",
            "办公OA",       "MP3/GPS"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classification;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
//        初始化子页面
        for (String s : mChannelIds) {
            mFragments.add(PhoneMessageFragment.getInstance(s));
        }

        SlidingTabLayout tablayout = findViewById(R.id.tablayout);
        ViewPager viewpage = findViewById(R.id.viewpage);
        // The child fragment manager is used because the pages live inside this fragment.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewpage.setAdapter(mAdapter);
        tablayout.setViewPager(viewpage);
    }

    @Override
    protected void initData() {

    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        //ViewPagerAdapter 返回fragment集合数量
        @Override
        public int getCount() {
            return mFragments.size();
        }

        //ViewPagerAdapter 返回标题
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        //ViewPagerAdapter 返回fragment
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}
