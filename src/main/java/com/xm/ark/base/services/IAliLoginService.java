/*
 * Starts a login authorization from an activity and reports the outcome through the callback.
 */
package com.xm.ark.base.services;

import android.app.Activity;

import com.xm.ark.base.beans.ali.IAliCallback;

public interface IAliLoginService {

    void callAliLoginAuthorize(Activity activity, IAliCallback callback);
}
