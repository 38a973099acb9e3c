/*
 * Reads an enclosure element's type and then its url, and sets the entry thumbnail to the url only
 * when the stored type contains "image".
 */
package com.mivorio.dev393814.app388028;

import com.sax.rules.core.ParseRule;
import com.sax.rules.core.RuleType;

/**
 * Takes image enclosures as entry thumbnails
 */
final class EnclosureRule extends ParseRule {
	final FeedRules parent;
	EnclosureRule(FeedRules parent, RuleType ruleType, String nodePath, String...attrNames) {
		super(ruleType, nodePath, attrNames);
		this.parent = parent;
	}

	private String linkType = "";
	private String imageUrl = "";

	@Override
	public final void onParsed(int attrIndex, String value, Object target) {
		FeedEntry parserData = (FeedEntry)target;
		switch (attrIndex) {
			case 0:  // "type"
				linkType = value;
				break;

			case 1: // "url" -- only used when the type is an image
				imageUrl = value;
				// The type is stored by case 0. For example, "image/jpeg" sets thumb, while
				// "audio/mpeg" leaves it unchanged.
				if (linkType != null && linkType.indexOf("image") != -1) {
					parserData.setField("thumb", imageUrl);
				}
				break;

			// The third registered attribute, length, arrives here and is ignored.
			default:
				break;
		}
	}
}
