/*
 * Passes each refresh request on as refreshFeed(true) on the held instance.
 */
package com.mivorio.dev393814.app388028;

final class RefreshCallbackAdapter implements RefreshListener {
	final Rss59187 rss;
	
	RefreshCallbackAdapter(Rss59187 rss) {
		this.rss = rss;
	}

	@Override
	public void onRefresh() {
		rss.refreshFeed(true);
	}
}
