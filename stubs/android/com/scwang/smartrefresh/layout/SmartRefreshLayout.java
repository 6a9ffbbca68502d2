// Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout: holds its content; a pull past the top (or end) calls the refresh (or load-more) listener.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshInitializer defaultInitializer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downY;
    private int pull; // >0 pulling down from the top, <0 pulling up at the end

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (defaultInitializer != null) {
            defaultInitializer.initialize(context, this);
        }
    }

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer initializer) {
        defaultInitializer = initializer;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        offset(0);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        offset(0);
        return this;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void offset(float y) {
        if (content() != null) {
            content().setTranslationY(y);
        }
    }

    // Decides from a move whether the gesture pulls the top down or the end up, where the content can't scroll further.
    private void track(MotionEvent ev) {
        View content = content();
        float dy = ev.getY() - downY;
        if (content != null && pull == 0 && Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            if (dy > 0 && refreshListener != null && !content.canScrollVertically(-1)) {
                pull = 1;
            } else if (dy < 0 && loadMoreListener != null && !content.canScrollVertically(1)) {
                pull = -1;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            track(ev);
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                track(ev);
                // Moves the whole content by half the drag and shows nothing in the gap; the
                // library draws its header or footer there.
                offset(pull > 0 ? Math.max(dy, 0) / 2 : pull < 0 ? Math.min(dy, 0) / 2 : 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean done = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(dy) / 2 > 60 * getResources().getDisplayMetrics().density;
                int was = pull;
                // Springs the content back before calling the listener. The library keeps its
                // header or footer shown until finishRefresh or finishLoadMore, which here only
                // clear an offset already cleared.
                offset(0);
                pull = 0;
                if (done && was > 0) {
                    refreshListener.onRefresh(this);
                } else if (done && was < 0) {
                    loadMoreListener.onLoadMore(this);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
