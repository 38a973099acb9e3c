/*
 * Replaces the entry thumbnail with each url from a thumbnail nested inside a media content
 * element, overwriting any thumbnail set earlier.
 */
package com.mivorio.dev393814.app388028;

import com.sax.rules.core.ParseRule;
import com.sax.rules.core.RuleType;

final class NestedThumbnailRule extends ParseRule {
	final FeedRules parent;
	NestedThumbnailRule(FeedRules parent, RuleType ruleType, String nodePath, String...attrNames) {
		super(ruleType, nodePath, attrNames);
		this.parent = parent;
	}

	@Override
	public final void onParsed(int attrIndex, String value, Object target) {
		FeedEntry parserData = (FeedEntry)target;
		parserData.setField("thumb", value);
	}
}
