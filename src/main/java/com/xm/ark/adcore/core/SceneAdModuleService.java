/*
 * Exposes the ad core's settings, identifiers and tracking to other modules by implementing
 * IModuleSceneAdService. Most methods forward to static state in AdCoreBootstrap; others delegate
 * to EventTracker, LaunchHelper, ShumeiClient and DeviceActivator. The class holds no state of its
 * own, so its answers depend on AdCoreBootstrap having been set up first. getAk and getSk return
 * null when SceneAdParams is absent, while getAppPversionCode and the getters for URLs, local
 * Android use and statistics class dereference it directly and need it present.
 */
package com.xm.ark.adcore.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsEvent;
import com.xm.ark.adcore.core.launch.LaunchHelper;
import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.wx.IWxLoginCallback;
import com.xm.ark.deviceActivate.DeviceActivator;
import com.xmiles.step_xmiles.LogHelper;

import org.json.JSONObject;

import unnamed.EventTracker;
import unnamed.ShumeiClient;

/**
 * @description 模块提供服务 实现类
 */
@Keep
public class SceneAdModuleService extends BaseModuleService implements IModuleSceneAdService {

    /**
     * Only the base initialization runs; no ad core setup happens here.
     */
    @Override
    public void init(Application application) {
        super.init(application);

    }

    /**
     * Lets callers check, before using the getters that dereference SceneAdParams directly,
     * whether it has been set.
     */
    @Override
    public boolean isSceneAdParamEmpty() {
        return AdCoreBootstrap.getSceneAdParams() == null;
    }

    @Override
    public void trackEvent(String event, JSONObject extras) {
        EventTracker.reportEvent(event, extras);
    }

    /**
     * The key and value come from params via optString, which returns an empty string for a
     * missing field instead of throwing; params itself must not be null.
     */
    @Override
    public void trackError(JSONObject params) {
        StatisticsEvent statisticsEvent = new StatisticsEvent();
        statisticsEvent.eventName = LogHelper.getText("");
        String key = params.optString(LogHelper.getText(""));
        String value = params.optString(LogHelper.getText(""));
        statisticsEvent.eventKey = key;
        statisticsEvent.eventValue = value;
        EventTracker.reportError(statisticsEvent);
    }

    @Override
    public JSONObject getRequestHeader() {
        return AdCoreBootstrap.buildRequestHeader();
    }

    /**
     * A fixed constant, not read from SceneAdParams or any configuration.
     */
    @Override
    public int getSDKVersionCode() {
        return 22811;
    }

    @Override
    public String getSDKVersionName() {
        return LogHelper.getText("");
    }

    @Override
    public int getAppPversionCode() {
        // Requires SceneAdParams to be present.
        return AdCoreBootstrap.getSceneAdParams().getAppPversionCode();
    }

    @Override
    public String getOaId() {
        return AdCoreBootstrap.getMdidInfo().getOaid();
    }

    @Override
    public String getPrdId() {
        return AdCoreBootstrap.getPrdid();
    }

    @Override
    public String getCdId() {
        return AdCoreBootstrap.getMdidInfo().getCdid();
    }

    /**
     * Uses the application context held by AdCoreBootstrap, so no caller context is needed.
     */
    @Override
    public String getDeviceId() {
        return AdCoreBootstrap.getDeviceId(AdCoreBootstrap.getAppContext());
    }

    /**
     * Differs from getDeviceId: this returns the MDID info's device id rather than the value
     * computed by AdCoreBootstrap.getDeviceId.
     */
    @Override
    public String getMidInfoDeviceId() {
        return AdCoreBootstrap.getMdidInfo().getDeviceid();
    }

    @Override
    public String getCurChannel() {
        return AdCoreBootstrap.getChannelName();
    }

    @Override
    public void launch(Context context, String triggerFrom) {
        LaunchHelper.start(context, triggerFrom);
    }


    /**
     * The start-from value is AdCoreBootstrap's secondary id.
     */
    @Override
    public String getStartFrom() {
        return AdCoreBootstrap.getSecondaryId();
    }

    @Override
    public boolean isTest() {
        return AdCoreBootstrap.isTest();
    }

    @Override
    public int getNetMode() {
        return AdCoreBootstrap.getNetMode();
    }

    /**
     * Comes from the ShumeiClient singleton, independent of AdCoreBootstrap.
     */
    @Override
    public String getShumeiDeviceId() {
        return ShumeiClient.getInstance().getDeviceId();

    }

    @Override
    public boolean isDebug() {
        return AdCoreBootstrap.isDebug();
    }


    /**
     * Taken from DeviceActivator, not from SceneAdParams.
     */
    @Override
    public boolean isDisableAndroidId() {
        return DeviceActivator.getInstance().isAndroidIdDisabled();
    }

    @Override
    public String getAk() {
        // Reads getSceneAdParams twice; null when params are absent.
        return AdCoreBootstrap.getSceneAdParams() != null ? AdCoreBootstrap.getSceneAdParams().getMustangAppKey() : null;
    }

    @Override
    public String getSk() {
        return AdCoreBootstrap.getSceneAdParams() != null ? AdCoreBootstrap.getSceneAdParams().getMustangSecurityKey() : null;

    }

    @Override
    public boolean hasCsjUroiSdkInit() {
        // Answers from AdCoreBootstrap.isSdkStarted, with no separate per-SDK check here.
        return AdCoreBootstrap.isSdkStarted();
    }

    @Override
    public String getActivityChannel() {
        return AdCoreBootstrap.getActivityChannel();
    }

    @Override
    public boolean isOnlyPreInit() {
        // True while AdCoreBootstrap's init is still pending.
        return AdCoreBootstrap.isPendingInit();
    }

    @Override
    public IWxLoginCallback getWxLoginCallback() {
        return  AdCoreBootstrap.getWxLoginCallback();
    }


    @Override
    public String getAgreementPageUrl() {
        // Like the three getters below, this requires SceneAdParams to be present.
        return AdCoreBootstrap.getSceneAdParams().getAgreementPageUrl();
    }

    @Override
    public String getPolicyPageUrl() {
        return AdCoreBootstrap.getSceneAdParams().getPolicyPageUrl();
    }

    @Override
    public boolean isUseLocalAndroid() {
        return AdCoreBootstrap.getSceneAdParams().isUseLocalAndroid();
    }

    @Override
    public Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass() {
        return AdCoreBootstrap.getSceneAdParams().getThirdPartyStatisticsClass();
    }

}
