/*
 * One lazily created shared instance stores an end time, so every caller sees the same countdown.
 * startCountDown sets that time 60 s past the wall clock, and getTime derives the seconds left
 * from it.
 */
package com.example.yinleme.zhuanzhuandashi.manager;

/**
 * 短信验证码倒计时（60秒），各个弹窗共用
 */
public class CountDownManager {
    private static volatile CountDownManager mInstance;
    private long endTime = 0;

    public static CountDownManager getInstance() {
        if (mInstance == null) {
            synchronized (CountDownManager.class) {
                if (mInstance == null) {
                    mInstance = new CountDownManager();
                }
            }
        }
        return mInstance;
    }

    public void startCountDown() {
        endTime = System.currentTimeMillis() + 60 * 1000;
    }

    /**
     * 剩余秒数，0为可以重新获取
     */
    public int getTime() {
        long left = endTime - System.currentTimeMillis();
        // Rounds up: 59,001 ms left gives 60, 1 ms gives 1, and at or past the end time the result
        // is 0.
        return left > 0 ? (int) ((left + 999) / 1000) : 0;
    }
}
