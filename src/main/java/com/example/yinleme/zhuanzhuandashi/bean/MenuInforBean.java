/*
 * Holds a name, a type string and an Android Drawable; the Drawable is stored by reference as
 * given, so the same object is shared with whoever set it.
 */
package com.example.yinleme.zhuanzhuandashi.bean;

import android.graphics.drawable.Drawable;

public class MenuInforBean {
    private String name;
    private String type;
    private Drawable drawable;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
