/*
 * Lazily created singleton that reads the OAID from the vendor SDK, stores it through
 * AdCoreBootstrap.setOaid, and then runs the optional callback on the same thread. The context
 * passed to getInstance is not kept.
 */
package com.xm.ark.adcore.oaid;

import android.content.Context;

import com.xm.ark.adcore.core.AdCoreBootstrap;

import vendor.deviceid.OaidSdk;

/**
 * 取 OAID 并写入设备标识
 */
public class OaidHelper {

    private static OaidHelper instance;

    public static synchronized OaidHelper getInstance(Context context) {
        if (instance == null) {
            instance = new OaidHelper();
        }
        return instance;
    }

    public void fetch(Context context, Runnable onFetched) {
        AdCoreBootstrap.setOaid(OaidSdk.getOaid(context));
        if (onFetched != null) {
            onFetched.run();
        }
    }
}
