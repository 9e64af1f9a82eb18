/*
 * Contract for the ad-core service that ModuleService stores under this interface's name: it
 * exposes identity and device fields, SDK and app versions, mode flags, event and error tracking,
 * a launch entry point, agreement and policy URLs, and the statistics class.
 */
package com.xm.ark.base.services;

import android.content.Context;

import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.wx.IWxLoginCallback;

import org.json.JSONObject;

public interface IModuleSceneAdService {

    boolean isSceneAdParamEmpty();

    void trackEvent(String event, JSONObject extras);

    void trackError(JSONObject params);

    JSONObject getRequestHeader();

    int getSDKVersionCode();

    String getSDKVersionName();

    int getAppPversionCode();

    String getOaId();

    String getPrdId();

    String getCdId();

    String getDeviceId();

    String getMidInfoDeviceId();

    String getCurChannel();

    void launch(Context context, String triggerFrom);

    String getStartFrom();

    boolean isTest();

    int getNetMode();

    String getShumeiDeviceId();

    boolean isDebug();

    boolean isDisableAndroidId();

    String getAk();

    String getSk();

    boolean hasCsjUroiSdkInit();

    String getActivityChannel();

    boolean isOnlyPreInit();

    IWxLoginCallback getWxLoginCallback();

    String getAgreementPageUrl();

    String getPolicyPageUrl();

    boolean isUseLocalAndroid();

    Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass();
}
