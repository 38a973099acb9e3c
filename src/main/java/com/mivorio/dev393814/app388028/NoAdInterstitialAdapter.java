/*
 * An interstitial adapter that shows nothing: every check and show call returns false, and its
 * layout id is 0.
 */
package com.mivorio.dev393814.app388028;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoAdInterstitialAdapter extends AdBannerBase {

	@Override
	protected final boolean isEnabled() {
		return false;
	}

	@Override
	protected final boolean populateView(Activity activity, View view) {
		return false;
	}

	@Override
	protected final int getLayoutResId() {
		// 0 is not a valid Android resource id, so no layout can be inflated from this value.
		return 0;
	}

	@Override
	public final boolean show(Activity activity, ViewGroup container, AdConfig adConfig) {
		return false;
	}

}
