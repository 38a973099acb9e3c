/*
 * Gives PullToRefreshBase a list view and lets a pull start only when that list is empty, not yet
 * laid out, or shows its first row at the top.
 */
package com.mivorio.dev393814.app388028;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView that refreshes when pulled down from its top.
 */
public final class PullToRefreshListView extends PullToRefreshBase {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View createRefreshableView(Context context, AttributeSet attrs) {
		// The inner list gets this wrapper, so it is built during the base constructor.
		ListView listView = new PullToRefreshListViewInternal(this, context, attrs);
		// The attributes carry this view's id, so the list takes its own.
		listView.setId(android.R.id.list);
		return listView;
	}

	public final ListView getRefreshableView() {
		return (ListView) refreshableView;
	}

	/**
	 * The inner list takes the empty view through ViewCallback; the cast throws if the refreshable
	 * view does not implement it.
	 */
	public final void setEmptyView(View emptyView) {
		((ViewCallback) refreshableView).onView(emptyView);
	}

	@Override
	protected boolean isReadyForPull() {
		ListView listView = getRefreshableView();
		// An empty list, or one with no rows laid out, can always be pulled.
		if (listView.getCount() == 0 || listView.getChildCount() == 0) {
			return true;
		}
		// Row 0 must be first and its top at or below the padding; a first row scrolled partly out
		// of sight blocks the pull.
		return listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
	}
}
