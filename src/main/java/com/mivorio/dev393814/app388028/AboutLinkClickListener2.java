/*
 * Click listener that passes its fixed url to the owner's openLink each time the view it is
 * attached to is tapped.
 */
package com.mivorio.dev393814.app388028;

import android.view.View;

final class AboutLinkClickListener2 implements View.OnClickListener {

	final About38807 owner;
	final String url;
	
	AboutLinkClickListener2(final About38807 owner, final String url) {
		this.owner = owner;
		this.url = url;
	}
	
	@Override public final void onClick(View v) {
		owner.openLink(url);
	}

}
