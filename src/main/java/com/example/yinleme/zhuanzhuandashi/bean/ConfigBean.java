/*
 * Holds a code and a Data block of limits, each limit an Item wrapping one int value. Field names
 * keep snake_case so they match keys of the same spelling when mapped by field name.
 */
package com.example.yinleme.zhuanzhuandashi.bean;

public class ConfigBean {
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
     * Each limit is a separate Item object, so a missing limit is a null Item rather than 0, and
     * callers must check for null before calling getValue.
     */
    public static class Data {
        /**
         * Three upload limits, told apart only by the suffixes vip, guest and free.
         */
        private Item upload_limit_vip;
        private Item free_exchange_limit_guest;
        private Item free_exchange_limit;
        private Item upload_limit_guest;
        private Item upload_limit_free;
        private Item other_free_page;

        public Item getUpload_limit_vip() {
            return upload_limit_vip;
        }

        public void setUpload_limit_vip(Item upload_limit_vip) {
            this.upload_limit_vip = upload_limit_vip;
        }

        public Item getFree_exchange_limit_guest() {
            return free_exchange_limit_guest;
        }

        public void setFree_exchange_limit_guest(Item free_exchange_limit_guest) {
            this.free_exchange_limit_guest = free_exchange_limit_guest;
        }

        public Item getFree_exchange_limit() {
            return free_exchange_limit;
        }

        public void setFree_exchange_limit(Item free_exchange_limit) {
            this.free_exchange_limit = free_exchange_limit;
        }

        public Item getUpload_limit_guest() {
            return upload_limit_guest;
        }

        public void setUpload_limit_guest(Item upload_limit_guest) {
            this.upload_limit_guest = upload_limit_guest;
        }

        public Item getUpload_limit_free() {
            return upload_limit_free;
        }

        public void setUpload_limit_free(Item upload_limit_free) {
            this.upload_limit_free = upload_limit_free;
        }

        public Item getOther_free_page() {
            return other_free_page;
        }

        public void setOther_free_page(Item other_free_page) {
            this.other_free_page = other_free_page;
        }

        /**
         * Wraps a single int; an unset value reads as 0.
         */
        public static class Item {
            private int value;

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }
}
