/*
 * Copies values from SceneAdParams into their controllers; the activity channel is the only value
 * forwarded, and it goes to ChannelController.
 */
package com.xm.ark.adcore.core;

import android.text.TextUtils;

import com.xm.ark.adcore.ad.controller.ChannelController;

/**
 * 将入参分发给各控制器
 */
public class SceneParamsDispatcher {

    public static void dispatch(SceneAdParams params) {
        // Null or empty channels are skipped, so this never overwrites a stored channel with an
        // empty one.
        if (!TextUtils.isEmpty(params.getActivityChannel())) {
            ChannelController.getInstance(AdCoreBootstrap.getAppContext()).setActivityChannel(params.getActivityChannel());
        }
    }
}
