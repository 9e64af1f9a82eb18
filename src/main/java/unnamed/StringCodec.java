/*
 * Encodes text's UTF-8 bytes as single-line URL-safe Base64, which uses '-' and '_' in place of
 * '+' and '/'.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class StringCodec {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
