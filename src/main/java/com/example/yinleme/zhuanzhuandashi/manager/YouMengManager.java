/*
 * Reports analytics events through MobclickAgent, each with a single "type" attribute carrying the
 * caller's file or conversion type. One lazily created shared instance routes every public method
 * through send with a fixed event id, so the event ids are defined only here; UpSingleFileManager
 * sends the start, failure and timeout events.
 */
package com.example.yinleme.zhuanzhuandashi.manager;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 友盟事件统计
 */
public class YouMengManager {
    private static volatile YouMengManager mInstance;

    public static YouMengManager getInstance() {
        if (mInstance == null) {
            synchronized (YouMengManager.class) {
                if (mInstance == null) {
                    mInstance = new YouMengManager();
                }
            }
        }
        return mInstance;
    }

    private void send(Context context, String event, String type) {
        // A fresh one-entry map per event, so attributes never carry over between calls.
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        MobclickAgent.onEvent(context, event, map);
    }

    //选择文件页
    public void sendFileSelect(Context context, String type) {
        send(context, "file_select", type);
    }

    //文件详情页
    public void sendFileDetails(Context context, String type) {
        send(context, "file_details", type);
    }

    //会员提示
    public void sendVipHint(Context context, String type) {
        send(context, "vip_hint", type);
    }

    //开始转换
    public void sendConvert(Context context, String type) {
        // Sent by UpSingleFileManager when an upload begins, before the server has accepted the
        // file.
        send(context, "convert", type);
    }

    //转换成功
    public void sendConvertSuccess(Context context, String type) {
        send(context, "convert_success", type);
    }

    //转换失败
    public void sendConvertFailure(Context context, String type) {
        send(context, "convert_failure", type);
    }

    //转换超时
    public void sendConvertFailureTimeout(Context context, String type) {
        send(context, "convert_failure_timeout", type);
    }
}
