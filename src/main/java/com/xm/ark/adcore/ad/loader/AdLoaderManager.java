/*
 * Eagerly created singleton that records the wall-clock time of the latest refresh call;
 * getLastRefreshTime returns 0 until refresh has run once.
 */
package com.xm.ark.adcore.ad.loader;

/**
 * 广告加载管理：记录最近一次刷新
 */
public class AdLoaderManager {

    private static final AdLoaderManager instance = new AdLoaderManager();

    private long lastRefreshTime;

    public static AdLoaderManager getInstance() {
        return instance;
    }

    public void refresh() {
        lastRefreshTime = System.currentTimeMillis();
    }

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }
}
