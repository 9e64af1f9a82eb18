// Stand-in for the news content SDK, which can't be had here: entry point; see ContentApi for
// where the news comes from.
package com.xm.ark.content;

public final class ContentSdk {

    private static final ContentApi API = new ContentApi();

    private ContentSdk() {
    }

    public static ContentApi api() {
        return API;
    }
}
