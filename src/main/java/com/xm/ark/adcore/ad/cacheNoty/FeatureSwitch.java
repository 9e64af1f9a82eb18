package com.xm.ark.adcore.ad.cacheNoty;

public class FeatureSwitch {

    private final boolean enabled;

    public FeatureSwitch(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        boolean result = enabled;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }
}
