/*
 * Stores the last fetched news JSON and the time of that fetch through PrefsUtils, reading and
 * writing on every property access with no in-memory copy, and an unset time reads as 0L.
 */
package com.zensaza.toolwidgets.manager

import com.xmiles.step_xmiles.LogHelper
import com.xmiles.tool.utils.PrefsUtils

/**
 * 新闻数据缓存类
 */
object NewsCache {
    private val newsJsonKey = LogHelper.text("")
    private val lastFetchKey = LogHelper.text("")

    /**
     * 新闻JSON
     */
    @JvmStatic
    var newsJson: String?
        get() = PrefsUtils.getString(newsJsonKey, "")
        set(value) = PrefsUtils.putString(newsJsonKey, value)

    /**
     * 最近一次更新时间
     */
    @JvmStatic
    var lastFetchTime: Long
        get() = PrefsUtils.getLong(lastFetchKey, 0L)
        set(value) = PrefsUtils.putLong(lastFetchKey, value)
}
