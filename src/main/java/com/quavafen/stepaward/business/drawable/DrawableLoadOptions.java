/*
 * Holds Glide image loading options: resource ids and drawables for placeholder, error and null
 * images, size override, multipliers, downsampling, decode format, theme, cache signature,
 * timeout, retry count and animation flag. A Builder collects the values, and build passes it to
 * the private constructor, which copies every builder field. Only the timeout can be set through
 * the Builder, so every other option keeps its Builder default. Callers then read the options
 * through getters.
 */
package com.quavafen.stepaward.business.drawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * 图片加载配置
 *
 */
public class DrawableLoadOptions {
    // 缺省图
    private int placeholderId;
    // 加载失败图
    private int errorId;
    // null 图
    private int fallbackId;

    private Drawable placeholderDrawable;
    private Drawable errorDrawable;

    //图片加载超时时长
    private int timeout;

    private boolean onlyRetrieveFromCache;

    //精确解码的尺寸
    private int overrideHeight;
    private int overrideWidth;

    private float sizeMultiplier;

    private int priority;

    private DownsampleStrategy downsampleStrategy;

    private float thumbnailMultiplier;
    private boolean skipMemoryCache;
    private DecodeFormat decodeFormat;

    private Resources.Theme theme;

    private Key signature;

    private int retryCount;

    //是否使用动画
    private boolean useAnimation;

    private boolean transformationRequired;

    private int rotation;

    /**
     * Copies all the builder's fields, so the options object does not change if the builder is
     * changed after build.
     */
    private DrawableLoadOptions(Builder builder) {
        errorId = builder.errorId;
        placeholderId = builder.placeholderId;
        fallbackId = builder.fallbackId;
        timeout = builder.timeout;
        overrideHeight = builder.overrideHeight;
        overrideWidth = builder.overrideWidth;
        priority = builder.priority;
        rotation = builder.rotation;
        errorDrawable = builder.errorDrawable;
        placeholderDrawable = builder.placeholderDrawable;
        useAnimation = builder.useAnimation;
        onlyRetrieveFromCache = builder.onlyRetrieveFromCache;
        skipMemoryCache = builder.skipMemoryCache;
        transformationRequired = builder.transformationRequired;
        sizeMultiplier = builder.sizeMultiplier;
        thumbnailMultiplier = builder.thumbnailMultiplier;
        downsampleStrategy = builder.downsampleStrategy;
        decodeFormat = builder.decodeFormat;
        theme = builder.theme;
        signature = builder.signature;
        retryCount = builder.retryCount;
    }

    public int getErrorId() {
        return errorId;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }

    public int getFallbackId() {
        return fallbackId;
    }

    public Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }

    public Drawable getErrorDrawable() {
        return errorDrawable;
    }

    public int getRotation() {
        return rotation;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getOverrideHeight() {
        return overrideHeight;
    }

    public int getOverrideWidth() {
        return overrideWidth;
    }

    public float getSizeMultiplier() {
        return sizeMultiplier;
    }

    public int getPriority() {
        return priority;
    }

    public DownsampleStrategy getDownsampleStrategy() {
        return downsampleStrategy;
    }

    /**
     * Keeps the get prefix even though it returns a boolean.
     */
    public boolean getSkipMemoryCache() {
        return skipMemoryCache;
    }

    public DecodeFormat getDecodeFormat() {
        return decodeFormat;
    }

    public Resources.Theme getTheme() {
        return theme;
    }

    public Key getSignature() {
        return signature;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Defaults are zero, false or null unless noted; for example new
     * Builder().setTimeout(3000).build() gives timeout 3000, override width and height of -1,
     * multipliers of -1, animation on, priority 0 and null strategy, format, theme and signature.
     */
    public static final class Builder {
        private int placeholderId;
        private int errorId;
        private int fallbackId;

        private Drawable placeholderDrawable;
        private Drawable errorDrawable;

        /**
         * Starts at -1 rather than 0, so an untouched size can be told apart from a real zero
         * size.
         */
        private int overrideHeight = -1;
        private int overrideWidth = -1;

        private DownsampleStrategy downsampleStrategy;

        /**
         * Animation is on unless turned off.
         */
        private boolean useAnimation = true;
        private int priority;
        private boolean onlyRetrieveFromCache;
        /**
         * Both multipliers start at -1 to mark them as unset.
         */
        private float sizeMultiplier = -1;
        private float thumbnailMultiplier = -1;
        private boolean skipMemoryCache;
        private boolean transformationRequired;
        private int rotation;
        private Key signature;
        private int retryCount;
        private DecodeFormat decodeFormat;
        private Resources.Theme theme;

        private int timeout;

        /**
         * Returns the builder itself so calls can be chained before build.
         */
        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        /**
         * Each call creates a new options object from the builder's current values.
         */
        public DrawableLoadOptions build() {
            return new DrawableLoadOptions(this);
        }
    }
}
