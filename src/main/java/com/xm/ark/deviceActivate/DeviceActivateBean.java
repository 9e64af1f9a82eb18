/*
 * Holds the parsed activation reply; applyCancelTime is a boxed Long that stays null when the
 * reply lacks that key.
 */
package com.xm.ark.deviceActivate;

/**
 * 设备激活接口的返回
 */
public class DeviceActivateBean {

    public int code;
    public boolean isShowNotice;
    public String noticeTitle;
    public String noticeContent;
    public boolean isCancelAccount;
    public boolean isCanCancel;
    public Long applyCancelTime;
}
