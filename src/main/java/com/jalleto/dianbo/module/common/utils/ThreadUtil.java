/*
 * Runs tasks on one shared cached thread pool, which reuses idle threads and adds new ones on
 * demand.
 */
package com.jalleto.dianbo.module.common.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程执行
 */
public class ThreadUtil {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void runInThread(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
