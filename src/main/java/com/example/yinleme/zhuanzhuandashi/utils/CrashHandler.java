/*
 * Installs itself as the process-wide handler for uncaught exceptions, sends the stack trace and
 * device details to the error-log endpoint while waiting about three seconds at most, and then
 * passes the exception to the handler that was installed before init. The eager singleton keeps
 * the application context from init for building the device details.
 */
package com.example.yinleme.zhuanzhuandashi.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage;

import java.util.concurrent.TimeUnit;

/**
 * Reports uncaught errors through upErrorLog, then hands them to the previous handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler instance = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        // Without this check a second init would store this handler as defaultHandler, and
        // uncaughtException would call itself endlessly.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            //等上报最多3秒
            Thread upload = new Thread(() -> {
                try {
                    // Runs on a new thread joined for 3 s, so a stalled network cannot hold the
                    // crashing thread longer; the Rx timeout ends the request after the same time.
                    ApiManage.getApi().upErrorLog(AppUtils.getAppVersionName(), Build.MODEL,
                            TextUtils.join(",", MyUtils.getDeviceInfor(context)), "崩溃==" + Log.getStackTraceString(e))
                            .timeout(3, TimeUnit.SECONDS).blockingSubscribe(bean -> {
                            }, error -> {
                            });
                } catch (Throwable ignored) {
                }
            });
            upload.start();
            upload.join(TimeUnit.SECONDS.toMillis(3));
        } catch (Throwable ignored) {
        }
        // Every failure above is swallowed, so this hand-off is still reached.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
