/*
 * Inert AdBannerBase subclass in which show, populateView and isEnabled all return false and
 * getLayoutResId returns 0, so no layout is ever inflated or displayed.
 */
package com.mivorio.dev393814.app388028;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class DisabledAdBannerAlt extends AdBannerBase {

	@Override public final boolean show(Activity activity, ViewGroup container, AdConfig adConfig) {
		return false;
	}

	@Override protected final int getLayoutResId() {
		return 0;
	}

	@Override protected final boolean populateView(Activity activity, View v) {
		return false;
	}

	@Override protected final boolean isEnabled() {
		return false;
	}
	
}
