/*
 * Wraps the system NotificationManager in a lazily created singleton bound to the application
 * context, and builds three kinds of notification: one-off alerts, a single download progress
 * entry, and a foreground-service notification. create picks the path by SDK level, creating the
 * high-importance channel on first use on Android O and later. The download methods share
 * downBuilder and the fixed id downId, so createDownLoad must run before progress updates show
 * anything, and downNotifclean removes that entry and clears isDownRun.
 */
package com.example.yinleme.zhuanzhuandashi.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.example.yinleme.zhuanzhuandashi.App;
import com.example.yinleme.zhuanzhuandashi.BuildConfig;

/**
 * 作用：系统通知类
 */
public class MyNotificationManager {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed object to
     * other threads.
     */
    private static volatile MyNotificationManager mInstance;
    private NotificationManager manager;
    private NotificationCompat.Builder builder;
    private NotificationCompat.Builder downBuilder;
    private NotificationChannel channel;
    private String channelID = "1";
    private String channelName = "channel_name";
    /**
     * Alert ids are taken by pre-incrementing this, so the first alert gets id 2 and the next 3,
     * and each stays on screen separately instead of replacing the last.
     */
    private int notifyid = 1;
    /**
     * Fixed id for the download entry; every progress update reuses it so the same notification is
     * updated in place, and cancel targets it.
     */
    private int downId = 10086;
    public static boolean isDownRun = false;

    private Context context;
    /**
     * Progress upper bound: a position of 40 renders as 40 of 100, and downNotifOk fills the bar
     * by passing max as the position.
     */
    private int max = 100;

    private MyNotificationManager() {
        context = App.getApp();
        if (manager == null) {
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }


    public static MyNotificationManager getInstance() {
        if (mInstance == null) {
            synchronized (MyNotificationManager.class) {
                if (mInstance == null)
                    mInstance = new MyNotificationManager();
            }
        }
        return mInstance;
    }

    /**
     * 弹出通知
     */
    public void create(String title, String message, PendingIntent pendingIntent) {
        // Notification channels exist only from API 26, so older devices take the path that sets
        // no channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationHight(title, message, pendingIntent);
        } else {
            notificationLow(title, message, pendingIntent);
        }
    }

    public void createDownLoad(String title, String message) {
        downBuilder = getBuilder()
                .setContentTitle(title)//设置标题
                .setContentText(message)//设置内容
                .setSmallIcon(BuildConfig.ABOUT);//设置在statusBar显示的图标
        // Only prepares the builder and sets the flag; nothing is shown until the first
        // setDownNotifProgress or downNotifOk call posts it.
        isDownRun = true;
    }

    //下载通知 进度条
    public void setDownNotifProgress(int position) {
        // Ignored when createDownLoad has not run yet, so early progress calls are dropped without
        // error.
        if (downBuilder != null) {
            downBuilder.setProgress(max, position, false);
            manager.notify(downId, downBuilder.build());
        }
    }

    //下载完成
    public void downNotifOk(int num) {
        if (downBuilder != null) {
            downBuilder.setProgress(max, max, false);
            manager.notify(downId, downBuilder.build());
        }
    }

    //清退state
    public void downNotifclean(int coin) {
        // Clears the flag before cancelling; no builder check is needed because cancel only needs
        // the id.
        isDownRun = false;
        manager.cancel(downId);
    }


    /**
     * Registers the channel, builds a notification carrying only the channel id and small icon,
     * and passes it to startForeground with the caller's id, so the service keeps its notification
     * under that id.
     */
    public void createService(Service mService, int id) {
        channel = getChannel();
        manager.createNotificationChannel(channel);
        builder = getBuilder().setChannelId(channelID).setSmallIcon(BuildConfig.ABOUT);
        Notification notification = builder.build();
        mService.startForeground(id, notification);
    }

    public NotificationManager getManager() {
        return manager;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public NotificationChannel getChannel() {
        NotificationChannel notificationChannel = new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_HIGH);
        return notificationChannel;
    }

    private void notificationXuanGua(NotificationCompat.Builder builder, PendingIntent pendingIntent) {
        String tickerText = "456456";
        builder.setTicker(tickerText)
                .setFullScreenIntent(pendingIntent, false);
        Notification notification = builder.build();
        manager.notify("mytag", 2, notification);
    }

    public NotificationCompat.Builder getBuilder() {
        return new NotificationCompat.Builder(context, "default");
    }

    private void notificationLow(String title, String message, PendingIntent pendingIntent) {
        builder = getBuilder()
                .setContentTitle(title)//设置标题
                .setContentText(message)//设置内容
                .setWhen(System.currentTimeMillis())//设置创建时间
                .setSmallIcon(BuildConfig.ABOUT)//设置在statusBar显示的图标
                .setAutoCancel(true)//设置在点击后取消Notification
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_ALL);
        Notification notification = builder.build();
        manager.notify(++notifyid, notification);
        return;
    }

    private void notificationHight(String title, String message, PendingIntent pendingIntent) {
        // The channel is created once and cached in the field, and later alerts reuse it;
        // createService also assigns this field.
        if (channel == null) {
            channel = new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
        builder = getBuilder()
                .setContentTitle(title)//设置标题
                .setContentText(message)//设置内容
                .setWhen(System.currentTimeMillis())//设置创建时间
                .setSmallIcon(BuildConfig.ABOUT)//设置在statusBar显示的图标
                .setAutoCancel(true)//设置在点击后取消Notification
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_ALL)
                .setChannelId(channelID);
        Notification notification = builder.build();
        manager.notify(++notifyid, notification);
    }

}
