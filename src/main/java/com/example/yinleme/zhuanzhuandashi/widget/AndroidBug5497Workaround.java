/*
 * Makes the first child of the activity's content frame follow the visible window area. A
 * global-layout listener reads the visible frame, and acts only when its bottom edge moves. If
 * more than a quarter of the root view's height lies below that edge, the child is sized to end at
 * the edge; otherwise it goes back to MATCH_PARENT.
 */
package com.example.yinleme.zhuanzhuandashi.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 作用：全屏/沉浸式页面弹出软键盘时，让内容高度缩到键盘上方（adjustResize 在这类窗口里不起作用）。
 */
public class AndroidBug5497Workaround {
    private final FrameLayout content;
    private final View mChildOfContent;
    /**
     * Holds the last visible bottom seen. It starts at 0, so the first layout pass always gets
     * through the check.
     */
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        content = activity.findViewById(android.R.id.content);
        // The content frame must already have a child, so this has to run after the layout has
        // been set.
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        if (r.bottom == usableHeightPrevious) {
            return;
        }
        usableHeightPrevious = r.bottom;
        int full = mChildOfContent.getRootView().getHeight();
        ViewGroup.LayoutParams lp = mChildOfContent.getLayoutParams();
        // For example, with a root height of 2000 and a visible bottom of 1200, 800 pixels are
        // hidden. That is more than 500, so the keyboard branch runs.
        if (full - r.bottom > full / 4) {
            //键盘弹出
            int[] loc = new int[2];
            content.getLocationInWindow(loc);
            lp.height = r.bottom - loc[1];
        } else {
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mChildOfContent.requestLayout();
    }
}
