/*
 * Runs the rule list from RssService.buildRules directly over fixed RSS and Atom strings, with no
 * network and no provider. parse hands the bytes and a FeedEntry with a null resolver to a
 * RulesParser, then returns the rows that the item-end rule collected. Each test then reads the
 * columns that toValues wrote, covering how thumbnails, media links, links and dates are chosen.
 */
package com.mivorio.dev393814.app388028;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import com.sax.rules.core.RulesParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedParsingTest {

    /**
     * Five items, one case each: an image only inside escaped description HTML; an image enclosure
     * plus image media content; audio and video media with encoded content and an unreadable date;
     * a media group with a thumbnail and format 5 content; and a media group with format 1 content
     * plus a separate image media content whose type comes before its url. The channel image comes
     * before the first item, whose start resets the entry, so it reaches no row.
     */
    static final String RSS = "<?xml version=\"1.0\"?>"
            + "<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\""
            + " xmlns:content=\"http://purl.org/rss/1.0/modules/content/\""
            + " xmlns:yt=\"http://gdata.youtube.com/schemas/2007\"><channel><title>Feed</title>"
            + "<image><url>http://ex.com/channel.png</url></image>"
            + "<item><title>First</title><link>http://ex.com/1</link><guid>g1</guid>"
            + "<description>One &lt;img src=\"http://ex.com/inline.png\"&gt;</description>"
            + "<pubDate>Tue, 03 Jun 2008 09:39:21 GMT</pubDate></item>"
            + "<item><title>Second</title><link>http://ex.com/2</link><description>Two</description>"
            + "<enclosure type=\"image/jpeg\" url=\"http://ex.com/enclosure.jpg\" length=\"10\"/>"
            + "<media:content url=\"http://ex.com/media.jpg\" type=\"image/jpeg\"/>"
            + "<pubDate>Wed, 04 Jun 2008 10:00:00 +0200</pubDate></item>"
            + "<item><title>Third</title><link>http://ex.com/3</link>"
            + "<enclosure type=\"audio/mpeg\" url=\"http://ex.com/a.mp3\"/>"
            + "<media:content url=\"http://ex.com/v.mp4\" type=\"video/mp4\"/>"
            + "<content:encoded>&lt;p&gt;Encoded&lt;/p&gt;</content:encoded><pubDate>someday</pubDate></item>"
            + "<item><title>Fourth</title><media:group><media:thumbnail url=\"http://ex.com/group.jpg\"/>"
            + "<media:content url=\"http://ex.com/format5\" yt:format=\"5\"/></media:group></item>"
            + "<item><title>Fifth</title><media:group>"
            + "<media:content url=\"http://ex.com/format1\" yt:format=\"1\"/></media:group>"
            + "<media:content type=\"image/png\" url=\"http://ex.com/only-media.png\"/></item>"
            + "</channel></rss>";

    /**
     * Three entries: an alternate HTML link with an image enclosure; an untyped link, a typed self
     * link and an audio enclosure, with a fractional-second date; and a related link followed by
     * an untyped self link.
     */
    static final String ATOM = "<?xml version=\"1.0\"?><feed xmlns=\"http://www.w3.org/2005/Atom\"><title>Atom</title>"
            + "<entry><title>A1</title><id>urn:1</id><summary>S1</summary>"
            + "<published>2024-01-02T03:04:05Z</published><updated>2024-01-03T00:00:00+01:00</updated>"
            + "<link rel=\"alternate\" type=\"text/html\" href=\"http://ex.com/a1\"/>"
            + "<link rel=\"enclosure\" type=\"image/png\" href=\"http://ex.com/a1.png\"/></entry>"
            + "<entry><title>A2</title><id>urn:2</id><content>C2</content>"
            + "<published>2024-02-03T04:05:06.250+00:00</published>"
            + "<link href=\"http://ex.com/a2\"/>"
            + "<link rel=\"self\" type=\"application/atom+xml\" href=\"http://ex.com/feed.atom\"/>"
            + "<link rel=\"enclosure\" type=\"audio/mpeg\" href=\"http://ex.com/a2.mp3\"/></entry>"
            + "<entry><title>A3</title><link rel=\"related\" href=\"http://ex.com/related\"/>"
            + "<link rel=\"self\" href=\"http://ex.com/a3\"/></entry>"
            + "</feed>";

    static List<ContentValues> parse(String feed) throws Exception {
        List<ContentValues> rows = new ArrayList<ContentValues>();
        // The resolver is null because only the collected rows are read back; the provider writes
        // belong to refresh, which this helper bypasses.
        FeedEntry entry = new FeedEntry(null, 0, true, false);
        new RulesParser(RssService.buildRules(rows)).parse(new ByteArrayInputStream(feed.getBytes("UTF-8")), entry);
        return rows;
    }

    @Test
    public void rssItemsKeepTheirFieldsAndMediaRules() throws Exception {
        List<ContentValues> rows = parse(RSS);
        // There is one row per item end; the channel's own title and image produce none.
        assertEquals(5, rows.size());

        ContentValues first = rows.get(0);
        assertEquals("First", first.getAsString("title"));
        assertEquals("http://ex.com/1", first.getAsString("link"));
        assertEquals("g1", first.getAsString("guid"));
        // The escaped markup arrives decoded, so the stored description holds real angle brackets.
        assertEquals("One <img src=\"http://ex.com/inline.png\">", first.getAsString("description"));
        // A GMT date keeps its clock time and is stored as year-month-day followed by 24-hour
        // time.
        assertEquals("2008-06-03 09:39:21", first.getAsString("pubdate"));
        // No thumbnail rule matched, so the first image of the HTML is taken.
        assertEquals("http://ex.com/inline.png", first.getAsString("thumb"));

        // An image enclosure is the thumbnail; image media content then only sets the media link.
        ContentValues second = rows.get(1);
        assertEquals("http://ex.com/enclosure.jpg", second.getAsString("thumb"));
        assertEquals("http://ex.com/media.jpg", second.getAsString("media_link"));
        // Offsets are folded into UTC, so 10:00 at +0200 is stored as 08:00.
        assertEquals("2008-06-04 08:00:00", second.getAsString("pubdate"));

        // Non-image enclosure and media content set nothing; an unreadable date is stored empty.
        ContentValues third = rows.get(2);
        assertEquals("", third.getAsString("thumb"));
        assertEquals("", third.getAsString("media_link"));
        assertEquals("<p>Encoded</p>", third.getAsString("encoded"));
        // The text someday cannot be read as a date, so the column holds the empty string, not
        // null.
        assertEquals("", third.getAsString("pubdate"));

        // A media group gives the thumbnail, and its content is the media link only for format 5.
        assertEquals("http://ex.com/group.jpg", rows.get(3).getAsString("thumb"));
        assertEquals("http://ex.com/format5", rows.get(3).getAsString("media_link"));
        // Media content with the type before the url: the thumbnail still comes from it.
        assertEquals("http://ex.com/only-media.png", rows.get(4).getAsString("thumb"));
        // The format 1 group content sets no media link, so the standalone image content fills
        // both thumb and media_link.
        assertEquals("http://ex.com/only-media.png", rows.get(4).getAsString("media_link"));
    }

    @Test
    public void atomEntriesKeepTheirFieldsAndLinkRules() throws Exception {
        List<ContentValues> rows = parse(ATOM);
        assertEquals(3, rows.size());

        ContentValues first = rows.get(0);
        assertEquals("A1", first.getAsString("title"));
        // Atom's id fills guid, and its summary fills description.
        assertEquals("urn:1", first.getAsString("guid"));
        assertEquals("S1", first.getAsString("description"));
        assertEquals("http://ex.com/a1", first.getAsString("link"));
        assertEquals("http://ex.com/a1.png", first.getAsString("thumb"));
        assertEquals("http://ex.com/a1.png", first.getAsString("media_link"));
        assertEquals("2024-01-02 03:04:05", first.getAsString("pubdate"));
        // Midnight at +01:00 is 23:00 UTC on the day before, which is the stored updated value.
        assertEquals("2024-01-02 23:00:00", first.getAsString("updated"));

        // A link with no rel or type is the entry link; a typed self link and a non-image
        // enclosure are not.
        ContentValues second = rows.get(1);
        assertEquals("C2", second.getAsString("content"));
        assertEquals("http://ex.com/a2", second.getAsString("link"));
        assertEquals("", second.getAsString("thumb"));
        assertEquals("", second.getAsString("media_link"));
        // The .250 fraction is dropped, and a +00:00 offset leaves the time unchanged.
        assertEquals("2024-02-03 04:05:06", second.getAsString("pubdate"));

        // A related link is skipped; a self link with no type is taken.
        assertEquals("http://ex.com/a3", rows.get(2).getAsString("link"));
    }

    @Test
    public void anItemXmlBasePrefixesOnlyRelativeLinks() throws Exception {
        // Two items share the same item-level xml:base; the first has an absolute link and media
        // url, and the second a relative link.
        List<ContentValues> rows = parse("<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\"><channel>"
                + "<item xml:base=\"http://ex.com/base/\"><link>https://secure.ex.com/1</link>"
                + "<media:content type=\"image/png\" url=\"https://secure.ex.com/1.png\"/></item>"
                + "<item xml:base=\"http://ex.com/base/\"><link>/2</link></item></channel></rss>");
        // Absolute values, https ones included, are kept as they are.
        assertEquals("https://secure.ex.com/1", rows.get(0).getAsString("link"));
        assertEquals("https://secure.ex.com/1.png", rows.get(0).getAsString("media_link"));
        // The relative link is appended to the base: its leading slash does not send it to the
        // host root, so a base ending in base/ plus /2 gives base/2.
        assertEquals("http://ex.com/base/2", rows.get(1).getAsString("link"));
    }
}
