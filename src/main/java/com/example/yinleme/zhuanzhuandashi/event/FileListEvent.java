package com.example.yinleme.zhuanzhuandashi.event;

/**
 * 关闭文件列表页
 */
public class FileListEvent {
}
