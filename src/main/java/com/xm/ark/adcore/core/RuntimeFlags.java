/*
 * Eagerly created singleton holding a flags integer and an on/off switch. They start at 0 and
 * false, and each setter simply overwrites the previous value.
 */
package com.xm.ark.adcore.core;

/**
 * 运行期开关
 */
public class RuntimeFlags {

    private static final RuntimeFlags instance = new RuntimeFlags();

    private int flags;
    private boolean switchOn;

    public static RuntimeFlags getInstance() {
        return instance;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getFlags() {
        return flags;
    }

    public void setSwitch(boolean on) {
        switchOn = on;
    }

    public boolean isSwitchOn() {
        return switchOn;
    }
}
