/*
 * Drives the news widget with two RxJava interval timers that initialize starts once. Ticks of the
 * long timer try to fetch a page of news through ContentSdk, while ticks of the short timer only
 * send the widget an update broadcast. A fetch goes ahead only when a NewsStepWidget instance
 * exists and enough time has passed since the fetch time stored in NewsCache. A result that is not
 * null is written to NewsCache as fastjson text, together with the fetch start time, and then the
 * widget is told to refresh.
 */
package com.zensaza.toolwidgets.manager

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.AppUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.xm.ark.content.ContentSdk
import com.xm.ark.content.base.info.InfoData
import com.xm.ark.content.base.info.InfoListener
import com.xm.ark.content.base.info.InfoLoader
import com.xm.ark.content.base.info.InfoNativeListener
import com.xm.ark.content.base.info.InfoParams
import com.xm.ark.content.base.info.InfoTextSize
import com.zensaza.toolwidgets.widgets.NewsStepWidget
import com.xmiles.step_xmiles.LogHelper
import com.xmiles.tool.utils.DebugUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

/**
 * 功能描述：新闻小组件管理类
 *  管理短轮询(轮询时间短)和长轮询(轮询时间长)，拉取新闻数据并通知widget刷新
 */
object NewsWidgetManager {
    /**
     * Guards initialize so that both timers are subscribed only once per process. It is set only
     * after they start and is never reset here.
     */
    private var initialized = false // 是否已经初始化
    /**
     * Defaults to 30 minutes between fetch attempts and drops to 2 minutes in debug builds.
     * isRefreshDue also reads it.
     */
    private var refreshIntervalMs = 1800000L // 长轮询时间
    @JvmField
    val titleLogKey = LogHelper.text("")
    @JvmField
    val widgetAction = LogHelper.text("")
    @JvmField
    val trackEventName = LogHelper.text("")

