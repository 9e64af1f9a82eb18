/*
 * Posts event payloads to the sensors host and forwards named events to EventReporter. postJson
 * and reportEvent are independent: reportEvent does not go through postJson. The constructor is
 * protected, so instances come from subclasses or from this package.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xmiles.step_xmiles.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventReporter;

public class SensorsReportController extends BaseNetController {
    private final String lookupKey = LogHelper.getText("");

    protected SensorsReportController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return LogHelper.getText("");
    }

    /**
     * Wraps the caller's object under a single key in a new envelope. On JSONException the stack
     * trace is printed, no request is sent and neither listener is called.
     */
    protected void postJson(JSONObject jsonObject,
                            Response.Listener<JSONObject> success,
                            Response.ErrorListener fail) {

        String newUrl = getHostXmsensors(LogHelper.getText(""));
        try {
            JSONObject json = new JSONObject();
            json.put(LogHelper.getText(""), jsonObject);
            requestBuilder().Url(newUrl).Json(json).Success(success).Fail(fail).Method(Request.Method.POST).build().request();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportEvent(String eventName, JSONObject jsonObject) {
        // Uses the Context stored by BaseNetController.
        EventReporter.getInstance(mContext).report(eventName, jsonObject);
    }
}
