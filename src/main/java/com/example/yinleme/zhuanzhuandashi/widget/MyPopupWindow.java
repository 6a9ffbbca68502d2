/*
 * Plain PopupWindow subclass whose constructor passes view, width and height unchanged to the
 * parent.
 */
package com.example.yinleme.zhuanzhuandashi.widget;

import android.view.View;
import android.widget.PopupWindow;

public class MyPopupWindow extends PopupWindow {
    public MyPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
