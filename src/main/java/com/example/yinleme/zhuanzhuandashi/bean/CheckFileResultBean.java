/*
 * Result of a file check: a success flag and a list of items that each carry a state string.
 */
package com.example.yinleme.zhuanzhuandashi.bean;

import java.util.List;

public class CheckFileResultBean {
    private boolean success;
    private List<Data> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Kept as raw text; no values are interpreted here.
         */
        private String state;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
