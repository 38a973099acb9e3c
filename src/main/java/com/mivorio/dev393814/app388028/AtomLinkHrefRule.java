/*
 * Maps one link element's type, rel and href attributes to FeedEntry fields. The case numbers
 * follow that order, so href, which is handled last, reads the type and rel stored before it.
 */
package com.mivorio.dev393814.app388028;

import com.sax.rules.core.ParseRule;
import com.sax.rules.core.RuleType;

final class AtomLinkHrefRule extends ParseRule {
	final FeedRules parent;

	AtomLinkHrefRule(FeedRules parent, RuleType ruleType, String nodePath, String...attrNames) {
		super(ruleType, nodePath, attrNames);
		this.parent = parent;
	}

	private String linkType = "";
	private String rel = "";
	private String href = "";

	@Override
	public final void onParsed(int attrIndex, String value, Object target) {
		FeedEntry parserData = (FeedEntry)target;
		switch (attrIndex) {
			case 0: // "type"
				linkType = value;
				break;
			case 1: // "rel"
				rel = value;
				break;
			case 2: // "href"
				href = value;
				
				// An image type with rel "enclosure" fills both media_link and thumb before the
				// link test below runs.
				if (linkType != null && linkType.indexOf("image") != -1 && (rel != null && (rel.equals("enclosure")))) {
					parserData.setField("media_link", href);
					parserData.setField("thumb", href);
				}
				

				// Any non-null type other than "text/html" stops here, so an image enclosure never
				// becomes the entry link; a null type still falls through to the rel check.
				if (linkType != null && !linkType.equals("text/html")) {
					break;
				}

				if (rel == null || rel.equals("self") || rel.equals("alternate")) {
					parserData.setField("link", value);
				}
				break;
		}
	}
}
