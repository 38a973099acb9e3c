/*
 * Pager adapter that builds one RSSContentFragment per cursor row from its title, link and pubdate
 * columns, with the description taken from RSSClassicContentActivity.getDescription. The
 * publication date becomes an elapsed-time text relative to now, and the activity's
 * fragmentOptions are passed to every fragment.
 */
package com.mivorio.dev393814.app388028;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Date;

public final class RSSContentPagerAdapter extends CursorPagerAdapter {
	final RSSClassicContentActivity activity;
	
	public RSSContentPagerAdapter(final RSSClassicContentActivity activity, final Context context, final FragmentManager fm, final Cursor cursor) {
		super(context, fm, cursor);
		this.activity = activity;
	}

	@Override public final Fragment createFragment(Cursor cursor)
	{
		// getColumnIndexOrThrow fails at once if the cursor lacks a column, instead of reading
		// from a wrong index.
		final String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
		final String link = cursor.getString(cursor.getColumnIndexOrThrow("link"));
		final String description = RSSClassicContentActivity.getDescription(cursor);
		
    	String published = "";
    	final String publishedString = cursor.getString(cursor.getColumnIndexOrThrow("pubdate"));
    	// A null, empty or unparseable date leaves published as the empty string.
    	if (publishedString != null && !publishedString.equals("")) {
    		final Date before = DateUtils.parseDate(publishedString);
    		final Date now = new Date();
    		published = (before != null) ? DateUtils.formatElapsed(before, now) : "";
    	}
		
		return RSSContentFragment.newInstance(title, link, description, published, activity.fragmentOptions);
	}
	
}
