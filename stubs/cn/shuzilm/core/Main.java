// Stand-in for the ShuMeng device-id SDK, which can't be had here: it answers a query id
// computed from the device's ANDROID_ID and the app key given to init().
package cn.shuzilm.core;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public final class Main {

    /** The id the SDK answers when it has none: all zeros. */
    private static final String NO_ID = "0000000000000000000000000000000000000000000000000000000000000000";

    private static volatile String appKey;
    private static final Map<String, String> config = new HashMap<>();

    public interface Listener {
        void handler(String id);
    }

    private Main() {
    }

    public static void init(Context context, String key) {
        appKey = key;
    }

    public static void setConfig(String key, String value) {
        synchronized (config) {
            config.put(key, value);
        }
    }

    public static void getQueryID(Context context, String channel, String msg, int mode, Listener listener) {
        if (listener == null) {
            return;
        }
        String key = appKey;
        if (context == null || key == null || key.isEmpty()) {
            listener.handler(NO_ID);
            return;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        listener.handler(sha256Hex((androidId == null ? "" : androidId) + key));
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
