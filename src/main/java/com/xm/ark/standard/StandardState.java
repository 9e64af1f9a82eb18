/*
 * Stores the current compliance mode in a volatile static; it is 0 until set.
 */
package com.xm.ark.standard;

/**
 * 当前的合规模式
 */
public class StandardState {

    private static volatile int mode;

    public static void setMode(int value) {
        mode = value;
    }

    public static int getMode() {
        return mode;
    }
}
