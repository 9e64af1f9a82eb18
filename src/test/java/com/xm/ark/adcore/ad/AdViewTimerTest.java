/*
 * Exercises ViewRemoveHelper, which runs a callback when a watched child leaves its parent, and
 * PausableTimer, whose ticks and finish report elapsed milliseconds measured on the main looper's
 * clock.
 */
package com.xm.ark.adcore.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import com.xm.ark.adcore.ad.cacheNoty.PausableTimer;
import com.xm.ark.adcore.ad.controller.ViewRemoveHelper;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdViewTimerTest {
    @Test public void removalOfWatchedOrPlaceholderViewCallsListener() {
        Activity a = Robolectric.setupActivity(Activity.class);
        FrameLayout p = new FrameLayout(a), q = new FrameLayout(a);
        View v = new View(a), w = new View(a);
        p.addView(v);
        p.addView(w);
        a.setContentView(p);
        p.addView(q);
        // One-element array so the lambdas can change the count.
        int[] n = {0};
        ViewRemoveHelper.attachRemoveListener(p, v, () -> n[0]++);
        p.removeView(w);
        assertEquals(0, n[0]);
        p.removeView(v);
        assertEquals(1, n[0]);
        // With a null view q starts empty, so index 0 is a child the helper added; removing it
        // fires the second listener, giving 1 + 10 = 11.
        ViewRemoveHelper.attachRemoveListener(q, null, () -> n[0] += 10);
        q.removeViewAt(0);
        assertEquals(11, n[0]);
    }

    @Test public void timerTicksPausesResumesFinishesAndResets() {
        List<Long> ticks = new ArrayList<>(), done = new ArrayList<>();
        // A 1000 ms run ticking every 100 ms; each callback records the elapsed time it is given.
        PausableTimer t = new PausableTimer(1000, 100) {
            public void onTick(long e) { ticks.add(e); }
            public void onFinish(long e) { done.add(e); }
        };
        t.pause(); // never started: nothing has passed
        t.start();
        // A tick fires at start and then every 100 ms, so 250 ms yields 0, 100 and 200.
        idle(250);
        assertEquals(Arrays.asList(0L, 100L, 200L), ticks);
        idle(50);
        t.pause();
        idle(500);
        t.pause(); // already paused: the idle time does not count
        // Both 300 entries show elapsed time stopped at 250 + 50 ms; neither the pause nor the 500
        // ms paused idle advanced it.
        assertEquals(Arrays.asList(0L, 100L, 200L, 300L, 300L), ticks);
        t.start();
        // The 300 ms already elapsed plus 700 ms reaches the 1000 ms total, so onFinish gets 1000.
        idle(700);
        assertEquals(Arrays.asList(1000L), done);
        t.start();
        // Starting a finished timer calls onFinish again at once, with no idling.
        assertEquals(2, done.size());
        t.reset();
        ticks.clear();
        t.start();
        idle(0);
        assertEquals(Arrays.asList(0L), ticks);
    }

    static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }
}
