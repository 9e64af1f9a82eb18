/*
 * Drives real network calls from the SDK against the class's BackendServer: a SecurityNetRequest's
 * answer, server error and connection failure, seven position-config requests with and without
 * group packages, event tracking, secure headers and digests, and config fetch with activity
 * channel. Answers and errors collect in one list, and each test polls it or the server's request
 * log with await.
 */
package com.xm.ark.base.net;

import static org.junit.Assert.*;

import android.provider.Settings;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.data.DbAdapter;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.controller.ChannelController;
import com.xm.ark.adcore.ad.controller.PositionConfigNetController;
import com.xm.ark.adcore.config.ConfigManager;
import com.xm.ark.adcore.core.AdCoreBootstrap;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;
import org.junit.Test;

import backend.BackendServer;

public class BackendRequestTest extends NetBase {

    /**
     * Vector so adds from the listeners and reads in await's predicate are synchronized; success
     * and error listeners share it, so entries keep arrival order.
     */
    private final List<Object> got = new Vector<>();
    private final Response.Listener<JSONObject> ok = got::add;
    private final Response.ErrorListener fail = got::add;

    private void send(String url) throws Exception {
        // DefaultRetryPolicy(2000, 0, 1) means a 2000 ms timeout and no retries, so each send ends
        // in one answer or one error.
        SecurityNetRequest.requestBuilder(app()).Url(url).Json(new JSONObject("{\"a\":1}")).Success(ok).Fail(fail)
                .Method(Request.Method.PUT).retryPolicy(new DefaultRetryPolicy(2000, 0, 1)).build().request();
    }

    @Test
    public void requestSendsJsonAndHandsBackAnswerOrError() throws Exception {
        send(b.url() + "/q/r");
        await(() -> got.size() == 1);
        assertEquals("PUT", b.last("/q/r").method);
        // The server echoes the JSON body under received, so a comes back as 1.
        assertEquals(1, ((JSONObject) got.get(0)).getJSONObject("received").getInt("a"));
        b.failWith(500);
        send(b.url() + "/q/r");
        await(() -> got.size() == 2);
        b.failWith(0);
        assertTrue(got.get(1) instanceof ServerError);
        // A server started and at once stopped leaves a URL with nothing listening, so the third
        // send fails with a connection error.
        BackendServer gone = BackendServer.start();
        gone.stop();
        System.setProperty(BackendServer.HOST_PROPERTY, b.url()); // start() moved the setting
        send(gone.url());
        await(() -> got.size() == 3);
        assertTrue(got.get(2) instanceof VolleyError);
    }

    @Test
    public void positionConfigRequestsReachBackend() throws Exception {
        // Saved so the SDK's parameters can be restored after the loop changes
        // supportGroupPackages.
        SceneAdParams p = AdCoreBootstrap.getSceneAdParams();
        for (boolean group : new boolean[]{false, true}) {
            AdCoreBootstrap.initSdkMainThread(app(), SceneAdParams.builder().supportGroupPackages(group).build());
            PositionConfigNetController c = new PositionConfigNetController(app());
            // Counts requests to path / before the seven calls; the wait needs seven more, and the
            // collected answers reach a multiple of 7, e.g. 7 after the first pass and 14 after
            // the second.
            long n = count("/");
            c.postPositionConfig("pos1", ok, fail);
            c.fetchPositionConfig(ok, fail);
            c.fetchPositionConfigBrandAware(ok, fail);
            c.fetchPositionConfigWithUser(ok, fail);
            c.fetchPositionConfigPlain(ok, fail);
            c.fetchPositionConfigByName(ok, fail);
            c.fetchPositionConfigWithFlag(ok, fail);
            await(() -> count("/") == n + 7 && got.size() % 7 == 0 && !got.isEmpty());
        }
        AdCoreBootstrap.initSdkMainThread(app(), p);
        // One body starts with a field whose value begins pos1_, the form
        // PositionRequestHelper.getRequestMark("pos1") produces.
        assertTrue(b.requests().stream().anyMatch(r -> r.body.startsWith("{\"\":\"pos1_")));
        for (Object o : got) {
            assertEquals(200, ((JSONObject) o).getInt("code"));
        }
    }

