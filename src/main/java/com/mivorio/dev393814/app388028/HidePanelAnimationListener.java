/*
 * Hides the sliding panel with GONE once its animation ends, and holds a strong reference to the
 * panel for as long as the listener lives.
 */
package com.mivorio.dev393814.app388028;

import android.view.View;
import android.view.animation.Animation;

final class HidePanelAnimationListener implements Animation.AnimationListener {
	final SlidingPanel panel;

	HidePanelAnimationListener(SlidingPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		panel.setVisibility(View.GONE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

}
