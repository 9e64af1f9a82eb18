/*
 * Contract for the support module's screens and dialogs, looked up through ModuleService: wheels,
 * withdraw, agreement and policy pages, and sign-in, winning, coin and red packet dialogs. Most
 * dialog calls take a SceneAdPath naming where the request came from, and several come in pairs
 * that take either raw material data as a string or a parsed bean.
 */
package com.xm.ark.base.services;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;

import org.json.JSONObject;

public interface ISupportService {

    void openWheel(Context context, Intent intent);

    void openWheel(String secondaryId, SceneAdPath adPath);

    void launchWithdrawActivity(Context context);

    void launchAgreementPage(Context context);

    void launchPolicyPage(Context context);

    void launchIdiomAnswer(Context context, Intent intent);

    void openSignFuliActivity(Context context, Intent intent);

    void showSignInDialog(String signDialogData, SceneAdPath adPath);

    void showSignInDialog(SignInDialogBean dialogBean, SceneAdPath adPath);

    void showGeneralWinningDialog(String materialData, SceneAdPath adPath);

    void showGeneralWinningDialog(GeneralWinningDialogBean dialogBean, SceneAdPath adPath);

    void showGeneralWinningDialog2(GeneralWinningDialogBean dialogBean, SceneAdPath adPath);

    void showQzxSignInDialog(QzxSignInDialogBean dialogBean, SceneAdPath adPath);

    boolean needShowPlayEndDialog(AdModuleExcitationBean bean);

    void showZjtxNewUserDialog(String materialData);

    /**
     * Returns a fragment that the caller must host itself; the overload below adds a currentPage
     * flag.
     */
    Fragment generateWheelFragment(SceneAdPath adPath);

    Fragment generateWheelFragment(SceneAdPath adPath, boolean currentPage);

    void openAddCoinDialog(Context context, JSONObject params);

    void openJddDialog(Context context, int adFrom, long countOfRedPacket, SceneAdPath adPath);

    /**
     * Takes the same kind of type string that AdModuleExcitationBean carries.
     */
    void recordLastAutoShowRewardDialogTime(String rewardDialogType);

    void LaunchGeneralDialog(Context context, int dialogModel, String coin, SceneAdPath adPath);
}
