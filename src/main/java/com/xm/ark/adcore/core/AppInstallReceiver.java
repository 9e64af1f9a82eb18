/*
 * Records, in a static field, the scheme-specific part of the data URI of the last broadcast
 * received; for example, "package:com.example.app" yields "com.example.app".
 */
package com.xm.ark.adcore.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 应用安装广播
 */
public class AppInstallReceiver extends BroadcastReceiver {

    private static String lastInstalledPackage;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without data leaves the previous value unchanged.
        if (intent.getData() != null) {
            lastInstalledPackage = intent.getData().getSchemeSpecificPart();
        }
    }

    public static String getLastInstalledPackage() {
        return lastInstalledPackage;
    }
}
