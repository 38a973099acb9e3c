/*
 * Enumerates three actions: show RSS content, open a link in-app, or in a browser.
 */
package com.mivorio.dev393814.app388028;

public enum ContentAction {
	SHOW_RSS_CONTENT,
	OPEN_LINK_IN_APP,
	OPEN_LINK_IN_BROWSER
	;
}
