/*
 * Immutable holder of an ad source's type string, set once in the constructor.
 */
package com.xm.ark.adcore.ad.source;

/**
 * 广告源
 */
public class AdSource {

    private final String sourceType;

    public AdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }
}
