/*
 * Callback interface that hands its implementer a map of cache entries keyed by integer.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import java.util.HashMap;

import unnamed.AdCacheEntry;

interface CacheLoadListener {

    void onResult(HashMap<Integer, AdCacheEntry> result);
}
