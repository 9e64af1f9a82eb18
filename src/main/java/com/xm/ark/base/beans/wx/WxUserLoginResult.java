/*
 * Immutable serializable login result: a user id string and an integer, both fixed at
 * construction, with a toString for logs.
 */
package com.xm.ark.base.beans.wx;

import java.io.Serializable;

public class WxUserLoginResult implements Serializable {

    private final String userId;
    private final int mustangUserNum;

    public WxUserLoginResult(String userId, int mustangUserNum) {
        this.userId = userId;
        this.mustangUserNum = mustangUserNum;
    }

    public String getUserId() {
        return userId;
    }

    public int getMustangUserNum() {
        return mustangUserNum;
    }

    @Override
    public String toString() {
        // A null user id prints as the text null, so toString never throws.
        return "WxUserLoginResult{userId=" + userId + ", mustangUserNum=" + mustangUserNum + "}";
    }
}
