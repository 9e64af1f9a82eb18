// Stand-in for the news content SDK, which can't be had here: the InfoLoader over the parsed feed
// file. Each loadData() call on a channel gives its next page of pageSize items: the first call
// items [0, pageSize), the next [pageSize, 2 * pageSize), etc. An unknown channel or a page past
// the end is answered with onLoadedContentError.
package com.xm.ark.content.base.info;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedInfoLoader implements InfoLoader {

    private final Map<String, List<InfoData>> items;
    private final int pageSize;
    private final Map<String, Integer> nextPage = new HashMap<>();

    public FeedInfoLoader(Map<String, List<InfoData>> items, int pageSize) {
        this.items = items;
        this.pageSize = Math.max(1, pageSize);
    }

    @Override
    public void loadData(String channel, InfoNativeListener listener) {
        if (listener == null) {
            return;
        }
        List<InfoData> page;
        synchronized (this) {
            List<InfoData> all = items.get(channel);
            if (all == null) {
                page = null;
            } else {
                Integer number = nextPage.get(channel);
                int from = (number == null ? 0 : number) * pageSize;
                if (from >= all.size()) {
                    page = new ArrayList<>();
                } else {
                    page = new ArrayList<>(all.subList(from, Math.min(from + pageSize, all.size())));
                    nextPage.put(channel, (number == null ? 0 : number) + 1);
                }
            }
        }
        if (page == null) {
            listener.onLoadedContentError("unknown channel: " + channel);
        } else if (page.isEmpty()) {
            listener.onLoadedContentError("no more content in channel: " + channel);
        } else {
            listener.onLoadedContent(channel, page);
        }
    }
}
