/*
 * Replaces ClickableSpan's default link colour and underline on every draw-state update, leaving
 * onClick to subclasses.
 */
package com.example.yinleme.zhuanzhuandashi.widget;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * 协议文字链接：主题蓝、无下划线，点击由子类实现。
 */
public abstract class RecordClickSpan extends ClickableSpan {
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(Color.parseColor("#3C76F8"));
        ds.setUnderlineText(false);
    }
}
