package com.xm.ark.support.functions.qzxSignInDialog;

import com.xm.ark.base.BaseActivity;

/**
 * 签到弹窗（qzx）
 */
public class QzxSignInDialog extends BaseActivity {
}
