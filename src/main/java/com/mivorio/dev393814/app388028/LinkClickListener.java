/*
 * Forwards each click to the panel's openLink, passing the URL fixed at construction.
 */
package com.mivorio.dev393814.app388028;

import android.view.View;

final class LinkClickListener implements View.OnClickListener {
	final About38807 panel;
	final String url;
	
	LinkClickListener(About38807 panel, String url) {
		this.panel = panel;
		this.url = url;
	}

	@Override
	public final void onClick(View view) {
		panel.openLink(url);
	}
}
