/*
 * The launcher screen. A SimpleCursorAdapter shows the provider's entries, with dates turned into
 * elapsed text and thumbnails handed to a ThumbnailLoader. RssService is started at startup when
 * nothing is stored, or whenever refreshFeed(true) is called; its local ACTION_REFRESH_DONE
 * broadcast makes the receiver swap in a fresh cursor and close the pull header. A tap opens the
 * entry either in the browser or, by entry id, in the pager screen, as chosen by a string
 * resource.
 */
package com.mivorio.dev393814.app388028;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.Date;

/**
 * The launcher: lists the stored entries, refreshes them when pulled down and opens the tapped one.
 */
public final class Rss59187 extends SherlockActivity {

	private PullToRefreshListView listView;
	private SimpleCursorAdapter adapter;
	private final ThumbnailLoader thumbnails = new ThumbnailLoader();

	/**
	 * Registered in onCreate and unregistered in onDestroy, so it only runs while this activity
	 * exists.
	 */
	private final BroadcastReceiver refreshDone = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// changeCursor closes the previous cursor, so each refresh leaves one open query.
			adapter.changeCursor(queryEntries());
			// Harmless when no pull started the refresh: onRefreshComplete does nothing outside a
			// refresh.
			listView.onRefreshComplete();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdFallbackManager.notifyActivityCreated(this);
		setContentView(R.layout.main);

		listView = (PullToRefreshListView) findViewById(R.id.feed_list);
		listView.setRefreshListener(new RefreshCallbackAdapter(this));
		listView.setEmptyView(findViewById(R.id.empty));
		// title, pubdate and thumb fill the row's title, date and thumbnail views in that order;
		// flag 0 registers no content observer, which is why the refresh receiver requeries.
		adapter = new SimpleCursorAdapter(this, R.layout.feed_row, queryEntries(),
				new String[] { "title", "pubdate", "thumb" },
				new int[] { R.id.row_title, R.id.row_date, R.id.row_thumb }, 0);
		adapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
			@Override
			public boolean setViewValue(View view, Cursor cursor, int column) {
				// Returning false leaves a column, here the title, to the adapter's default text
				// binding.
				String value = cursor.getString(column);
				if (view.getId() == R.id.row_date) {
					// A null or unreadable date shows empty text; a date stored five minutes ago
					// shows as 5 minutes ago.
					Date published = value == null ? null : DateUtils.parseDate(value);
					((TextView) view).setText(published == null ? "" : DateUtils.formatElapsed(published, new Date()));
					return true;
				}
				if (view.getId() == R.id.row_thumb) {
					thumbnails.load((ImageView) view, value);
					return true;
				}
				return false;
			}
		});
		// The adapter and the click listener go on the inner ListView, not on the pull wrapper.
		listView.getRefreshableView().setAdapter(adapter);
		listView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The list has no header views of its own, so the click position is the cursor
				// row.
				openEntry(position);
			}
		});
		// Registered after the adapter exists, so the receiver never sees a null adapter.
		LocalBroadcastManager.getInstance(this).registerReceiver(refreshDone, new IntentFilter(RssService.ACTION_REFRESH_DONE));

		// A new manager, reset to its first network, then asked to fill the ad container.
		AdFallbackManager adManager = new AdFallbackManager();
		adManager.resetFallbackIndex();
		adManager.getNextFallbackNetwork(this, findViewById(R.id.ad_container));

		// getCount already reflects the cursor queried above, so this fetches only when nothing is
		// stored.
		refreshFeed(false);
	}

	private Cursor queryEntries() {
		return getContentResolver().query(FeedProvider.CONTENT_URI, null, null, null, FeedProvider.SORT_ORDER);
	}

	/**
	 * Starts a refresh; without force only when nothing is stored.
	 */
	final void refreshFeed(boolean force) {
		// getCount is also 0 when the query returned no cursor.
		if (force || adapter.getCount() == 0) {
			startService(new Intent(this, RssService.class));
		}
	}

	private void openEntry(int position) {
		Cursor cursor = adapter.getCursor();
		// The list moves this shared cursor again before binding any row, so moving it here is
		// harmless.
		cursor.moveToPosition(position);
		// Read on every tap; valueOf throws if the resource names no ContentAction constant.
		switch (ContentAction.valueOf(getString(R.string.content_action))) {
			case OPEN_LINK_IN_BROWSER:
				ExternalBrowser.openUrl(this, cursor.getString(cursor.getColumnIndexOrThrow("link")));
				break;
			// Every other ContentAction opens the pager by entry id rather than position, and the
			// pager finds that id in its own cursor.
			default:
				Intent intent = new Intent(this, RSSClassicContentActivity.class);
				intent.putExtra(RSSClassicContentActivity.EXTRA_ENTRY_ID, cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
				ActivityLauncher.launchWithAd(this, intent);
				break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_about) {
			startActivity(new Intent(this, About38807.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdFallbackManager.notifyActivityResumed(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AdFallbackManager.notifyActivityPaused(this);
	}

	@Override
	protected void onDestroy() {
		// Unregisters before clearing the adapter so no refresh result can arrive in between;
		// changeCursor(null) closes the last cursor.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshDone);
		thumbnails.shutdown();
		adapter.changeCursor(null);
		super.onDestroy();
	}
}
