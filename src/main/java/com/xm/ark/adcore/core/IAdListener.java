package com.xm.ark.adcore.core;

/**
 * 广告回调
 */
public interface IAdListener {
}
