/*
 * Shows an alert dialog with one OK button listing the channel, product id, device id, cdid and
 * oaid read from AdCoreBootstrap.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.app.AlertDialog;

import com.xm.ark.adcore.core.AdCoreBootstrap;

/**
 * 调试面板：以对话框显示渠道、设备号等信息
 */
public class DebugPanel {

    private final Activity activity;

    public DebugPanel(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // Skips a null or finishing activity, since showing a dialog on a finishing activity can
        // fail with a bad window token.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String message = "channel: " + AdCoreBootstrap.getChannelName()
                + "\nprdid: " + AdCoreBootstrap.getPrdid()
                + "\ndevice id: " + AdCoreBootstrap.getDeviceId(activity)
                + "\ncdid: " + AdCoreBootstrap.getMdidInfo().getCdid()
                + "\noaid: " + AdCoreBootstrap.getMdidInfo().getOaid();
        new AlertDialog.Builder(activity)
                .setTitle("Debug")
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
