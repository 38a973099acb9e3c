/*
 * Sets the entry thumbnail to each url received from a media thumbnail element and replaces any
 * earlier thumbnail.
 */
package com.mivorio.dev393814.app388028;

import com.sax.rules.core.ParseRule;
import com.sax.rules.core.RuleType;

final class ThumbnailRule extends ParseRule {
	final FeedRules parent;
	ThumbnailRule(FeedRules parent, RuleType ruleType, String nodePath, String...attrNames) {
		super(ruleType, nodePath, attrNames);
		this.parent = parent;
	}

	@Override
	public final void onParsed(int attrIndex, String value, Object target) {
		FeedEntry parserData = (FeedEntry)target;
		parserData.setField("thumb", value);
	}
}
