/*
 * Helpers that run work on the main thread or on one background thread.
 */
package com.xm.ark.base.utils.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * There is a single worker thread, so tasks given to runInGlobalWorkThread run one at a time
     * in submission order.
     */
    private static final ExecutorService globalWorker = Executors.newSingleThreadExecutor();

    public static void runInUIThread(Runnable runnable) {
        // On the main thread the task runs at once and synchronously; on any other thread it is
        // posted to run later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void runInGlobalWorkThread(Runnable runnable) {
        globalWorker.execute(runnable);
    }
}
