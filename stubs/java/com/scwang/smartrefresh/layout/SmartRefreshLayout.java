// Stand-in for SmartRefreshLayout: a FrameLayout around one scrolling child; pull down at the top refreshes, reaching the end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableRefresh = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private View mWatched;
    private float mDownY;
    private boolean mDragHandled;
    private final int mTouchSlop;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) autoLoadmore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    /** Starts a refresh as the pull-down gesture does; false if disabled, running, or no listener. */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mRefreshListener == null) return false;
        mRefreshing = true;
        mRefreshListener.onRefresh(this);
        return true;
    }

    /** Starts loading more as reaching the end does; false if already loading or no listener. */
    public boolean autoLoadmore() {
        if (mLoading || mLoadmoreListener == null) return false;
        mLoading = true;
        mLoadmoreListener.onLoadmore(this);
        return true;
    }

    @Override
    public void finishRefresh() {
        mRefreshing = false;
    }

    @Override
    public void finishLoadmore() {
        mLoading = false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        watchContent();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        watchContent();
    }

    /** Listens to the list's scrolling so that reaching its end loads more. */
    private void watchContent() {
        View content = getChildAt(0);
        if (!(content instanceof RecyclerView) || content == mWatched) return;
        mWatched = content;
        ((RecyclerView) content).addOnScrollListener(mScrollListener);
    }

    /** A vertical drag past the touch slop: down at the top refreshes, up at the end loads more. */
    private boolean handleDrag(MotionEvent event) {
        View content = getChildAt(0);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
            mDragHandled = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragHandled && content != null) {
            float dy = event.getY() - mDownY;
            if (dy > mTouchSlop && !content.canScrollVertically(-1)) {
                mDragHandled = autoRefresh();
            } else if (dy < -mTouchSlop && !content.canScrollVertically(1)) {
                mDragHandled = autoLoadmore();
            }
        }
        return mDragHandled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return handleDrag(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleDrag(event);
        return true;
    }
}
