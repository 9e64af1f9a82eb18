/*
 * Routes support-module requests to concrete screens. Most methods build an Intent naming a dialog
 * or page activity, attach a payload and an ad path as extras, set FLAG_ACTIVITY_NEW_TASK and
 * start it. Some start from the caller's Context, others from the application context held by
 * AdCoreBootstrap. The String-based entry points parse JSON first and skip the launch if parsing
 * throws. Reward-timing checks go to the ExtraRewardController obtained for the app context, the
 * wheel can also be returned as a Fragment, and the class keeps no state of its own.
 */
package com.xm.ark.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.xm.ark.adcore.core.AdCoreBootstrap;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.support.functions.FunctionEntrance;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog2;
import com.xm.ark.support.functions.extra_reward.controller.ExtraRewardController;
import com.xm.ark.support.functions.idiom_answer.IdiomAnswerActivity;
import com.xm.ark.support.functions.jddFirstDialog.JddFirstDialog;
import com.xm.ark.support.functions.qzxSignInDialog.QzxSignInDialog;
import com.xm.ark.support.functions.signInDialog.SignInDialog;
import com.xm.ark.support.functions.sign_fuli.SceneSdkSignFuliActivity;
import com.xm.ark.support.functions.wheel.WheelActivity1;
import com.xm.ark.support.functions.wheel.WheelFragment;
import com.xm.ark.support.functions.withdraw.WithdrawActivity;
import com.xm.ark.support.functions.zjtxNewUserDialog.ZjtxNewUserDialog;
import com.xm.ark.support.functions.zjtxSignInDialog.ZjtxSignInDialog;
import com.xm.ark.support.views.others.AddCoinDialog;
import com.xmiles.step_xmiles.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class SupportService extends BaseModuleService implements ISupportService {


    /**
     * Shared launcher for intents supplied by the caller; a null intent is replaced with an empty
     * one so extras are optional. setClass overwrites any component the caller had already set, so
     * the target passed here always wins.
     */
    private void startActivityCommon(Context context, Class<?> target, Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, target);
        // setFlags replaces rather than adds, so any flags the caller put on the intent are
        // dropped; NEW_TASK is required because the Context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startActivitySafely(context, intent);
    }


    @Override
    public void openWheel(Context context, Intent intent) {
        startActivityCommon(context, WheelActivity1.class, intent);
    }

    @Override
    public void launchWithdrawActivity(Context context) {
        startActivityCommon(context, WithdrawActivity.class, null);
    }

    @Override
    public void launchAgreementPage(Context context) {
        FunctionEntrance.launchAgreementPage(context);
    }

    @Override
    public void launchPolicyPage(Context context) {
        FunctionEntrance.launchPolicyPage(context);
    }

    @Override
    public void launchIdiomAnswer(Context context, Intent intent) {
        startActivityCommon(context, IdiomAnswerActivity.class, intent);
    }

    /**
     * 签到福利
     */
    @Override
    public void openSignFuliActivity(Context context, Intent intent) {
        startActivityCommon(context, SceneSdkSignFuliActivity.class, intent);
    }

    /**
     * Parses the JSON for a material string and a tab id; optString yields an empty string and
     * optInt yields 0 when a key is absent, so missing fields do not throw. Malformed JSON is
     * printed and nothing opens.
     */
    @Override
    public void showSignInDialog(String signDialogData, SceneAdPath adPath) {
        try {
            JSONObject jsonObject = new JSONObject(signDialogData);
            String materialData = jsonObject.optString(LogHelper.extraKey(""));
            int tabId = jsonObject.optInt(LogHelper.extraKey(""));
            // Only a tab id of 1 picks ZjtxSignInDialog; 0 (including a missing key), 2 or any
            // other value falls through to SignInDialog, and both branches get the same two
            // extras.
            if (tabId == 1) {
                Intent intent = new Intent(AdCoreBootstrap.getAppContext(), ZjtxSignInDialog.class);
                intent.putExtra(LogHelper.extraKey(""), materialData);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(LogHelper.extraKey(""), adPath);
                // Started directly on the app context rather than through
                // AppUtils.startActivitySafely, so a launch failure here propagates out of the
                // try, which only catches JSONException.
                AdCoreBootstrap.getAppContext().startActivity(intent);
            } else {
                Intent intent = new Intent(AdCoreBootstrap.getAppContext(), SignInDialog.class);
                intent.putExtra(LogHelper.extraKey(""), materialData);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(LogHelper.extraKey(""), adPath);
                AdCoreBootstrap.getAppContext().startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only one string field is unwrapped from the material JSON and forwarded, whereas the bean
     * overload below passes the whole object as the extra.
     */
    @Override
    public void showGeneralWinningDialog(String materialData, @NonNull SceneAdPath adPath) {
        try {
            JSONObject jsonObject = new JSONObject(materialData);
            String data = jsonObject.optString(LogHelper.extraKey(""));
            Intent intent = new Intent(AdCoreBootstrap.getAppContext(), GeneralWinningDialog.class);
            intent.putExtra(LogHelper.extraKey(""), data);
            intent.putExtra(LogHelper.extraKey(""), adPath);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AdCoreBootstrap.getAppContext().startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The bean is passed as the extra without parsing, so there is no catch block and a failed
     * launch reaches the caller.
     */
    @Override
    public void showQzxSignInDialog(QzxSignInDialogBean dialogBean, SceneAdPath adPath) {
        Intent intent = new Intent(AdCoreBootstrap.getAppContext(), QzxSignInDialog.class);
        intent.putExtra(LogHelper.extraKey(""), dialogBean);
        intent.putExtra(LogHelper.extraKey(""), adPath);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AdCoreBootstrap.getAppContext().startActivity(intent);
    }

    @Override
    public void showSignInDialog(SignInDialogBean dialogBean, SceneAdPath adPath) {
        Intent intent = new Intent(AdCoreBootstrap.getAppContext(), SignInDialog.class);
        intent.putExtra(LogHelper.extraKey(""), dialogBean);
        intent.putExtra(LogHelper.extraKey(""), adPath);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AdCoreBootstrap.getAppContext().startActivity(intent);
    }

    @Override
    public void showGeneralWinningDialog(GeneralWinningDialogBean dialogBean, @NonNull SceneAdPath adPath) {
        Intent intent = new Intent(AdCoreBootstrap.getAppContext(), GeneralWinningDialog.class);
        intent.putExtra(LogHelper.extraKey(""), dialogBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(LogHelper.extraKey(""), adPath);
        AdCoreBootstrap.getAppContext().startActivity(intent);
    }

    @Override
    public void showGeneralWinningDialog2(GeneralWinningDialogBean dialogBean, @NonNull SceneAdPath adPath) {
        Intent intent = new Intent(AdCoreBootstrap.getAppContext(), GeneralWinningDialog2.class);
        intent.putExtra(LogHelper.extraKey(""), dialogBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(LogHelper.extraKey(""), adPath);
        AdCoreBootstrap.getAppContext().startActivity(intent);
    }

    /**
     * The answer comes entirely from ExtraRewardController, which this class reaches through
     * getIns with the application context.
     */
    @Override
    public boolean needShowPlayEndDialog(AdModuleExcitationBean bean) {
        return ExtraRewardController.getIns(AdCoreBootstrap.getAppContext()).needShowPlayEndDialog(bean);
    }

    /**
     * Unlike the other dialog launchers here, this one goes through AppUtils.startActivitySafely
     * and forwards the material string untouched.
     */
    @Override
    public void showZjtxNewUserDialog(String materialData) {
        Intent intent = new Intent();
        intent.setClass(AdCoreBootstrap.getAppContext(), ZjtxNewUserDialog.class);
        intent.putExtra(LogHelper.extraKey(""), materialData);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startActivitySafely(AdCoreBootstrap.getAppContext(), intent);
    }

    /**
     * Shorthand that treats the wheel as the current page.
     */
    @Override
    public Fragment generateWheelFragment(SceneAdPath adPath) {
        return generateWheelFragment(adPath, true);
    }

    /**
     * currentPage travels in the fragment's argument Bundle, which Android keeps when it recreates
     * the fragment; adPath is set through a setter and is not part of that Bundle.
     */
    @Override
    public Fragment generateWheelFragment(SceneAdPath adPath, boolean currentPage) {
        WheelFragment wheelFragment = new WheelFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(LogHelper.extraKey(""), currentPage);
        wheelFragment.setAdPath(adPath);
        wheelFragment.setArguments(bundle);
        return wheelFragment;
    }

    @Override
    public void openAddCoinDialog(Context context, JSONObject params) {
        AddCoinDialog.open(context, params);
    }

    @Override
    public void openJddDialog(Context context, int adFrom, long countOfRedPacket, SceneAdPath adPath) {
        JddFirstDialog.open(context, adFrom, countOfRedPacket, adPath);
    }

    /**
     * Delegates to the same controller that needShowPlayEndDialog consults, keyed by the dialog
     * type string.
     */
    @Override
    public void recordLastAutoShowRewardDialogTime(String rewardDialogType) {
        ExtraRewardController.getIns(AdCoreBootstrap.getAppContext()).recordLastAutoShowRewardDialogTime(rewardDialogType);
    }

    /**
     * The secondary id is stored on AdCoreBootstrap before the launch, so it stays changed even if
     * starting the activity then throws; any exception is printed and swallowed.
     */
    @Override
    public void openWheel(String secondaryId, SceneAdPath adPath) {
        try {
            AdCoreBootstrap.setSecondaryId(secondaryId);
            Intent intent = new Intent();
            intent.setClass(AdCoreBootstrap.getAppContext(), WheelActivity1.class);
            intent.putExtra(LogHelper.extraKey(""), adPath);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AdCoreBootstrap.getAppContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dialogModel 2 selects GeneralWinningDialog2; any other value, e.g. 0 or 1, selects
     * GeneralWinningDialog. The coin amount travels as a string extra, not as a bean.
     */
    @Override
    public void LaunchGeneralDialog(Context context, int dialogModel, String coin, SceneAdPath adPath) {
        Intent intent = new Intent();
        if (dialogModel == 2) {
            intent.setClass(context, GeneralWinningDialog2.class);
        } else {
            intent.setClass(context, GeneralWinningDialog.class);
        }
        intent.putExtra(LogHelper.extraKey(""), coin);
        intent.putExtra(LogHelper.extraKey(""), adPath);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startActivitySafely(context, intent);
    }
}
