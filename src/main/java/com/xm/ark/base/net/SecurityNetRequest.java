/*
 * Sends JSON requests through one shared Volley queue: callers get a Builder, set the URL, body,
 * listeners, method and retry policy in any order, then build and call request, which adds the
 * request to a queue created on first use.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/**
 * 基于 Volley 的 JSON 请求
 */
public class SecurityNetRequest {

    /**
     * Shared by every request and created from the first caller's context; synchronized creation
     * keeps it to a single queue.
     */
    private static RequestQueue requestQueue;

    private final Context context;
    private final Builder builder;

    private SecurityNetRequest(Context context, Builder builder) {
        this.context = context;
        this.builder = builder;
    }

    public static Builder requestBuilder(Context context) {
        // Only the application context is kept, since it may end up creating the process-wide
        // queue.
        return new Builder(context.getApplicationContext());
    }

    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    public void request() {
        // A missing body becomes an empty JSON object, so Volley is given {} rather than null.
        JSONObject body = builder.json != null ? builder.json : new JSONObject();
        JsonObjectRequest request = new JsonObjectRequest(builder.method, builder.url, body,
                builder.success, builder.fail);
        // Without a policy, Volley's default retry policy applies.
        if (builder.retryPolicy != null) {
            request.setRetryPolicy(builder.retryPolicy);
        }
        getRequestQueue(context).add(request);
    }

    public static class Builder {
        private final Context context;
        private String url;
        private JSONObject json;
        private Response.Listener<JSONObject> success;
        private Response.ErrorListener fail;
        /**
         * Defaults to POST unless Method sets another Volley method constant.
         */
        private int method = Request.Method.POST;
        private RetryPolicy retryPolicy;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder Url(String url) {
            this.url = url;
            return this;
        }

        public Builder Json(JSONObject json) {
            this.json = json;
            return this;
        }

        public Builder Success(Response.Listener<JSONObject> success) {
            this.success = success;
            return this;
        }

        public Builder Fail(Response.ErrorListener fail) {
            this.fail = fail;
            return this;
        }

        public Builder Method(int method) {
            this.method = method;
            return this;
        }

        public Builder retryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        /**
         * The request keeps a reference to this builder, not a snapshot, so setter calls made
         * after build still change what request sends.
         */
        public SecurityNetRequest build() {
            return new SecurityNetRequest(context, this);
        }
    }
}
