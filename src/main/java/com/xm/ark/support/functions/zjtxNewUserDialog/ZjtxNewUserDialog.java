package com.xm.ark.support.functions.zjtxNewUserDialog;

import com.xm.ark.base.BaseActivity;

/**
 * 新用户弹窗
 */
public class ZjtxNewUserDialog extends BaseActivity {
}
