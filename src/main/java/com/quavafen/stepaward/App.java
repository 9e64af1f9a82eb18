/*
 * Starts the ad core SDK when the application process is created, building its parameters from
 * string resources. It then initializes the news widget manager with the same application.
 */
package com.quavafen.stepaward;

import android.app.Application;

import com.xm.ark.R;

import com.xm.ark.adcore.core.AdCoreBootstrap;
import com.xm.ark.adcore.core.SceneAdParams;
import com.zensaza.toolwidgets.manager.NewsWidgetManager;

/**
 * 应用入口：初始化 SDK 与新闻小组件
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the product id, channel and shumeng app key come from resources; every other
        // builder field keeps its default, such as maxAdCacheMinute at -1.
        SceneAdParams params = SceneAdParams.builder()
                .prdid(getString(R.string.prdid))
                .channel(getString(R.string.channel))
                .shuMengAppKey(getString(R.string.shumeng_app_key))
                .needInitOaid(true)
                .enableAidRiskManagement(true)
                .enableInnerTrack(true)
                .build();
        AdCoreBootstrap.initSdk(this, params);
        // Runs after initSdk has returned, so widget setup follows SDK setup.
        NewsWidgetManager.initialize(this);
    }
}
