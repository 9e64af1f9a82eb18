/*
 * Holds the process-wide privacy category in a volatile static; it is 0, meaning unrestricted,
 * until set.
 */
package com.xm.ark.privacyAgreement;

/**
 * 隐私类别：0 不受限，其他值受限
 */
public class PrivacyConfig {

    private static volatile int privacyCategory;

    public static void setPrivacyCategory(int category) {
        privacyCategory = category;
    }

    public static int getPrivacyCategory() {
        return privacyCategory;
    }
}
