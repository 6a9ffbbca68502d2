/*
 * Event holding a path and a double progress, both fixed by the constructor, with no range check
 * on progress.
 */
package com.example.yinleme.zhuanzhuandashi.event;

/**
 * 合并成功，携带文件路径
 */
public class MergeSuccessEvent {
    private String path;
    private double progress;

    public MergeSuccessEvent(String path, double progress) {
        this.path = path;
        this.progress = progress;
    }

    public String getPath() {
        return path;
    }

    public double getProgress() {
        return progress;
    }
}
