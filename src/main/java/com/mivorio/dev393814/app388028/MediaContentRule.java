/*
 * Reads a media content element's url and then its type. When the type contains "image", it stores
 * the url as the entry's media link and leaves the thumbnail untouched.
 */
package com.mivorio.dev393814.app388028;

import com.sax.rules.core.ParseRule;
import com.sax.rules.core.RuleType;

/**
 * Extract media content links - only those whose type is an image are used
 */
final class MediaContentRule extends ParseRule {
	final Rss20Rules parent;

	MediaContentRule(Rss20Rules parent, RuleType ruleType, String nodePath, String...attrNames) {
		super(ruleType, nodePath, attrNames);
		this.parent = parent;
	}

	private String linkValue = "";
	private String mediaType = "";

	@Override
	public final void onParsed(int attrIndex, String value, Object target) {
		FeedEntry parserData = (FeedEntry)target;
		switch (attrIndex) {
			case 0: // "url"
				linkValue = value;
				break;
			case 1: // "type"
				mediaType = value;
				// linkValue is set by case 0, so url must come before type, which matches the
				// "url", "type" order this rule is built with.
				if (mediaType != null && mediaType.indexOf("image") != -1 ) {
					parserData.setField("media_link", linkValue);
				}
				break;
		}
	}
}
