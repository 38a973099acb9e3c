/*
 * Implements an ad banner that stays off: it reports disabled, has no layout and populates
 * nothing.
 */
package com.mivorio.dev393814.app388028;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class DisabledAdBanner extends AdBannerBase {

    @Override
    protected boolean isEnabled() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected boolean populateView(Activity activity, View containerView) {
        return false;
    }

    /**
     * Overrides the base show, so no container or config is touched and the result is always
     * false.
     */
    @Override
    public boolean show(Activity activity, ViewGroup adContainer, AdConfig adConfig) {
        return false;
    }

}
