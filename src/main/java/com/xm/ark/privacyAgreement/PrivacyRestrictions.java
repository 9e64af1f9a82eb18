/*
 * Both checks read PrivacyConfig on each call and report restricted for any non-zero category, so
 * they always agree.
 */
package com.xm.ark.privacyAgreement;

/**
 * 按隐私类别判断哪些设备信息不可读取
 */
public class PrivacyRestrictions {

    public static boolean isUserAgentRestricted() {
        return PrivacyConfig.getPrivacyCategory() != 0;
    }

    public static boolean isOaidRestricted() {
        return PrivacyConfig.getPrivacyCategory() != 0;
    }
}
