/*
 * Holds the fields of the entry being parsed. Parse rules push raw values in through setField,
 * which resolves links against xml:base, joins repeated description and content text and reformats
 * dates. reset clears the per-entry fields between items, while the feed-level base and the
 * channel image survive it. findThumbnail fills an empty thumbnail from the first img tag in some
 * HTML.
 */
package com.mivorio.dev393814.app388028;

import android.content.ContentResolver;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class FeedEntry {
	ContentResolver resolver;
	boolean enabled;
	boolean strict = false;

	long entryId;
	boolean valid;
	boolean hasDate;
	
	//Feed level xml:base
	private String feedXmlBase;
	//Current xml:base
	private String xmlBase;
	String channelImage;

	String title;
	String description;
	String content;
	String link;
	String mediaLink;
	String encoded;
	String pubDate;
	String updated;
	String guid;
	String thumb;
	String fetchedDate;

	FeedEntry(ContentResolver resolver, long entryId, boolean enabled, boolean strict) {
		this.enabled = enabled;
		this.resolver = resolver;
		this.entryId = entryId;

		this.strict = strict;

		// Must run before reset(), which copies fetchedDate into pubDate as the default date.
		fetchedDate = DateUtils.getCurrentDate();

		reset();
		
		// Set here because reset() leaves these two fields alone, so they persist across entries.
		feedXmlBase = "";
		channelImage = "";
	}

	public final void reset() {
		title = "";
		guid = "";
		link = "";
		mediaLink = "";
		thumb = "";
		description = "";
		content = "";
		// An entry without a pubdate keeps the fetch time; hasDate stays false until a pubdate or
		// updated value arrives.
		pubDate = fetchedDate;
		updated = "";
		encoded = "";

		xmlBase = "";
		valid = true;
		hasDate = false;
	}

	/**
	 * Names are compared with ==, so they must be the same literal constants used below; any other
	 * name matches no branch and its value is dropped.
	 */
	public final void setField(String fieldName, String value) {
		if (fieldName == "title") {
			title = value;
		} else if (fieldName == "guid") {
			guid = value;
		} else if (fieldName == "link") {
			if (value.startsWith("/"))
				value = value.substring(1);
			
			if (value != null) {
				//Prefix relative links with the current xml:base
				if (!xmlBase.equals("") && value.indexOf("http://") == -1 && value.indexOf("https://") == -1) {
					link = xmlBase + "/" + value;
				} else {
					link = value;
				}
				
			}

			link = link.replaceAll("\0", "");
			link = link.trim();
		} else if (fieldName == "media_link") {
			if (value.startsWith("/"))
				value = value.substring(1);
			
			if (value != null) {
				//Prefix relative links with the current xml:base
				if (!xmlBase.equals("") && value.indexOf("http://") == -1 && value.indexOf("https://") == -1) {
					mediaLink = xmlBase + "/" + value;
				} else {
					mediaLink = value;
				}
				
			}

			mediaLink = mediaLink.replaceAll("\0", "");
		} else if (fieldName == "description") {
			// A repeated description is appended after a single space rather than replacing the
			// earlier text.
			if (!description.equals(""))
				description += " ";
			description += value;

		} else if (fieldName == "content") {
			if (!content.equals(""))
				content += " ";
			content += value;

		} else if (fieldName == "pubdate") {
			hasDate = true;

			//Reformat the date
			pubDate = DateUtils.formatDate(value);

		} else if (fieldName == "updated") {
			hasDate = true;
			updated = DateUtils.formatDate(value);

		} else if (fieldName == "thumb") {
			thumb = value;

		} else if (fieldName == "encoded") {
			encoded = value;

		} else if (fieldName == "xmlbase") {
			// remove leading and trailing slashes
			if (value.startsWith("/"))
				value = value.substring(1);
			if (value.endsWith("/"))
				value = value.substring(0, value.length() - 1);
			//Every xml:base attribute extends the currently defined base
			if (xmlBase.equals("")) {
				if (!feedXmlBase.equals("")) {
					xmlBase = feedXmlBase + "/" + value;
				} else {
					xmlBase = value;
				}
			} else {
				xmlBase += "/" + value;
			}
		} else if (fieldName == "feed_xmlbase") {
			//Crop a trailing file name, but not a host after "//", from the feed base URL
			int i = value.lastIndexOf("/");
			if (i != -1 && i != value.indexOf("//") + 1 && value.indexOf(".", i) != -1) {
				value = value.substring(0, i);
			}
			
			if (value.endsWith("/")) {
				value = value.substring(0, value.length() - 1);
			}
			feedXmlBase = value;

		} else if (fieldName == "channel_image") {
			channelImage = value;
		}
	}

	final boolean findThumbnail(String html) {
		if (thumb == null || thumb.equals("")) {
			Document doc = Jsoup.parse(html);
			//Handles case where not a full HTML document
			if (doc == null) {
				doc = Jsoup.parseBodyFragment(html);
			}
			if (doc != null) {
				Element img = doc.select("img").first();
				if (img != null) {
					thumb = img.attr("src");
				}
			}

			// Returns true only when this call found a non-empty src; if a thumbnail was already
			// set, the method returns false.
			return (thumb != null && !thumb.equals(""));
		}

		//Thumbnail was already set, nothing found here
		return false;
	}
}
