/*
 * Registers one broadcast receiver for APK download actions when the manager is built, and
 * unregisters it on release, also dropping any stored params. getInstance hands out a lazily
 * created shared manager. The constructor is public, so each direct call registers its own
 * receiver.
 */
package com.quavafen.stepaward.business.download.apk;

import android.content.Context;
import android.content.IntentFilter;

import com.xmiles.step_xmiles.LogHelper;

/**
 * apk下载广播的注册与注销
 */
public class XmailiDownloadApkManager {
    private static volatile XmailiDownloadApkManager instance = null;
    private volatile XmailiDownloadApkReceiver receiver;

    private final Context appContext;

    private ApkDownloadParams params;

    public XmailiDownloadApkManager(Context context){
        // Stored exactly as passed; getInstance keeps the context of whichever caller created the
        // shared instance first.
        this.appContext = context;
        registerReceiver(context);
    }

    public static XmailiDownloadApkManager getInstance(Context context){
        if (instance == null){
            // Double-checked locking: the volatile instance field makes the fully built manager
            // visible to other threads once the second check passes.
            synchronized (XmailiDownloadApkReceiver.class){
                if (instance == null){
                    instance = new XmailiDownloadApkManager(context);
                }
            }
        }
        return instance;
    }

    private void registerReceiver(Context context){
        // Runs only from the constructor, so after release a reused shared instance has no
        // receiver registered.
        if (receiver == null){
            receiver = new XmailiDownloadApkReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(LogHelper.decode(""));
            intentFilter.addAction(LogHelper.decode(""));
            intentFilter.addAction(LogHelper.decode(""));
            intentFilter.addAction(LogHelper.decode(""));
            intentFilter.addAction(LogHelper.decode(""));
            context.registerReceiver(receiver,intentFilter);
        }
    }

    public void setParams(ApkDownloadParams params) {
        this.params = params;
    }

    /**
     * 释放资源，注销广播
     */
    public void release(){
        Context context = appContext;
        if (context == null) {
            return;
        }
        if (receiver != null){
            context.unregisterReceiver(receiver);
            // Cleared so a second release skips unregistering, which Android would reject with an
            // IllegalArgumentException.
            receiver =null;
        }
        params =null;
    }
}
