/*
 * Read-only response carrying a code, a message and a Data block of payment request fields. With
 * no setters, the values can only be filled by Gson, whose annotation it uses, or by other
 * reflection.
 */
package com.example.yinleme.zhuanzhuandashi.bean;

import com.google.gson.annotations.SerializedName;

public class BuyPackBean {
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

    //微信支付参数
    public static class Data {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * The JSON key package is a Java keyword, so Gson maps it onto packageValue.
         */
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        /**
         * Kept as a String, like every other field in Data.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
