/*
 * A vertical layout holding a header above the subclass's refreshable view, padded upward by the
 * header's height so the header starts out of sight. A drag counts only if it starts while
 * isReadyForPull is true and moves down past the touch slop; it then scrolls this layout by half
 * the pull and switches the header between pull and release states at headerHeight. On release it
 * either starts a refresh, keeping the header shown until onRefreshComplete, or scrolls back to 0.
 * Scroll animations run as PullToRefreshScroller steps on this view's handler.
 */
package com.mivorio.dev393814.app388028;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A header above a refreshable view. Pulling down from the top scrolls the header into sight;
 * released past its height, the header shows refreshing and the RefreshListener runs.
 */
public abstract class PullToRefreshBase extends LinearLayout {

	static final int MODE_PULL_DOWN_TO_REFRESH = 1;

	private static final int STATE_PULL_TO_REFRESH = 0;
	private static final int STATE_RELEASE_TO_REFRESH = 1;
	/**
	 * While refreshing, every touch is taken and ignored until onRefreshComplete.
	 */
	private static final int STATE_REFRESHING = 2;
	/**
	 * The layout scrolls half as far as the finger moves: a 120 pixel pull scrolls 60.
	 */
	private static final float FRICTION = 2.0f;

	final PullToRefreshHeader header;
	final View refreshableView;
	private final Handler handler = new Handler();
	private final int touchSlop;
	private int headerHeight;
	private int state = STATE_PULL_TO_REFRESH;
	private float initialMotionY;
	private float lastMotionY;
	private boolean beingDragged;
	private RefreshListener refreshListener;
	private PullToRefreshScroller scroller;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// Downward distance a move must exceed before it counts as a pull, so taps and small
		// jitters still reach the list.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		header = new PullToRefreshHeader(context, MODE_PULL_DOWN_TO_REFRESH,
				context.getString(R.string.pull_to_refresh_release_label),
				context.getString(R.string.pull_to_refresh_pull_label),
				context.getString(R.string.pull_to_refresh_refreshing_label));
		addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Called from this constructor, before any subclass field is set, so an override must not
		// rely on its own fields.
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));

		// The header sits above the top edge until a pull scrolls it in.
		header.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		// Measured without limits because no layout has happened yet in the constructor.
		headerHeight = header.getMeasuredHeight();
		// Negative top padding hides the header above the top; a scroll of -headerHeight brings
		// all of it into view.
		setPadding(0, -headerHeight, 0, 0);
	}

	protected abstract View createRefreshableView(Context context, AttributeSet attrs);

	/**
	 * True when the refreshable view shows its top, so a pull down moves the header.
	 */
	protected abstract boolean isReadyForPull();

	public final void setRefreshListener(RefreshListener listener) {
		refreshListener = listener;
	}

	final void setHeaderScroll(int y) {
		scrollTo(0, y);
	}

	private void smoothScrollTo(int y) {
		// Stops any running animation so two can't move the scroll at once.
		if (scroller != null) {
			scroller.stop();
		}
		// Nothing is posted when already at y.
		if (getScrollY() != y) {
			scroller = new PullToRefreshScroller(this, handler, getScrollY(), y);
			handler.post(scroller);
		}
	}

	/**
	 * Ends a refresh: the header goes back to its pull state and out of sight.
	 */
	public final void onRefreshComplete() {
		// Repeated calls do nothing, and so does a call when no refresh or pull is showing.
		if (state != STATE_PULL_TO_REFRESH) {
			state = STATE_PULL_TO_REFRESH;
			beingDragged = false;
			header.showPulling();
			smoothScrollTo(0);
		}
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		// During a refresh the list gets no touches, so it can't be scrolled or tapped.
		if (state == STATE_REFRESHING) {
			return true;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (isReadyForPull()) {
					// The drag is measured from this point; a down while the list is not at its
					// top records nothing.
					initialMotionY = lastMotionY = event.getY();
					beingDragged = false;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// Only a downward move past the slop is intercepted; upward or small moves stay
				// with the list.
				if (isReadyForPull() && event.getY() - lastMotionY > touchSlop) {
					lastMotionY = event.getY();
					beingDragged = true;
				}
				break;
		}
		// Returning true takes the rest of the gesture from the list, which gets ACTION_CANCEL.
		return beingDragged;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (state == STATE_REFRESHING) {
			return true;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Reached for a down that no child took, as over an empty list; claiming it keeps
				// the following moves coming here.
				if (isReadyForPull()) {
					initialMotionY = lastMotionY = event.getY();
					return true;
				}
				return false;
			case MotionEvent.ACTION_MOVE:
				// Same slop test for gestures that began in this view rather than through
				// interception.
				if (!beingDragged && isReadyForPull() && event.getY() - lastMotionY > touchSlop) {
					beingDragged = true;
				}
				if (beingDragged) {
					lastMotionY = event.getY();
					pullEvent();
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (beingDragged) {
					beingDragged = false;
					// A release past the header height starts a refresh only when a listener is
					// set; otherwise the header just scrolls away.
					if (state == STATE_RELEASE_TO_REFRESH && refreshListener != null) {
						state = STATE_REFRESHING;
						header.showRefreshing();
						// Holds the header fully in view while the refresh runs.
						smoothScrollTo(-headerHeight);
						// The state is already refreshing here, so onRefreshComplete called from
						// inside the listener still resets the header.
						refreshListener.onRefresh();
					} else {
						state = STATE_PULL_TO_REFRESH;
						smoothScrollTo(0);
					}
					return true;
				}
				break;
		}
		return false;
	}

	private void pullEvent() {
		// min clamps upward drags to 0. Down at 100 and finger at 340 with headerHeight 80 give
		// (100 - 340) / 2 = -120; since 120 > 80 the state becomes release.
		int scroll = Math.round(Math.min(initialMotionY - lastMotionY, 0) / FRICTION);
		setHeaderScroll(scroll);
		if (state == STATE_PULL_TO_REFRESH && -scroll > headerHeight) {
			state = STATE_RELEASE_TO_REFRESH;
			header.showReleasing();
		} else if (state == STATE_RELEASE_TO_REFRESH && -scroll <= headerHeight) {
			// Pulling back within the header height returns to the pull state.
			state = STATE_PULL_TO_REFRESH;
			header.resetHeader();
		}
	}
}
