// Stand-in for the account service module, which can't be had here: a guest login by device
// (the user id is the device's ANDROID_ID) and account updates answered locally.
package com.xm.ark.login;

import android.provider.Settings;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.base.BaseModuleService;

import org.json.JSONException;
import org.json.JSONObject;

public class UserService extends BaseModuleService implements IUserService {

    private volatile WxUserLoginResult userInfo;

    @Override
    public void loginByAdHead(Response.Listener<WxUserLoginResult> success, Response.ErrorListener fail) {
        String androidId = mApplication == null ? null
                : Settings.Secure.getString(mApplication.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            if (fail != null) {
                fail.onErrorResponse(new VolleyError("no device id"));
            }
            return;
        }
        int userNum = (androidId.hashCode() & 0x7fffffff) % 1_000_000 + 1;
        WxUserLoginResult result = new WxUserLoginResult(androidId, userNum);
        userInfo = result;
        if (success != null) {
            success.onResponse(result);
        }
    }

    @Override
    public WxUserLoginResult getWxUserInfo() {
        return userInfo;
    }

    @Override
    public void updateUserCdid(String cdid, Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        answer("cdid", cdid, success, fail);
    }

    @Override
    public void bindUuidFormAid(String aid, Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        answer("aid", aid, success, fail);
    }

    private static void answer(String name, String value, Response.Listener<JSONObject> success,
                               Response.ErrorListener fail) {
        JSONObject json = new JSONObject();
        try {
            json.put(name, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            if (fail != null) {
                fail.onErrorResponse(new VolleyError(e));
            }
            return;
        }
        if (success != null) {
            success.onResponse(json);
        }
    }
}
