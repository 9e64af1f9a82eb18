/*
 * Drives the logout hint flow. With the cancel-account state set, openDeviceOperation plus an
 * activation starts LogoutHintActivity and runs the IBeforeLogoutHint class passed in
 * SceneAdParams. The screen's buttons are then clicked in turn: cancel shows the confirm view and
 * its cancel hides it again. The confirm's ok button fails once under failWith(500), showing a
 * toast, and finishes the activity on success. A second pass sets the cancel state again to show
 * that a confirmed logout triggers one more activation.
 */
package com.xm.ark.deviceActivate;

import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;

import android.app.Activity;

import com.xm.ark.R;
import com.xm.ark.adcore.core.AdCoreBootstrap;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.logout.IBeforeLogoutHint;
import com.xm.ark.adcore.logout.LogoutHintActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LogoutHintTest extends OpBase {

    public static class Hint implements IBeforeLogoutHint {
        /**
         * Static because only Hint.class is handed to the params, so the test reads the count
         * through the class.
         */
        static int runs;

        public void run() {
            runs++;
        }
    }

    /**
     * Each call builds a new LogoutHintActivity with Robolectric's default intent and runs it
     * through create, start and resume.
     */
    private static Activity screen() {
        return Robolectric.buildActivity(LogoutHintActivity.class).setup().get();
    }

    @Test
    public void cancelStateOpensLogoutHint() throws Exception {
        AdCoreBootstrap.initSdkMainThread(app(), SceneAdParams.builder().beforeLogoutHint(Hint.class).build());
        b.setCancelAccount(true);
        b.setCanCancel(true);
        AdCoreBootstrap.openDeviceOperation(null, cb);
        activate(null);
        assertEquals(LogoutHintActivity.class.getName(), next());
        assertEquals(1, Hint.runs);
        Activity a = screen();
        // the cancel flag shares its hidden key with the cancel time: read as false
        assertEquals(VISIBLE, a.findViewById(R.id.view_logouted).getVisibility());
        assertNotEquals(VISIBLE, a.findViewById(R.id.view_logouting).getVisibility());
        a.findViewById(R.id.btn_logouting_cancel).performClick();
        assertEquals(VISIBLE, a.findViewById(R.id.view_cancel_confirm).getVisibility());
        a.findViewById(R.id.btn_cancel_cancel).performClick();
        assertEquals(INVISIBLE, a.findViewById(R.id.view_cancel_confirm).getVisibility());
        // isFinishing is still false after the failed ok click below, so this back press does not
        // close the screen.
        a.onBackPressed();
        b.failWith(500);
        a.findViewById(R.id.btn_cancel_ok).performClick();
        await(() -> ShadowToast.shownToastCount() == 1);
        b.failWith(0);
        assertFalse(a.isFinishing());
        a.findViewById(R.id.btn_cancel_ok).performClick();
        await(a::isFinishing);
        // got gathers cb answers from both openDeviceOperation calls in order: true, then
        // fallback, then false.
        assertFalse(b.isCancelAccount());
        AdCoreBootstrap.openDeviceOperation(null, cb);
        assertEquals(List.of(true, "fallback", false), got);
        // cancel state again, the activity kept: a confirmed logout activates once more
        b.setCancelAccount(true);
        b.setCanCancel(true);
        activate(null);
        // This activation passes a real Activity instead of null; with the cancel state still set,
        // the confirm click on a freshly built screen then adds heard's fourth entry.
        activate(Robolectric.buildActivity(Activity.class).get());
        screen().findViewById(R.id.btn_cancel_ok).performClick();
        await(() -> heard.size() == 4);
        a = screen();
        a.findViewById(R.id.btn_logouted_exit).performClick();
        assertTrue(a.isFinishing());
    }
}
