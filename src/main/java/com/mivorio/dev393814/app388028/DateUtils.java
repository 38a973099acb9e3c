/*
 * Converts between feed dates and the one text form kept in FeedProvider's pubdate column.
 * formatDate tries each feed pattern in turn and reformats the first match, parseDate reads the
 * stored text back, and formatElapsed turns two dates into relative text for the list rows; all
 * formatters come from DateFormatCache.
 */
package com.mivorio.dev393814.app388028;

import java.text.ParseException;
import java.util.Date;

/**
 * Dates are stored as UTC text in one sortable form; feed dates in RFC 822 or ISO 8601 form are
 * turned into it.
 */
final class DateUtils {

	/**
	 * Largest unit first and zero-padded, so comparing the text compares the times; FeedProvider
	 * sorts on pubdate text in descending order.
	 */
	static final String STORED_FORMAT = "yyyy-MM-dd HH:mm:ss";

	// Tried in order; a shorter pattern that matches only the start of a longer date comes last.
	private static final String[] FEED_FORMATS = {
		"EEE, d MMM yyyy HH:mm:ss z",
		"EEE, d MMM yyyy HH:mm z",
		"d MMM yyyy HH:mm:ss z",
		"yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
		"yyyy-MM-dd'T'HH:mm:ssXXX",
		"yyyy-MM-dd'T'HH:mm:ss",
		"yyyy-MM-dd",
	};

	static String getCurrentDate() {
		return DateFormatCache.getFormat(STORED_FORMAT, false).format(new Date());
	}

	/**
	 * Gives the stored form of a feed date, or "" when it can't be read.
	 */
	static String formatDate(String feedDate) {
		// Trimmed so whitespace around the feed text does not reach the parser.
		String text = feedDate.trim();
		for (String format : FEED_FORMATS) {
			try {
				// DateFormat.parse(String) succeeds when only the start of the text matches, which
				// is why the shorter patterns sit after the longer ones.
				Date date = DateFormatCache.getFormat(format, false).parse(text);
				return DateFormatCache.getFormat(STORED_FORMAT, false).format(date);
			} catch (ParseException e) {
				// try the next format
			}
		}
		// No pattern matched; parseDate later fails on this text and gives null, so the row shows
		// no date.
		return "";
	}

	/**
	 * Reads a date in the stored form, or gives null.
	 */
	static Date parseDate(String storedDate) {
		try {
			return DateFormatCache.getFormat(STORED_FORMAT, false).parse(storedDate);
		} catch (ParseException e) {
			// Callers treat null as an unknown date; Rss59187 then shows empty text.
			return null;
		}
	}

	/**
	 * The time from before to now as text such as "5 minutes ago".
	 */
	static String formatElapsed(Date before, Date now) {
		return android.text.format.DateUtils.getRelativeTimeSpanString(before.getTime(), now.getTime(),
				android.text.format.DateUtils.MINUTE_IN_MILLIS).toString();
	}
}
