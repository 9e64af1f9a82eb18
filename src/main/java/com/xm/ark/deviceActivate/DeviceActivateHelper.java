/*
 * Reads a local switch from the "device_activate" preferences through a lazily created singleton.
 */
package com.xm.ark.deviceActivate;

import com.xm.ark.adcore.core.AdCoreBootstrap;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

/**
 * 激活相关的本地开关
 */
public class DeviceActivateHelper {

    private static final String SP_NAME = "device_activate";
    private static final String KEY_OPERATION_DISABLED = "operation_disabled";

    /**
     * Double-checked locking: volatile makes the published instance visible, fully built, to other
     * threads.
     */
    private static volatile DeviceActivateHelper instance;

    private DeviceActivateHelper() {
    }

    public static DeviceActivateHelper getInstance() {
        if (instance == null) {
            synchronized (DeviceActivateHelper.class) {
                if (instance == null) {
                    instance = new DeviceActivateHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 是否不处理运营界面，默认 false
     */
    public boolean isOperationDisabled() {
        // The store is opened on every call, so a value written elsewhere is seen at once; a
        // missing key reads as false.
        SharePrefenceUtils sp = new SharePrefenceUtils(AdCoreBootstrap.getAppContext(), SP_NAME);
        return sp.getBoolean(KEY_OPERATION_DISABLED, false);
    }
}
