/*
 * Looks up version info for an ad source; the lookup returns null for every source.
 */
package com.xm.ark.adcore.ad.loader;

/**
 * 广告源 SDK 版本；未集成任何广告源 SDK 时没有版本信息
 */
public class AdSourceVersionHelper {

    public static VersionInfo getVersionInfo(String adSource) {
        return null;
    }

    public static class VersionInfo {
        public int versionCode;
    }
}
