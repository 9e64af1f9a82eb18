package com.xm.ark.support.functions.idiom_answer;

import com.xm.ark.base.BaseActivity;

/**
 * 成语答题页面
 */
public class IdiomAnswerActivity extends BaseActivity {
}
