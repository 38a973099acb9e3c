/*
 * Opens one cursor over all entries in the list screen's sort order and gives it to the pager
 * adapter; the pager's current item is taken as the row position in that cursor. After the pager
 * is set up it scans the cursor for the requested entry id and jumps there, then keeps the share
 * intent and the share menu item in step with the current page. The cursor stays open until
 * onDestroy, and ad fallback notifications mark create, resume and pause.
 */
package com.mivorio.dev393814.app388028;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * Pages through the stored entries, opened at the one its intent names, and shares the current
 * entry's title and link.
 */
public final class RSSClassicContentActivity extends SherlockFragmentActivity implements ShareAvailability {

	static final String EXTRA_ENTRY_ID = "entry_id";

	ContentAction fragmentOptions;
	private Cursor cursor;
	private ViewPager pager;

	/**
	 * Richest text first: encoded, else content, else description, which may be null; an empty
	 * value counts as missing.
	 */
	static String getDescription(Cursor cursor) {
		String encoded = cursor.getString(cursor.getColumnIndexOrThrow("encoded"));
		if (encoded != null && !encoded.equals("")) {
			return encoded;
		}
		String content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
		if (content != null && !content.equals("")) {
			return content;
		}
		return cursor.getString(cursor.getColumnIndexOrThrow("description"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdFallbackManager.notifyActivityCreated(this);
		setContentView(R.layout.content_pager);
		// Enum valueOf throws IllegalArgumentException unless the resource names a ContentAction
		// constant exactly.
		fragmentOptions = ContentAction.valueOf(getString(R.string.content_action));

		// Same uri and SORT_ORDER as the list screen, so row positions match those shown there.
		cursor = getContentResolver().query(FeedProvider.CONTENT_URI, null, null, null, FeedProvider.SORT_ORDER);
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new RSSContentPagerAdapter(this, this, getSupportFragmentManager(), cursor));
		// Each page change rebuilds the share intent and the menu.
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateShareIntent();
			}
		});

		// -1 when absent; AUTOINCREMENT ids start at 1, so no row matches and the pager stays on
		// page 0.
		long entryId = getIntent().getLongExtra(EXTRA_ENTRY_ID, -1);
		int idColumn = cursor.getColumnIndexOrThrow("_id");
		// Linear scan that leaves the cursor on the found row or past the end; the methods here
		// move it again before reading.
		for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
			if (cursor.getLong(idColumn) == entryId) {
				// false jumps without a slide animation.
				pager.setCurrentItem(cursor.getPosition(), false);
				break;
			}
		}
		updateShareIntent();
	}

	private void updateShareIntent() {
		// moveToPosition fails on an empty cursor; the intent is then left as it was, but the menu
		// is still invalidated.
		if (cursor.moveToPosition(pager.getCurrentItem())) {
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_SUBJECT, cursor.getString(cursor.getColumnIndexOrThrow("title")));
			share.putExtra(Intent.EXTRA_TEXT, cursor.getString(cursor.getColumnIndexOrThrow("link")));
			ShareIntents.getInstance(this, ShareActionProvider.DEFAULT_SHARE_HISTORY).setIntent(share);
		}
		// Makes onPrepareOptionsMenu run again so share visibility follows the new page.
		supportInvalidateOptionsMenu();
	}

	@Override
	public boolean isAvailable() {
		// Sharing needs a non-empty link on the current row.
		if (!cursor.moveToPosition(pager.getCurrentItem())) {
			return false;
		}
		String link = cursor.getString(cursor.getColumnIndexOrThrow("link"));
		return link != null && !link.equals("");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.content, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem share = menu.findItem(R.id.menu_share);
		ShareActionProvider provider = (ShareActionProvider) share.getActionProvider();
		// The provider asks this activity, through ShareAvailability, whether sharing is possible.
		provider.shareAvailability = this;
		share.setVisible(new ShareVisibilityCallback(provider, (byte) 0).isVisible());
		return true;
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
		super.onDestroy();
		// Closes the cursor opened in onCreate.
		cursor.close();
	}
}
