/*
 * Caches a user agent string and reads the Android ID.
 */
package com.xm.ark.base.utils.device;

import android.content.Context;
import android.provider.Settings;
import android.webkit.WebSettings;

public class Machine {

    private static String userAgent;

    /**
     * Falls back to the http.agent system property when the WebView user agent can't be read;
     * until this runs, getUserAgent returns null.
     */
    public static void initUserAgent(Context context) {
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent");
        }
    }

    public static String getUserAgent() {
        return userAgent;
    }

    public static String getAndroidId(Context context) {
        if (context == null) {
            // A null context gives an empty string rather than null.
            return "";
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
