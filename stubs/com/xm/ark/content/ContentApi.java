// Stand-in for the news content SDK, which can't be had here. The news comes from a local JSON
// feed file whose path is the system property "xm.ark.news.feed". Feed format:
//   {"channels": ["hot", ...],
//    "items": {"hot": [{"hotTitle": "...", "hotImage": "..."}, ...], ...}}
// load() reads and parses the feed (synchronously) and answers listener.onLoaded(loader, channels),
// or listener.onLoadedError(msg) if the property is unset or the file is missing/unreadable/invalid.
// The loader then pages each channel's items by the params' pageSize (see FeedInfoLoader).
package com.xm.ark.content;

import android.content.Context;

import com.xm.ark.content.base.info.FeedInfoLoader;
import com.xm.ark.content.base.info.InfoData;
import com.xm.ark.content.base.info.InfoListener;
import com.xm.ark.content.base.info.InfoParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ContentApi {

    public static final String FEED_PROPERTY = "xm.ark.news.feed";

    ContentApi() {
    }

    public void load(Context context, InfoParams params) {
        if (params == null || params.getListener() == null) {
            return;
        }
        InfoListener listener = params.getListener();
        String path = System.getProperty(FEED_PROPERTY);
        if (path == null || path.isEmpty()) {
            listener.onLoadedError("no news feed: " + FEED_PROPERTY + " is not set");
            return;
        }
        List<String> channels = new ArrayList<>();
        Map<String, List<InfoData>> items = new HashMap<>();
        try {
            JSONObject feed = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            JSONArray channelArray = feed.getJSONArray("channels");
            for (int i = 0; i < channelArray.length(); i++) {
                channels.add(channelArray.getString(i));
            }
            JSONObject itemsObject = feed.optJSONObject("items");
            if (itemsObject != null) {
                Iterator<String> keys = itemsObject.keys();
                while (keys.hasNext()) {
                    String channel = keys.next();
                    items.put(channel, parseItems(itemsObject.getJSONArray(channel)));
                }
            }
        } catch (IOException e) {
            listener.onLoadedError("cannot read news feed " + path + ": " + e.getMessage());
            return;
        } catch (JSONException e) {
            listener.onLoadedError("invalid news feed " + path + ": " + e.getMessage());
            return;
        }
        listener.onLoaded(new FeedInfoLoader(items, params.getPageSize()), channels);
    }

    private static List<InfoData> parseItems(JSONArray array) throws JSONException {
        List<InfoData> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            InfoData data = new InfoData();
            data.setHotTitle(item.isNull("hotTitle") ? null : item.getString("hotTitle"));
            data.setHotImage(item.isNull("hotImage") ? null : item.getString("hotImage"));
            list.add(data);
        }
        return list;
    }
}
