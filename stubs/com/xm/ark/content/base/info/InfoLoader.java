// Stand-in for the news content SDK, which can't be had here: loads a channel's news page by page.
package com.xm.ark.content.base.info;

public interface InfoLoader {

    void loadData(String channel, InfoNativeListener listener);
}
