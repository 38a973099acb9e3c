/*
 * Stores a media group content url as the entry's media link only when its format attribute, which
 * arrives after the url, is exactly "5".
 */
package com.mivorio.dev393814.app388028;

import com.sax.rules.core.ParseRule;
import com.sax.rules.core.RuleType;

final class MediaGroupContentRule extends ParseRule {
	final FeedRules parent;

	MediaGroupContentRule(FeedRules parent, RuleType ruleType, String nodePath, String...attrNames) {
		super(ruleType, nodePath, attrNames);
		this.parent = parent;
	}

	private String url = "";
	private String format = "";

	@Override
	public final void onParsed(int attrIndex, String value, Object target) {
		FeedEntry parserData = (FeedEntry)target;
		switch (attrIndex) {
			case 0: // "url"
				url = value;
				break;
			case 1: // "yt:format"
				format = value;
				// For example, format "5" sets media_link from the stored url, while "6" leaves
				// the media link unchanged.
				if (format != null && format.equals("5")) {
					parserData.setField("media_link", url);
				}
				break;
		}
	}
}
