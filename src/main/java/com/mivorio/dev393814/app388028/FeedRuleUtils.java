/*
 * Builds parse rules that copy an element's text into a FeedEntry field.
 */
package com.mivorio.dev393814.app388028;

import com.sax.rules.core.ParseRule;
import com.sax.rules.core.RuleType;

import java.util.ArrayList;

final class FeedRuleUtils {

	/**
	 * Adds a rule that passes the element's text to setField under the given field name. The name
	 * is handed on as it was given, since setField compares names with ==.
	 */
	static void addFieldRule(ArrayList<ParseRule> rules, final String field, String path) {
		// The anonymous rule keeps the field name it was given; the parser's target must be a
		// FeedEntry, or the cast throws ClassCastException.
		rules.add(new ParseRule(RuleType.TEXT, path) {
			@Override
			public void onParsed(int index, String value, Object target) {
				((FeedEntry) target).setField(field, value);
			}
		});
	}
}
