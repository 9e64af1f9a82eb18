/*
 * decode returns its argument unchanged, like the methods of LogHelper.
 */
package com.xmiles.step_xmiles;

/**
 * 隐藏字符串的取值入口：原样返回传入的字符串
 */
public class StringDecoder {

    public static String decode(String s) {
        return s;
    }
}
