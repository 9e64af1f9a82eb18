package com.xm.ark.support.functions.wheel;

import com.xm.ark.base.BaseActivity;

/**
 * 大转盘页面
 */
public class WheelActivity1 extends BaseActivity {
}
