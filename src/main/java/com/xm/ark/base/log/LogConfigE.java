/*
 * The four log categories that LogManagement can switch on or off.
 */
package com.xm.ark.base.log;

/**
 * 日志分类
 */
public enum LogConfigE {
    AD, NET, USER, OTHER
}
