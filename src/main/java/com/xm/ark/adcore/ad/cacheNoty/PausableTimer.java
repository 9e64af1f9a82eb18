/*
 * A countdown-style timer that adds up real elapsed time, measured with
 * SystemClock.elapsedRealtime, across pause and start cycles. Subclasses get onTick at interval
 * boundaries and onFinish once the total reaches the duration. start, pause and the Handler's
 * message loop share elapsedTime, lastTickTime and paused under the timer's monitor. Only one
 * message of type 1 is queued at a time. The no-argument Handler binds to the Looper of the thread
 * that constructs the timer, so that thread must have one.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class PausableTimer {

    private long elapsedTime = 0;
    private final long durationMillis;
    private final long intervalMillis;

    private long lastTickTime;

    /**
     * The timer starts paused, so ticking begins only after start.
     */
    private boolean paused = true;

    public PausableTimer(long durationMillis, long intervalMillis) {
        this.durationMillis = durationMillis;
        this.intervalMillis = intervalMillis;
    }

    public synchronized PausableTimer start() {
        paused = false;
        tickHandler.removeMessages(1);
        // If the duration is already used up, onFinish runs at once and no tick is scheduled.
        // paused is still set to false.
        if (durationMillis <= elapsedTime) {
            onFinish(elapsedTime);
        } else {
            lastTickTime = SystemClock.elapsedRealtime();
            tickHandler.sendMessage(tickHandler.obtainMessage(1));
        }
        return this;
    }

    /**
     * Clears the elapsed time but neither removes nor posts messages. Ticks continue only if a
     * message is already queued; otherwise start must be called again.
     */
    public synchronized void reset(){
        elapsedTime = 0;
        paused = false;
    }

    public synchronized PausableTimer pause() {
        if (paused) {
            return this;
        }
        paused = true;
        tickHandler.removeMessages(1);

        // 记录一下暂停时走过的时间
        long prevTickTime = lastTickTime;
        // Adds the time since the last tick, so a later start resumes from the true total. start
        // re-reads the clock before the next delta is measured.
        lastTickTime = SystemClock.elapsedRealtime();
        long passTime = lastTickTime - prevTickTime;
        elapsedTime += passTime;
        onTick(elapsedTime);
        return this;
    }

    private Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (PausableTimer.this) {
                if (paused) {
                    return;
                }

                long prevTickTime = lastTickTime;
                lastTickTime = SystemClock.elapsedRealtime();
                long passTime = lastTickTime - prevTickTime;
                elapsedTime += passTime;

                if (durationMillis <= elapsedTime) {
                    onFinish(elapsedTime);
                } else {

                    PausableTimer.this.onTick(elapsedTime);

                    // Example: duration 10000, interval 1000, elapsed 2300. The remaining 7700
                    // exceeds the interval, so the delay is about 1000 - 300 = 700 and the next
                    // tick lands at elapsed 3000. When 1000 or less remains, the delay is the
                    // remaining time, so the last message arrives at the duration.
                    long delayMillis = durationMillis - elapsedTime;
                    if (delayMillis > intervalMillis) {
                        // 对齐到下一个间隔点
                        delayMillis = lastTickTime + intervalMillis - SystemClock.elapsedRealtime() - (elapsedTime % intervalMillis);
                    }
                    // A slow handler can make the aligned delay negative. Whole intervals are
                    // added back so the next tick goes to the next boundary instead of firing at
                    // once.
                    while (delayMillis < 0) {
                        delayMillis += intervalMillis;
                    }
                    sendMessageDelayed(obtainMessage(1), delayMillis);
                }
            }
        }
    };

    public abstract void onTick(long elapsedMillis);

    public abstract void onFinish(long elapsedMillis);
}
