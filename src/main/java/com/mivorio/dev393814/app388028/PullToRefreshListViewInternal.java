/*
 * ListView used inside a PullToRefreshListView that redirects its setEmptyView calls to the owner.
 * onView installs the given view through ListView's own setEmptyView, bypassing that redirect.
 * getContextMenuInfo is widened to public so code outside the view can read it.
 */
package com.mivorio.dev393814.app388028;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

final class PullToRefreshListViewInternal extends ListView
        implements ViewCallback {
    final PullToRefreshListView owner;

    public PullToRefreshListViewInternal(final PullToRefreshListView owner, final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.owner = owner;
    }

    @Override
    final public void onView(final View view) {
        super.setEmptyView(view);
    }

    @Override
    final public ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return super.getContextMenuInfo();
    }

    @Override
    public final void setEmptyView(final View emptyView) {
        owner.setEmptyView(emptyView);
    }
}
