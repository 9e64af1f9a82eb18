/*
 * Counts started minus stopped Activities through lifecycle callbacks registered on the
 * application context. It reports the app as being in the foreground while that count is positive;
 * for example, two starts and one stop leave 1.
 */
package com.xm.ark.adcore.core.manager;

import android.app.Activity;

import com.xm.ark.adcore.core.AdCoreBootstrap;
import com.xm.ark.sensorsdata.TrackLifecycleCallbacks;

/**
 * 按已启动的 Activity 数判断应用是否在前台
 */
public class ProcessLifecycleObserver extends TrackLifecycleCallbacks {

    private static ProcessLifecycleObserver instance;

    private int startedCount;

    /**
     * Registers at most one instance however often it is called; every call after the first does
     * nothing.
     */
    public static synchronized void register() {
        if (instance == null) {
            instance = new ProcessLifecycleObserver();
            AdCoreBootstrap.getAppContext().registerActivityLifecycleCallbacks(instance);
        }
    }

    public static boolean isForeground() {
        // False before register has run, because no instance exists yet.
        return instance != null && instance.startedCount > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }
}
