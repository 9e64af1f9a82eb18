/*
 * Base for the deviceActivate tests. It gathers what OperationCallback and DeviceActivator report
 * into Vector lists, and it offers helpers that wait for an activation result and read the class
 * of the next started activity.
 */
package com.xm.ark.deviceActivate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.xm.ark.base.net.NetBase;
import com.xm.ark.deviceActivate.operation.OperationCallback;

import java.util.List;
import java.util.Vector;

/** Records what the operation flow tells its callbacks and listeners. */
public abstract class OpBase extends NetBase {
    protected final List<Object> got = new Vector<>();
    protected final List<Boolean> heard = new Vector<>();
    protected final OperationCallback cb = new OperationCallback() {
        public void onFinish(boolean shown) {
            got.add(shown);
        }

        public void onFallback() {
            got.add("fallback");
        }
    };

    protected void activate(Activity a) throws Exception {
        // The size is taken first, so the wait ends on this call's own entry even when heard
        // already holds earlier results.
        int n = heard.size();
        DeviceActivator.getInstance().activate(a, heard::add);
        await(() -> heard.size() > n);
    }

    protected static String next() {
        return shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
    }
}
