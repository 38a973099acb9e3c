/*
 * Keeps one instance per history name in a static map, and the first request for a name creates it
 * with the application context. setIntent stores the share intent and replaces targets with the
 * activities the package manager resolves for it. getIntentForItem copies that intent and pins the
 * copy to one target by index. Until setIntent runs, targets is empty and every index yields null.
 */
package com.mivorio.dev393814.app388028;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The share intent of one history name and the activities that take it.
 */
final class ShareIntents {
	private static final HashMap<String, ShareIntents> instances = new HashMap<String, ShareIntents>();

	final Context context;
	Intent intent;
	List<ResolveInfo> targets = new ArrayList<ResolveInfo>();

	private ShareIntents(Context context) {
		this.context = context;
	}

	static ShareIntents getInstance(Context context, String historyName) {
		synchronized (instances) {
			ShareIntents shareIntents = instances.get(historyName);
			if (shareIntents == null) {
				// The application context is kept so that a cached instance does not hold on to
				// the activity that first asked for it.
				shareIntents = new ShareIntents(context.getApplicationContext());
				instances.put(historyName, shareIntents);
			}
			return shareIntents;
		}
	}

	final void setIntent(Intent intent) {
		this.intent = intent;
		targets = context.getPackageManager().queryIntentActivities(intent, 0);
	}

	/**
	 * The share intent aimed at the target at that index, or null when there is none.
	 */
	final Intent getIntentForItem(int index) {
		if (intent == null || index < 0 || index >= targets.size()) {
			return null;
		}
		ResolveInfo target = targets.get(index);
		// A copy, so setting the component never changes the stored intent that later items are
		// built from.
		Intent itemIntent = new Intent(intent);
		itemIntent.setComponent(new ComponentName(target.activityInfo.packageName, target.activityInfo.name));
		return itemIntent;
	}
}
