/*
 * Overwrites the entry thumbnail with each url it receives, so a later thumbnail rule or element
 * replaces an earlier one.
 */
package com.mivorio.dev393814.app388028;

import com.sax.rules.core.ParseRule;
import com.sax.rules.core.RuleType;

final class MediaThumbnailRule extends ParseRule {
	final FeedRules parent;

	MediaThumbnailRule(FeedRules parent, RuleType ruleType, String nodePath, String...attrNames) {
		super(ruleType, nodePath, attrNames);
		this.parent = parent;
	}

	@Override
	public final void onParsed(int attrIndex, String value, Object target) {
		FeedEntry parserData = (FeedEntry)target;
		parserData.setField("thumb", value);
	}
}
