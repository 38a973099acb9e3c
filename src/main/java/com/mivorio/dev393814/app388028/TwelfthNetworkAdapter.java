/*
 * Overrides show to return false at once, bypassing the show in AdBannerBase, and answers the
 * remaining hooks with disabled, a zero layout id and a failed populate.
 */
package com.mivorio.dev393814.app388028;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for an ad network that is switched off: every hook reports failure, and show returns
 * false without adding any view.
 */
public final class TwelfthNetworkAdapter extends AdBannerBase {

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

    @Override
    public boolean show(Activity activity, ViewGroup adContainer, AdConfig adConfig) {
        return false;
    }

}
