/*
 * Posts the common status JSON from AdCoreBootstrap to the host2 "stat" endpoints. "start" is sent
 * only after init has been called, while "cdid" is sent whenever onCdidReady runs, with no init
 * check. Replies are ignored.
 */
package com.xm.ark.statistics;

import android.content.Context;

import com.xm.ark.adcore.core.AdCoreBootstrap;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动统计：把公共打点参数报给服务端
 */
public class StatisticsManager {

    private static final String FUN_NAME = "stat";

    private static volatile StatisticsManager instance;

    private final Context context;
    private volatile boolean initialized;

    /**
     * Keeps the application context, so a null argument on the first call fails here; later
     * getInstance calls ignore their context.
     */
    private StatisticsManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static StatisticsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticsManager.class) {
                if (instance == null) {
                    instance = new StatisticsManager(context);
                }
            }
        }
        return instance;
    }

    public void init() {
        initialized = true;
    }

    /**
     * 上报启动（需先 init()）
     */
    public void start() {
        // Calling start before init silently sends nothing; a later start after init does send.
        if (!initialized) {
            return;
        }
        post("start");
    }

    /**
     * cdid 取得后再报一次公共参数
     */
    public void onCdidReady() {
        post("cdid");
    }

    private void post(String path) {
        JSONObject json;
        try {
            json = new JSONObject(AdCoreBootstrap.getCommonStatusJson(context));
        } catch (JSONException e) {
            json = new JSONObject();
        }
        SecurityNetRequest.requestBuilder(context)
                .Url(NetSeverUtils.getUrl(NetSeverUtils.getHost2(), FUN_NAME, path))
                .Json(json)
                .build()
                .request();
    }
}
