/*
 * Builds an ACTION_VIEW intent for the address and starts it from the given context.
 */
package com.mivorio.dev393814.app388028;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final class ExternalBrowser {

	/**
	 * Opens the address in the browser. ActivityNotFoundException reaches the caller.
	 */
	static void openUrl(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// Starting an activity from a context that is not an activity requires
		// FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
