/*
 * Reads a media content element's url and then its type. For an image type, it stores the url as
 * the media link and also as the thumbnail, but only when no thumbnail exists yet.
 */
package com.mivorio.dev393814.app388028;

import com.sax.rules.core.ParseRule;
import com.sax.rules.core.RuleType;

final class MediaContentThumbRule extends ParseRule {
	final FeedRules parent;
	MediaContentThumbRule(FeedRules parent, RuleType ruleType, String nodePath, String...attrNames) {
		super(ruleType, nodePath, attrNames);
		this.parent = parent;
	}

	private String linkUrl = "";
	private String mediaType = "";

	@Override
	public final void onParsed(int attrIndex, String value, Object target) {
		FeedEntry parserData = (FeedEntry)target;
		switch (attrIndex) {
			case 0: // "url"
				linkUrl = value;
				break;
			case 1: // "type"
				mediaType = value;
				if (mediaType != null && mediaType.indexOf("image") != -1 ) {
					//Thumbnail only if none was set yet
					// Compared with "" because reset() starts thumb as "", not null.
					if ("".equals(parserData.thumb)) {
						parserData.setField("thumb", linkUrl);
					}
					// Every image-typed element overwrites media_link, while the check above keeps
					// the first thumbnail.
					parserData.setField("media_link", linkUrl);
				}
				break;
		}
	}
}
