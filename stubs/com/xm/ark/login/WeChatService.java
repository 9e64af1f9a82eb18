// Stand-in for the WeChat sign-in module, which can't be had here: there is no WeChat app,
// so every authorization ends "not signed in" (a null result).
package com.xm.ark.login;

import android.content.Context;

import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.base.BaseModuleService;

public class WeChatService extends BaseModuleService implements IWeChatService {

    @Override
    public void callWxLoginAuthorize(Context context, int type, IWxCallback callback) {
        if (callback != null) {
            callback.loginCallback(null);
        }
    }
}
