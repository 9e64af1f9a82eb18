// Stand-in for the Shumei device-id SDK, which can't be had here: after init() the device id is
// computed from the device's ANDROID_ID and the app id; before init() there is none (null).
package vendor.deviceid;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class ShumeiSdk {

    private static volatile String deviceId;

    private ShumeiSdk() {
    }

    public static void init(Context context, String appId) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceId = sha256Hex("shumei:" + (androidId == null ? "" : androidId) + ":" + (appId == null ? "" : appId));
    }

    public static String getDeviceId() {
        return deviceId;
    }

    private static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
