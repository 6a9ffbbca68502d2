/*
 * Pairs a title string with an int url; url is numeric, not text, and reads 0 until set.
 */
package com.example.yinleme.zhuanzhuandashi.bean;

public class ImageTextBean {
    private String title;
    private int url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUrl() {
        return url;
    }

    public void setUrl(int url) {
        this.url = url;
    }
}
