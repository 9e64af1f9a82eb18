/*
 * Callback that receives a login result holding a user id and a number.
 */
package com.xm.ark.base.beans.wx;

public interface IWxCallback {

    void loginCallback(WxUserLoginResult result);
}
