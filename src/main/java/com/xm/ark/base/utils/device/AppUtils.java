/*
 * Looks up the process name, and starts activities, reporting failure as false instead of
 * throwing.
 */
package com.xm.ark.base.utils.device;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

public class AppUtils {

    public static String getCurProcessName(Context context) {
        if (context == null) {
            return null;
        }
        // The context is only null-checked; the name comes from Application.getProcessName, which
        // needs API 28.
        return Application.getProcessName();
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
