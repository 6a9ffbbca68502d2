/*
 * Pairs a File with a boolean flag; the flag reads false and the file null until their setters are
 * called.
 */
package com.example.yinleme.zhuanzhuandashi.bean;

import java.io.File;

public class FilePwdBean {
    private File file;
    private boolean pwd;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public boolean isPwd() {
        return pwd;
    }

    public void setPwd(boolean pwd) {
        this.pwd = pwd;
    }
}
