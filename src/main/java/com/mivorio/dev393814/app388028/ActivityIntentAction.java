/*
 * Holds an activity and an intent so a launch can be passed around as a Runnable and started
 * later; AdLauncher.showAd runs it at once.
 */
package com.mivorio.dev393814.app388028;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts its intent from its activity when run.
 */
final class ActivityIntentAction implements Runnable {
    final Activity activity;
    final Intent intent;

    ActivityIntentAction(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        activity.startActivity(intent);
    }
}
