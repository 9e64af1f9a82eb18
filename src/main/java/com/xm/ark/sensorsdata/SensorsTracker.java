/*
 * Lazily created singleton that forwards each event name and its properties to the Sensors
 * Analytics shared instance. The SDK must first be started by StatisticsDataAUtils.initialize, and
 * collection stays off until StatisticsDataAUtils.enable runs.
 */
package com.xm.ark.sensorsdata;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * 神策打点
 */
public class SensorsTracker {

    private static volatile SensorsTracker instance;

    private SensorsTracker() {
    }

    public static SensorsTracker getInstance() {
        if (instance == null) {
            synchronized (SensorsTracker.class) {
                if (instance == null) {
                    instance = new SensorsTracker();
                }
            }
        }
        return instance;
    }

    public void track(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }
}
