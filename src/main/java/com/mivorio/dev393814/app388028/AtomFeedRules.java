/*
 * Describes Atom feeds to the rule-based SAX parser: getFieldMap maps each entry field name to its
 * element path, getItemPath gives the entry element that bounds one item, and addExtraRules adds
 * one attribute rule for link elements. Every path step carries the Atom namespace prefix.
 */
package com.mivorio.dev393814.app388028;

import com.sax.rules.core.ParseRule;
import com.sax.rules.core.RuleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Field paths and rules for Atom 1.0 feeds. Every entry field is matched under /feed/entry.
 */
public final class AtomFeedRules extends FeedRules {

	/**
	 * Bracketed namespace prefix put before each element name in the paths, giving for example the
	 * entry path /[ns]feed/[ns]entry.
	 */
	private static final String ATOM = "[http://www.w3.org/2005/Atom]";

	@Override
	public Map<String, String> getFieldMap() {
		Map<String, String> fields = new HashMap<String, String>();

		fields.put("title", getItemPath() + "/" + ATOM + "title");
		// Atom id is stored as guid and summary as description, which are column names in
		// FeedProvider's table.
		fields.put("guid", getItemPath() + "/" + ATOM + "id");
		fields.put("description", getItemPath() + "/" + ATOM + "summary");
		fields.put("content", getItemPath() + "/" + ATOM + "content");
		fields.put("pubdate", getItemPath() + "/" + ATOM + "published");
		fields.put("updated", getItemPath() + "/" + ATOM + "updated");
		// ITEM maps to the entry element itself rather than to a child of it.
		fields.put("ITEM", getItemPath());

		return fields;
	}

	@Override
	public String getItemPath() {
		return "/" + ATOM + "feed/" + ATOM + "entry";
	}

	@Override
	public void addExtraRules(ArrayList<ParseRule> rules) {
		// The order rel, type, href matches the indexes AtomEntryRule switches on.
		rules.add(new AtomEntryRule(this, RuleType.ATTRIBUTE, getItemPath() + "/" + ATOM + "link", "rel", "type", "href"));
	}
}
