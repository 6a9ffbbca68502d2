/*
 * Gives callers a second shared single-thread executor, separate from ThreadManager's, so its
 * tasks run in order without queuing behind tasks submitted there. getInstance creates the
 * instance once under a class lock.
 */
package com.example.yinleme.zhuanzhuandashi.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池（查找文件，任务按提交的顺序逐个执行）
 */
public class ThreadManager2 {
    private static volatile ThreadManager2 mInstance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ThreadManager2 getInstance() {
        if (mInstance == null) {
            synchronized (ThreadManager2.class) {
                if (mInstance == null) {
                    mInstance = new ThreadManager2();
                }
            }
        }
        return mInstance;
    }

    public void run(Runnable runnable) {
        executor.execute(runnable);
    }
}
