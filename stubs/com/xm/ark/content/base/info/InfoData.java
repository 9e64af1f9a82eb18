// Stand-in for the news content SDK, which can't be had here: one news item (title and image URL).
package com.xm.ark.content.base.info;

public class InfoData {

    private String hotTitle;
    private String hotImage;

    public String getHotTitle() {
        return hotTitle;
    }

    public void setHotTitle(String hotTitle) {
        this.hotTitle = hotTitle;
    }

    public String getHotImage() {
        return hotImage;
    }

    public void setHotImage(String hotImage) {
        this.hotImage = hotImage;
    }
}
