/*
 * Thin debug-log wrappers; String.valueOf lets a null message log as the text "null".
 */
package com.example.yinleme.zhuanzhuandashi.utils;

import android.util.Log;

public class MyLogUtils {

    public static void testLog(String msg) {
        Log.d("testLog", String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
