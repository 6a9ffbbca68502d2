/*
 * Holds an int code and a list of Data entries whose only field, is_ad, is a String, so it must be
 * compared as text rather than tested as a boolean.
 */
package com.example.yinleme.zhuanzhuandashi.bean;

import java.util.List;

public class VideoOpenBean {
    private int code;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        private String is_ad;

        public String getIs_ad() {
            return is_ad;
        }

        public void setIs_ad(String is_ad) {
            this.is_ad = is_ad;
        }
    }
}
