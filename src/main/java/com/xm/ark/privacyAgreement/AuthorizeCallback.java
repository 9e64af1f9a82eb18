/*
 * DeviceActivator calls this with true only for a code 200 reply.
 */
package com.xm.ark.privacyAgreement;

/**
 * 授权结果回调
 */
public interface AuthorizeCallback {

    void onResult(boolean authorized);
}
