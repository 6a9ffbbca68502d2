/*
 * Holds an int code, a message and a list of Data entries, each carrying three strings: name,
 * app_flag and group. The list is stored and returned by reference without copying or checks, so
 * it may be null, and edits through getData() change this object. group is only a field here; no
 * grouping is done by this class.
 */
package com.example.yinleme.zhuanzhuandashi.bean;

import java.util.List;

public class IconListBean {
    private int code;
    private String msg;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        private String name;
        private String app_flag;
        private String group;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getApp_flag() {
            return app_flag;
        }

        public void setApp_flag(String app_flag) {
            this.app_flag = app_flag;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }
    }
}
