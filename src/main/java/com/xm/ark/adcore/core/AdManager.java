package com.xm.ark.adcore.core;

/**
 * 广告管理器
 */
public class AdManager {
}
