/*
 * Holds a list result in three levels: an outer int code and Data, a Data with a total and a list
 * of mData entries, and each mData with one record's fields. Nothing here builds or checks the
 * list, so getData().getData() can be null or empty, and callers must handle both before
 * iterating. total is kept as a String, not a number, so it is not tied to the list's size and
 * must be parsed before any arithmetic.
 */
package com.example.yinleme.zhuanzhuandashi.bean;

import java.util.List;

public class FilesListBean {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The getter returns the same list reference that was set, so changes made through getData()
     * change this object's list too.
     */
    public static class Data {
        private String total;
        private List<mData> data;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<mData> getData() {
            return data;
        }

        public void setData(List<mData> data) {
            this.data = data;
        }

        /**
         * One list entry; new_file_size and createtime are longs and isread an int, each 0 until
         * set, while id, status and the remaining fields are Strings that stay null until set.
         */
        public static class mData {
            private String id;
            private String file_key;
            private String handle_type;
            private String new_file_name;
            private long new_file_size;
            private long createtime;
            private int isread;
            private String fileurl;
            private String downloadurl;
            /**
             * status is text, unlike the int isread, so compare it with equals rather than as a
             * number.
             */
            private String status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFile_key() {
                return file_key;
            }

            public void setFile_key(String file_key) {
                this.file_key = file_key;
            }

            public String getHandle_type() {
                return handle_type;
            }

            public void setHandle_type(String handle_type) {
                this.handle_type = handle_type;
            }

            public String getNew_file_name() {
                return new_file_name;
            }

            public void setNew_file_name(String new_file_name) {
                this.new_file_name = new_file_name;
            }

            public long getNew_file_size() {
                return new_file_size;
            }

            public void setNew_file_size(long new_file_size) {
                this.new_file_size = new_file_size;
            }

            public long getCreatetime() {
                return createtime;
            }

            public void setCreatetime(long createtime) {
                this.createtime = createtime;
            }

            public int getIsread() {
                return isread;
            }

            public void setIsread(int isread) {
                this.isread = isread;
            }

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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
