// Stand-in for FlycoTabLayout's SlidingTabLayout: a horizontally scrolling row of a ViewPager's page titles.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * These colours are fixed and no indicator is drawn. The library takes the colours from the
     * tl_textSelectColor and tl_textUnselectColor attributes.
     */
    private static final int SELECTED_COLOR = 0xFFFF6600;
    private static final int UNSELECTED_COLOR = 0xFF666666;

    private final LinearLayout mRow;
    private ViewPager mViewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mRow = new LinearLayout(context);
        mRow.setOrientation(LinearLayout.HORIZONTAL);
        addView(mRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** One clickable TextView per page title; a tap moves the pager, a page change moves the highlight. */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mRow.removeAllViews();
        // A pager without an adapter leaves an empty row here. A null pager fails here with
        // NullPointerException after mViewPager is already cleared. The library throws
        // IllegalStateException for either case.
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setGravity(Gravity.CENTER);
            title.setPadding(padding, 0, padding, 0);
            final int position = i;
            title.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            mRow.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (viewPager == mViewPager) updateTabs();
            }
        });
        updateTabs();
    }

    public int getCurrentTab() {
        return mViewPager == null ? 0 : mViewPager.getCurrentItem();
    }

    private void updateTabs() {
        int current = getCurrentTab();
        for (int i = 0; i < mRow.getChildCount(); i++) {
            TextView title = (TextView) mRow.getChildAt(i);
            title.setTextColor(i == current ? SELECTED_COLOR : UNSELECTED_COLOR);
            title.setSelected(i == current);
        }
        if (current < mRow.getChildCount()) {
            TextView title = (TextView) mRow.getChildAt(current);
            smoothScrollTo(title.getLeft() - (getWidth() - title.getWidth()) / 2, 0);
        }
    }
}
