package com.xm.ark.support.functions.WinningDialog;

import com.xm.ark.base.BaseActivity;

/**
 * 通用中奖弹窗
 */
public class GeneralWinningDialog extends BaseActivity {
}
