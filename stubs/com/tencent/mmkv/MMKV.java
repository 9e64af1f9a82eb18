// Stand-in for MMKV (its native library can't load on the JVM): initialize() only sets up and
// remembers the root directory <filesDir>/mmkv; setLogLevel() remembers the level.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {

    private static volatile String rootDir;
    private static volatile MMKVLogLevel logLevel = MMKVLogLevel.LevelInfo;

    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create " + dir);
        }
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }

    /** The directory given by the last initialize(), or null before it. */
    public static String getRootDir() {
        return rootDir;
    }

    public static void setLogLevel(MMKVLogLevel level) {
        logLevel = level;
    }
}
