/*
 * Shows the hotTitle of the first item in NewsCache's cached JSON array on every instance of this
 * widget. It refreshes on the system's update broadcasts and on NewsWidgetManager's custom action.
 */
package com.zensaza.toolwidgets.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.xm.ark.R
import com.zensaza.toolwidgets.manager.NewsCache
import com.zensaza.toolwidgets.manager.NewsWidgetManager
import org.json.JSONArray
import org.json.JSONException

/**
 * 新闻小组件：显示缓存的第一条新闻标题
 */
class NewsStepWidget : AppWidgetProvider() {

    override fun onReceive(context: Context, intent: Intent) {
        // super runs first so standard widget broadcasts still reach onUpdate; the custom action
        // then repeats the update for all placed instances.
        super.onReceive(context, intent)
        if (intent.action == NewsWidgetManager.widgetAction) {
            val manager = AppWidgetManager.getInstance(context)
            onUpdate(context, manager, manager.getAppWidgetIds(ComponentName(context, NewsStepWidget::class.java)))
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val views = RemoteViews(context.packageName, R.layout.widget_news_step)
        views.setTextViewText(R.id.news_title, firstTitle())
        appWidgetManager.updateAppWidget(appWidgetIds, views)
    }

    private fun firstTitle(): String {
        val json = NewsCache.newsJson
        if (json.isNullOrEmpty()) return ""
        return try {
            // An empty array or a missing hotTitle yields "", as do invalid JSON and an empty
            // cache. For example, [{"hotTitle":"A"},{"hotTitle":"B"}] shows "A".
            JSONArray(json).optJSONObject(0)?.optString("hotTitle") ?: ""
        } catch (e: JSONException) {
            ""
        }
    }
}
