package com.obbetia.search;

import com.obbetia.api.AttributeEnums;
import com.obbetia.api.search.SearchInsum;

import java.util.List;

/**
 * Receives the results of SearchEngineTvosCloudTv and its local file search, on worker threads.
 * Type codes are the MatchItem itemType values.
 */
public interface SearchListenerTvos {
	/** One category's hits: count, type code, category name and logo. */
	void onSearchFinished(int count, int type, String name, String logo, MatchItems items);

	/** Every category thread of a search has reported. */
	void AllSearchFinished();

	void ResultEmpty();

	/** The per-category sums of an asynchronous category search. */
	void onCategorySearchFinished(List<SearchInsum> categories);

	/** One page of a search within one category. */
	void onContentSearchFinished(int type, MatchItems items);

	/** The total and the attribute filter of the first page of a mixed search. */
	void onMixSearchCategoryFinished(int total, List<AttributeEnums> filter);

	/** The total of a mixed search changed (its first page arrived). */
	void onMixSearchContentReFresh(int total);

	/** One page of a mixed search. */
	void onMixSearchContentFinished(MatchItems items);
}
