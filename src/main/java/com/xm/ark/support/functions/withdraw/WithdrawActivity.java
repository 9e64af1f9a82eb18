package com.xm.ark.support.functions.withdraw;

import com.xm.ark.base.BaseActivity;

/**
 * 提现页面
 */
public class WithdrawActivity extends BaseActivity {
}
