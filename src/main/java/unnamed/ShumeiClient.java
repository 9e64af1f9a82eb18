/*
 * Eagerly created singleton whose getDeviceId reads the device id straight from ShumeiSdk on each
 * call, with no caching.
 */
package unnamed;

import vendor.deviceid.ShumeiSdk;

/**
 * 数美设备号
 */
public class ShumeiClient {

    private static final ShumeiClient instance = new ShumeiClient();

    public static ShumeiClient getInstance() {
        return instance;
    }

    public String getDeviceId() {
        return ShumeiSdk.getDeviceId();
    }
}
