/*
 * Tells whether an activity can still take UI work; null counts as unusable, and the checks stop
 * at the first failing one.
 */
package com.mivorio.dev393814.app388028;

import android.app.Activity;

final class ActivityUtils {

    /**
     * True when the activity exists and is neither finishing nor destroyed.
     */
    static boolean isUsable(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
