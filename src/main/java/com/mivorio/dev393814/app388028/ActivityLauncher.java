/*
 * Starts an activity behind an ad: AdLauncher is prepared, then shows an ad given an
 * ActivityIntentAction wrapping the activity and intent.
 */
package com.mivorio.dev393814.app388028;

import android.app.Activity;
import android.content.Intent;

public final class ActivityLauncher {

    public static void launchWithAd(Activity activity, Intent intent) {
        AdLauncher.prepare();
        AdLauncher.showAd(activity, new ActivityIntentAction(activity, intent));
    }

}
