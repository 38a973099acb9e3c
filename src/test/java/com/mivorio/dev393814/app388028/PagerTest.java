/*
 * Opens the entry pager RSSClassicContentActivity under Robolectric over three stored entries. It
 * checks which entry each page shows, which body its WebView loads, how its WebViewClient treats
 * each kind of link, the page's progress view, and when the share menu shows and what it starts.
 * insertEntries runs before every test and fills ids, open starts the pager at one of them, and
 * page finds that page's fragment by entry id. The static insert helpers write entries straight
 * into FeedProvider and are also used by ListScreenTest.
 */
package com.mivorio.dev393814.app388028;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class PagerTest {
    /**
     * Provider ids of One, Two and Three, dated one minute, five minutes and one hour back, which
     * is also their page order.
     */
    private long[] ids;

    /**
     * Stores a null content column.
     */
    static long insert(String title, String link, Date published, String encoded) {
        return insert(title, link, published, encoded, null);
    }

    /**
     * Every entry gets the description "About " plus its title and an empty thumb, and its date is
     * written in DateUtils.STORED_FORMAT. The id returned is the last segment of the URI the
     * provider returns.
     */
    static long insert(String title, String link, Date published, String encoded, String content) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("link", link);
        values.put("description", "About " + title);
        values.put("encoded", encoded);
        values.put("content", content);
        values.put("pubdate", DateFormatCache.getFormat(DateUtils.STORED_FORMAT, false).format(published));
        values.put("thumb", "");
        return ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver()
                .insert(FeedProvider.CONTENT_URI, values));
    }

    @Before
    public void insertEntries() {
        long now = System.currentTimeMillis();
        // One has full content, Two only encoded text, and Three neither and no link, so the pages
        // load content, encoded text and description respectively, and Three has no link to share.
        ids = new long[] {
            insert("One", "http://ex.com/1", new Date(now - 60000), "", "<p>Whole One</p>"),
            insert("Two", "http://ex.com/2", new Date(now - 5 * 60000), "<p>Two</p>"),
            insert("Three", "", new Date(now - 3600000), ""),
        };
    }

    /**
     * setup runs the activity through create, start and resume, so the pager and its first pages
     * exist on return.
     */
    private RSSClassicContentActivity open(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RSSClassicContentActivity.class)
                .putExtra(RSSClassicContentActivity.EXTRA_ENTRY_ID, id);
        return Robolectric.buildActivity(RSSClassicContentActivity.class, intent).setup().get();
    }

    /**
     * Uses the tag form FragmentPagerAdapter gives its fragments, so it finds a page only if the
     * adapter's item ids are entry ids and the page has been created; neighbours of the current
     * item are, under the pager's default offscreen limit of one.
     */
    private static View page(RSSClassicContentActivity activity, long id) {
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + id).getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void opensAtTheTappedEntryAndSwipesToItsNeighbour() {
        RSSClassicContentActivity activity = open(ids[1]);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // Opened with Two's id, the pager starts at position 1, the same order as the list.
        assertEquals(1, pager.getCurrentItem());
        View page = page(activity, ids[1]);
        assertEquals("Two", text(page, R.id.content_title));
        assertEquals("5 minutes ago", text(page, R.id.content_published));
        // The encoded text is loaded with the entry link as base URL, so relative links in it
        // resolve against the entry.
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf((WebView) page.findViewById(R.id.content_web)).getLastLoadDataWithBaseURL();
        assertEquals("<p>Two</p>", loaded.data);
        assertEquals("http://ex.com/2", loaded.baseUrl);
        // One's page exists as a neighbour, and its full content is what its WebView loads.
        assertEquals("<p>Whole One</p>", shadowOf((WebView) page(activity, ids[0]).findViewById(R.id.content_web)).getLastLoadDataWithBaseURL().data);

        pager.setCurrentItem(2);
        View next = page(activity, ids[2]);
        assertEquals("Three", text(next, R.id.content_title));
        // With neither content nor encoded text, the description is loaded.
        assertEquals("About Three", shadowOf((WebView) next.findViewById(R.id.content_web)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void linksOpenByTheirKindAndLoadingShowsProgress() {
        RSSClassicContentActivity activity = open(ids[0]);
        View page = page(activity, ids[0]);
        WebView web = (WebView) page.findViewById(R.id.content_web);
        // The client's callbacks are called directly; no page is really loaded.
        WebViewClient client = shadowOf(web).getWebViewClient();

        // The client handles tel links itself and starts a dial.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:123"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
        // Only the started action is checked here, not the return value.
        client.shouldOverrideUrlLoading(web, "mailto:a@ex.com");
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        // With an anchor under the hit test the load counts as a tap, so an http link leaves the
        // app in a view intent carrying the same address.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "http://ex.com/tapped"));
        client.shouldOverrideUrlLoading(web, "http://ex.com/tapped");
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://ex.com/tapped", browser.getDataString());

        // With no link under the hit test, the load stays inside the WebView and nothing is
        // started.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null));
        client.shouldOverrideUrlLoading(web, "http://ex.com/redirect");
        assertEquals("http://ex.com/redirect", shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());

        View progress = page.findViewById(R.id.content_progress);
        // Progress shows from page start to page finish.
        client.onPageStarted(web, "http://ex.com/redirect", null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        client.onPageFinished(web, "http://ex.com/redirect");
        assertEquals(View.GONE, progress.getVisibility());
    }

    /**
     * Inflates the options menu into the given menu and prepares it, which sets the share item's
     * visibility for the current page; the later call passes a fresh menu.
     */
    private static MenuItem shareItem(RSSClassicContentActivity activity, MenuBuilder menu) {
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        return menu.findItem(R.id.menu_share);
    }

    @Test
    public void sharingStartsTheChosenTargetWithTheLinkAndNeedsALink() {
        // Registers one activity answering ACTION_SEND of text/plain in the default category, so
        // the share submenu has that target to offer.
        ComponentName target = new ComponentName("com.example.share", "com.example.share.ShareActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(target);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            // addDataType declares a checked exception; a malformed type here fails the test.
            throw new AssertionError(e);
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(target, filter);

        RSSClassicContentActivity activity = open(ids[1]);
        MenuBuilder menu = new MenuBuilder(activity);
        MenuItem share = shareItem(activity, menu);
        assertTrue(share.isVisible());
        menu.performIdentifierAction(R.id.menu_share, 0);
        // The target item is expected to carry id 0.
        share.getSubMenu().performIdentifierAction(0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(target, started.getComponent());
        // The shared text is the entry link and the subject is its title.
        assertEquals("http://ex.com/2", started.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Two", started.getStringExtra(Intent.EXTRA_SUBJECT));

        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
        // Three has an empty link, so share is hidden on its page.
        assertFalse(shareItem(activity, new MenuBuilder(activity)).isVisible());
    }
}
