/*
 * Starts the Sensors Analytics SDK against host3 plus "/sa" with data collection switched off.
 * Events are collected only once enable is called, so initialize must run before it.
 */
package com.xm.ark.sensorsdata;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.xm.ark.adcore.core.AdCoreBootstrap;
import com.xm.ark.base.net.NetSeverUtils;

/**
 * 神策 SDK 的启动：initialize() 启动但不采集，enable() 开始采集
 */
public class StatisticsDataAUtils {

    public static void initialize() {
        SAConfigOptions options = new SAConfigOptions(NetSeverUtils.getHost3() + "/sa");
        options.disableDataCollect();
        SensorsDataAPI.startWithConfigOptions(AdCoreBootstrap.getAppContext(), options);
    }

    public static void enable() {
        SensorsDataAPI.sharedInstance().enableDataCollect();
    }
}
