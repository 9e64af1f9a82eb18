/*
 * Robolectric tests for two business-side pieces: StyledDialog, shown over a plain Activity with a
 * news layout and checked for its theme, and XmailiDownloadApkManager, whose private params object
 * is read by reflection while broadcasts are delivered on the paused main looper.
 */
package com.quavafen.stepaward.business;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import com.quavafen.stepaward.business.dialog.StyledDialog;
import com.quavafen.stepaward.business.download.apk.XmailiDownloadApkManager;
import com.xmiles.stepaward.business.R;
import com.xmiles.step_xmiles.LogHelper;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BusinessTest {
    /**
     * Reads a private field by name; only fields declared on the object's own class are found, not
     * inherited ones.
     */
    static Object get(Object o, String f) throws Exception {
        Field x = o.getClass().getDeclaredField(f);
        x.setAccessible(true);
        return x.get(o);
    }

    @Test public void styledDialogShowsLayoutInCustomTheme() {
        StyledDialog d = new StyledDialog(Robolectric.setupActivity(Activity.class), R.layout.widget_news_step);
        d.show();
        assertTrue(d.isShowing());
        assertNotNull(d.findViewById(R.id.news_title));
        assertEquals(R.style.customDialog, ((ContextThemeWrapper) d.getContext()).getThemeResId());
    }

    @Test public void downloadBroadcastFillsParamsUntilRelease() throws Exception {
        Application a = RuntimeEnvironment.getApplication();
        XmailiDownloadApkManager m = XmailiDownloadApkManager.getInstance(a);
        // The same decoded string serves both as the broadcast action and as the name of the int
        // extra.
        String k = LogHelper.decode("");
        a.sendBroadcast(new Intent(k).putExtra(k, 5));
        // Receivers run on the main looper, which Robolectric keeps paused, so idle delivers the
        // broadcast before params is read.
        shadowOf(Looper.getMainLooper()).idle();
        Object p = get(m, "params");
        // The single extra value 5 ends up in all three of status, total and progress.
        assertEquals(5, get(p, "status"));
        assertEquals(5, get(p, "total"));
        assertEquals(5, get(p, "progress"));
        m.release();
        a.sendBroadcast(new Intent(k).putExtra(k, 6));
        shadowOf(Looper.getMainLooper()).idle();
        // After release the later broadcast with 6 does not refill params, which stays null.
        assertNull(get(m, "params"));
    }
}
