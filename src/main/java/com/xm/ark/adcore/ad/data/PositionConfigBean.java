/*
 * Holds per-position ad configuration; the nested item carries one ad type integer that is fixed
 * at construction.
 */
package com.xm.ark.adcore.ad.data;

/**
 * 广告位配置
 */
public class PositionConfigBean {

    public static class PositionConfigItem {

        private final int adType;

        public PositionConfigItem(int adType) {
            this.adType = adType;
        }

        public int getAdType() {
            return adType;
        }
    }
}
