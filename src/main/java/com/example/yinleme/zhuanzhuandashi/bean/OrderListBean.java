/*
 * Code, msg, Data, Data's list and each Order's fields have getters only, and no setters or
 * constructors are declared, so within this class they read as 0 or null unless filled by other
 * means.
 */
package com.example.yinleme.zhuanzhuandashi.bean;

import java.util.List;

public class OrderListBean {
    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Order> data;

        public List<Order> getData() {
            return data;
        }
    }

    /**
     * Declared beside Data rather than inside it, so the list element type is OrderListBean.Order;
     * money is a String and createtime a long.
     */
    public static class Order {
        private String order_no;
        private String name;
        private String money;
        private String status_text;
        private long createtime;

        public String getOrder_no() {
            return order_no;
        }

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getStatus_text() {
            return status_text;
        }

        public long getCreatetime() {
            return createtime;
        }
    }
}
