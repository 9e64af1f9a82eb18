// Stand-in for MMKV (its native library can't load on the JVM): log levels for MMKV.setLogLevel.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
