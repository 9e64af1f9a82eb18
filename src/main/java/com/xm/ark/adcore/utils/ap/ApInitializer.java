/*
 * On Android P and later, sets a WebView data directory suffix for every process whose name
 * differs from the package name.
 */
package com.xm.ark.adcore.utils.ap;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 * 非主进程使用独立的 WebView 数据目录
 */
public class ApInitializer {

    public static void init(Application application) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            // The main process is named after the package, so it keeps the default directory.
            // WebView on P and later does not let processes share one data directory, and the
            // suffix must be set before any WebView is created.
            if (!TextUtils.isEmpty(processName) && !processName.equals(application.getPackageName())) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }
}
