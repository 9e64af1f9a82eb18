/*
 * Singleton wrapper over the "xm_ark_channel" preferences file that stores and reads a single
 * value, the activity channel, under the "activity_channel" key.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.xm.ark.base.utils.sp.SharePrefenceUtils;

/**
 * 保存活动渠道（批次号）
 */
public class ChannelController {

    private static ChannelController instance;

    private final SharePrefenceUtils sp;

    private ChannelController(Context context) {
        sp = new SharePrefenceUtils(context, "xm_ark_channel");
    }

    public static synchronized ChannelController getInstance(Context context) {
        if (instance == null) {
            // The application context is stored rather than the caller's, so an Activity passed
            // here is not held by the singleton.
            instance = new ChannelController(context.getApplicationContext());
        }
        return instance;
    }

    public void setActivityChannel(String channel) {
        // Overwrites any earlier value; SceneParamsDispatcher calls this only with a non-empty
        // channel.
        sp.putString("activity_channel", channel);
    }

    public String getActivityChannel() {
        return sp.getString("activity_channel");
    }
}
