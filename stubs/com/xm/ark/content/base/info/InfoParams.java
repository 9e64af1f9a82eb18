// Stand-in for the news content SDK, which can't be had here: parameters of ContentApi.load.
// Only pageSize and the listener matter to the stand-in (its feed is a local file, shown by no UI).
package com.xm.ark.content.base.info;

public class InfoParams {

    private final int pageSize;
    private final InfoListener listener;

    private InfoParams(Builder builder) {
        pageSize = builder.pageSize;
        listener = builder.listener;
    }

    public static Builder newBuilder(String contentId) {
        return new Builder();
    }

    public int getPageSize() {
        return pageSize;
    }

    public InfoListener getListener() {
        return listener;
    }

    public static class Builder {

        private int pageSize = 10;
        private InfoListener listener;

        private Builder() {
        }

        public Builder pageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        // a local file needs no timeout
        public Builder requestTimeout(int timeoutMs) {
            return this;
        }

        // the stand-in draws no UI
        public Builder darkMode(boolean darkMode) {
            return this;
        }

        // the stand-in draws no UI
        public Builder textSize(InfoTextSize textSize) {
            return this;
        }

        public Builder listener(InfoListener listener) {
            this.listener = listener;
            return this;
        }

        public InfoParams build() {
            return new InfoParams(this);
        }
    }
}
