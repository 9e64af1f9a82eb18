/*
 * Abstract base for ad loaders that captures, at construction, everything a loader works with:
 * context, ad source, position config item, listener, worker parameters and cache key. All six are
 * final and protected, so subclasses read them directly and none can be reassigned after creation.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 广告加载器基类
 */
public abstract class AdLoader {

    protected final Context context;
    protected final AdSource adSource;
    protected final PositionConfigBean.PositionConfigItem positionConfigItem;
    protected final IAdListener adListener;
    protected final AdWorkerParams adWorkerParams;
    protected final String cacheKey;

    /**
     * Stores the arguments exactly as given, with no null checks.
     */
    protected AdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                       IAdListener adListener, AdWorkerParams adWorkerParams, String cacheKey) {
        this.context = context;
        this.adSource = adSource;
        this.positionConfigItem = positionConfigItem;
        this.adListener = adListener;
        this.adWorkerParams = adWorkerParams;
        this.cacheKey = cacheKey;
    }
}
