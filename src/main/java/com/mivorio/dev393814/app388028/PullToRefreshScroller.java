/*
 * Runnable that animates a header scroll from fromScroll to toScroll over 190 ms, reposting itself
 * on the handler every 16 ms and pushing each position to base.setHeaderScroll. The first run only
 * records the start time; later runs ease the position along an accelerate-decelerate curve. stop
 * clears the running flag and removes any pending post.
 */
package com.mivorio.dev393814.app388028;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class PullToRefreshScroller implements Runnable {
    final PullToRefreshBase base;
	private final Handler handler;
	private final int fromScroll;
	private final int toScroll;
	private final Interpolator interpolator;
	private boolean running;
	private long startTime;
	private int currentScroll;

	public PullToRefreshScroller(PullToRefreshBase base, final Handler handler, final int fromScroll, final int toScroll)
	{
        this.base = base;
		this.running = true;
		this.startTime = -1;
		this.currentScroll = -1;

		this.handler = handler;
		this.fromScroll = fromScroll;
		this.toScroll = toScroll;
		this.interpolator = new AccelerateDecelerateInterpolator();
	}

	public final void stop()
	{
		this.running = false;
		this.handler.removeCallbacks(this);
	}

	@Override
	public final void run()
	{
		// Calculate the linear position of the animation (190 ms in total)
		if (this.startTime == -1)
			this.startTime = System.currentTimeMillis();
		else
		{
			// This maps elapsed time onto 0..1000: for example, 95 ms elapsed gives 500, the
			// midpoint, and anything past 190 ms clamps to 1000, which lands exactly on toScroll.
			final long normalizedTime = 1000 * (System.currentTimeMillis() - this.startTime) / 190;
			final long normalized = Math.max(Math.min(normalizedTime, 1000), 0);

			final int deltaY = Math.round((this.fromScroll - this.toScroll) *
					this.interpolator.getInterpolation(normalized / 1000f));
			this.currentScroll = this.fromScroll - deltaY;
			base.setHeaderScroll(this.currentScroll);
		}

		// If we're not at the target scroll, and we're running, keep going...
		if (this.running && (this.toScroll != this.currentScroll))
		{
			handler.postDelayed(this, 16);
		}
	}
}
