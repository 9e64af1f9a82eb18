/*
 * Opens the agreement or policy URL from the current SceneAdParams through LaunchHelper; while no
 * params are set, both methods do nothing.
 */
package com.xm.ark.support.functions;

import android.content.Context;

import com.xm.ark.adcore.core.AdCoreBootstrap;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.core.launch.LaunchHelper;

/**
 * 协议页面入口
 */
public class FunctionEntrance {

    /**
     * 打开用户协议页面
     */
    public static void launchAgreementPage(Context context) {
        // Params are read on every call, so a URL changed after startup is picked up.
        SceneAdParams params = AdCoreBootstrap.getSceneAdParams();
        if (params != null) {
            LaunchHelper.openUrl(context, params.getAgreementPageUrl());
        }
    }

    /**
     * 打开隐私政策页面
     */
    public static void launchPolicyPage(Context context) {
        SceneAdParams params = AdCoreBootstrap.getSceneAdParams();
        if (params != null) {
            LaunchHelper.openUrl(context, params.getPolicyPageUrl());
        }
    }
}
