// Stand-in for the news content SDK, which can't be had here: answer of ContentApi.load.
package com.xm.ark.content.base.info;

import java.util.List;

public interface InfoListener {

    void onLoaded(InfoLoader loader, List<String> channels);

    void onLoadedError(String msg);
}
