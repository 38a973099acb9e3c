/*
 * Builds one page from string arguments stored at creation. The options value chooses the web
 * view's source: with OPEN_LINK_IN_APP it loads the link itself, otherwise it renders the
 * description HTML with the link as base, so relative addresses in that HTML resolve against the
 * entry's page. A web view client given this fragment calls back so the progress view follows
 * pageLoading.
 */
package com.mivorio.dev393814.app388028;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * One entry: its title, its published text and its HTML, or its link, in a WebView.
 */
public final class RSSContentFragment extends Fragment {

	boolean pageLoading;
	private View progress;

	/**
	 * Values go into arguments rather than fields because Android recreates fragments with the
	 * no-argument constructor and restores only the arguments.
	 */
	static RSSContentFragment newInstance(String title, String link, String description, String published, ContentAction options) {
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("link", link);
		args.putString("description", description);
		args.putString("published", published);
		// Enums are Serializable, so the constant fits in the bundle.
		args.putSerializable("options", options);
		RSSContentFragment fragment = new RSSContentFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle args = getArguments();
		View view = inflater.inflate(R.layout.rss_content, container, false);
		((TextView) view.findViewById(R.id.content_title)).setText(args.getString("title"));
		((TextView) view.findViewById(R.id.content_published)).setText(args.getString("published"));
		progress = view.findViewById(R.id.content_progress);

		WebView webView = (WebView) view.findViewById(R.id.content_web);
		webView.setWebViewClient(new RSSContentWebViewClient(this, (byte) 0));
		String link = args.getString("link");
		// == is exact because each enum constant is a single instance, and deserializing an enum
		// gives that same instance.
		if (args.getSerializable("options") == ContentAction.OPEN_LINK_IN_APP) {
			webView.loadUrl(link);
		} else {
			// A null or missing description gives a blank page.
			webView.loadDataWithBaseURL(link, args.getString("description"), "text/html", "utf-8", null);
		}
		return view;
	}

	final void onPageLoadStarted() {
		// The progress view is visible exactly while pageLoading is true.
		progress.setVisibility(pageLoading ? View.VISIBLE : View.GONE);
	}

	final void onPageLoadFinished() {
		progress.setVisibility(pageLoading ? View.VISIBLE : View.GONE);
	}
}
