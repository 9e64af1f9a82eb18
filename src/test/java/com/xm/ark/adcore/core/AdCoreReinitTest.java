/*
 * Restarts the SDK by hand after App's own start and checks what each init variant leaves behind:
 * aid reporting, pending init, Shumeng and Shumei results, and the IMEI and OAID parameter rules.
 * The tests reuse AdCoreStartTest's static be, until and saved, and run in name order with a_
 * first.
 */
package com.xm.ark.adcore.core;

import static android.provider.Settings.Secure.ANDROID_ID;
import static com.xm.ark.adcore.core.AdCoreBootstrap.*;
import static com.xm.ark.adcore.core.AdCoreStartTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import com.xm.ark.adcore.ad.controller.ChannelController;
import com.xm.ark.base.log.*;
import com.xm.ark.debug.check.IntegrationChecker;
import com.xmiles.step_xmiles.StringDecoder;
import java.util.*;
import java.lang.reflect.Field;
import org.junit.*;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.*;
import unnamed.*;

/** The App starts without ANDROID_ID (its login fails); the SDK is then started again from the test. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdCoreReinitTest {
    /**
     * Values heard by the aid and Shumeng listeners; JUnit builds a new instance per test, so the
     * list starts empty each time.
     */
    final List<Object> heard = new ArrayList<>();
    final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void start() {
        be = backend.BackendServer.start();
    }

    /**
     * Clears AdCoreBootstrap's private static sdkInitialized flag by reflection, before tests
     * whose initSdk call must take the not-yet-initialized path.
     */
    static void reset() throws Exception {
        Field f = AdCoreBootstrap.class.getDeclaredField("sdkInitialized");
        f.setAccessible(true);
        f.set(null, false);
    }

    @Test
    public void a_loginOnMainThreadStartBindsAidAndReleasesCdidUpdate() throws Exception {
        until(LaunchTimeStore::isLaunchedToday); // LaunchTasks ran; no other write shares its key yet
        Settings.Secure.putString(null, ANDROID_ID, "a1");
        SceneAdParams p = SceneAdParams.builder().needInitOaid(true).enableAidRiskManagement(true)
                .aidListener((s, aid) -> heard.add(aid)).build();
        List<Object> wx = new ArrayList<>();
        loginWithWechat(app, wx::add); // no WeChat here: null; the callback then hears the ad-head login
        initSdkMainThread(app, p);
        // By the time initSdkMainThread returns, the aid listener has been called once and the
        // WeChat callback has received both its null and the login result.
        assertEquals(1, heard.size());
        assertTrue(wx.get(0) == null && wx.get(1) instanceof com.xm.ark.base.beans.wx.WxUserLoginResult);
        // Waits until the cdid matches the value saved in preferences; after the second init the
        // aid heard first must equal that same saved value.
        until(() -> getMdidInfo().getCdid().equals(saved()));
        initSdkMainThread(app, p);
        assertEquals(heard.get(0), saved());
    }

    @Test
    public void pendingInitThenInitSdk() throws Exception {
        reset();
        handleActivityChannel("9");
        // Before any init setUserIdentify throws, while handleActivityChannel is accepted and its
        // "9" survives into the later init.
        assertThrows(RuntimeException.class, () -> setUserIdentify("u"));
        initSdkMainThread(app, SceneAdParams.builder().logConfig(new LogConfigE[]{LogConfigE.AD}).build());
        // A main-thread init given only a log config leaves the SDK pending.
        assertTrue(isPendingInit());
        // Phone-state permission and a shadow IMEI of i1 let needRequestIMEI read a device id
        // later.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setImei("i1");
        SceneAdParams p = SceneAdParams.builder().debug(true).shuMengAppKey("k")
                .shumengInitListener((ok, c) -> heard.add(ok + c)).csjAppId("c").maxAdCacheMinute(7)
                .needRequestIMEI(true).shumeiAppId("s").build();
        initSdk(app, p);
        assertFalse(isPendingInit());
        assertFalse(LogManagement.getInstance().isEnabled(LogConfigE.NET));
        // The Shumeng listener got success true and the cdid, concatenated into one string, e.g.
        // cdid abc gives "trueabc".
        assertEquals(Arrays.asList(true + getMdidInfo().getCdid()), heard);
        assertEquals(Arrays.asList("c"), p.getAppKeysByAdSource(StringDecoder.decode("")));
        assertEquals(7, AdCache.getInstance().getMaxCacheMinutes());
        assertEquals("9", p.getActivityChannel());
        assertEquals("9", ChannelController.getInstance(app).getActivityChannel());
        assertTrue(IntegrationChecker.getInstance().isPassed());
        // Shumei and IMEI results arrive asynchronously, so the test polls for both.
        until(() -> ShumeiClient.getInstance().getDeviceId() != null && "i1".equals(getMdidInfo().getDeviceid()));
    }

    @Test
    public void emptyShuMengKeyFails() throws Exception {
        reset();
        initSdk(app, SceneAdParams.builder().shumengInitListener((ok, c) -> heard.add(ok + c)).build());
        // Without a Shumeng key the listener gets false and a null cdid, which concatenate to
        // "falsenull".
        assertEquals(Arrays.asList("falsenull"), heard);
    }

    @Test
    public void imeiAndOaidNeedTheirParams() {
        initSdkMainThread(app, SceneAdParams.builder().build());
        // Params built with neither needRequestIMEI nor needInitOaid make both calls throw.
        assertThrows(IllegalStateException.class, AdCoreBootstrap::requestIMEI);
        assertThrows(IllegalStateException.class, AdCoreBootstrap::initOaid);
        // Clearing the oaid first shows that the needInitOaid init fills it again.
        setOaid(null);
        initSdkMainThread(app, SceneAdParams.builder().needInitOaid(true).build());
        assertNotNull(getMdidInfo().getOaid());
        Application a = new Application();
        initSdkWithDebug(a, true);
        assertSame(a, getAppContext());
    }
}
