/*
 * Debug logging gated by a static flag; logd prints nothing until setDebug(true) is called.
 */
package com.xm.ark.base.utils.log;

import android.util.Log;

public class LogUtils {

    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void logd(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }
}
