// Stand-in for the news content SDK, which can't be had here: text size of the news list.
package com.xm.ark.content.base.info;

public enum InfoTextSize {
    NORMAL
}
