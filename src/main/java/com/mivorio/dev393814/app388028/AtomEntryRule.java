/*
 * Maps the rel, type and href attributes of one link element to FeedEntry fields. Rel and type are
 * only stored, and href then uses the stored pair to decide whether its URL becomes the entry link
 * or the media link and thumbnail.
 */
package com.mivorio.dev393814.app388028;

import com.sax.rules.core.ParseRule;
import com.sax.rules.core.RuleType;

final class AtomEntryRule extends ParseRule {
	final AtomFeedRules parent;

	AtomEntryRule(AtomFeedRules parent, RuleType ruleType, String nodePath, String...attrNames) {
		super(ruleType, nodePath, attrNames);
		this.parent = parent;
	}

	private String linkValue = "";
	private String rel = "";
	private String type = "";

	@Override
	public final void onParsed(int attrIndex, String value, Object target) {
		FeedEntry parserData = (FeedEntry)target;
		// The case numbers follow the attribute order rel, type, href, so href must come last to
		// see the other two values.
		switch (attrIndex) {
			case 0: // "rel"
				rel = value;
				break;
			case 1: // "type"
				type = value;
				break;
			case 2: // "href"
				linkValue = value;
				// For example, type "text/html" with rel "alternate" sets link, while type
				// "image/png" with rel "enclosure" sets media_link and thumb below instead.
				if ((type == null || type.equals("text/html") )&& (rel == null || rel.equals("self") || rel.equals("alternate"))) {
					parserData.setField("link", value);
				}
				if (type != null && type.indexOf("image") != -1 && (rel != null && (rel.equals("enclosure")))) {
					parserData.setField("media_link", value);
					parserData.setField("thumb", value);
				}
				break;
		}
	}

}
