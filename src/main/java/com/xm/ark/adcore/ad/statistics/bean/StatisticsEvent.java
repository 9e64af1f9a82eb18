/*
 * Mutable record of one statistics event: a name plus a key and a value, all public strings.
 */
package com.xm.ark.adcore.ad.statistics.bean;

public class StatisticsEvent {
    public String eventName;
    public String eventKey;
    public String eventValue;
}
