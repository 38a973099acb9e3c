/*
 * Shows the about layout and gives each of its three link views a click listener built from this
 * activity and an address read from string resources. openLink only forwards to openUrl, which
 * hands the address to ExternalBrowser with this activity as the context.
 */
package com.mivorio.dev393814.app388028;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * About screen: a line of text and three links.
 */
public final class About38807 extends SherlockActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		findViewById(R.id.about_link_site).setOnClickListener(new LinkClickListener(this, getString(R.string.about_link_site)));
		findViewById(R.id.about_link_feed).setOnClickListener(new AboutLinkClickListener2(this, getString(R.string.about_link_feed)));
		findViewById(R.id.about_link_rss).setOnClickListener(new AboutLinkClickListener(this, getString(R.string.about_link_rss)));
	}

	final void openLink(String url) {
		openUrl(url);
	}

	final void openUrl(String url) {
		// An activity is passed as the context, so ExternalBrowser adds no new-task flag.
		ExternalBrowser.openUrl(this, url);
	}
}
