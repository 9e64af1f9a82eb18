/*
 * Input for DeviceActivator.prejudgeNature, which returns isNatural, or false for null.
 */
package com.xm.ark.deviceActivate;

/**
 * 预判用户属性：是否自然量
 */
public class PrejudgeNatureBean {

    public boolean isNatural;
}
