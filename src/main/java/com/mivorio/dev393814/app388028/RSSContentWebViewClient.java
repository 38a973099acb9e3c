/*
 * WebView client for an RSSContentFragment that mirrors page start and finish into the fragment's
 * pageLoading flag and callbacks. It also picks a target for every navigated URL. Dial, mail, map
 * and store links go to system activities; other tapped links go to an external browser.
 * Everything else, and every failed hand-off, loads inside the WebView.
 */
package com.mivorio.dev393814.app388028;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class RSSContentWebViewClient extends WebViewClient {
	final RSSContentFragment fragment;
	
	private RSSContentWebViewClient(final RSSContentFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The byte argument is ignored; this constructor only forwards to the private one.
	 */
	RSSContentWebViewClient(final RSSContentFragment fragment, final byte unused) {
		this(fragment);
	}

	@Override
	public final void onPageFinished(final WebView view, final String url) {
		fragment.pageLoading = false;
		fragment.onPageLoadFinished();
	}
	
	@Override
	public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
		fragment.pageLoading = true;
		fragment.onPageLoadStarted();
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		if (url.startsWith("tel:")) {
			try {
				final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				fragment.startActivity(intent);
			} catch (Exception e) {
				view.loadUrl(url);
			}
		} else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("market://")) {
			try {
				final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				fragment.startActivity(intent);
			} catch (Exception e) {
				view.loadUrl(url);
			}
		} else {
			// UNKNOWN_TYPE means no tapped element is known. Such loads stay inside this WebView.
			final WebView.HitTestResult result = view.getHitTestResult();
			final boolean hasUrl = (result != null && result.getType() != WebView.HitTestResult.UNKNOWN_TYPE);
			if (hasUrl) {
				try {
					// Asset URLs are never sent to an outside browser; they always load in this
					// WebView.
					if (!URLUtil.isAssetUrl(url)) {
						final Context context = view.getContext();
						try {
							ExternalBrowser.openUrl(context, url);
						} catch (final ActivityNotFoundException e) {
							view.loadUrl(url);
						}
					} else {
						view.loadUrl(url);
					}
				} catch (Exception e) {
					view.loadUrl(url);
				}
			} else {
				view.loadUrl(url);
			}
		}
		// Returning true tells the WebView that the client handled the URL, so no default load
		// also runs; every branch above has already loaded the URL or launched an activity.
		return true;
	}
	
}
