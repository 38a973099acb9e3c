/*
 * prepare does nothing, and showAd runs the given action on the calling thread, so a launch
 * through it acts like a direct startActivity.
 */
package com.mivorio.dev393814.app388028;

import android.app.Activity;

/**
 * Stand-in for an interstitial ad service that is switched off: no ad is loaded or shown, and the
 * action runs at once.
 */
final class AdLauncher {

    static void prepare() {
    }

    static void showAd(Activity activity, ActivityIntentAction action) {
        action.run();
    }
}
