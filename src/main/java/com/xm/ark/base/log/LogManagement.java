/*
 * Singleton set of enabled log categories: initEnableLog replaces the whole set and isEnabled
 * checks membership, both synchronized so a reader never sees a half-filled set.
 */
package com.xm.ark.base.log;

import java.util.EnumSet;
import java.util.Set;

/**
 * 记录哪些分类的日志处于开启状态
 */
public class LogManagement {

    private static final LogManagement instance = new LogManagement();

    private final Set<LogConfigE> enabled = EnumSet.noneOf(LogConfigE.class);

    public static LogManagement getInstance() {
        return instance;
    }

    /**
     * An empty array disables every category; a repeated value is kept once.
     */
    public synchronized void initEnableLog(LogConfigE[] configs) {
        enabled.clear();
        for (LogConfigE config : configs) {
            enabled.add(config);
        }
    }

    public synchronized boolean isEnabled(LogConfigE config) {
        return enabled.contains(config);
    }
}
