/*
 * Checks what App's start leaves in place: module services, storage and download helpers, logging,
 * Sensors analytics, ad config, device ids, startup requests and receivers. Later tests cover
 * device-id reporting through the module service, login callbacks and EventBus events; the other
 * test class in the package reuses be, until and saved.
 */
package com.xm.ark.adcore.core;

import static android.os.Looper.getMainLooper;
import static android.provider.Settings.Secure.ANDROID_ID;
import static com.xm.ark.adcore.core.AdCoreBootstrap.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;
import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.quavafen.stepaward.business.download.apk.XmailiDownloadApkReceiver;
import com.sensorsdata.analytics.android.sdk.*;
import com.tencent.mmkv.MMKV;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.loader.config.AdConfigLoader;
import com.xm.ark.base.log.*;
import com.xm.ark.base.services.*;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.push.JPushService;
import com.xm.ark.support.SupportService;
import com.xmiles.step_xmiles.LogHelper;
import java.util.*;
import java.util.function.BooleanSupplier;
import backend.BackendServer;
import org.greenrobot.eventbus.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.*;
import unnamed.*;

/** The App's start (ANDROID_ID set before it) and what runs on it; a_ must run first (first App). */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdCoreStartTest {
    /**
     * BackendServer for the class; AdCoreReinitTest also assigns and uses it through a static
     * import.
     */
    static BackendServer be;
    /**
     * Recorded callback values and EventBus events, fresh for each test because JUnit builds a new
     * instance per method.
     */
    final List<Object> got = new ArrayList<>();

    @BeforeClass
    public static void up() {
        be = BackendServer.start();
        // Set in @BeforeClass so App, created for each test afterwards, sees ANDROID_ID a1 when it
        // starts.
        Settings.Secure.putString(null, ANDROID_ID, "a1");
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 20 ms each round, so about 10 s
     * at most before the final assertion fails.
     */
    static void until(BooleanSupplier c) throws Exception {
        for (int i = 0; i < 500 && !c.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(c.getAsBoolean());
    }

    /**
     * Reads the string the SDK keeps under a preference file and key given by LogHelper.getText.
     */
    static String saved() {
        return new SharePrefenceUtils(getAppContext(), LogHelper.getText("")).getString(LogHelper.getText(""));
    }

    @Test
    public void a_appStartRunsEveryStep() throws Exception {
        Application app = getAppContext();
        assertTrue(ModuleService.getService(IModuleSceneAdService.class) instanceof SceneAdModuleService);
        assertTrue(ModuleService.getService(ISupportService.class) instanceof SupportService);
        for (Class<?> c : new Class[]{IUserService.class, IWeChatService.class, IAliLoginService.class})
            assertNotNull(ModuleService.getService(c));
        assertNotNull(MMKV.getRootDir());
        assertSame(app, Utils.getApp());
        assertSame(app, FileDownloadHelper.getAppContext());
        assertTrue(LogManagement.getInstance().isEnabled(LogConfigE.OTHER));
        assertSame(Robolectric.setupActivity(Activity.class), getTopActivity());
        assertFalse(SensorsDataAPI.sharedInstance() instanceof SensorsDataAPIEmptyImplementation);
        assertTrue(AdConfigLoader.getInstance().isInitialized());
        assertNotNull(getMdidInfo().getCdid());
        // Startup requests and JPush initialization complete off the test thread, so the test
        // polls for them.
        until(() -> be.last("stat/start") != null && be.last("config/fetch") != null
                && ((JPushService) ModuleService.getService(IJPushService.class)).isInitialized());
        assertNotNull(getMdidInfo().getOaid());
        Set<Class<?>> rs = new HashSet<>();
        shadowOf(app).getRegisteredReceivers().forEach(w -> rs.add(w.broadcastReceiver.getClass()));
        assertTrue(rs.contains(AppInstallReceiver.class) && rs.contains(XmailiDownloadApkReceiver.class));
    }

    @Test
    public void deviceIdsReachTheModuleService() {
        Application app = getAppContext();
        Settings.Secure.putString(app.getContentResolver(), ANDROID_ID, "a2");
        IModuleSceneAdService s = ModuleService.getService(IModuleSceneAdService.class);
        // A null device id makes the module service fall back to ANDROID_ID, here a2.
        updateDeviceId(null);
        assertEquals("a2", s.getDeviceId());
        updateDeviceId("d");
        setCdid("c");
        setOaid("o");
        assertEquals("d", s.getDeviceId());
        assertEquals("c", s.getCdId());
        assertEquals("o", s.getOaId());
        assertEquals(app.getString(R.string.prdid), s.getPrdId());
        assertEquals(app.getString(R.string.channel), s.getCurChannel());
        assertFalse(s.isDebug() || s.isTest());
    }

    @Test
    public void loginsAnswer() throws Exception {
        // Logins are tried only once a mustang user number above 0 exists.
        until(() -> getMustangUserNum() > 0);
        loginWithWechat(getAppContext(), got::add);
        loginWithAli(null, (ok, m) -> got.add(ok));
        assertEquals(Arrays.asList(null, false), got);
    }

    /**
     * Receives every event posted to the default EventBus while this instance is registered.
     */
    @Subscribe
    public void on(Object e) {
        got.add(e);
    }

    @Test
    public void identifyAndLoginEventsReachSubscriber() {
        EventBus.getDefault().register(this);
        setUserIdentify("u");
        // The repeated identical identify posts no second event, so two events arrive in all: one
        // IdentifyEvent and one UserLoginEvent.
        setUserIdentify("u");
        postLoginEvent("u", "7");
        assertEquals(2, got.size());
        assertEquals("u", ((IdentifyEvent) got.get(0)).getIdentify());
        assertEquals("7", ((UserLoginEvent) got.get(1)).getInfo().getMustangUserNum());
    }
}
