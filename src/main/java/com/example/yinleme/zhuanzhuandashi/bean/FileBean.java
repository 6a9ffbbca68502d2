/*
 * Pairs a File with a String kept beside it; both start null and the setters accept any value,
 * including null.
 */
package com.example.yinleme.zhuanzhuandashi.bean;

import java.io.File;

public class FileBean {
    private File file;
    private String pwd;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