    /**
     * 上报埋点事件
     * @param event     埋点属性值
     */
    @JvmStatic
    fun trackEvent(event: String) {
        LogHelper.text("") + event
        // If put throws a JSONException, the track call is skipped and the exception is only
        // printed.
        val properties = JSONObject()
        try {
            properties.put(LogHelper.text(""), event)
            SensorsDataAPI.sharedInstance().track(LogHelper.text(""), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Works like trackEvent, but the tracked properties carry both event and extra, and a
     * JSONException skips tracking.
     */
    @JvmStatic
    fun trackEventWithExtra(event: String, extra: String) {
        val extraInfo = LogHelper.text("") + event + LogHelper.text("") + extra
        val properties = JSONObject()
        try {
            properties.put(LogHelper.text(""), event)
            properties.put(LogHelper.text(""), extra)
            SensorsDataAPI.sharedInstance().track(LogHelper.text(""), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 短轮询时间
     */
    private var pollIntervalMs = 10000L

    /**
     * The first tick comes after 1 s and the next ones every pollIntervalMs (10 s). Ticks are
     * observed on the main thread by RefreshObserver, which only broadcasts and never fetches.
     */
    private fun startShortPolling(context: Context?) {
        if (DebugUtils.isDebug()) {
            // 调试模式下固定为10秒
            pollIntervalMs = 10 * 1000L
        }
        Observable.interval(1000, pollIntervalMs, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RefreshObserver(context))
    }

    /**
     * The broadcast goes out only while the app is in the foreground and context is non-null.
     * Otherwise the tick is silently dropped.
     */
    private fun sendWidgetUpdateBroadcast(context: Context?) {
        if (AppUtils.isAppForeground() && context != null) {
            val widgetIntent = Intent(context, NewsStepWidget::class.java).apply {
                action = LogHelper.text("")
            }
            context.sendBroadcast(widgetIntent)
        }
    }

    /**
     * Has the same shape as short polling but runs on refreshIntervalMs and feeds FetchObserver.
     * Because the first tick comes after 1 s, a fetch is tried almost at once when the stored time
     * is old enough.
     */
    private fun startLongPolling(context: Context?) {

        if (DebugUtils.isDebug()) {
            // 调试模式下缩短拉取间隔
            refreshIntervalMs = 2 * 60 * 1000L
        }
        Observable.interval(1000, refreshIntervalMs, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FetchObserver(context))
    }

    /**
     * 加载新闻数据
     */
    private fun loadNews(context: Context?, callback: ((List<InfoData>?) -> Unit)?) {
        // Both early returns happen before callback is ever invoked, so the handler in
        // fetchNewData does not run at all on a skipped tick.
        if (!isRefreshDue()) {
            LogHelper.text("")
            return
        }
        if (!hasWidgetInstances(context, NewsStepWidget::class.java)) {
            LogHelper.text("")
            return
        }
        // Asks for 20 items with a 10 s timeout. LoaderListener chains the channel load and then
        // the content load before callback receives the list.
        val params = InfoParams.newBuilder(LogHelper.text(""))
            .pageSize(20)
            .requestTimeout(10000)
            .darkMode(false)
            .textSize(InfoTextSize.NORMAL)
            .listener(LoaderListener(callback))
            .build()
        ContentSdk.api().load(context, params)
    }

    /**
     * 初始化新闻小组件数据
     */
    @JvmStatic
    fun initialize(context: Context?) {
        // With no widget placed, this returns before starting any timer and leaves initialized
        // false, so a later call can still start them.
        if (!hasWidgetInstances(context, NewsStepWidget::class.java)) {
            LogHelper.text("")
            return
        }
        if (!initialized) {
            startLongPolling(context)
            startShortPolling(context)
            initialized = true
        }
    }

    /**
     * For example, with 1,800,000 ms and 10,000 ms a fetch is due once more than 1,790,000 ms have
     * passed. A stored 0, which means no fetch yet, makes it due right away.
     */
    private fun isRefreshDue(): Boolean {
        val now = System.currentTimeMillis()
        val last = NewsCache.lastFetchTime
        // 长轮询按间隔触发，允许一个短轮询周期的误差，按时到来的拉取不被跳过
        return (now - last) > refreshIntervalMs - pollIntervalMs
    }

    /**
     * When the loader is ready, this loads the first channel offered, or a LogHelper.text fallback
     * if the list is null or empty, and hands callback on. A loader error gives callback null.
     */
    class LoaderListener(private val callback: ((List<InfoData>?) -> Unit)?) : InfoListener {
        override fun onLoaded(infoLoader: InfoLoader, channel: List<String>?) {
            val targetChannel = channel?.firstOrNull() ?: LogHelper.text("")
            infoLoader.loadData(targetChannel, ContentLoadListener(callback))
        }

        override fun onLoadedError(msg: String?) {
            callback?.invoke(null)
        }

        /**
         * Forwards the content list, or null on error, to callback. A null data list from the SDK
         * reaches fetchNewData as a failed fetch as well.
         */
        class ContentLoadListener(private val callback: ((List<InfoData>?) -> Unit)?) : InfoNativeListener {
            override fun onLoadedContent(channel: String?, data: List<InfoData>?) {
                callback?.invoke(data)
                LogHelper.text("")
                LogHelper.text("")
            }

            override fun onLoadedContentError(msg: String?) {
                callback?.invoke(null)
                LogHelper.text("")
                LogHelper.text("")
            }
        }
    }

    class RefreshObserver(private val context: Context?) : Observer<Any> {
        override fun onComplete() {
        }

        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(it: Any) {
            // interval emits Long tick counts, so this cast holds.
            refreshWidget(it as Long)
        }

        fun refreshWidget(it: Long) {
            LogHelper.text("")
            LogHelper.text("")
            NewsWidgetManager.sendWidgetUpdateBroadcast(context)
        }

        override fun onError(e: Throwable) {
        }
    }

    /**
     * Each long tick calls fetchNewData, and the tick count plays no part in the fetch.
     */
    class FetchObserver(private val context: Context?) : Observer<Any> {
        override fun onComplete() {
        }

        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(it: Any) {
            fetchNewsOnTick(it as Long)
        }

        fun fetchNewsOnTick(it: Long) {
            LogHelper.text("")
            LogHelper.text("")
            fetchNewData(context)
        }

        override fun onError(e: Throwable) {
        }
    }

    /**
     * Returns false for a null context, a null AppWidgetManager, or a null or empty id array. It
     * returns true only when at least one widget of cls is placed.
     */
    fun hasWidgetInstances(context: Context?, cls: Class<*>): Boolean {
        if (context == null) return false
        val widgetManager = AppWidgetManager.getInstance(context.applicationContext)
        val component = ComponentName(context, cls)
        if (widgetManager != null) {
            val ids = widgetManager.getAppWidgetIds(component)
            return ids != null && ids.isNotEmpty()
        }
        return false
    }

    fun fetchNewData(context: Context?) {
        // 拉取新闻数据，以发起拉取的时间作为更新时间
        val fetchTime = System.currentTimeMillis()
        // fetchTime is captured before this asynchronous load, so the stored time marks when the
        // request started rather than when it answered.
        loadNews(context) { list ->
            LogHelper.text("")
            LogHelper.text("") + list?.firstOrNull()?.hotTitle
            LogHelper.text("")
            LogHelper.text("") + list?.firstOrNull()?.hotImage
            //列表为空说明拉取真实数据失败，不更新并等待下一次拉取，也不更新UI
            if (list == null) {
                return@loadNews
            }
            // An empty list that is not null still overwrites the cache and advances
            // lastFetchTime.
            val payload = JSON.toJSONString(list)
            NewsCache.newsJson = payload
            NewsCache.lastFetchTime = fetchTime
            LogHelper.text("")
            LogHelper.text("")
            // The cache is written first, so NewsCache already holds the new list when the
            // broadcast goes out.
            sendWidgetUpdateBroadcast(context)
        }
    }
}
