/*
 * Serializable holder of one reward dialog type string, the bean type that the support service's
 * play-end dialog check takes.
 */
package com.xm.ark.base.beans;

import java.io.Serializable;

public class AdModuleExcitationBean implements Serializable {

    private String rewardDialogType;

    public String getRewardDialogType() {
        return rewardDialogType;
    }

    public void setRewardDialogType(String rewardDialogType) {
        this.rewardDialogType = rewardDialogType;
    }
}
