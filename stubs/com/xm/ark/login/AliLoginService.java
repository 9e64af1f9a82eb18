// Stand-in for the Alipay sign-in module, which can't be had here: there is no Alipay app,
// so every authorization ends "not signed in".
package com.xm.ark.login;

import android.app.Activity;

import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.services.IAliLoginService;
import com.xm.ark.base.services.base.BaseModuleService;

public class AliLoginService extends BaseModuleService implements IAliLoginService {

    @Override
    public void callAliLoginAuthorize(Activity activity, IAliCallback callback) {
        if (callback != null) {
            callback.loginCallback(false, "not signed in");
        }
    }
}
