package com.xm.ark.support.functions.zjtxSignInDialog;

import com.xm.ark.base.BaseActivity;

/**
 * 签到弹窗（tab 1）
 */
public class ZjtxSignInDialog extends BaseActivity {
}
