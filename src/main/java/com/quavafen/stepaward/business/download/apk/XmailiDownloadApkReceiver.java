/*
 * Turns an apk download broadcast into an ApkDownloadParams object and hands it to the download
 * manager singleton obtained with the receiving context.
 */
package com.quavafen.stepaward.business.download.apk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xmiles.step_xmiles.LogHelper;

/**
 * 接收 apk 下载广播，把下载状态交给 XmailiDownloadApkManager
 */
public class XmailiDownloadApkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ApkDownloadParams params = new ApkDownloadParams();
        // Each extra falls back to 0 when the intent lacks it, so a bare broadcast yields status,
        // total and progress all 0.
        params.setStatus(intent.getIntExtra(LogHelper.decode(""), 0));
        params.setTotal(intent.getIntExtra(LogHelper.decode(""), 0));
        params.setProgress(intent.getIntExtra(LogHelper.decode(""), 0));
        XmailiDownloadApkManager.getInstance(context).setParams(params);
    }
}
