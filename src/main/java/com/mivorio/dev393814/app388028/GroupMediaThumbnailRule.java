/*
 * Copies every value it receives into the entry thumbnail and overwrites any earlier one, so the
 * last matching media-group thumbnail wins.
 */
package com.mivorio.dev393814.app388028;

import com.sax.rules.core.ParseRule;
import com.sax.rules.core.RuleType;

final class GroupMediaThumbnailRule extends ParseRule {
	final FeedRules parent;
	GroupMediaThumbnailRule(FeedRules parent, RuleType ruleType, String nodePath, String...attrNames) {
		super(ruleType, nodePath, attrNames);
		this.parent = parent;
	}

	@Override
	public final void onParsed(int attrIndex, String value, Object target) {
		FeedEntry parserData = (FeedEntry)target;
		parserData.setField("thumb", value);
	}
}
