/*
 * Hands runnables to one lazily created, shared single-thread executor, so submitted tasks run one
 * after another in submission order, off the calling thread. getInstance uses double-checked
 * locking on the volatile field.
 */
package com.example.yinleme.zhuanzhuandashi.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池（单线程，按顺序执行）
 */
public class ThreadManager {
    private static volatile ThreadManager mInstance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ThreadManager getInstance() {
        if (mInstance == null) {
            synchronized (ThreadManager.class) {
                if (mInstance == null) {
                    mInstance = new ThreadManager();
                }
            }
        }
        return mInstance;
    }

    public void run(Runnable runnable) {
        executor.execute(runnable);
    }
}
