/*
 * Blocks waiters until every part numbered 1 to parts has been marked done. markDone and await
 * both synchronize on this object's own monitor.
 */
package com.xm.ark.adcore.utils.common;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * 多段闩锁：编号 1..parts 的各段都完成后放行
 */
public class MultiPartLatch {

    private final int parts;
    private final Set<Integer> done = new HashSet<>();

    public MultiPartLatch(int parts) {
        this.parts = parts;
    }

    public synchronized void markDone(int part) {
        // Out-of-range or repeated part numbers are ignored, and waiters are woken only when the
        // last distinct part arrives. For example, with 3 parts, marking 1, 1, 2, 3 wakes the
        // waiters on the fourth call.
        if (part >= 1 && part <= parts && done.add(part) && done.size() == parts) {
            notifyAll();
        }
    }

    /**
     * @return 各段都已完成时为 true，超时为 false
     */
    public synchronized boolean await(long timeout, TimeUnit unit) throws InterruptedException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        // The loop re-checks after spurious wakeups and recomputes the remaining time. With parts
        // set to 0 the loop never runs, and await returns true at once.
        while (done.size() < parts) {
            long left = deadline - System.nanoTime();
            if (left <= 0) {
                return false;
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return true;
    }
}
