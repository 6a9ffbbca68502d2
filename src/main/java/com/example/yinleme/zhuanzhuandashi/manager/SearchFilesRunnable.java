/*
 * Searches a directory for files with the given suffixes on whatever thread runs it, then hands
 * their absolute paths to MediaScannerConnection so the media store indexes them. rule uses the
 * slash-separated suffix format of SearchFileManger.
 */
package com.example.yinleme.zhuanzhuandashi.manager;

import android.media.MediaScannerConnection;

import com.example.yinleme.zhuanzhuandashi.App;

import java.io.File;
import java.util.List;

/**
 * 查找目录中指定类型的文件并通知媒体库，让系统文件查询能找到新增、改名的文件
 */
public class SearchFilesRunnable implements Runnable {
    private final String path;
    private final String type;
    private final String rule;

    public SearchFilesRunnable(String path, String type, String rule) {
        this.path = path;
        this.type = type;
        this.rule = rule;
    }

    @Override
    public void run() {
        List<File> files = SearchFileManger.searchFiles(new File(path), rule);
        String[] paths = new String[files.size()];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = files.get(i).getAbsolutePath();
        }
        if (paths.length > 0) {
            // No client callback is passed, so the scan's outcome is not reported back to anyone.
            MediaScannerConnection.scanFile(App.getApp(), paths, null, null);
        }
    }
}
