/*
 * Each start command runs refresh on its own thread. refresh reads the address from the feed_url
 * preference, falling back to a string resource. parse fetches it over HttpURLConnection and
 * streams the body through the single rule list that buildRules assembles from the RSS and Atom
 * rule sets. One FeedEntry is shared by the whole parse: addItemRules resets it at each item
 * start, and at each item end toValues copies it into a new row. Rows reach the provider only
 * after the whole parse has succeeded with at least one item.
 */
package com.mivorio.dev393814.app388028;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import com.sax.rules.core.ParseRule;
import com.sax.rules.core.RuleType;
import com.sax.rules.core.RulesParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Downloads the feed off the main thread, parses it and replaces the stored entries with its
 * items. A failure keeps what was stored and shows a toast. Either way the end of the refresh is
 * broadcast as ACTION_REFRESH_DONE.
 */
public final class RssService extends Service {

	/**
	 * Sent through LocalBroadcastManager, so only receivers registered with that manager in this
	 * process see it.
	 */
	static final String ACTION_REFRESH_DONE = "com.mivorio.dev393814.app388028.REFRESH_DONE";

	/**
	 * Bound to the main looper, so the toast, the broadcast and stopSelf run on the main thread
	 * even though refresh runs on a worker thread.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				refresh();
				// Posted after refresh returns, and a failure toast is posted to the same handler
				// before it, so the toast is already queued when the broadcast goes out.
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						LocalBroadcastManager.getInstance(RssService.this).sendBroadcast(new Intent(ACTION_REFRESH_DONE));
						// stopSelf with this start id stops the service only when no later start
						// has arrived; a later start keeps it alive until its own refresh posts
						// here.
						stopSelf(startId);
					}
				});
			}
		}).start();
		// If the process is killed in the middle of a refresh, the service is not recreated;
		// another refresh needs a new start.
		return START_NOT_STICKY;
	}

	final void refresh() {
		String address = PreferenceManager.getDefaultSharedPreferences(this)
				.getString("feed_url", getString(R.string.feed_url));
		try {
			// The entry's resolver is also the one used for the delete and the inserts below.
			FeedEntry entry = new FeedEntry(getContentResolver(), 0, true, false);
			List<ContentValues> rows = parse(address, entry);
			// An empty result, such as a well-formed document with neither RSS items nor Atom
			// entries, is turned into an exception so it takes the failure path; the delete comes
			// after this check, so the stored rows survive.
			if (rows.isEmpty()) {
				throw new IOException(getString(R.string.not_a_feed));
			}
			// Every stored row is removed first, then the new rows are inserted one at a time in
			// document order.
			entry.resolver.delete(FeedProvider.CONTENT_URI, null, null);
			for (ContentValues row : rows) {
				entry.resolver.insert(FeedProvider.CONTENT_URI, row);
			}
		} catch (Exception e) {
			// Any exception lands here; String.valueOf turns a null message into the text null
			// rather than failing.
			mainHandler.post(new ToastRunnable(this, getString(R.string.refresh_failed, String.valueOf(e.getMessage()))));
		}
	}

	private static List<ContentValues> parse(String address, FeedEntry entry) throws Exception {
		List<ContentValues> rows = new ArrayList<ContentValues>();
		// An address whose connection is not HTTP fails this cast, and refresh reports that like
		// any other failure.
		HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
		// Timeouts are in milliseconds: 15 seconds to connect and 30 seconds for each read.
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				// A 404 answer, for example, fails with the message HTTP 404 before any body is
				// read.
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			entry.setField("feed_xmlbase", address);
			new RulesParser(buildRules(rows)).parse(in, entry);
		} finally {
			connection.disconnect();
		}
		return rows;
	}

	/**
	 * One rule list for RSS 2.0 and Atom; each entry is added to rows at its end.
	 */
	static ArrayList<ParseRule> buildRules(List<ContentValues> rows) {
		ArrayList<ParseRule> rules = new ArrayList<ParseRule>();
		// Both formats' rules go into one list, RSS first, so a single parser handles either kind
		// of document without checking its root element.
		FeedRules[] formats = { new Rss20Rules(true), new AtomFeedRules() };
		for (FeedRules format : formats) {
			addItemRules(rules, format.getItemPath(), rows);
			for (Map.Entry<String, String> field : format.getFieldMap().entrySet()) {
				// The ITEM key is skipped because the item element itself is handled by
				// addItemRules, not by a field rule.
				if (!"ITEM".equals(field.getKey())) {
					FeedRuleUtils.addFieldRule(rules, field.getKey(), field.getValue());
				}
			}
			format.addMediaRules(rules, true, true);
			format.addExtraRules(rules);
			format.addGroupRules(rules);
		}
		return rules;
	}

	/**
	 * The item element starts a new entry, may carry an xml:base, and saves the entry at its end.
	 */
	private static void addItemRules(ArrayList<ParseRule> rules, String itemPath, final List<ContentValues> rows) {
		// Clearing the shared entry here keeps fields of the previous item, or of channel elements
		// before the first item, out of the next row.
		rules.add(new ParseRule(RuleType.ELEMENT_START, itemPath) {
			@Override
			public void onParsed(int index, String value, Object target) {
				((FeedEntry) target).reset();
			}
		});
		// The bracketed namespace is the XML namespace, so this rule matches the xml:base
		// attribute on the item element.
		rules.add(new ParseRule(RuleType.ATTRIBUTE, itemPath, "[http://www.w3.org/XML/1998/namespace]base") {
			@Override
			public void onParsed(int index, String value, Object target) {
				if (value != null) {
					((FeedEntry) target).setField("xmlbase", value);
				}
			}
		});
		rules.add(new ParseRule(RuleType.ELEMENT_END, itemPath) {
			@Override
			public void onParsed(int index, String value, Object target) {
				// toValues copies the entry's fields into a fresh ContentValues, so the next reset
				// does not alter rows already added.
				rows.add(toValues((FeedEntry) target));
			}
		});
	}

	static ContentValues toValues(FeedEntry entry) {
		// When the rules left the thumbnail empty, findThumbnail searches the encoded, content and
		// description text joined in that order.
		if (entry.thumb.equals("")) {
			entry.findThumbnail(entry.encoded + entry.content + entry.description);
		}
		ContentValues values = new ContentValues();
		// Keys are the provider's column names; the camel-case fields map to lower-case columns,
		// for example pubDate to pubdate and mediaLink to media_link.
		values.put("title", entry.title);
		values.put("link", entry.link);
		values.put("description", entry.description);
		values.put("content", entry.content);
		values.put("encoded", entry.encoded);
		values.put("pubdate", entry.pubDate);
		values.put("updated", entry.updated);
		values.put("guid", entry.guid);
		values.put("thumb", entry.thumb);
		values.put("media_link", entry.mediaLink);
		return values;
	}
}
