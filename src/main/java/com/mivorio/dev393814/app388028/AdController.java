/*
 * Choosing ad networks in turn: Rss59187 calls resetFallbackIndex and then getNextFallbackNetwork
 * with its ad container view.
 */
package com.mivorio.dev393814.app388028;

import android.app.Activity;
import android.view.View;

/**
 * Picks the ad network whose view goes into an activity's ad container.
 */
public interface AdController {
    void resetFallbackIndex();

    void getNextFallbackNetwork(Activity activity, View parentView);
}
