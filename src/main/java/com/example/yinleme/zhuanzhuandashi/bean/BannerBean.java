/*
 * Response carrying BaseSocketBean's code and msg plus a list of entries, each pairing an image
 * string with a url string.
 */
package com.example.yinleme.zhuanzhuandashi.bean;

import java.util.List;

public class BannerBean extends BaseSocketBean {
    /**
     * Stays null until set.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        private String url;
        private String image;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
