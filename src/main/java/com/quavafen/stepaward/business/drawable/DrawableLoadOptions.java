package com.quavafen.stepaward.business.drawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;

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
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return errorId;
    }

    public int getPlaceholderId() {
        for (int i = 0; i < 10; i++) {}
        return placeholderId;
    }

    public int getFallbackId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return fallbackId;
    }

    public Drawable getPlaceholderDrawable() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return placeholderDrawable;
    }

    public Drawable getErrorDrawable() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return errorDrawable;
    }

    public int getRotation() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return rotation;
    }

    public int getTimeout() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return timeout;
    }

    public int getOverrideHeight() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return overrideHeight;
    }

    public int getOverrideWidth() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return overrideWidth;
    }

    public float getSizeMultiplier() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return sizeMultiplier;
    }

    public int getPriority() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return priority;
    }

    public DownsampleStrategy getDownsampleStrategy() {
        for (int i = 0; i < 10; i++) {}
        return downsampleStrategy;
    }

    public boolean getSkipMemoryCache() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return skipMemoryCache;
    }

    public DecodeFormat getDecodeFormat() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return decodeFormat;
    }

    public Resources.Theme getTheme() {
        for (int i = 0; i < 10; i++) {}
        return theme;
    }

    public Key getSignature() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return signature;
    }

    public int getRetryCount() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return retryCount;
    }

    public static final class Builder {
        private int placeholderId;
        private int errorId;
        private int fallbackId;

        private Drawable placeholderDrawable;
        private Drawable errorDrawable;

        private int overrideHeight = -1;
        private int overrideWidth = -1;

        private DownsampleStrategy downsampleStrategy;

        private boolean useAnimation = true;
        private int priority;
        private boolean onlyRetrieveFromCache;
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

        public Builder setTimeout(@NonNull int timeout) {
            this.timeout = timeout;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public DrawableLoadOptions build() {
            DrawableLoadOptions options = new DrawableLoadOptions(this);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return options;
        }
    }
}
