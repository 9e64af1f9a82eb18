/*
 * Callback receiving whether the privacy agreement is now agreed.
 */
package com.xm.ark.deviceActivate;

/**
 * 隐私授权状态监听
 */
public interface PrivacyStateListener {

    void onPrivacyStateChanged(boolean agreed);
}
