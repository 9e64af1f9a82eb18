package com.xm.ark.adcore.core;

/**
 * 广告加载参数
 */
public class AdWorkerParams {
}
