/*
 * Exposes AdCoreBootstrap's debug flag under this utility package.
 */
package com.xmiles.tool.utils;

import com.xm.ark.adcore.core.AdCoreBootstrap;

public class DebugUtils {

    public static boolean isDebug() {
        return AdCoreBootstrap.isDebug();
    }
}
