/*
 * Lazily created singleton on SensorsReportController that wraps an event name and its properties
 * into one JSON object and posts it through the inherited postJson. The first getInstance call
 * fixes the context; later calls ignore their argument.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.controller.SensorsReportController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将事件上报到服务端
 */
public class EventReporter extends SensorsReportController {

    private static EventReporter instance;

    private EventReporter(Context context) {
        super(context);
    }

    public static synchronized EventReporter getInstance(Context context) {
        if (instance == null) {
            instance = new EventReporter(context);
        }
        return instance;
    }

    public void report(String eventName, JSONObject properties) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            event.put("properties", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postJson(event, null, null);
    }
}
