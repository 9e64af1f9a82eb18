/*
 * Reads the "channel" entry from the app's manifest meta-data as a string, returning null when the
 * entry, the meta-data bundle or the package itself is missing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 从 manifest 的 meta-data 读取渠道号
 */
public class ChannelReader {

    public static String read(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("channel");
                // String.valueOf keeps non-string meta-data usable, e.g. a numeric 9 in the
                // manifest comes back as "9".
                return channel == null ? null : String.valueOf(channel);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
