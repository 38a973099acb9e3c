/*
 * A native adapter that does nothing: it is disabled, populates no view, has layout id 0, and show
 * always returns false.
 */
package com.mivorio.dev393814.app388028;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoAdNativeAdapter extends AdBannerBase
{

	@Override
	protected final boolean isEnabled() {
		return false;	
	}

	@Override
	protected final boolean populateView(Activity mContext, View view) {
		return false;
	}

	@Override
	protected final int getLayoutResId() {
		return 0;
	}

	@Override
	public final boolean show(Activity activity, ViewGroup container, AdConfig adConfig) {
		return false;
	}

}
