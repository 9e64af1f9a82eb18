/*
 * Carries the SDK settings chosen at startup, from identifiers and per-source app ids to feature
 * switches, handler callbacks and page URLs. A Builder writes each value straight into the single
 * SceneAdParams it created, and build hands back that same object. A builder reused after build
 * therefore keeps changing params already passed on. After build, only the user identity, the
 * activity channel and the per-source key lists can still change through the public setters; every
 * other field is read through getters only.
 */
package com.xm.ark.adcore.core;

import com.xm.ark.adcore.logout.IBeforeLogoutHint;
import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.log.LogConfigE;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AidListener;
import unnamed.ShumengInitListener;

/**
 * SDK 入参，由 {@link Builder} 构建
 */
public class SceneAdParams {
    /**
     * Each field starts at the Java default (false, null or 0), except maxAdCacheMinute and the
     * key map, because neither the class nor its builder assigns anything the caller has not set.
     */
    private boolean debug;
    private boolean test;
    /**
     * One of the few fields with a public setter, so it can be filled in after the params were
     * built and passed on.
     */
    private String userIdentify;
    private boolean needRequestIMEI;
    private boolean needInitOaid;
    private String shumeiAppId;
    /**
     * The three handler fields hold implementations of the interfaces declared below; this class
     * only stores and returns them and never calls them.
     */
    private RequestXmossHandler requestXmossHandler;
    private RequestHeaderHandler requestHeaderHandler;
    private GotoLoginHandler gotoLoginHandler;
    /**
     * Stored as given with no check; App fills it from a string resource, and a builder that never
     * sets it leaves it null.
     */
    private String prdid;
    private ShumengInitListener shumengInitListener;
    private String shuMengAppKey;
    private String csjAppId;
    private String csjGameAppId;
    private String gdtAppId;
    private String kuaiShouAppId;
    private String mobvistaAppId;
    private String mobvistaAppKey;
    private String wxAppId;
    /**
     * channel and activityChannel are separate fields; only activityChannel has a post-build
     * setter, and SceneParamsDispatcher forwards it to ChannelController.
     */
    private String channel;
    private String activityChannel;
    /**
     * Starts at -1 rather than 0, so a params object whose builder never set it reports -1 from
     * getMaxAdCacheMinute.
     */
    private int maxAdCacheMinute = -1;
    private boolean enableAidRiskManagement;
    /**
     * Set independently of enableAidRiskManagement, so either can be present without the other.
     */
    private AidListener aidListener;
    private boolean existsLoginModule;
    private boolean enableInnerTrack;
    /**
     * privacyCategory, netMode and flags are plain ints stored without range checks.
     */
    private int privacyCategory;
    private int netMode;
    /**
     * Holds the caller's array itself, so later changes to that array show through getLogConfig.
     */
    private LogConfigE[] logConfig;
    private int flags;
    private boolean supportGroupPackages;
    private boolean useLocalAndroid;
    /**
     * A class object bounded to IThirdPartyStatistics implementations, not an instance.
     */
    private Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass;
    private String agreementPageUrl;
    private String policyPageUrl;
    private String mustangAppKey;
    private String mustangSecurityKey;
    /**
     * Likewise a class object bounded to IBeforeLogoutHint, whose single method is run.
     */
    private Class<? extends IBeforeLogoutHint> beforeLogoutHint;
    private int appPversionCode;
    /**
     * Final and created with the object, so per-source keys can be added even after build; the
     * map's keys are the ad source names passed to setAppKeysByAdSource.
     */
    private final Map<String, List<String>> appKeysByAdSource = new HashMap<>();

    public boolean isDebug() {
        return debug;
    }

    public boolean isTest() {
        return test;
    }

    public String getUserIdentify() {
        return userIdentify;
    }

    public boolean isNeedRequestIMEI() {
        return needRequestIMEI;
    }

    public boolean isNeedInitOaid() {
        return needInitOaid;
    }

    public String getShumeiAppId() {
        return shumeiAppId;
    }

    public RequestXmossHandler getRequestXmossHandler() {
        return requestXmossHandler;
    }

    public RequestHeaderHandler getRequestHeaderHandler() {
        return requestHeaderHandler;
    }

    public GotoLoginHandler getGotoLoginHandler() {
        return gotoLoginHandler;
    }

    public String getPrdid() {
        return prdid;
    }

    public ShumengInitListener getShumengInitListener() {
        return shumengInitListener;
    }

    public String getShuMengAppKey() {
        return shuMengAppKey;
    }

    public String getCsjAppId() {
        return csjAppId;
    }

    public String getCsjGameAppId() {
        return csjGameAppId;
    }

