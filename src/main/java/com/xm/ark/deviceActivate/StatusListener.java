/*
 * Callback receiving a status type and its boolean outcome, such as activation.
 */
package com.xm.ark.deviceActivate;

/**
 * 业务状态监听（如设备激活结果）
 */
public interface StatusListener {

    void onStatus(int statusType, boolean activated);
}
