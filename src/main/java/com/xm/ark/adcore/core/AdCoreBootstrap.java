/*
 * Bootstraps an ad SDK inside an Android app through static methods. initSdk, optionally preceded
 * by initSdkMainThread, stores the Application and SceneAdParams in static fields and skips
 * processes on an exclusion list. It then sets up storage, logging, statistics, downloads and ad
 * config, and in the main process starts background work: config fetch, OAID, IMEI, an ad-header
 * login and Shumei. Two flags record progress: initPending, set when initSdkMainThread ran core
 * setup early, and sdkInitialized, set near the end of initSdk; many public methods check them.
 * Device ids collect in one shared MdidInfo, and a two-part latch lets a worker wait for both the
 * login and the ShuMeng query before syncing the cdid.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import cn.shuzilm.core.Main;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.xm.ark.adcore.ad.controller.ChannelController;
import com.xm.ark.adcore.ad.loader.AdLoaderManager;
import com.xm.ark.adcore.ad.loader.config.AdConfigLoader;
import com.xm.ark.adcore.config.ConfigManager;
import com.xm.ark.adcore.core.launch.LaunchHelper;
import com.xm.ark.adcore.core.manager.ManagerInitializer;
import com.xm.ark.adcore.core.manager.ProcessLifecycleObserver;
import com.xm.ark.adcore.global.IProcess;
import com.xm.ark.adcore.oaid.OaidHelper;
import com.xm.ark.adcore.utils.ap.ApInitializer;
import com.xm.ark.adcore.utils.common.MultiPartLatch;
import com.xm.ark.base.BaseApplicationProxy;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.log.LogConfigE;
import com.xm.ark.base.log.LogManagement;
import com.xm.ark.base.logout.LogoutUiStyle;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecureVerifier;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;
import com.xm.ark.base.sdk.SceneStatusUtils;
import com.xm.ark.base.services.IAliLoginService;
import com.xm.ark.base.services.IJPushService;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.wx.IWxLoginCallback;
import com.xm.ark.debug.ADLogPageDebug;
import com.xm.ark.debug.DebugPanel;
import com.xm.ark.debug.DebugSettings;
import com.xm.ark.debug.check.IntegrationChecker;
import com.xm.ark.deviceActivate.ActivateCenter;
import com.xm.ark.deviceActivate.DeviceActivator;
import com.xm.ark.deviceActivate.PrejudgeNatureBean;
import com.xm.ark.deviceActivate.PrivacyStateListener;
import com.xm.ark.deviceActivate.StatusListener;
import com.xm.ark.deviceActivate.operation.OperationCallback;
import com.xm.ark.deviceActivate.operation.OperationManager;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.encode.EncodeUtils;
import com.xm.ark.privacyAgreement.AuthorizeCallback;
import com.xm.ark.privacyAgreement.PrivacyConfig;
import com.xm.ark.privacyAgreement.PrivacyRestrictions;
import com.xm.ark.sensorsdata.SensorsTracker;
import com.xm.ark.sensorsdata.StatisticsDataAUtils;
import com.xm.ark.sensorsdata.TrackLifecycleCallbacks;
import com.xm.ark.standard.ImeiRequester;
import com.xm.ark.standard.StandardState;
import com.xm.ark.statistics.StatisticsManager;
import com.xmiles.step_xmiles.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdCache;
import unnamed.AppInitHook;
import unnamed.ChannelReader;
import unnamed.GamePlugin;
import unnamed.IdentifyEvent;
import unnamed.LaunchTasks;
import unnamed.NetDebugConfig;
import unnamed.ShumeiHelper;
import unnamed.ShumengInitListener;
import unnamed.StartupTasks;
import unnamed.StringCodec;
import unnamed.UserLoginEvent;
import unnamed.UserLoginInfo;

public class AdCoreBootstrap {
    /**
     * Becomes true only near the end of initSdk; checkInitialized, handleActivityChannel,
     * openWebPage and refreshAdLoader depend on it, and a second initSdk call returns at once when
     * it is set.
     */
    private static boolean sdkInitialized;
    /**
     * Set by initSdkMainThread just before it runs initSdkCore, so that a later initSdk skips
     * repeating core setup; initSdk clears it when it finishes.
     */
    private static boolean initPending;
    /**
     * Keeps registerInstallReceiver from registering a second receiver.
     */
    private static boolean receiverRegistered;
    /**
     * Assigned by initSdkMainThread, initSdk and initCore; getProcessName reads it, so it must be
     * set before any process check.
     */
    private static Application appContext;
    /**
     * Some accessors fall back when this is null, but getUserIdentify, setUserIdentify, gotoLogin,
     * getWxAppId, requestIMEI and initOaid dereference it directly and need an init call first.
     */
    private static SceneAdParams sceneParams;
    /**
     * Created lazily in initSdk and reused on repeat calls; the OAID callback and the login
     * success handler use it only when it is non-null.
     */
    private static AidRiskManager adInitializer;
    private static IWxCallback wxCallback;
    private static IWxLoginCallback wxLoginCallback;
    private static boolean dataTrackEnabled;
    private static AdManager adManager;
    /**
     * Cached by getCurProcessName once a non-empty name is obtained; an empty result is looked up
     * again on the next call.
     */
    private static String processName;
    private static String secondaryId;
    /**
     * One shared instance; setOaid, setCdid and updateDeviceId mutate it and return this same
     * object.
     */
    private static MdidInfo mdidInfo = new MdidInfo();
    /**
     * Holds a channel passed to handleActivityChannel before full init; flushPendingChannel
     * applies it once sdkInitialized is true.
     */
    private static String pendingActivityChannel = null;
    /**
     * Two parts: part 1 is marked after a successful ad-header login and part 2 after the ShuMeng
     * query result; the worker in initShuMeng waits on it for up to 20 seconds.
     */
    private static final MultiPartLatch shuMengLatch = new MultiPartLatch(2);
    /**
     * Counted down once, in the login success handler.
     */
    private static final CountDownLatch initLatch = new CountDownLatch(1);

    /**
     * 初始化 SDK 核心组件，需在主线程调用
     *
     * @param application Application 上下文
     * @param sceneAdParams 入参
     */
    @MainThread
    public static void initSdkMainThread(Application application,SceneAdParams sceneAdParams) {
        // Assigned before the process check because isInitAllowedInProcess reads the process name
        // through appContext.
        appContext = application;
        if (!isInitAllowedInProcess(application)) {
            return;
        }
        sceneParams = sceneAdParams;
        LogUtils.setDebug(sceneAdParams.isDebug());
        // 初始化 BaseApplicationProxy
        BaseApplicationProxy.init(application);
        ActivateCenter.getInstance().init();

        // The user agent is read only when privacy restrictions allow it; initSdk later calls
        // Machine.initUserAgent without this check.
        if (!PrivacyRestrictions.isUserAgentRestricted()) {
            Machine.initUserAgent(appContext);
        }

        // 初始化 SDK 核心模块
        if(!sdkInitialized) {
            // Marks the core as set up before running it, so initSdk's own call to initSdkCore is
            // skipped.
            initPending = true;
            initSdkCore();
        }

        // OAID and login run only when the current process name equals the package name.
        if (isAppMainProcess(appContext)) {
            // 初始化 OAID
            if (sceneAdParams.isNeedInitOaid() && !PrivacyRestrictions.isOaidRestricted()) {
                initOaid();
            }
            // 登录
            loginWithAdHead();
        }
    }

    /**
     * Sets up shared infrastructure in a fixed order: Utils and MMKV first, so later modules can
     * use them; then module services, logging, lifecycle tracking and statistics; then downloads,
     * managers and ad config. It reads sceneParams without a null check at the start, so callers
     * must assign sceneParams first.
     */
    private static void initSdkCore() {
        Utils.init(appContext);
        // mmkv

        MMKV.initialize(appContext);

        if (isDebug()) {
            MMKV.setLogLevel(MMKVLogLevel.LevelDebug);
        }

        ModuleService.init(appContext);

        // 初始化 日志模块
        LogConfigE[] logConfig = sceneParams.getLogConfig();

        // Without a log config from the caller, the debug page's default config is used, so
        // logging is always given some config.
        if(logConfig == null) {
            logConfig = ADLogPageDebug.getDefaultLogConfig();
            LogManagement.getInstance().initEnableLog(logConfig);

        } else {
            LogManagement.getInstance().initEnableLog(logConfig);
        }

        // Registered only in the main process; getTopActivity reads the top activity from this
        // tracker.
        if (isAppMainProcess(appContext)) {
            ActivityLifecycleTracker lifecycleTracker = new ActivityLifecycleTracker(sceneParams);
            appContext.registerActivityLifecycleCallbacks(lifecycleTracker);
        }
        StatisticsManager.getInstance(appContext).init();

        //init 神策
        if (isAppMainProcess(appContext)) {
            if(sceneParams != null) {
                // Inner event tracking is installed only in the main process and only when the
                // params enable it.
                if(sceneParams.isEnableInnerTrack()) {
                    appContext.registerActivityLifecycleCallbacks(new TrackLifecycleCallbacks());
                    StatisticsDataAUtils.initialize();
                    StatisticsDataAUtils.enable();
                }
            }
        }


        if(sceneParams != null) {
            NetDebugConfig.debug = sceneParams.isDebug();
            RuntimeFlags.getInstance().setFlags(sceneParams.getFlags());
        }

        // 初始化下载管理器
        FileDownloader.setup(appContext);
        new ManagerInitializer().init();
        // 初始化广告配置管理
        AdConfigLoader.getInstance().init();

        // Privacy category is applied last, after the config loader has been initialized.
        PrivacyConfig.setPrivacyCategory(sceneParams.getPrivacyCategory());
    }

    /**
     * On Android 9 and later, loads classes by decoded names through reflection. The first block
     * makes a String constructor accessible. The second invokes a static no-argument method and
     * sets a boolean field to true on the instance it returns. Each block catches its own
     * exception, so a failure in one does not stop the other or the init.
     */
    private static void applyReflectionTweaks() {
        // Android 9.0 以下版本无需处理
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }

        try {
            Class.forName(StringDecoder.decode(""))
                    .getDeclaredConstructor(String.class)
                    .setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Class<?> cls = Class.forName(StringDecoder.decode(""));
            Method declaredMethod = cls.getDeclaredMethod(StringDecoder.decode(""));
            declaredMethod.setAccessible(true);
            Object instance = declaredMethod.invoke(null);
            Field flagField = cls.getDeclaredField(StringDecoder.decode(""));
            flagField.setAccessible(true);
            flagField.setBoolean(instance, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws IllegalStateException when the params do not ask for IMEI; initAfterLaunch checks
     * that flag before calling, so the throw only reaches direct callers.
     */
    public static void requestIMEI() {
        if(!sceneParams.isNeedRequestIMEI()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        } else {
            ImeiRequester.getInstance().request(appContext);
        }
    }

    /**
     * Throws when OAID is not enabled in the params. The callback runs the risk check after the
     * fetch, but only if adInitializer exists by then; initSdk creates it.
     */
    public static void initOaid() {
        // 判断是否需要初始化 oaid
        if(!sceneParams.isNeedInitOaid()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        OaidHelper.getInstance(appContext).fetch(appContext, new Runnable() {
            @Override
            public void run() {
                if(adInitializer != null) {
                    adInitializer.runRiskCheck(sceneParams);
                }
            }
        });
    }

    public static boolean isSdkStarted() {
        return dataTrackEnabled;
    }

    /**
     * 跳转到 H5
     */
    public static void openWebPage(Activity activity) {
        // Works only after full init; otherwise it only decodes a string and opens nothing.
        if(isMainFlagSet()){
            try {
                // Builds a nested launch JSON: an outer object with a type entry and a detail
                // object that holds a URL, made from host2, a decoded path and the app name, plus
                // a boolean flag; LaunchHelper receives it as a string.
                JSONObject laucherObject = new JSONObject();
                laucherObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                JSONObject launchDetailObj = new JSONObject();
                launchDetailObj.put(StringDecoder.decode(""),
                        NetSeverUtils.getHost2() + StringDecoder.decode("") + AppUtils.getAppName());
                launchDetailObj.put(StringDecoder.decode(""), true);
                laucherObject.put(StringDecoder.decode(""),launchDetailObj);
                LaunchHelper.launch(activity,laucherObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            StringDecoder.decode("");
        }
    }

    public static void openLaunchPage(Context context,String launchParams) {
        LaunchHelper.launch(context,launchParams);
    }

    /**
     * 调用授权页面
     */
    public static void startOperation(Activity activity, AuthorizeCallback callback) {
        DeviceActivator.getInstance().requestAuthorization(activity, callback);
    }

    /**
     * Allowed once core setup has started (initPending) or finished (sdkInitialized). The mode is
     * set to 0 before the callback is registered with OperationManager.
     */
    public static void openDeviceOperation(Activity activity, OperationCallback operationCallback) {
        if (!isPendingInit() && !isMainFlagSet()) {
            StringDecoder.decode("");
            return;
        }

        StandardState.setMode(0);
        OperationManager.getInstance().register(operationCallback);
    }

    public static void activateDevice(Activity activity) {
        DeviceActivator.getInstance().activate(activity);
    }

    /**
     * 检查是否已授权
     * @return
     */
    public static boolean isDeviceActivated() {
        return DeviceActivator.getInstance().isActivated();
    }

    public static boolean checkPrejudge(PrejudgeNatureBean prejudgeNatureBean) {
        return DeviceActivator.getInstance().prejudgeNature(prejudgeNatureBean);
    }

    public static void showSignInDialog(QzxSignInDialogBean signInDialogBean, SceneAdPath scenePaths) {
        ModuleService.getService(ISupportService.class).showQzxSignInDialog(signInDialogBean, scenePaths);
    }

    /**
     * 打开调试面板
     */
    public static void openDebugPanel(Activity activity) {
        // Same gate as openDeviceOperation: either early core setup or full init must have
        // happened.
        if (!isPendingInit() && !isMainFlagSet()) {
            StringDecoder.decode("");
            return;
        }
        DebugPanel debugLauncher = new DebugPanel(activity);
        debugLauncher.show();
    }

    /**
     * Skipped entirely when the device is already activated. In that case the latch parts for the
     * login are never marked, so the ShuMeng worker waits until its timeout.
     */
    private static void loginWithAdHead() {
        if (DeviceActivator.getInstance().isActivated()) {
            return;
        }
        Response.Listener<WxUserLoginResult> onLoginSuccess = new Response.Listener<WxUserLoginResult>() {

            @Override
            public void onResponse(WxUserLoginResult wxLoginResult) {
                handleLoginResult(wxLoginResult);
            }

            /**
             * 处理登录返回
             * @param wxLoginResult
             */
            public void handleLoginResult(WxUserLoginResult wxLoginResult) {
                StringDecoder.decode("");
                String loginMessage = StringDecoder.decode("") + wxLoginResult.toString();
                StringDecoder.decode("");
                String resultMessage = StringDecoder.decode("") + wxLoginResult.toString();
                if (wxCallback != null) {
                    wxCallback.loginCallback(wxLoginResult);
                }
                if (AdCoreBootstrap.isMainFlagSet()) {
                    // 初始化极光
                    ModuleService.getService(IJPushService.class).initJPush(
                            AdCoreBootstrap.appContext, sceneParams.isDebug());
                }
                if (adInitializer != null) {
                    adInitializer.bindUuidToUser();
                }

                shuMengLatch.markDone(1);
                initLatch.countDown();
            }
        };

        // On error the stored login callback receives null, and neither latch is released.
        ModuleService.getService(IUserService.class).loginByAdHead(onLoginSuccess, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                StringDecoder.decode("");
                String errorMessage = StringDecoder.decode("") + error.getMessage();
                if (wxCallback != null) {
                    wxCallback.loginCallback(null);
                }
            }
        });
    }

    /**
     * 登录微信
     */
    public static void loginWithWechat(Context context, IWxCallback wxCallback) {
        // 微信登录
        AdCoreBootstrap.wxCallback = wxCallback;
        // The callback is also kept statically, so the ad-header login result reaches it as well.
        ModuleService.getService(IWeChatService.class).callWxLoginAuthorize(context, 1, wxCallback);
    }

    /**
     * 登录支付宝
     */
    public static void loginWithAli(Activity activity, IAliCallback aliCallback) {
        ModuleService.getService(IAliLoginService.class).callAliLoginAuthorize(activity, aliCallback);
    }

    /**
     * Starts from the shared phead JSON, adds the current time in milliseconds, signs the object
     * including that timestamp and stores the signature in it. The verifier then gets the finished
     * header. A JSONException is swallowed, and whatever was built so far is returned.
     */
    public static String buildSecureHead(Context context) {
        JSONObject headerInfo = NetSeverUtils.getPheadJson(context);

        try {
            long timeMillis = System.currentTimeMillis();
            headerInfo.put(StringDecoder.decode(""), timeMillis);

            String sign = EncodeUtils.signJson(headerInfo);
            headerInfo.put(StringDecoder.decode(""), sign);
            SecureVerifier.SecureVerifyAdHead(headerInfo);
        } catch (JSONException e) {
        }

        return headerInfo.toString();
    }

    public static boolean isMainFlagSet() {
        return sdkInitialized;
    }

    /**
     * 检查是否已设置等待
     *
     * @return true 表示已等待，否则相反
     */
    public static boolean isPendingInit() {
        return initPending;
    }

    /**
     * 处理激活 Activity 渠道配置
     */
    public static void handleActivityChannel(String channel) {
        // Before full init the channel is only stored, and a later call replaces an earlier one.
        // After init an empty channel is ignored; otherwise it is set on both the params and the
        // ChannelController.
        if (!sdkInitialized) {
            pendingActivityChannel = channel;
            return;
        }
        checkInitialized();
        if (TextUtils.isEmpty(channel)) {
            return;
        }
        if (sceneParams != null) {
            sceneParams.setActivityChannel(channel);
        }
        ChannelController.getInstance(appContext).setActivityChannel(channel);
    }

    private static void checkInitialized() {
        if (!sdkInitialized) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
    }

    /**
     * Runs the game plugin only in the main process or in processes whose names start with the
     * package name plus a decoded suffix. The plugin class is loaded by name and instantiated
     * reflectively. If that fails, gamePlugin stays null and init is skipped.
     */
    private static void initGameSdk() {
        StringDecoder.decode("");
        String packageName = appContext.getPackageName();
        String processPrefix = packageName + StringDecoder.decode("");
        String curProcessName = getProcessName();
        boolean inGameProcess = curProcessName.equals(packageName) || curProcessName.startsWith(processPrefix);
        if(inGameProcess) {

            String processMessage = StringDecoder.decode("") + curProcessName;
            GamePlugin gamePlugin = null;
            try {
                Class<?> cls = Class.forName(StringDecoder.decode(""));
                gamePlugin = (GamePlugin)cls.newInstance();
            } catch (Exception e) {
                StringDecoder.decode("");
            }
            if (gamePlugin != null){
                gamePlugin.init(appContext);
            }

        } else {
            String processMessage = StringDecoder.decode("") + curProcessName;
        }
    }

    /**
     * Without an app key, the listener is told the init failed with a null id and nothing else
     * runs. The cdid saved earlier is read from preferences before the query so it can be compared
     * afterwards.
     */
    private static void initShuMeng(Application application,SceneAdParams sceneAdParams) {
        String appKey = sceneAdParams.getShuMengAppKey();

        if(TextUtils.isEmpty(appKey)) {
            ShumengInitListener shumengInitListener = sceneAdParams.getShumengInitListener();

            if(shumengInitListener != null) {
                shumengInitListener.onInitResult(false,null);
            }
            StringDecoder.decode("");
            return;
        }
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(application, StringDecoder.decode(""));
        String saveCdid = sharePrefenceUtils.getString(StringDecoder.decode(""));


        Main.init(application, appKey);
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));


        // A result counts as complete only if, after trimming, it has at least one character other
        // than '0': "0000" gives a null cdid, while "00a1" is stored as the cdid and statistics
        // are told it is ready. Latch part 2 is marked before the listener is called.
        Main.getQueryID(application, sceneAdParams.getActivityChannel(), null, 1, result -> {
            boolean isCompleted = false;
            if (!TextUtils.isEmpty(result)) {
                char[] chars = result.trim().toCharArray();
                for (char s : chars) {
                    if (s != '0') {
                        isCompleted = true;
                        break;
                    }
                }
            }
            StringDecoder.decode("");

            String resultMessage = StringDecoder.decode("") + result;

            if(!isCompleted) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                setCdid(null);
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
                setCdid(result);
                StatisticsManager.getInstance(application).onCdidReady();
            }

            shuMengLatch.markDone(2);

            ShumengInitListener shumengInitListener = sceneAdParams.getShumengInitListener();

            if(shumengInitListener != null) {
                shumengInitListener.onInitResult(isCompleted,getMdidInfo().getCdid());
            }
        });


        // Waits on a worker thread for the login and query parts, at most 20 seconds. A cdid is
        // uploaded only when it differs from the saved one, and it is saved only after a
        // successful upload, so a failed upload is retried on the next start.
        CommonCachedExecutors.runInThread(() -> {
            // 等待初始化完成
            try {
                shuMengLatch.await(20L, TimeUnit.SECONDS);
            } catch (Exception e) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            if (mdidInfo != null && !TextUtils.isEmpty(mdidInfo.getCdid())) {
                String cdid = mdidInfo.getCdid();

                if (!cdid.equals(saveCdid)) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    ModuleService.getService(IUserService.class).updateUserCdid(cdid,data -> {
                        sharePrefenceUtils.putString(StringDecoder.decode(""), cdid);

                        StringDecoder.decode("");
                        StringDecoder.decode("");

                    }, error -> {
                        StringDecoder.decode("");
                        String errorMessage = StringDecoder.decode("") + error.networkResponse;
                    });
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

        });

    }

    /**
     * 应用初始化
     *
     * @param application        应用程序实例
     */
    public static void initCore(Application application, boolean adVideoControlPackageName, boolean isMainProcess) {
        // Only stores the Application and initializes DeviceActivator; it sets neither init flag.
        appContext = application;
        DeviceActivator.getInstance().init(adVideoControlPackageName, isMainProcess);
    }

    /**
     * 获取上下文
     * @return
     */
    public static Application getAppContext() {
        // Before any init call, the Application from the utility library is returned.
        if(appContext == null) {
            return Utils.getApp();
        }
        return appContext;
    }

    /**
     * @param eventId
     * @param extra
     */
    public static void reportEvent(int eventId, String extra) {
        // Ids 5, 6, 7, 10, 10029 and 10030 are dropped; every other id is forwarded to
        // ActivateCenter with its extra.
        if (eventId != 5 && eventId != 6 && eventId != 7 && eventId != 10 && eventId != 10029 && eventId != 10030) {
            ActivateCenter.getInstance().reportEvent(eventId,extra);
            return;
        }
    }

    public static void openLuckyWheel(String wheelId, SceneAdPath scenePaths) {
        // Throws a RuntimeException until initSdk has completed.
        checkInitialized();
        ModuleService.getService(ISupportService.class).openWheel(wheelId, scenePaths);
    }

    /**
     * <p>使用通用恭喜获得弹框</p>
     */
    public static void showWinningDialog(GeneralWinningDialogBean dialogBean, @NonNull SceneAdPath sceneAdPath) {
        ModuleService.getService(ISupportService.class).showGeneralWinningDialog(dialogBean, sceneAdPath);
    }

    public static void showWinningDialogV2(GeneralWinningDialogBean dialogBean, @NonNull SceneAdPath sceneAdPath) {
        ModuleService.getService(ISupportService.class).showGeneralWinningDialog2(dialogBean, sceneAdPath);
    }


    public static void showWinningDialogByScene(String sceneId, @NonNull SceneAdPath sceneAdPath) {
        ModuleService.getService(ISupportService.class).showGeneralWinningDialog(sceneId, sceneAdPath);
    }

    /**
     * 跳转登录
     */
    public static void gotoLogin() {
        checkInitialized();
        // Needs full init, and the params must supply a login handler, since it is called without
        // a null check.
        sceneParams.getGotoLoginHandler().gotoLogin();
    }

    /**
     * 获取用户id
     * @return
     */
    public static String getUserIdentify() {
        return sceneParams.getUserIdentify();
    }

    public static boolean hasUserIdentify() {
        return !TextUtils.isEmpty(sceneParams.getUserIdentify());
    }

    /**
     * 设置用户id
     */
    public static void setUserIdentify(String identify) {
        // An IdentifyEvent is posted only when the id actually changes; TextUtils.equals treats
        // two nulls as equal, so null to null posts nothing.
        checkInitialized();
        String preIdentify = sceneParams.getUserIdentify();
        sceneParams.setUserIdentify(identify);

        if (!TextUtils.equals(preIdentify, identify)) {
            EventBus.getDefault().post(new IdentifyEvent(1, identify));
        }

    }

    public static void setSecondaryId(String id) {
        secondaryId = id;
    }

    public static String getSecondaryId() {
        return secondaryId;
    }

    public static void postLoginEvent(String userId, String mustangUserNum) {
        EventBus.getDefault().post(new UserLoginEvent(0, new UserLoginInfo(userId, mustangUserNum)));
    }

    /**
     * <p>获取野马用户Id</p>
     *
     * @return 野马用户Id
     */
    public static int getMustangUserNum() {
        // Returns 0 when the user service or its cached login result is missing.
        final IUserService userService = ModuleService.getService(IUserService.class);
        if(userService != null) {
            WxUserLoginResult wxUserInfo = userService.getWxUserInfo();
            if (wxUserInfo != null) {
                return wxUserInfo.getMustangUserNum();
            }
        }
        return 0;
    }


    public static boolean isDebug() {
        return sceneParams == null ? false : sceneParams.isDebug();
    }

    public static boolean isTest() {
        return sceneParams == null ? false : sceneParams.isTest();
    }

    /**
     * 获取渠道名称
     * @return
     */
    public static String getChannelName() {
        return resolveChannel(appContext);
    }

    /**
     * Picks the channel in this order: a debug override from DebugSettings (only in debug mode),
     * then the params channel, then ChannelReader on the context, then a decoded default. For
     * example, with an empty params channel and debug off, the channel read from the context is
     * used. A null context skips the override and the reader.
     */
    public static String resolveChannel(Context context) {
        String channel = sceneParams != null ? sceneParams.getChannel() : null;
        if (context != null) {
            if (isDebug()) {
                String debugChannel = DebugSettings.getInstance().getString(StringDecoder.decode(""), null);
                if (debugChannel != null) {
                    channel = debugChannel;
                }
            }
            if (TextUtils.isEmpty(channel)) {
                channel = ChannelReader.read(context);
            }
        }
        if (TextUtils.isEmpty(channel)) {
            channel = StringDecoder.decode("");
        }
        return channel;
    }

    public static LogoutUiStyle getLogoutUiStyle() {
        // Default style when params are absent or a login module exists; otherwise InfoClear.
        return (sceneParams == null || sceneParams.isExistsLoginModule())
                ? LogoutUiStyle.Default : LogoutUiStyle.InfoClear;
    }

    public static boolean isNetAvailable() {
        // Mode 1 means no network, and it is also the mode reported when no params are set.
        return getNetMode() != 1;
    }

    public static int getNetMode() {
        return sceneParams == null ? 1 : sceneParams.getNetMode();
    }

    public static void addPrivacyListener(PrivacyStateListener listener) {
        ActivateCenter.getInstance().addPrivacyListener(listener, false);
    }

    /**
     * @param statusType 业务类型
     * @param l 业务监听接口
     */
    public static void addStatusListener(int statusType, StatusListener l) {
        ActivateCenter.getInstance().addStatusListener(statusType, l);
    }

    /**
     * <p>注册安装广播</p>
     */
    public static void registerInstallReceiver() {
        // The flag keeps repeated calls from registering a second receiver; the filter uses the
        // highest system priority.
        if (!receiverRegistered) {
            AppInstallReceiver appInstallReceiver = new AppInstallReceiver();
            IntentFilter appInstallIntentFilter = new IntentFilter();
            appInstallIntentFilter.addAction(StringDecoder.decode(""));
            appInstallIntentFilter.addDataScheme(StringDecoder.decode(""));
            appInstallIntentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
            appContext.registerReceiver(appInstallReceiver, appInstallIntentFilter);
            receiverRegistered = true;
        }
    }

    public static void initSdkWithDebug(Application application, boolean adVideoControlPackageName) {
        initCore(application, adVideoControlPackageName,true);
    }

    /**
     * 初始化 SDK，需在主线程调用
     *
     * @param application     Application 上下文
     * @param sceneAdParams 入参
     */
    @MainThread
    public static void initSdk(Application application, SceneAdParams sceneAdParams) {
        // A repeat call after full init does nothing.
        if (sdkInitialized) {
            return;
        }
        // In debug mode, a non-empty channel must be an integer; otherwise parseInt throws
        // NumberFormatException and init stops here.
        if (sceneAdParams.isDebug()) {
            String channel = sceneAdParams.getChannel();
            if (!TextUtils.isEmpty(channel)) {
                Integer.parseInt(channel);
            }
        }
        Utils.init(application);
        AdCoreBootstrap.appContext = application;
        LogUtils.setDebug(sceneAdParams.isDebug());
        sceneParams = sceneAdParams;
        BaseApplicationProxy.init(application);
        ApInitializer.init(application);

        SystemClock.currentThreadTimeMillis();
        // Runs before the process filter below, so the ShuMeng query starts in excluded processes
        // too.
        initShuMeng(appContext,sceneAdParams);
        // 排除不需要初始化的进程
        if (!isInitAllowedInProcess(application)) {
            return;
        }
        applyReflectionTweaks();
        ActivateCenter.getInstance().init();

        Machine.initUserAgent(appContext);
        // Core setup is skipped when initSdkMainThread already did it.
        if(!initPending) {
            initSdkCore();
        }
        // 本地广告配置
        AdConfigLoader.getInstance().loadLocal();
        if (adInitializer == null) {
            adInitializer = new AidRiskManager();
        }
        adInitializer.initAidRisk(appContext,sceneAdParams);
        // A key is registered for an ad source only when its id is set; for Mobvista, either the
        // id or the key is enough.
        if (!TextUtils.isEmpty(sceneAdParams.getCsjAppId())) {
            sceneAdParams.setAppKeysByAdSource(StringDecoder.decode(""), sceneAdParams.getCsjAppId());
        }
        if (!TextUtils.isEmpty(sceneAdParams.getGdtAppId())) {
            sceneAdParams.setAppKeysByAdSource(StringDecoder.decode(""), sceneAdParams.getGdtAppId());
        }
        if (!TextUtils.isEmpty(sceneAdParams.getKuaiShouAppId())) {
            sceneAdParams.setAppKeysByAdSource(StringDecoder.decode(""), sceneAdParams.getKuaiShouAppId());
        }
        if (!TextUtils.isEmpty(sceneAdParams.getMobvistaAppId()) || !TextUtils.isEmpty(sceneAdParams.getMobvistaAppKey())) {
            sceneAdParams.setAppKeysByAdSource(StringDecoder.decode(""), sceneAdParams.getMobvistaAppId(), sceneAdParams.getMobvistaAppKey());
        }
        ImageOptionUtils.initImageLoaderConfig(appContext);
        SceneParamsDispatcher.dispatch(sceneAdParams);
        // Both flags change here, before the main-process work. As a result, the login started by
        // initAfterLaunch sees full init and also initializes push.
        sdkInitialized = true;
        initPending = false;
        if (isAppMainProcess(appContext)) {

            StatisticsManager.getInstance(application).start();
            ProcessLifecycleObserver.register();
            initAfterLaunch(application);

        }

        // A negative value leaves the cache duration as it is.
        if(sceneAdParams.getMaxAdCacheMinute() >= 0) {
            AdCache.getInstance().setMaxCacheMinutes(sceneAdParams.getMaxAdCacheMinute());
        }

        if(!TextUtils.isEmpty(sceneAdParams.getCsjGameAppId())) {
            initGameSdk();
        } else {
            StringDecoder.decode("");
        }
        // 应用初始化前设置的渠道，在此补设
        flushPendingChannel();

        StartupTasks.getInstance().run();
        if (isDebug()) {
            IntegrationChecker.getInstance().check(application);
        }

        new AppInitHook().init(application);
    }

    /**
     * Applies a channel stored before init and then clears it, so it is applied once.
     */
    private static void flushPendingChannel() {
        if (!TextUtils.isEmpty(pendingActivityChannel)) {
            handleActivityChannel(pendingActivityChannel);
            pendingActivityChannel = null;
        }
    }

    /**
     * Runs on a global worker thread in this order: config fetch, OAID, IMEI, ad-header login,
     * Shumei and launch tasks. The flags are checked first so that initOaid and requestIMEI do not
     * throw.
     */
    private static void initAfterLaunch(Application application) {
        //线程池
        ThreadUtils.runInGlobalWorkThread(() -> {
            // 获取配置信息
            ConfigManager.getInstance(application).fetchConfig(null);
            if (sceneParams != null && sceneParams.isNeedInitOaid()) {
                initOaid();
            }

            if (sceneParams != null && sceneParams.isNeedRequestIMEI()) {
                requestIMEI();
            }

            if (sceneParams != null) {
                loginWithAdHead();
            }

            // 数美 appId
            if (sceneParams != null && !TextUtils.isEmpty(sceneParams.getShumeiAppId())) {
                ShumeiHelper.getInstance().init(application, sceneParams.getShumeiAppId());
            }

            LaunchTasks.execute();
        });
    }

    public static void initAdConfig() {
        ConfigManager.getInstance(getAppContext()).fetchConfig(null);
    }



    public static AdManager getAdManager() {
        return adManager;
    }

    public static boolean isAppMainProcess(Context context) {
        // A process counts as main when its name equals the package name.
        return TextUtils.equals(getProcessName(), context.getPackageName());
    }

    public static MdidInfo updateDeviceId(String deviceId) {
        mdidInfo.setDeviceid(deviceId);
        return mdidInfo;
    }

    public static MdidInfo setCdid(String cdid) {
        mdidInfo.setCdid(cdid);
        return mdidInfo;
    }

    public static String getProcessName() {
        return getCurProcessName(appContext);
    }

    public static String getCurProcessName(Context context) {
        if (TextUtils.isEmpty(processName)) {
            processName = com.xm.ark.base.utils.device.AppUtils.getCurProcessName(context);
        }
        return processName;
    }

    /**
     * Normalizes the process name with a decoded pattern and rejects it if it is in
     * IProcess.EXCLUDED_PROCESSES. A null name or any exception leaves init allowed.
     */
    private static boolean isInitAllowedInProcess(Application application) {
        boolean allowed = true;
        try {
            String processName = getProcessName();
            if (processName != null) {
                processName = processName.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
                if (IProcess.EXCLUDED_PROCESSES.contains(processName)) {
                    allowed = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allowed;
    }

    /**
     * 设置 Oaid
     *
     * @param oaid oaid
     * @return 返回设置 oaid 之后的 MdiInfo 对象
     */
    public static MdidInfo setOaid(String oaid) {
        mdidInfo.setOaid(oaid);
        return mdidInfo;
    }

    public static MdidInfo getMdidInfo() {
        return mdidInfo;
    }

    /**
     * 获取 DeviceId
     *
     * @param context 上下文
     * @return DeviceId
     */
    public static String getDeviceId(Context context) {
        // Falls back to the Android ID when no device id has been set.
        String deviceId = getMdidInfo().getDeviceid();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Machine.getAndroidId(context);
        }
        return deviceId;
    }

    /**
     * 获取 PRDID
     *
     * @return PRDID
     */
    public static String getPrdid() {
        return sceneParams != null ? sceneParams.getPrdid() : "";
    }

    /***
     * 获取打点公共参数
     * @return
     */
    public static String getCommonStatusJson(Context context) {
        return SceneStatusUtils.getCommonStatusJson(context);
    }

    /**
     * 获取SceneAdParams
     * @return
     */
    public static SceneAdParams getSceneAdParams() {
        return sceneParams;
    }

    /**
     * 获取请求头
     * @return
     */
    public static JSONObject buildRequestHeader() {
        // With a header handler, the caller's header is kept, and the digested and AES-encrypted
        // Android IDs are added only under keys it lacks. An empty Android ID gives empty strings.
        if (sceneParams != null && sceneParams.getRequestHeaderHandler() != null) {
            JSONObject headers = sceneParams.getRequestHeaderHandler().getRequestHeader();

            String androidId = Machine.getAndroidId(appContext);
            try {
                if (!headers.has(StringDecoder.decode(""))) {
                    String digestAndroidId = "";
                    if (!TextUtils.isEmpty(androidId)) {
                        digestAndroidId = EncodeUtils.digest(androidId);
                    }

                    headers.put(StringDecoder.decode(""), digestAndroidId);
                }
                //添加 AES 加密的设备号字段

                if (!headers.has(StringDecoder.decode(""))) {
                    String encryptAndroid = "";
                    if (!TextUtils.isEmpty(androidId)) {
                        encryptAndroid = AESUtils.encrypt(androidId);
                    }

                    headers.put(StringDecoder.decode(""), encryptAndroid);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return headers;
        }
        // Without a handler, a fresh header is built from prdid, a fixed value and both Android ID
        // forms. If sceneParams is null, getPrdid throws inside the try, the exception is printed,
        // and the empty object is returned.
        JSONObject headers = new JSONObject();
        String androidId = Machine.getAndroidId(appContext);

        try {
            headers.put(StringDecoder.decode(""), sceneParams.getPrdid());
            headers.put(StringDecoder.decode(""), StringDecoder.decode(""));

            String encryptAndroid = "";
            if (!TextUtils.isEmpty(androidId)) {
                encryptAndroid = AESUtils.encrypt(androidId);
            }

            headers.put(StringDecoder.decode(""), encryptAndroid);

            String digestAndroidId = "";
            if (!TextUtils.isEmpty(androidId)) {
                digestAndroidId = EncodeUtils.digest(androidId);
            }

            headers.put(StringDecoder.decode(""), digestAndroidId);


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return headers;
    }

    /**
     * 传入请求的 Body
     * @return
     */
    public static String signRequestBody(@NonNull String body) {
        return EncodeUtils.signRequestBody(body);
    }

    /**
     * encode
     * @param encode
     * @return
     */
    public static String encodeString(String encode) {
        return StringCodec.encode(encode);
    }

    public static void runXmossHandler() {
        // Does nothing unless the params supply a handler.
        if(sceneParams != null && sceneParams.getRequestXmossHandler() != null) {
            sceneParams.getRequestXmossHandler().request();
        }
    }

    /***
     * 获取批次号
     * @return
     */
    public static String getActivityChannel() {
        // Returns an empty string before params are set.
        return sceneParams != null ? sceneParams.getActivityChannel() : "";
    }

    public static void setDebugLogEnabled(boolean isEnable) {
        RuntimeFlags.getInstance().setSwitch(isEnable);
    }

    public static Activity getTopActivity() {
        // Only the main process registers the tracker that fills this.
        return ActivityLifecycleTracker.getTopActivity();
    }

    public static boolean isAdEnabled() {
        if (adManager != null) {
            throw null;
        }
        return false;
    }

    public static IWxLoginCallback getWxLoginCallback() {
        return wxLoginCallback;
    }

    public static String getWxAppId() {
        return sceneParams.getWxAppId();
    }

    public static void refreshAdLoader() {
        // Unlike trackEvent, this needs full init; early core setup alone is not enough.
        if (!isMainFlagSet()) {
            StringDecoder.decode("");
            return;
        }
        AdLoaderManager.getInstance().refresh();
    }

    public static void trackEvent(String eventName, JSONObject properties) {
        // Events are dropped unless core setup has at least started.
        if (!isPendingInit() && !isMainFlagSet()) {
            StringDecoder.decode("");
            return;
        }
        SensorsTracker.getInstance().track(eventName, properties);
    }

    /**
     * A no-argument callback that can be given as a lambda.
     */
    public interface SimpleAction {
        void invoke();
    }

    /**
     * A second no-argument callback with the same shape as SimpleAction.
     */
    public interface SimpleCallback {
        void invoke();
    }

}
