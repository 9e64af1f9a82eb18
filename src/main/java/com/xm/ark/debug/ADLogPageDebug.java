/*
 * Supplies the debug log categories, which are every value of LogConfigE.
 */
package com.xm.ark.debug;

import com.xm.ark.base.log.LogConfigE;

/**
 * 调试用的日志分类
 */
public class ADLogPageDebug {

    /**
     * 默认开启全部分类
     */
    public static LogConfigE[] getDefaultLogConfig() {
        return LogConfigE.values();
    }
}
