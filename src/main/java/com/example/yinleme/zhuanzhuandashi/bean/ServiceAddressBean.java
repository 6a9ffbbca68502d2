/*
 * Holds an int code, a message and a Data with four strings: appSecret, serverid, server and
 * referer. The strings are stored and returned exactly as set, with no checks or defaults, so any
 * of them may be null.
 */
package com.example.yinleme.zhuanzhuandashi.bean;

public class ServiceAddressBean {
    private int code;
    private String msg;
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * All four fields are plain Strings with getters and setters; whatever reads appSecret gets
     * the exact value stored.
     */
    public static class Data {
        private String appSecret;
        private String serverid;
        private String server;
        private String referer;

        public String getAppSecret() {
            return appSecret;
        }

        public void setAppSecret(String appSecret) {
            this.appSecret = appSecret;
        }

        public String getServerid() {
            return serverid;
        }

        public void setServerid(String serverid) {
            this.serverid = serverid;
        }

        public String getServer() {
            return server;
        }

        public void setServer(String server) {
            this.server = server;
        }

        public String getReferer() {
            return referer;
        }

        public void setReferer(String referer) {
            this.referer = referer;
        }
    }
}
