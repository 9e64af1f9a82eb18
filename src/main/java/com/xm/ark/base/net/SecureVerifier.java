/*
 * Checks a header's signature by signing a copy of the header without its sign field and comparing
 * the result with that field's value.
 */
package com.xm.ark.base.net;

import com.xm.ark.encode.EncodeUtils;
import com.xmiles.step_xmiles.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 校验安全请求头的签名
 */
public class SecureVerifier {

    /**
     * Returns false when the sign field is absent or the copy can't be parsed; the field is
     * removed from the reparsed copy, so the caller's header is left unchanged.
     */
    public static boolean SecureVerifyAdHead(JSONObject head) {
        String signKey = StringDecoder.decode("");
        String sign = head.optString(signKey, null);
        if (sign == null) {
            return false;
        }
        try {
            JSONObject unsigned = new JSONObject(head.toString());
            unsigned.remove(signKey);
            return sign.equals(EncodeUtils.signJson(unsigned));
        } catch (JSONException e) {
            return false;
        }
    }
}
