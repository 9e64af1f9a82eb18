// Stand-in for the vendor OAID service, which can't be had here: the OAID is a UUID computed
// from the device's ANDROID_ID.
package vendor.deviceid;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class OaidSdk {

    private OaidSdk() {
    }

    public static String getOaid(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String source = "oaid" + (androidId == null ? "" : androidId);
        return UUID.nameUUIDFromBytes(source.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