    public String getGdtAppId() {
        return gdtAppId;
    }

    public String getKuaiShouAppId() {
        return kuaiShouAppId;
    }

    public String getMobvistaAppId() {
        return mobvistaAppId;
    }

    public String getMobvistaAppKey() {
        return mobvistaAppKey;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getChannel() {
        return channel;
    }

    public String getActivityChannel() {
        return activityChannel;
    }

    public int getMaxAdCacheMinute() {
        return maxAdCacheMinute;
    }

    public boolean isEnableAidRiskManagement() {
        return enableAidRiskManagement;
    }

    public AidListener getAidListener() {
        return aidListener;
    }

    public boolean isExistsLoginModule() {
        return existsLoginModule;
    }

    public boolean isEnableInnerTrack() {
        return enableInnerTrack;
    }

    public int getPrivacyCategory() {
        return privacyCategory;
    }

    public int getNetMode() {
        return netMode;
    }

    /**
     * Returns the same array reference that was set, or null.
     */
    public LogConfigE[] getLogConfig() {
        return logConfig;
    }

    public int getFlags() {
        return flags;
    }

    public boolean isSupportGroupPackages() {
        return supportGroupPackages;
    }

    public boolean isUseLocalAndroid() {
        return useLocalAndroid;
    }

    public Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass() {
        return thirdPartyStatisticsClass;
    }

    public String getAgreementPageUrl() {
        return agreementPageUrl;
    }

    public String getPolicyPageUrl() {
        return policyPageUrl;
    }

    public String getMustangAppKey() {
        return mustangAppKey;
    }

    public String getMustangSecurityKey() {
        return mustangSecurityKey;
    }

    public Class<? extends IBeforeLogoutHint> getBeforeLogoutHint() {
        return beforeLogoutHint;
    }

    public int getAppPversionCode() {
        return appPversionCode;
    }

    public void setUserIdentify(String userIdentify) {
        this.userIdentify = userIdentify;
    }

    /**
     * Only updates this field; ChannelController gets the value when
     * SceneParamsDispatcher.dispatch runs with these params.
     */
    public void setActivityChannel(String activityChannel) {
        this.activityChannel = activityChannel;
    }

    /**
     * Replaces any list stored for the same source. The list comes from Arrays.asList, so it is
     * fixed-size and backed by the varargs array. A call with no keys stores an empty list:
     * setAppKeysByAdSource("a") followed by getAppKeysByAdSource("a") gives [].
     */
    public void setAppKeysByAdSource(String adSource, String... keys) {
        appKeysByAdSource.put(adSource, Arrays.asList(keys));
    }

    /**
     * Returns null for a source never set, which differs from the empty list stored by a call with
     * no keys.
     */
    public List<String> getAppKeysByAdSource(String adSource) {
        return appKeysByAdSource.get(adSource);
    }

    /**
     * Each call gives a fresh Builder wrapping its own new SceneAdParams.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * No-argument callback that this class stores without calling.
     */
    public interface GotoLoginHandler {
        void gotoLogin();
    }

    /**
     * Supplies a JSONObject of request headers each time it is asked.
     */
    public interface RequestHeaderHandler {
        JSONObject getRequestHeader();
    }

    /**
     * No-argument callback, stored here and returned by getRequestXmossHandler.
     */
    public interface RequestXmossHandler {
        void request();
    }

    /**
     * Fluent builder. Each setter assigns one field on the wrapped params and returns this
     * builder, so calls chain in any order and a repeated call keeps the last value.
     */
    public static final class Builder {
        /**
         * Created with the builder and never replaced, which is why every build call returns this
         * same instance.
         */
        private final SceneAdParams params = new SceneAdParams();

        public Builder debug(boolean debug) {
            params.debug = debug;
            return this;
        }

        public Builder test(boolean test) {
            params.test = test;
            return this;
        }

        public Builder userIdentify(String userIdentify) {
            params.userIdentify = userIdentify;
            return this;
        }

        public Builder needRequestIMEI(boolean needRequestIMEI) {
            params.needRequestIMEI = needRequestIMEI;
            return this;
        }

        public Builder needInitOaid(boolean needInitOaid) {
            params.needInitOaid = needInitOaid;
            return this;
        }

        public Builder shumeiAppId(String shumeiAppId) {
            params.shumeiAppId = shumeiAppId;
            return this;
        }

        public Builder requestXmossHandler(RequestXmossHandler requestXmossHandler) {
            params.requestXmossHandler = requestXmossHandler;
            return this;
        }

        public Builder requestHeaderHandler(RequestHeaderHandler requestHeaderHandler) {
            params.requestHeaderHandler = requestHeaderHandler;
            return this;
        }

        public Builder gotoLoginHandler(GotoLoginHandler gotoLoginHandler) {
            params.gotoLoginHandler = gotoLoginHandler;
            return this;
        }

        public Builder prdid(String prdid) {
            params.prdid = prdid;
            return this;
        }

        public Builder shumengInitListener(ShumengInitListener shumengInitListener) {
            params.shumengInitListener = shumengInitListener;
            return this;
        }

        public Builder shuMengAppKey(String shuMengAppKey) {
            params.shuMengAppKey = shuMengAppKey;
            return this;
        }

        public Builder csjAppId(String csjAppId) {
            params.csjAppId = csjAppId;
            return this;
        }

        public Builder csjGameAppId(String csjGameAppId) {
            params.csjGameAppId = csjGameAppId;
            return this;
        }

        public Builder gdtAppId(String gdtAppId) {
            params.gdtAppId = gdtAppId;
            return this;
        }

        public Builder kuaiShouAppId(String kuaiShouAppId) {
            params.kuaiShouAppId = kuaiShouAppId;
            return this;
        }

        public Builder mobvistaAppId(String mobvistaAppId) {
            params.mobvistaAppId = mobvistaAppId;
            return this;
        }

        public Builder mobvistaAppKey(String mobvistaAppKey) {
            params.mobvistaAppKey = mobvistaAppKey;
            return this;
        }

        public Builder wxAppId(String wxAppId) {
            params.wxAppId = wxAppId;
            return this;
        }

        public Builder channel(String channel) {
            params.channel = channel;
            return this;
        }

        public Builder activityChannel(String activityChannel) {
            params.activityChannel = activityChannel;
            return this;
        }

        /**
         * Any int is accepted unchanged, including negatives; passing -1 gives the same result as
         * never calling this.
         */
        public Builder maxAdCacheMinute(int maxAdCacheMinute) {
            params.maxAdCacheMinute = maxAdCacheMinute;
            return this;
        }

        public Builder enableAidRiskManagement(boolean enableAidRiskManagement) {
            params.enableAidRiskManagement = enableAidRiskManagement;
            return this;
        }

        public Builder aidListener(AidListener aidListener) {
            params.aidListener = aidListener;
            return this;
        }

        public Builder existsLoginModule(boolean existsLoginModule) {
            params.existsLoginModule = existsLoginModule;
            return this;
        }

        public Builder enableInnerTrack(boolean enableInnerTrack) {
            params.enableInnerTrack = enableInnerTrack;
            return this;
        }

        public Builder privacyCategory(int privacyCategory) {
            params.privacyCategory = privacyCategory;
            return this;
        }

        public Builder netMode(int netMode) {
            params.netMode = netMode;
            return this;
        }

        /**
         * Stores the caller's array reference, not a copy.
         */
        public Builder logConfig(LogConfigE[] logConfig) {
            params.logConfig = logConfig;
            return this;
        }

        public Builder flags(int flags) {
            params.flags = flags;
            return this;
        }

        public Builder supportGroupPackages(boolean supportGroupPackages) {
            params.supportGroupPackages = supportGroupPackages;
            return this;
        }

        public Builder useLocalAndroid(boolean useLocalAndroid) {
            params.useLocalAndroid = useLocalAndroid;
            return this;
        }

        public Builder thirdPartyStatisticsClass(Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass) {
            params.thirdPartyStatisticsClass = thirdPartyStatisticsClass;
            return this;
        }

        public Builder agreementPageUrl(String agreementPageUrl) {
            params.agreementPageUrl = agreementPageUrl;
            return this;
        }

        public Builder policyPageUrl(String policyPageUrl) {
            params.policyPageUrl = policyPageUrl;
            return this;
        }

        public Builder mustangAppKey(String mustangAppKey) {
            params.mustangAppKey = mustangAppKey;
            return this;
        }

        public Builder mustangSecurityKey(String mustangSecurityKey) {
            params.mustangSecurityKey = mustangSecurityKey;
            return this;
        }

        public Builder beforeLogoutHint(Class<? extends IBeforeLogoutHint> beforeLogoutHint) {
            params.beforeLogoutHint = beforeLogoutHint;
            return this;
        }

        public Builder appPversionCode(int appPversionCode) {
            params.appPversionCode = appPversionCode;
            return this;
        }

        /**
         * Returns the wrapped instance without validation, so values such as prdid may still be
         * null. For example, builder().build() gives all-default params with maxAdCacheMinute at
         * -1.
         */
        public SceneAdParams build() {
            return params;
        }
    }
}
