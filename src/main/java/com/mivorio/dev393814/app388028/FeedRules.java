package com.mivorio.dev393814.app388028;

import com.sax.rules.core.ParseRule;
import com.sax.rules.core.RuleType;

import java.util.ArrayList;
import java.util.Map;

/**
 * Base for per-format rule sets. Subclasses give the field map and item path, and every media path
 * here is built from the item path.
 */
abstract class FeedRules {

	public abstract Map<String, String> getFieldMap();
	public abstract String getItemPath();

	/**
	 * Add rules to parse entry thumbnails, enclosures, media content and links
	 * @param useGroup True to also take thumbnails from media groups
	 * @param trackMediaLink True to add the media content rule
	 */
	public void addMediaRules(ArrayList<ParseRule> rules, boolean useGroup, boolean trackMediaLink) {
		//Handle embedded media Thumbnails
		//http://search.yahoo.com/mrss/
		rules.add(new ThumbnailRule(this, RuleType.ATTRIBUTE, getItemPath() + "/[http://search.yahoo.com/mrss/]thumbnail", "url"));
		// Same as the rule above, but for the namespace URI written without a trailing slash.
		rules.add(new MediaThumbnailRule(this, RuleType.ATTRIBUTE, getItemPath() + "/[http://search.yahoo.com/mrss]thumbnail", "url"));
		rules.add(new NestedThumbnailRule(this, RuleType.ATTRIBUTE, getItemPath() + "/[http://search.yahoo.com/mrss/]content/[http://search.yahoo.com/mrss/]thumbnail", "url"));

		// The attribute order type, url, length must match EnclosureRule, which reads index 0 as
		// type and index 1 as url.
		rules.add(new EnclosureRule(this, RuleType.ATTRIBUTE, getItemPath() + "/enclosure", "type", "url", "length"));

		if (trackMediaLink) {
			// The order url, type matches the indexes MediaContentThumbRule switches on.
			rules.add(new MediaContentThumbRule(this, RuleType.ATTRIBUTE, getItemPath() + "/[http://search.yahoo.com/mrss/]content", "url", "type"));
		}

		// The order type, rel, href matches indexes 0 to 2 in AtomLinkHrefRule.
		rules.add(new AtomLinkHrefRule(this, RuleType.ATTRIBUTE, getItemPath() + "/[http://www.w3.org/2005/Atom]link", "type", "rel", "href"));

		// Both image/url and a bare image element set thumb, and a later match overwrites an
		// earlier one.
		FeedRuleUtils.addFieldRule(rules, "thumb", getItemPath() + "/image/url");
		FeedRuleUtils.addFieldRule(rules, "thumb", getItemPath() + "/image");
		
		if (useGroup) {
			// Built from getGroupPath(), so overriding that method moves this rule too.
			rules.add(new GroupMediaThumbnailRule(this, RuleType.ATTRIBUTE, getGroupPath() + "/[http://search.yahoo.com/mrss/]thumbnail", "url"));
		}		
	}

	public void addExtraRules(ArrayList<ParseRule> rules) {
	}

	public String getGroupPath() {
		return getItemPath() + "/[http://search.yahoo.com/mrss/]group";
	}

	/**
	 * Adds group rules for the thumbnail, the format-5 content link, the upload date and the
	 * description.
	 */
	public void addGroupRules(ArrayList<ParseRule> rules) {
		rules.add(new GroupThumbnailRule(this, RuleType.ATTRIBUTE, getGroupPath() + "/[http://search.yahoo.com/mrss/]thumbnail", "url"));

		//The media content link is only taken for YouTube format 5
		rules.add(new MediaGroupContentRule(this, RuleType.ATTRIBUTE, getGroupPath() + "/[http://search.yahoo.com/mrss/]content", "url", "[http://gdata.youtube.com/schemas/2007]format"));

		//Updated date from the YouTube upload time in the group data
		FeedRuleUtils.addFieldRule(rules, "updated", getGroupPath() + "/[http://gdata.youtube.com/schemas/2007]uploaded");
		
		//Description
		FeedRuleUtils.addFieldRule(rules, "description", getGroupPath() + "/[http://search.yahoo.com/mrss/]description");
	}
}