    @Test
    public void eventsAreStoredOrReachBackend() throws Exception {
        // Waits for App's start to send its one stat/start request, so the counts taken next
        // already include it.
        await(() -> count("/stat/start") == 1);
        IModuleSceneAdService s = ModuleService.getService(IModuleSceneAdService.class);
        long n = count("/"), e = count("/device/event");
        s.trackEvent("ev1", new JSONObject("{\"k\":\"v\"}"));
        s.trackError(new JSONObject("{\"\":\"boom\"}"));
        await(() -> count("/") == n + 2);
        // Bodies wrap the name and properties under event and properties, the layout
        // EventReporter.report builds.
        assertTrue(b.requests().stream().anyMatch(r -> r.body.equals("{\"\":{\"event\":\"ev1\",\"properties\":{\"k\":\"v\"}}}")));
        assertTrue(b.requests().stream().anyMatch(r -> r.body.equals("{\"\":{\"event\":\"\",\"properties\":{\"boom\":\"boom\"}}}")));
        // Seven ids are reported; the wait ends once one /device/event request arrives, and that
        // request carries id 8 with extra x.
        for (int id : new int[]{5, 6, 7, 10, 10029, 10030, 8}) {
            AdCoreBootstrap.reportEvent(id, "x");
        }
        await(() -> count("/device/event") == e + 1);
        assertEquals("{\"eventId\":8,\"extra\":\"x\"}", b.last("/device/event").body);
        AdCoreBootstrap.trackEvent("tracked_ev", new JSONObject());
        // The tracked event is looked for in Sensors' local events table, read through DbAdapter
        // up to 50 rows.
        await(() -> String.valueOf(DbAdapter.getInstance().generateDataString("events", 50)[1]).contains("tracked_ev"));
    }

    @Test
    public void headersAndSignatures() throws Exception {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "aid1");
        // The secure head is JSON text carrying prdid, the current ANDROID_ID and a 64-character
        // lowercase hex value.
        JSONObject head = new JSONObject(AdCoreBootstrap.buildSecureHead(app()));
        assertEquals(app().getString(R.string.prdid), head.getString("prdid"));
        assertEquals("aid1", head.getString("deviceid"));
        assertTrue(head.getString("").matches("[0-9a-f]{64}"));
        String digest = "2bae14ffb8bcb17a9f4f631cfba1b25181f84ed39ec00b7aa1c5ea32e6b93b31";
        IModuleSceneAdService s = ModuleService.getService(IModuleSceneAdService.class);
        // Without a handler the module header is a single fixed entry; with requestHeaderHandler
        // the handler's t field is added beside it.
        assertEquals(Map.of("", digest), jsonMap(s.getRequestHeader()));
        SceneAdParams p = AdCoreBootstrap.getSceneAdParams();
        AdCoreBootstrap.initSdkMainThread(app(), SceneAdParams.builder()
                .requestHeaderHandler(() -> new JSONObject(Map.of("t", "1"))).build());
        assertEquals(Map.of("t", "1", "", digest), jsonMap(s.getRequestHeader()));
        AdCoreBootstrap.initSdkMainThread(app(), p);
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                AdCoreBootstrap.signRequestBody("abc"));
        // The input's bytes produce both characters in which URL-safe Base64 differs from standard
        // Base64, '_' and '-'.
        assertEquals("Pz8_Pj4-", AdCoreBootstrap.encodeString("???>>>"));
        JSONObject status = new JSONObject(AdCoreBootstrap.getCommonStatusJson(app()));
        assertEquals(22811, status.getInt("sdk_version"));
        assertEquals("aid1", status.getString("deviceid"));
    }

    /**
     * Copies the keys into a HashMap so comparison with Map.of ignores key order.
     */
    private static Map<String, Object> jsonMap(JSONObject j) {
        Map<String, Object> m = new java.util.HashMap<>();
        j.keys().forEachRemaining(k -> m.put(k, j.opt(k)));
        return m;
    }

    @Test
    public void configFetchAndActivityChannel() throws Exception {
        await(() -> count("/config/fetch") == 1); // the start's
        // initAdConfig sends one more config fetch.
        AdCoreBootstrap.initAdConfig();
        await(() -> count("/config/fetch") == 2);
        ConfigManager.getInstance(app()).fetchConfig(ok);
        await(() -> got.size() == 1);
        assertEquals(200, ((JSONObject) got.get(0)).getInt("code"));
        AdCoreBootstrap.handleActivityChannel("77");
        // An empty channel does not replace 77, which both ChannelController and the common status
        // JSON keep reporting.
        AdCoreBootstrap.handleActivityChannel("");
        assertEquals("77", ChannelController.getInstance(app()).getActivityChannel());
        assertEquals("77", new JSONObject(AdCoreBootstrap.getCommonStatusJson(app())).getString("activity_channel"));
    }
}
