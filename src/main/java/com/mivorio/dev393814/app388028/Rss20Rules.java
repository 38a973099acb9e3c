/*
 * Supplies the RSS 2.0 element paths for entry fields and the item path used by the shared media
 * rules. It also adds extra rules for the channel image and, optionally, for image media content
 * links.
 */
package com.mivorio.dev393814.app388028;

import com.sax.rules.core.ParseRule;
import com.sax.rules.core.RuleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Rss20Rules extends FeedRules {

	private boolean includeMedia = false;

	/**
	 * @param includeMedia True to add the media content link rule
	 */
	public Rss20Rules(boolean includeMedia) {
		super();
		this.includeMedia  = includeMedia;
	}

	@Override
	public Map<String, String> getFieldMap() {
		// Builds a new map on each call. The keys are field names that setField accepts, except
		// "ITEM", which gives the path of the item element itself.
		Map<String, String> fields = new HashMap<String, String>();

		fields.put("title", "/rss/channel/item/title");
		fields.put("link", "/rss/channel/item/link");
		fields.put("guid", "/rss/channel/item/guid");
		fields.put("description", "/rss/channel/item/description");
		fields.put("pubdate", "/rss/channel/item/pubDate");
		fields.put("encoded", "/rss/channel/item/[http://purl.org/rss/1.0/modules/content/]encoded");
		fields.put("ITEM", "/rss/channel/item");
		
		return fields;
	}

	@Override
	public String getItemPath() {
		return "/rss/channel/item";
	}

	@Override
	public void addExtraRules(ArrayList<ParseRule> rules) {
		//RSS Channel image
		FeedRuleUtils.addFieldRule(rules, "channel_image", "/rss/channel/image/url");
		
		// When includeMedia is false, this method adds no rule for media content elements.
		if (includeMedia) {
			rules.add(new MediaContentRule(this, RuleType.ATTRIBUTE, "/rss/channel/item/[http://search.yahoo.com/mrss/]content", "url", "type"));
		}		
	}
}
