/*
 * Base for one search source: search passes the keyword and the caller's result list unchanged to
 * the subclass's searchItems, which fills that list.
 */
package com.obbetia.search;

import java.util.ArrayList;

/**
 * A search source that fills the caller's MatchItems and reports to its listener.
 */
public abstract class SearchModuleTvos {
	private final String name;
	private final String nickName;
	private final String icon;
	/**
	 * Protected so subclasses can report results; null until setListener is called.
	 */
	protected SearchListenerTvos listener;

	public SearchModuleTvos(String name, String nickName, String icon) {
		this.name = name;
		this.nickName = nickName;
		this.icon = icon;
	}

	public void setListener(SearchListenerTvos listener) {
		this.listener = listener;
	}

	public void search(String keyword, ArrayList<MatchItems> matchItems) {
		searchItems(keyword, matchItems);
	}

	protected abstract void searchItems(String keyword, ArrayList<MatchItems> matchItems);
}
