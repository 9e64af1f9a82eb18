/*
 * Eagerly created singleton that forwards the application and app id to ShumeiSdk.init; the device
 * ids ShumeiClient later reads come from that SDK.
 */
package unnamed;

import android.app.Application;

import vendor.deviceid.ShumeiSdk;

/**
 * 数美 SDK 初始化
 */
public class ShumeiHelper {

    private static final ShumeiHelper instance = new ShumeiHelper();

    public static ShumeiHelper getInstance() {
        return instance;
    }

    public void init(Application application, String appId) {
        ShumeiSdk.init(application, appId);
    }
}
