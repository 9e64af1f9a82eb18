/*
 * Lifecycle callback that keeps a weak reference to the most recently resumed Activity in a static
 * field shared by all instances, read through getTopActivity.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;

import com.xm.ark.sensorsdata.TrackLifecycleCallbacks;

import java.lang.ref.WeakReference;

/**
 * 记录最近一次 resume 的 Activity
 */
public class ActivityLifecycleTracker extends TrackLifecycleCallbacks {

    private static WeakReference<Activity> topActivity;

    private final SceneAdParams params;

    public ActivityLifecycleTracker(SceneAdParams params) {
        this.params = params;
    }

    public static Activity getTopActivity() {
        // Returns null before any resume and after the Activity has been garbage collected.
        return topActivity == null ? null : topActivity.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The weak reference keeps this static field from holding a finished Activity in memory.
        topActivity = new WeakReference<>(activity);
    }
}
