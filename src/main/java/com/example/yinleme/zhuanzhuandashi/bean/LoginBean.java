/*
 * Holds a result nested three deep: an int code and message, a Data, and inside it a Userinfo with
 * token, user_id, nickname, avatar and mobile strings. Each level is only a field with a getter
 * and setter, so reaching the token means getData().getUserinfo().getToken(). Any level left unset
 * is null, so callers must check each step before going further.
 */
package com.example.yinleme.zhuanzhuandashi.bean;

public class LoginBean {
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

    public static class Data {
        private Userinfo userinfo;

        public Userinfo getUserinfo() {
            return userinfo;
        }

        public void setUserinfo(Userinfo userinfo) {
            this.userinfo = userinfo;
        }

        /**
         * Every Userinfo field is a String that starts null; user_id is text, not a number, so
         * compare it with equals. Being static, Userinfo can be created without a Data instance.
         */
        public static class Userinfo {
            private String token;
            private String user_id;
            private String nickname;
            private String avatar;
            private String mobile;

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }
}
