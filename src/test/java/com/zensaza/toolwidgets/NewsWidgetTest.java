/*
 * Tests the news widget pipeline. NewsWidgetManager polls only once a NewsStepWidget is placed,
 * and fetchNewData reads the feed file named by the ContentApi.FEED_PROPERTY system property into
 * NewsCache and sends a broadcast. The tracking calls are checked to reach SensorsDataAPI. Each
 * test starts with a new, empty temporary feed file and a cache preloaded with one item titled T.
 */
package com.zensaza.toolwidgets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.*;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.xm.ark.R;
import com.xm.ark.content.ContentApi;
import com.zensaza.toolwidgets.manager.*;
import com.zensaza.toolwidgets.widgets.NewsStepWidget;
import java.io.File;
import java.time.Duration;
import java.nio.file.Files;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class NewsWidgetTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * A one-item array whose title T is what a placed widget is expected to show.
     */
    static final String JSON = "[{\"hotTitle\":\"T\"}]";
    Application c = RuntimeEnvironment.getApplication();
    AppWidgetManager m = AppWidgetManager.getInstance(c);
    File feed;

    @Before public void setUp() throws Exception {
        // Robolectric registers no manifest receiver here
        c.registerReceiver(new NewsStepWidget(), new IntentFilter());
        feed = tmp.newFile();
        System.setProperty(ContentApi.FEED_PROPERTY, feed.getPath());
        NewsCache.setNewsJson(JSON);
    }

    /**
     * Creates a NewsStepWidget instance with the news layout and returns its widget id.
     */
    int place() { return shadowOf(m).createWidget(NewsStepWidget.class, R.layout.widget_news_step); }
    /**
     * True once the application has sent any broadcast, whatever its action.
     */
    boolean sent() { return !shadowOf(c).getBroadcastIntents().isEmpty(); }
    String shown(int id) {
        // The main looper is idled first so that pending widget updates are applied before the
        // title is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) shadowOf(m).getViewFor(id).findViewById(R.id.news_title)).getText().toString();
    }

    @Test public void pollingStartsOnlyWithAPlacedWidgetWhichShowsTheCachedTitle() throws Exception {
        NewsWidgetManager.initialize(c);
        // Runs the main looper 150 times at 10 ms intervals, about 1.5 s, so polling has time to
        // act; no broadcast may come out without a placed widget.
        for (int i = 0; i < 150; i++, Thread.sleep(10)) shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sent());
        int id = place();
        NewsWidgetManager.initialize(c);
        // Polls up to 500 times at 10 ms intervals, about 5 s, until the widget shows a title.
        for (int i = 0; i < 500 && shown(id).isEmpty(); i++) Thread.sleep(10);
        assertEquals("T", shown(id));
    }

    @Test public void fetchCachesTimeAndBroadcastsUnlessFailedOrNotDue() throws Exception {
        place();
        assertNotNull(c.getPackageManager().getReceiverInfo(new ComponentName(c, NewsStepWidget.class), PackageManager.GET_META_DATA).metaData);
        // With the feed file still empty, the fetch fails: the cache keeps JSON and nothing is
        // broadcast.
        NewsWidgetManager.INSTANCE.fetchNewData(c);
        assertEquals(JSON, NewsCache.getNewsJson());
        assertFalse(sent());
        // The feed now has one channel h with one item A, so this fetch stores a new time and
        // sends a broadcast.
        Files.write(feed.toPath(), "{\"channels\":[\"h\"],\"items\":{\"h\":[{\"hotTitle\":\"A\"}]}}".getBytes());
        long t = System.currentTimeMillis();
        NewsWidgetManager.INSTANCE.fetchNewData(c);
        assertTrue(NewsCache.getLastFetchTime() >= t);
        assertEquals("", NewsCache.getNewsJson());
        assertTrue(sent());
        long tick = System.currentTimeMillis(); // a long-poll tick; the last load ended 1 s after the one before
        // This puts the last fetch 30 min minus 1 s, that is 1,799,000 ms, before tick, and the
        // fetch still runs and stores a time no earlier than tick.
        NewsCache.setLastFetchTime(tick - Duration.ofMinutes(30).toMillis() + 1000);
        NewsWidgetManager.INSTANCE.fetchNewData(c);
        assertTrue(NewsCache.getLastFetchTime() >= tick);
        // A last fetch only seconds old makes this fetch not due, so the stored time stays exactly
        // t - 1000.
        NewsCache.setLastFetchTime(t - 1000);
        NewsWidgetManager.INSTANCE.fetchNewData(c);
        assertEquals(t - 1000, NewsCache.getLastFetchTime());
    }

    @Test public void trackEventsReachSensors() {
        int[] n = {0};
        // The supplier is called for each tracked event, so a count of 2 shows that both calls
        // reached SensorsDataAPI.
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties(() -> { n[0]++; return null; });
        NewsWidgetManager.trackEvent("a");
        NewsWidgetManager.trackEventWithExtra("a", "b");
        assertEquals(2, n[0]);
    }
}
