package com.xm.ark.support.functions.WinningDialog;

import com.xm.ark.base.BaseActivity;

/**
 * 通用中奖弹窗（样式 2）
 */
public class GeneralWinningDialog2 extends BaseActivity {
}
