/*
 * Checks SDK behaviour before and after initSdk in one run. Before init, openLuckyWheel and
 * gotoLogin throw and openDebugPanel shows no dialog. After init, one AppInstallReceiver is
 * registered, and a broadcast carrying a package URI is recorded as the last installed package.
 */
package com.xm.ark.support;

import static com.xm.ark.adcore.core.AdCoreBootstrap.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import com.xm.ark.adcore.core.*;
import com.xmiles.step_xmiles.StringDecoder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SupportBeforeInitTest {
    @Test public void refusedBeforeInitThenStartRegistersInstallReceiverOnce() {
        assertThrows(RuntimeException.class, () -> openLuckyWheel("w", null));
        assertThrows(RuntimeException.class, AdCoreBootstrap::gotoLogin);
        openDebugPanel(Robolectric.setupActivity(Activity.class));
        assertNull(ShadowDialog.getLatestDialog());
        Application a = RuntimeEnvironment.getApplication();
        initSdk(a, SceneAdParams.builder().build());
        registerInstallReceiver();
        // Counted after both initSdk and the explicit registerInstallReceiver call, so a duplicate
        // registration would show as 2.
        assertEquals(1, shadowOf(a).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver instanceof AppInstallReceiver).count());
        String d = StringDecoder.decode("");
        a.sendBroadcast(new Intent(d).setData(Uri.fromParts(d, "com.x", null)));
        // Robolectric queues the broadcast on the main looper, so the looper must be idled before
        // the receiver's result is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.x", AppInstallReceiver.getLastInstalledPackage());
    }
}
