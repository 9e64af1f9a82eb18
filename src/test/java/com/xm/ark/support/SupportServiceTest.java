/*
 * Exercises the support module's ISupportService and the AdCoreBootstrap entry points under
 * Robolectric, checking which activity each call starts and which extras, URLs, flags and settings
 * come out. Each test first re-initialises the SDK with the current test Application and the
 * existing params, because Robolectric gives each test a new Application. The helpers pop the next
 * started activity, match its class by simple name and read the extra under K. launch builds the
 * nested JSON that the launch entry points take.
 */
package com.xm.ark.support;

import static com.xm.ark.adcore.core.AdCoreBootstrap.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.webkit.WebView;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.loader.AdLoaderManager;
import com.xm.ark.adcore.core.*;
import com.xm.ark.adcore.web.*;
import com.xm.ark.base.beans.*;
import com.xm.ark.base.beans.qzxsign.*;
import com.xm.ark.base.beans.sign.*;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.logout.LogoutUiStyle;
import com.xm.ark.base.services.*;
import com.xm.ark.support.functions.wheel.WheelFragment;
import com.xmiles.step_xmiles.*;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SupportServiceTest {
    /**
     * K is the extra key under which the screens carry their payload or path. D serves as the JSON
     * key in launch, as the debug_settings channel key, and as the value resolveChannel(null)
     * gives.
     */
    static final String K = LogHelper.extraKey(""), D = StringDecoder.decode("");
    final SceneAdPath p = new SceneAdPath("e", "s");

    @Before public void moveSdkToThisTestsApp() {
        initSdkMainThread(RuntimeEnvironment.getApplication(), getSceneAdParams());
    }

    static Application c() { return getAppContext(); }
    static ISupportService s() { return ModuleService.getService(ISupportService.class); }
    /**
     * Matches a trailing "." plus the simple name, so any package passes. When no activity was
     * started, getNextStartedActivity gives null and the getComponent call throws.
     */
    static Intent next(String cls) {
        Intent i = shadowOf(c()).getNextStartedActivity();
        assertTrue(i.getComponent().getClassName().endsWith("." + cls));
        return i;
    }
    /**
     * assertSame checks that the screen received this exact SceneAdPath instance, not an equal
     * one.
     */
    void is(String cls) { assertSame(p, x(cls)); }
    static Object x(String cls) { return next(cls).getExtras().get(K); }
    static String url() { return next("SceneWebActivity").getStringExtra(SceneWebActivity.EXTRA_URL); }
    static void use(SceneAdParams.Builder b) { initSdkMainThread(c(), b.build()); }
    /**
     * Produces {D: {D: u}}, which nests the URL two levels deep under the same key.
     */
    static String launch(String u) throws Exception { return new JSONObject().put(D, new JSONObject().put(D, u)).toString(); }

    @Test public void eachCallStartsItsDeclaredScreen() throws Exception {
        // With checkActivities on, starting an activity that is not declared in the manifest
        // throws, so every call below also proves its target is declared.
        shadowOf(c()).checkActivities(true);
        ISupportService s = s();
        assertTrue(s instanceof SupportService);
        s.openWheel(c(), new Intent().putExtra(K, 1));
        assertEquals(1, x("WheelActivity1"));
        openLuckyWheel("w", p);
        is("WheelActivity1");
        assertEquals("w", getSecondaryId());
        s.launchWithdrawActivity(c());
        next("WithdrawActivity");
        s.launchIdiomAnswer(c(), new Intent().putExtra(K, 2));
        assertEquals(2, x("IdiomAnswerActivity"));
        s.openSignFuliActivity(c(), new Intent().putExtra(K, 3));
        assertEquals(3, x("SceneSdkSignFuliActivity"));
        // The K value in the JSON picks the screen: 1 opens ZjtxSignInDialog and 0 opens
        // SignInDialog. The unparsable "-" starts nothing, since the next is() still finds the
        // bean overload's SignInDialog first.
        JSONObject j = new JSONObject().put(K, 1);
        s.showSignInDialog(j.toString(), p);
        is("ZjtxSignInDialog");
        s.showSignInDialog(j.put(K, 0).toString(), p);
        is("SignInDialog");
        s.showSignInDialog("-", p);
        s.showSignInDialog(new SignInDialogBean(), p);
        is("SignInDialog");
        showSignInDialog(new QzxSignInDialogBean(), p);
        is("QzxSignInDialog");
        showWinningDialog(new GeneralWinningDialogBean(), p);
        is("GeneralWinningDialog");
        showWinningDialogV2(new GeneralWinningDialogBean(), p);
        is("GeneralWinningDialog2");
        // j was changed in place by put(K, 0) above, so this call and openAddCoinDialog below both
        // see K = 0.
        showWinningDialogByScene(j.toString(), p);
        is("GeneralWinningDialog");
        // The int argument picks the dialog: 2 opens GeneralWinningDialog2 and 1 opens
        // GeneralWinningDialog.
        s.LaunchGeneralDialog(c(), 2, "9", p);
        is("GeneralWinningDialog2");
        s.LaunchGeneralDialog(c(), 1, "9", p);
        is("GeneralWinningDialog");
        s.showZjtxNewUserDialog("m");
        assertEquals("m", x("ZjtxNewUserDialog"));
        s.openAddCoinDialog(c(), j);
        assertEquals(j.toString(), x("AddCoinDialog"));
        s.openJddDialog(c(), 1, 2L, p);
        is("JddFirstDialog");
        // No activity is left in the queue, so no call above started more than the one screen
        // checked for it.
        assertNull(shadowOf(c()).getNextStartedActivity());
    }

    @Test public void wheelFragmentCarriesPathAndPageFlag() {
        // The one-argument overload stores true under K in the fragment's arguments; passing false
        // to the two-argument overload stores false.
        WheelFragment f = (WheelFragment) s().generateWheelFragment(p);
        assertSame(p, f.getAdPath());
        assertTrue(f.getArguments().getBoolean(K));
        assertFalse(s().generateWheelFragment(p, false).getArguments().getBoolean(K));
    }

    /**
     * needShowPlayEndDialog stays true until recordLastAutoShowRewardDialogTime stores the bean's
     * type. The record is kept per type, so type b still answers true.
     */
    @Test public void playEndDialogOnlyUntilItsTypeIsRecorded() {
        AdModuleExcitationBean e = new AdModuleExcitationBean();
        e.setRewardDialogType("a");
        assertTrue(s().needShowPlayEndDialog(e));
        s().recordLastAutoShowRewardDialogTime("a");
        assertFalse(s().needShowPlayEndDialog(e));
        e.setRewardDialogType("b");
        assertTrue(s().needShowPlayEndDialog(e));
    }

    @Test public void webPagesOpenTheWebFragmentWithPathParams() throws Exception {
        // The agreement and policy URLs given here come back as SceneWebActivity's EXTRA_URL from
        // the two launch calls.
        use(SceneAdParams.builder().agreementPageUrl("a").policyPageUrl("b"));
        s().launchAgreementPage(c());
        assertEquals("a", url());
        s().launchPolicyPage(c());
        assertEquals("b", url());
        openWebPage(Robolectric.setupActivity(Activity.class));
        assertEquals("true", url());
        ModuleService.getService(IModuleSceneAdService.class).launch(c(), launch("u"));
        assertEquals("u", url());
        // q ends with a parameter name. When the page loads, that parameter's value x is replaced
        // by the ad path's second part, which is empty here because openLaunchPage is given no
        // path, while b=1 is kept.
        String q = "http://h/?" + LogHelper.log("");
        openLaunchPage(c(), launch(q + "=x&b=1"));
        // The activity is built from the recorded intent so that it receives EXTRA_URL. setup runs
        // it through resume, which is why the web view's onResume has been called.
        ActivityController<SceneWebActivity> a = Robolectric.buildActivity(SceneWebActivity.class, next("SceneWebActivity")).setup();
        ShadowWebView w = shadowOf((WebView) a.get().findViewById(R.id.sign_fuli_webview));
        assertEquals(q + "=&b=1", w.getLastLoadedUrl());
        assertTrue(w.wasOnResumeCalled());
        // Pausing the activity is forwarded to the web view's onPause.
        a.pause();
        assertTrue(w.wasOnPauseCalled());
        // Back navigates the web view while it can go back, and finishes the activity only once it
        // cannot.
        w.setCanGoBack(true);
        a.get().onBackPressed();
        assertEquals(1, w.getGoBackInvocations());
        w.setCanGoBack(false);
        a.get().onBackPressed();
        assertTrue(a.get().isFinishing());
    }

    /**
     * A path set with reload true before the fragment is attached is kept and applied once the
     * view exists. The view gets p, and the URL parameter becomes p's second part, s.
     */
    @Test public void adPathBeforeInitDataIsKeptAndAfterReloads() {
        String q = "http://h/?" + LogHelper.log("") + "=";
        SceneWebFragment f = SceneWebFragment.newInstance();
        f.setUrl(q + "x");
        f.onAdPathChanged(p, true);
        // commitNow attaches the fragment synchronously, so its views can be found on the next
        // line.
        Robolectric.setupActivity(Activity.class).getFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        SceneSdkWebView v = (SceneSdkWebView) f.findViewById(R.id.sign_fuli_webview);
        assertSame(p, v.getAdPath());
        assertEquals(q + "s", shadowOf(v).getLastLoadedUrl());
        SceneAdPath t = new SceneAdPath("e", "t");
        // With reload false, the view keeps p. With true, it switches to t and reloads with t in
        // the URL.
        f.onAdPathChanged(t, false);
        assertSame(p, v.getAdPath());
        f.onAdPathChanged(t, true);
        assertSame(t, v.getAdPath());
        assertEquals(q + "t", shadowOf(v).getLastLoadedUrl());
    }

    @Test public void debugPanelLogSwitchAndAdLoaderRefresh() {
        openDebugPanel(Robolectric.setupActivity(Activity.class));
        // Once the SDK is initialised, openDebugPanel shows an AlertDialog, unlike before init in
        // SupportBeforeInitTest.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        setDebugLogEnabled(true);
        assertTrue(RuntimeFlags.getInstance().isSwitchOn());
        setDebugLogEnabled(false);
        assertFalse(RuntimeFlags.getInstance().isSwitchOn());
        // The time is read before the refresh, so the stored refresh time can be checked to be no
        // earlier than it.
        long t = System.currentTimeMillis();
        refreshAdLoader();
        assertTrue(AdLoaderManager.getInstance().getLastRefreshTime() >= t);
        assertFalse(isAdEnabled());
    }

    /**
     * A channel in the params wins over the debug_settings value unless debug(true) is set. With
     * no channel, the value is 20000.
     */
    @Test public void channelResolution() {
        use(SceneAdParams.builder().channel("7"));
        assertEquals("7", getChannelName());
        // commit writes synchronously, so the next getChannelName call can already see 9.
        c().getSharedPreferences("debug_settings", 0).edit().putString(D, "9").commit();
        assertEquals("7", getChannelName());
        use(SceneAdParams.builder().channel("7").debug(true));
        assertEquals("9", getChannelName());
        use(SceneAdParams.builder());
        assertEquals("20000", getChannelName());
        assertEquals(D, resolveChannel(null));
    }

    @Test public void paramsAnswersAndHandlers() {
        // n is a one-element array so the lambdas can change it. The handlers add 1 and 10, so 11
        // means each ran exactly once.
        int[] n = {0};
        use(SceneAdParams.builder().netMode(1).existsLoginModule(true)
                .gotoLoginHandler(() -> n[0]++).requestXmossHandler(() -> n[0] += 10));
        assertFalse(isNetAvailable());
        assertEquals(1, getNetMode());
        assertEquals(LogoutUiStyle.Default, getLogoutUiStyle());
        gotoLogin();
        runXmossHandler();
        assertEquals(11, n[0]);
        // With default params there is no xmoss handler, and runXmossHandler must not throw. The
        // network now reads as available, where netMode 1 made it unavailable, and the logout
        // style becomes InfoClear.
        use(SceneAdParams.builder());
        handleActivityChannel("");
        assertNull(getActivityChannel());
        assertTrue(isNetAvailable());
        assertEquals(LogoutUiStyle.InfoClear, getLogoutUiStyle());
        runXmossHandler();
    }
}
