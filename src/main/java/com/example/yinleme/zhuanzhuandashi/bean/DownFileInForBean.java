/*
 * Holds an int code, a message and one nested Data record, each kept in a private field reached
 * only through its matching getter and setter. No accessor checks or converts anything, so a null
 * data or msg comes back exactly as set, and callers must test getData() before reading its
 * fields. Data is a static nested class, so it can be built and filled on its own without an outer
 * instance.
 */
package com.example.yinleme.zhuanzhuandashi.bean;

public class DownFileInForBean {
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
     * Every field here is a String except createtime, a long that reads 0 until set, so is_pay and
     * id come back as text and callers must parse or compare them as strings.
     */
    public static class Data {
        private String fileurl;
        private String downloadurl;
        private String file_key;
        private String is_pay;
        private String id;
        private long createtime;
        private String new_file_name;

        public String getFileurl() {
            return fileurl;
        }

        public void setFileurl(String fileurl) {
            this.fileurl = fileurl;
        }

        public String getDownloadurl() {
            return downloadurl;
        }

        public void setDownloadurl(String downloadurl) {
            this.downloadurl = downloadurl;
        }

        public String getFile_key() {
            return file_key;
        }

        public void setFile_key(String file_key) {
            this.file_key = file_key;
        }

        public String getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(String is_pay) {
            this.is_pay = is_pay;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public String getNew_file_name() {
            return new_file_name;
        }

        public void setNew_file_name(String new_file_name) {
            this.new_file_name = new_file_name;
        }
    }
}
