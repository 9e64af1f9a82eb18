/*
 * Runs tasks on a shared cached pool, which reuses idle threads and starts new ones when all are
 * busy.
 */
package com.xm.ark.base.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CommonCachedExecutors {

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void runInThread(Runnable runnable) {
        executor.execute(runnable);
    }
}
