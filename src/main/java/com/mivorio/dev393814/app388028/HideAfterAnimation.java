/*
 * Sets a view to GONE when an animation ends; the repeat and start callbacks do nothing.
 */
package com.mivorio.dev393814.app388028;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideAfterAnimation implements Animation.AnimationListener
{
	/**
	 * The reference is weak, so a pending listener does not keep the view alive; if the view has
	 * been collected, the end callback does nothing.
	 */
	final WeakReference<View> viewRef;
	final int hiddenVisibility;

	public HideAfterAnimation(View view)
	{
		viewRef = new WeakReference<View>(view);
		hiddenVisibility = View.GONE;
	}


	@Override
	public void onAnimationEnd(Animation animation)
	{ 
		View view = this.viewRef.get();
		if (view != null) {
			view.setVisibility(hiddenVisibility);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
	}
}
