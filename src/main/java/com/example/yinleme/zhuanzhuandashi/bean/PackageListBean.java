/*
 * Holds an int code and a list of Data entries, each with id, name, money, exptime_text,
 * file_limit_num and file_maxsize, all Strings. id has a getter but no setter, unlike the other
 * Data fields, so code using this class can read it but not change it. money and the two limits
 * are text, so they must be parsed before sums or comparisons.
 */
package com.example.yinleme.zhuanzhuandashi.bean;

import java.util.List;

public class PackageListBean {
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
        /**
         * No setter exists, so id stays null unless filled by means outside this class.
         */
        private String id;
        private String name;
        private String money;
        private String exptime_text;
        private String file_limit_num;
        private String file_maxsize;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getExptime_text() {
            return exptime_text;
        }

        public void setExptime_text(String exptime_text) {
            this.exptime_text = exptime_text;
        }

        public String getFile_limit_num() {
            return file_limit_num;
        }

        public void setFile_limit_num(String file_limit_num) {
            this.file_limit_num = file_limit_num;
        }

        public String getFile_maxsize() {
            return file_maxsize;
        }

        public void setFile_maxsize(String file_maxsize) {
            this.file_maxsize = file_maxsize;
        }
    }
}
