package com.xm.ark.adcore.base.views.base;

/**
 * 广告模块页面基类
 */
public class BaseActivity extends com.xm.ark.base.BaseActivity {
}
