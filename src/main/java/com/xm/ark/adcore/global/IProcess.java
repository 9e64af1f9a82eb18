/*
 * Exposes one shared constant: a HashSet holding the process suffixes ":pushcore" and
 * ":pushservice".
 */
package com.xm.ark.adcore.global;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 不初始化 SDK 的进程
 */
public interface IProcess {

    Set<String> EXCLUDED_PROCESSES = new HashSet<>(Arrays.asList(":pushcore", ":pushservice"));
}
