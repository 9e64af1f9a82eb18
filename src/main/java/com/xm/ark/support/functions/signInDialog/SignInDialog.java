package com.xm.ark.support.functions.signInDialog;

import com.xm.ark.base.BaseActivity;

/**
 * 签到弹窗
 */
public class SignInDialog extends BaseActivity {
}
