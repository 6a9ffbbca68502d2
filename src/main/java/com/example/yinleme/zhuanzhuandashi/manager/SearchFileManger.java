/*
 * Walks a directory tree depth first and collects every regular file whose name ends with one of
 * several suffixes. searchFiles splits the suffix string once, and search fills one shared list
 * through recursion, so results come in the order listFiles returns entries.
 */
package com.example.yinleme.zhuanzhuandashi.manager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 在目录中查找指定类型的文件
 */
public class SearchFileManger {

    /**
     * @param dir     查找的目录（含子目录）
     * @param endName 后缀，用“/”分隔，如 ".DOC/.DOCX/.WPS"，不区分大小写
     */
    public static List<File> searchFiles(File dir, String endName) {
        List<File> list = new ArrayList<>();
        String[] ends = endName.toUpperCase().split("/");
        search(dir, ends, list);
        return list;
    }

    private static void search(File dir, String[] ends, List<File> list) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                search(file, ends, list);
            } else {
                String name = file.getName().toUpperCase();
                for (String end : ends) {
                    // Empty parts, as from "//" or a trailing "/", are skipped because
                    // endsWith("") matches every name; break adds a file only once even when
                    // several suffixes match.
                    if (!end.isEmpty() && name.endsWith(end)) {
                        list.add(file);
                        break;
                    }
                }
            }
        }
    }
}
