/*
 * Holds an int code and a Data with id, name and money strings, all getter-only; money is text and
 * must be parsed before use as an amount.
 */
package com.example.yinleme.zhuanzhuandashi.bean;

public class SinglePackageBean {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    //按次购买的单价套餐
    public static class Data {
        private String id;
        private String name;
        private String money;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }
    }
}
