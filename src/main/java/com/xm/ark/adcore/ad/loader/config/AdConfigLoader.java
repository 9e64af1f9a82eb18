/*
 * Eagerly created singleton holding an initialized flag and the cached SDK config. loadLocal
 * copies ConfigManager's cached JSON, so getLocalConfig stays null until loadLocal has run, and
 * also when nothing valid is cached.
 */
package com.xm.ark.adcore.ad.loader.config;

import com.xm.ark.adcore.config.ConfigManager;
import com.xm.ark.adcore.core.AdCoreBootstrap;

import org.json.JSONObject;

/**
 * 广告配置：本地缓存的配置
 */
public class AdConfigLoader {

    private static final AdConfigLoader instance = new AdConfigLoader();

    private boolean initialized;
    private JSONObject localConfig;

    public static AdConfigLoader getInstance() {
        return instance;
    }

    /**
     * Only sets the flag; it loads nothing, so loadLocal must be called separately.
     */
    public void init() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void loadLocal() {
        localConfig = ConfigManager.getInstance(AdCoreBootstrap.getAppContext()).getCachedConfig();
    }

    public JSONObject getLocalConfig() {
        return localConfig;
    }
}
