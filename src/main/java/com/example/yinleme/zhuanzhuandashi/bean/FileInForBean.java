/*
 * Mutable record for one file: path, name, time, size, several boolean flags, integer counters and
 * three later-filled strings, all reached through plain accessors with no checks. Unlike the other
 * fields, origin starts as an empty string rather than null, and number starts at -1 rather than
 * 0, so a fresh object has readable values for both. The flags ispwd and isgundong each have an
 * is-style and a get-style getter returning the same field, so either naming convention reads
 * them.
 */
package com.example.yinleme.zhuanzhuandashi.bean;

public class FileInForBean {
    private String path;
    private String name;
    private long time;
    private long size;
    /**
     * Starts empty, not null, so string calls on getOrigin() work before setOrigin is ever called.
     */
    private String origin = "";
    private boolean check;
    private boolean ispwd;
    private boolean isgundong;
    /**
     * Starts at -1 instead of Java's default 0, so a fresh object reads -1 until setNumber runs.
     */
    private int number = -1;
    private int status;
    private int mindex;
    private int progress;
    private String newFilePath;
    private String filekey;
    private String downUrl;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isIspwd() {
        return ispwd;
    }

    public boolean getIspwd() {
        return ispwd;
    }

    public void setIspwd(boolean ispwd) {
        this.ispwd = ispwd;
    }

    public boolean isIsgundong() {
        return isgundong;
    }

    public boolean getIsgundong() {
        return isgundong;
    }

    public void setIsgundong(boolean isgundong) {
        this.isgundong = isgundong;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMindex() {
        return mindex;
    }

    public void setMindex(int mindex) {
        this.mindex = mindex;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getNewFilePath() {
        return newFilePath;
    }

    public void setNewFilePath(String newFilePath) {
        this.newFilePath = newFilePath;
    }

    public String getFilekey() {
        return filekey;
    }

    public void setFilekey(String filekey) {
        this.filekey = filekey;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }
}
