// Stand-in for SmartRefreshLayout 1.x (not served): a FrameLayout around its list; autoRefresh or a pull down at the top
// calls onRefresh, scrolling (or pulling up) past the list's end calls onLoadMore unless no more data; finishX ends the state.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * This stub draws no header or footer, and a pull moves nothing on screen; only how far the finger
 * travels before release counts. The library drags the content and shows its header or footer.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing, loading, noMoreData, enableLoadMore = true, loadMoreWhenContentNotFull = true;
    private float headerHeight = 100, footerHeight = 60;
    private View content;
    private float downY;
    private int pull;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = findList(this);
        if (content == null) content = getChildAt(0);
        if (content != null) content.setOnScrollChangeListener((v, x, y, ox, oy) -> {
            if (!v.canScrollVertically(1) && v.canScrollVertically(-1)) loadMore();
        });
    }

    private static View findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof RecyclerView || v instanceof AbsListView) return v;
            if (v instanceof ViewGroup && (v = findList((ViewGroup) v)) != null) return v;
        }
        return null;
    }

    private void loadMore() {
        if (loadMoreListener != null && enableLoadMore && !noMoreData && !loading && !refreshing) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    private void detectPull(MotionEvent e) {
        float dy = e.getY() - downY;
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (pull != 0 || content == null) return;
        if (dy > slop && !content.canScrollVertically(-1)) pull = 1;
        else if (dy < -slop && !content.canScrollVertically(1)
                && (loadMoreWhenContentNotFull || content.canScrollVertically(-1))) pull = -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            pull = 0;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            detectPull(e);
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) detectPull(e);
        if (action == MotionEvent.ACTION_UP && pull != 0) {
            float dp = (e.getY() - downY) / getResources().getDisplayMetrics().density;
            if (pull > 0 && dp >= headerHeight) autoRefresh();
            else if (pull < 0 && -dp >= footerHeight) loadMore();
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) pull = 0;
        return true;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || loading) return false;
        refreshing = true;
        post(() -> {
            if (refreshListener != null) refreshListener.onRefresh(this);
            else refreshing = false;
        });
        return true;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> refreshing = false, delayed);
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> loading = false, delayed);
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
        return this;
    }

    public SmartRefreshLayout setHeaderHeight(float dp) {
        headerHeight = dp;
        return this;
    }

    public SmartRefreshLayout setFooterHeight(float dp) {
        footerHeight = dp;
        return this;
    }
}
