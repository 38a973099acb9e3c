/*
 * Drives the feed list activity Rss59187 under Robolectric over entries written straight into
 * FeedProvider. It checks the rows, their relative dates and thumbnails, and that launch starts
 * RssService only when nothing is stored. It walks the pull-to-refresh header through each state
 * using synthetic touch drags, checks that a row tap opens the pager at that entry, and checks the
 * about screen's links. Rows are stored with PagerTest.insert, and feeds and thumbnails come from
 * a local FeedServer that each test stops before its last assertion. Work finished off the main
 * thread is awaited by idling the main looper and sleeping in short rounds.
 */
package com.mivorio.dev393814.app388028;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ListScreenTest {
    /**
     * Robolectric's application: its shadow records started services, and its content resolver
     * reaches FeedProvider.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Counts and children come from the ListView inside the pull-to-refresh wrapper, not from the
     * wrapper found under R.id.feed_list.
     */
    private static ListView list(Rss59187 activity) {
        return ((PullToRefreshListView) activity.findViewById(R.id.feed_list)).getRefreshableView();
    }

    private static String headerText(Rss59187 activity) {
        return ((TextView) activity.findViewById(R.id.pull_to_refresh_text)).getText().toString();
    }

    /**
     * Synthesises a straight downward drag at x 100: down at y 10, a move a quarter of the way, a
     * move to the full distance, then up there, each event 10 ms after the last; for distance 600
     * the points are 10, 160 and 610.
     */
    private static void pull(Rss59187 activity, float distance) {
        View view = activity.findViewById(R.id.feed_list);
        long time = SystemClock.uptimeMillis();
        float[] ys = { 10, 10 + distance / 4, 10 + distance };
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 100, ys[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, 100, ys[2], 0));
        // Drags over 100 pixels are expected to have passed the release point, so the release
        // label must show while the finger is still down; the 30-pixel pull skips this check.
        if (distance > 100) {
            assertEquals(activity.getString(R.string.pull_to_refresh_release_label), headerText(activity));
        }
        // The up event comes after the check, so the label is read while the header is still
        // pulled out.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, 100, ys[2], 0));
    }

    @Test
    public void launchListsStoredEntriesWithThumbnailsAndRefreshesOnlyWhenNoneAreStored() throws Exception {
        Rss59187 empty = Robolectric.buildActivity(Rss59187.class).setup().get();
        // With nothing stored the launch starts RssService; getNextStartedService also removes
        // that start from the queue, so the null after the second launch refers to that launch
        // alone.
        assertEquals(RssService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty).getVisibility());

        FeedServer server = new FeedServer();
        // The served bytes are the app's own arrow drawable and the returned value is stored as
        // the row's thumb, so the width checked at the end is that image's.
        String thumb = server.serve("/thumb.png", Files.readAllBytes(Paths.get("src/main/res/drawable/pulltorefresh_up_arrow.png")));
        PagerTest.insert("One", "http://ex.com/1", new Date(), "");
        // Written by hand because insert always stores an empty thumb; the date two minutes back
        // is formatted in the stored format and must read as two minutes ago.
        ContentValues values = new ContentValues();
        values.put("title", "Two");
        values.put("pubdate", DateFormatCache.getFormat(DateUtils.STORED_FORMAT, false).format(new Date(System.currentTimeMillis() - 120000)));
        values.put("thumb", thumb);
        app.getContentResolver().insert(FeedProvider.CONTENT_URI, values);
        Rss59187 activity = Robolectric.buildActivity(Rss59187.class).setup().get();
        assertNull(shadowOf(app).getNextStartedService());
        ListView list = list(activity);
        assertEquals(2, list.getCount());
        // Two is older than One, so it is expected at position 1.
        View row = list.getChildAt(1);
        assertEquals("Two", ((TextView) row.findViewById(R.id.row_title)).getText().toString());
        assertEquals("2 minutes ago", ((TextView) row.findViewById(R.id.row_date)).getText().toString());
        ImageView image = (ImageView) row.findViewById(R.id.row_thumb);
        // The thumbnail arrives asynchronously, so each round runs posted main-thread work and
        // lets real time pass, for at most 500 rounds before the width check.
        for (int i = 0; i < 500 && image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Stopped before the assertion so the server goes down whether or not it holds.
        server.stop();
        assertEquals(24, image.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void pullingPastTheHeaderRefreshesAndTheEndResetsIt() throws Exception {
        // One stored entry keeps the launch from starting a refresh, so any start seen below comes
        // from a pull.
        PagerTest.insert("Old", "http://ex.com/old", new Date(), "");
        FeedServer server = new FeedServer();
        FeedServer.useFeed(app, server.serve("/rss.xml", FeedParsingTest.RSS));
        Rss59187 activity = Robolectric.buildActivity(Rss59187.class).setup().get();

        // A 30-pixel drag falls short: no refresh starts and the header stays on the pull label.
        pull(activity, 30);
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(activity.getString(R.string.pull_to_refresh_pull_label), headerText(activity));

        pull(activity, 600);
        assertEquals(activity.getString(R.string.pull_to_refresh_refreshing_label), headerText(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pull_to_refresh_progress).getVisibility());
        // Robolectric only records the service start, so the test builds RssService from the
        // recorded intent and delivers the start command itself.
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(RssService.class, started).create().startCommand(0, 1);
        // The feed fixture has five items; five rows rather than six also shows that the refresh
        // replaced the old entry.
        for (int i = 0; i < 500 && list(activity).getCount() != 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        server.stop();
        assertEquals(5, list(activity).getCount());
        assertEquals(activity.getString(R.string.pull_to_refresh_pull_label), headerText(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.pull_to_refresh_progress).getVisibility());
        // The header scrolls back out of sight over 190 ms of the wall clock.
        View pullView = activity.findViewById(R.id.feed_list);
        // idleFor advances the looper's clock one 16 ms frame at a time while the sleep lets real
        // time pass, for at most 100 rounds.
        for (int i = 0; i < 100 && pullView.getScrollY() != 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(10);
        }
        assertEquals(0, pullView.getScrollY());
    }

    @Test
    public void tappingARowOpensThePagerAtThatEntry() {
        PagerTest.insert("One", "http://ex.com/1", new Date(), "");
        // Dated a minute back so it sorts second; insert returns the provider id the pager must
        // receive.
        long second = PagerTest.insert("Two", "http://ex.com/2", new Date(System.currentTimeMillis() - 60000), "");
        Rss59187 activity = Robolectric.buildActivity(Rss59187.class).setup().get();
        ListView list = list(activity);
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RSSClassicContentActivity.class.getName(), started.getComponent().getClassName());
        // The -1 default makes a missing extra fail the comparison.
        assertEquals(second, started.getLongExtra(RSSClassicContentActivity.EXTRA_ENTRY_ID, -1));
    }

    @Test
    public void aboutOpensFromTheMenuAndEachLinkOpensItsAddress() {
        PagerTest.insert("One", "http://ex.com/1", new Date(), "");
        Rss59187 activity = Robolectric.buildActivity(Rss59187.class).setup().get();
        // A stand-alone menu lets the test inflate the options menu through onCreatePanelMenu and
        // then select the about item as if it were tapped.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.menu_about));
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(About38807.class.getName(), about.getComponent().getClassName());

        // Built from the intent the list activity started.
        Activity aboutActivity = Robolectric.buildActivity(About38807.class, about).setup().get();
        // Parallel arrays: tapping the i-th view must start ACTION_VIEW on the i-th string
        // resource.
        int[] links = { R.id.about_link_site, R.id.about_link_feed, R.id.about_link_rss };
        int[] urls = { R.string.about_link_site, R.string.about_link_feed, R.string.about_link_rss };
        for (int i = 0; i < links.length; i++) {
            aboutActivity.findViewById(links[i]).performClick();
            Intent opened = shadowOf(aboutActivity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(aboutActivity.getString(urls[i]), opened.getDataString());
        }
    }
}
