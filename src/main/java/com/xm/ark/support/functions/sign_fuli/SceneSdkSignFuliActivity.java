package com.xm.ark.support.functions.sign_fuli;

import com.xm.ark.base.BaseActivity;

/**
 * 签到福利页面
 */
public class SceneSdkSignFuliActivity extends BaseActivity {
}
