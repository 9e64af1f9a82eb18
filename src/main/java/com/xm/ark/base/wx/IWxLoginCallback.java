/*
 * Marker interface with no methods, returned by the ad service.
 */
package com.xm.ark.base.wx;

public interface IWxLoginCallback {
}
