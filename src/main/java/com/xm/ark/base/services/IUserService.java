/*
 * User contract: login with the ad header, a getter for the current login result, and two update
 * calls that report through Volley listeners.
 */
package com.xm.ark.base.services;

import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

import org.json.JSONObject;

public interface IUserService {

    void loginByAdHead(Response.Listener<WxUserLoginResult> success, Response.ErrorListener fail);

    WxUserLoginResult getWxUserInfo();

    void updateUserCdid(String cdid, Response.Listener<JSONObject> success, Response.ErrorListener fail);

    void bindUuidFormAid(String aid, Response.Listener<JSONObject> success, Response.ErrorListener fail);
}
