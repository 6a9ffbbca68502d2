/*
 * The int is set only by the constructor and read back through getType().
 */
package com.example.yinleme.zhuanzhuandashi.event;

/**
 * -1 添加文件，其他为删除的位置
 */
public class PdfMergeEvent {
    private int type;

    public PdfMergeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
