/*
 * Runs RssService refreshes against feeds served by a local FeedServer and checks what
 * FeedProvider stores. It covers five entries from the RSS fixture in date order, replacement
 * rather than appending on every refresh, a link under xml:base resolved against the feed's
 * address, and one toast per failure that leaves stored entries alone. Each test gets a new server
 * in setUp, which tearDown stops.
 */
package com.mivorio.dev393814.app388028;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RefreshTest {
    private FeedServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new FeedServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void refresh(String url) {
        FeedServer.useFeed(app, url);
        // refresh is called directly on a created service; the main looper is then idled so posted
        // work such as toasts runs before the assertions read the store.
        Robolectric.setupService(RssService.class).refresh();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Cursor entries() {
        // Reads every entry in the provider's own sort order.
        return app.getContentResolver().query(FeedProvider.CONTENT_URI, null, null, null, FeedProvider.SORT_ORDER);
    }

    private int count() {
        Cursor cursor = entries();
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void refreshStoresTheFeedAndASecondRefreshReplacesIt() throws Exception {
        refresh(server.serve("/rss.xml", FeedParsingTest.RSS));
        assertEquals(5, count());
        Cursor cursor = entries();
        // Newest first: items without a date carry the fetch time, then the second item's date.
        assertTrue(cursor.moveToFirst());
        assertEquals("Fourth", cursor.getString(cursor.getColumnIndexOrThrow("title")));
        assertTrue(cursor.moveToPosition(2));
        assertEquals("Second", cursor.getString(cursor.getColumnIndexOrThrow("title")));
        assertEquals("http://ex.com/2", cursor.getString(cursor.getColumnIndexOrThrow("link")));
        assertEquals("http://ex.com/enclosure.jpg", cursor.getString(cursor.getColumnIndexOrThrow("thumb")));
        assertEquals("http://ex.com/media.jpg", cursor.getString(cursor.getColumnIndexOrThrow("media_link")));
        cursor.close();

        // The same path is read again without serving it anew; five entries rather than ten show
        // that the store was replaced.
        refresh(server.url("/rss.xml"));
        assertEquals(5, count());

        // The Atom fixture's three entries replace the five.
        refresh(server.serve("/atom", FeedParsingTest.ATOM));
        assertEquals(3, count());
    }

    @Test
    public void relativeLinkUnderXmlBaseIsStoredAbsolute() throws Exception {
        // The xml:base of posts/ resolves against the feed's address under /blog, and the relative
        // link resolves against that, giving /blog/posts/a.html.
        refresh(server.serve("/blog/feed.xml", "<rss><channel><item xml:base=\"posts/\"><title>R</title>"
                + "<link>a.html</link></item></channel></rss>"));
        Cursor cursor = entries();
        assertTrue(cursor.moveToFirst());
        assertEquals(server.url("/blog/posts/a.html"), cursor.getString(cursor.getColumnIndexOrThrow("link")));
        cursor.close();
    }

    @Test
    public void failuresToastAndKeepWhatWasStored() throws Exception {
        refresh(server.serve("/rss.xml", FeedParsingTest.RSS));
        assertEquals(5, count());

        // An HTML page is not a feed and gets its own reason in the failure text.
        refresh(server.serve("/page.html", "<html><body><p>Not a feed</p></body></html>"));
        assertEquals(app.getString(R.string.refresh_failed, app.getString(R.string.not_a_feed)), ShadowToast.getTextOfLatestToast());
        refresh(server.serve("/broken", "this is not XML"));
        // Only the prefix is checked; what follows is the parser's message.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not refresh the feed"));
        refresh(server.url("/missing"));
        // An unserved path gives its status code as the reason.
        assertEquals(app.getString(R.string.refresh_failed, "HTTP 404"), ShadowToast.getTextOfLatestToast());
        refresh("not an address");
        // One toast for each of the four failures, and the five entries from the first refresh are
        // still stored.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals(5, count());
    }
}
