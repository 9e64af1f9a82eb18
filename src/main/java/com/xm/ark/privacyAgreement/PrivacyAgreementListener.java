/*
 * DeviceActivator.activate reports here whether the activation reply carried code 200.
 */
package com.xm.ark.privacyAgreement;

/**
 * 激活（同意隐私协议后）结果监听
 */
public interface PrivacyAgreementListener {

    void onResult(boolean agreed);
}
