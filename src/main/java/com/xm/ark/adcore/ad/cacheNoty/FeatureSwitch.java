/*
 * Immutable holder for one on/off flag, fixed when the object is built and read back through
 * isEnabled.
 */
package com.xm.ark.adcore.ad.cacheNoty;

public class FeatureSwitch {

    private final boolean enabled;

    public FeatureSwitch(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
