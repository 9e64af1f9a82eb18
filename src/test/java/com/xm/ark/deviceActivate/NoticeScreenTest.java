/*
 * Checks that a notice in the activation answer makes openDeviceOperation report true, marks a
 * logout as pending in OperationManager and starts AppStopOperationActivity. It then drives that
 * activity: back is ignored, the exit button finishes it, and destroying it clears the pending
 * flag.
 */
package com.xm.ark.deviceActivate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.xm.ark.R;
import com.xm.ark.adcore.core.AdCoreBootstrap;
import com.xm.ark.deviceActivate.operation.AppStopOperationActivity;
import com.xm.ark.deviceActivate.operation.OperationManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class NoticeScreenTest extends OpBase {

    @Test
    public void noticeOpensStopScreenWhoseExitFinishesAll() throws Exception {
        // openDeviceOperation is called before the notice flags are set and before activate, yet
        // got.get(0) reads true, so cb is answered only after the activation.
        AdCoreBootstrap.openDeviceOperation(null, cb);
        b.setShowNotice(true);
        b.setNoticeTitle("T");
        b.setNoticeContent("C");
        activate(null);
        assertEquals(true, got.get(0));
        assertTrue(OperationManager.getInstance().isLogoutPending());
        ActivityController<AppStopOperationActivity> c = Robolectric.buildActivity(AppStopOperationActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup();
        Activity a = c.get();
        // title, text and the cancel time are saved under one hidden key: the time, a long, wins
        assertEquals("", ((TextView) a.findViewById(R.id.operation_title)).getText().toString());
        assertNull(shadowOf((WebView) a.findViewById(R.id.operation_detail)).getLastLoadDataWithBaseURL().data);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.findViewById(R.id.operation_exit_app).performClick();
        assertTrue(a.isFinishing());
        c.destroy();
        assertFalse(OperationManager.getInstance().isLogoutPending());
    }
}
