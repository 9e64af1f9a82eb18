// Stand-in for the news content SDK, which can't be had here: answer of InfoLoader.loadData.
package com.xm.ark.content.base.info;

import java.util.List;

public interface InfoNativeListener {

    void onLoadedContent(String channel, List<InfoData> data);

    void onLoadedContentError(String msg);
}
