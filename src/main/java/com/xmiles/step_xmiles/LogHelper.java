/*
 * Every method returns its argument unchanged, so each call site receives exactly the literal it
 * passes, whichever method it uses.
 */
package com.xmiles.step_xmiles;

/**
 * 隐藏字符串的取值入口：各方法原样返回传入的字符串
 */
public class LogHelper {

    public static String getText(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String log(String s) {
        return s;
    }

    public static String extraKey(String s) {
        return s;
    }

    public static String getString(String s) {
        return s;
    }

    public static String text(String s) {
        return s;
    }
}
