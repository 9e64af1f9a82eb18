/*
 * Marker interface with no methods; the ad service returns a class that implements it.
 */
package com.xm.ark.base.common.statistics;

public interface IThirdPartyStatistics {
}
