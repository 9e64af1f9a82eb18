/*
 * Static entry points over EventReporter: reportEvent sends through the singleton built with
 * AdCoreBootstrap's app context, and reportError turns a StatisticsEvent into a one-field
 * properties object keyed by its eventKey and sends it under its eventName.
 */
package unnamed;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsEvent;
import com.xm.ark.adcore.core.AdCoreBootstrap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件与错误打点
 */
public class EventTracker {

    public static void reportEvent(String eventName, JSONObject properties) {
        EventReporter.getInstance(AdCoreBootstrap.getAppContext()).report(eventName, properties);
    }

    public static void reportError(StatisticsEvent event) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(event.eventKey, event.eventValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportEvent(event.eventName, properties);
    }
}
