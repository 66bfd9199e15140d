/*
 * Runs one keyword search over a local file module and several remote categories at once,
 * reporting through a SearchListenerOct. search resets the counters and creates three shared
 * MatchItems that the file module fills, then searchByType starts one thread per category type.
 * Each thread loads a first page, reports it and loads the rest. Under the engine's lock it then
 * counts itself finished, so the last thread can fire AllSearchFinished and, when nothing was
 * found anywhere, ResultEmpty. continueSearch fetches more of one type on its own thread.
 */
package com.obbetia.search;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.obbetia.webservice.DataTable;
import com.obbetia.webservice.cloudsearch.SearchServiceOct;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchEngineOct implements Runnable {
	private static SearchEngineOct engine = null;
	private SearchListenerOct searchListener;
	private ArrayList<Integer> searchTypes = new ArrayList<Integer>();
	private ArrayList<String> searchNames = new ArrayList<String>();
	/**
	 * Maps each type code to the display name sent with its callbacks.
	 */
	private HashMap<Integer, String> sets = new HashMap<Integer, String>();
	private String searchKeyWords = "";
	/**
	 * Both counters are reset by search and otherwise changed only inside the synchronized block
	 * of the type threads.
	 */
	private int finishedModules = 0;
	private int resultModules = 0;
	/**
	 * Indexes 0 to 2 are shared with the file module and with the type threads for codes 5, 6 and
	 * 7.
	 */
	private ArrayList<MatchItems> matchItems = new ArrayList<MatchItems>();
	private FileSearchModuleOct fileSearchModule = new FileSearchModuleOct();
	private SearchServiceOct searchService = new SearchServiceOct();
	private static int page_size = 10; // 查询每页条数
	private static int limit = 100;// 查询总条数
	private Handler myHandler;

	public void setListener(SearchListenerOct listener) {
		this.searchListener = listener;
		// The file module reports straight to the same listener.
		fileSearchModule.setListener(searchListener);
	}

	public static SearchEngineOct getEngine() {
		if (engine == null) {
			engine = new SearchEngineOct();
		}
		return engine;
	}

	public void clearSearchType() {
		searchNames.clear();
		searchTypes.clear();
		sets.clear();
	}

	public void search(String kws) {
		finishedModules = 0;
		resultModules = 0;
		this.searchKeyWords = kws;
		this.fileSearchModule.setResultEmpty(true);
		matchItems.clear();
		// The three buckets must exist before the file search and the type threads index into
		// them.
		matchItems.add(new MatchItems());
		matchItems.add(new MatchItems());
		matchItems.add(new MatchItems());
		this.fileSearchModule.search(this.searchKeyWords, matchItems);
		searchByType();
	}

	/**
	 * Returns an empty MatchItems at once; the thread fills it and then passes that same object to
	 * ContinueSearch.
	 */
	public MatchItems continueSearch(final String kws, final int type) {
		final MatchItems items = new MatchItems();
		Thread td = new Thread() {
			@Override
			public void run() {
				DataTable dt = searchService.search(kws, type,
						page_size);
				loadDataTableToMatchItems(items, dt);
				// With page_size 10 and limit 100, the second request asks for the remaining 90
				// entries.
				dt = searchService.getRestResult(kws, type,
						page_size, limit - page_size);
				loadDataTableToMatchItems(items, dt);
				if (searchListener != null) {
					searchListener.ContinueSearch(items);
				}
			}
		};
		td.start();

		return items;
	}

	private void searchByType() {
		// The default categories are added only when none are set, such as after clearSearchType.
		if (searchNames.size() == 0) {
			searchNames.add("影视");
			this.searchTypes.add(Integer.valueOf(2));
			sets.put(2, "影视");
			searchNames.add("音乐");
			this.searchTypes.add(Integer.valueOf(1));
			sets.put(1, "音乐");
			searchNames.add("新闻");
			this.searchTypes.add(Integer.valueOf(16));
			sets.put(16, "新闻");
		}
		final String kws = searchKeyWords;
		for (final int type : searchTypes) {
			new Thread() {

				@Override
				public void run() {

					MatchItems items = null;
					// Only codes 5 to 7 write into the shared buckets; the default codes 2, 1 and
					// 16 each use a private list.
					if (type == 5) {
						items = matchItems.get(0);
					} else if (type == 6) {
						items = matchItems.get(1);
					} else if (type == 7) {
						items = matchItems.get(2);
					} else {
						items = new MatchItems();
					}
					DataTable dt = searchService.search(kws, type,
							page_size);
					loadDataTableToMatchItems(items, dt);
					if (searchListener != null) {
						// The first callback carries the last loaded item, or null when the first
						// page came back empty.
						if (items.size() > 0)
							searchListener.onMatchedItem(type,
									sets.get(type), items,
									items.get(items.size() - 1));
						else
							searchListener.onMatchedItem(type,
									sets.get(type), items, null);
					}

					dt = searchService.getRestResult(kws, type,
							page_size, limit - page_size);
					loadDataTableToMatchItems(items, dt);
					if (searchListener != null) {
						searchListener.onSearchFinished(type,
								sets.get(type), items);
					}
					// Counting under the engine's lock lets the last thread to finish see
					// finishedModules equal the number of types.
					synchronized (SearchEngineOct.this) {
					finishedModules++;
					if (finishedModules == searchTypes.size() && searchListener != null) {
						searchListener.AllSearchFinished();
					}

					if (items.size() != 0) {
						resultModules++;
					}

					// ResultEmpty needs every type finished with none having results, and all
					// three shared buckets empty too.
					if ((finishedModules == searchTypes.size())
							&& (resultModules == 0)
							&& ((items == null) || ((items != null) && (items
									.size() == 0)))
							&& (matchItems.get(0).size() == 0)
							&& (matchItems.get(1).size() == 0)
							&& (matchItems.get(2).size() == 0)) {
						Log.v("SearchEngineOct", "hhhhhhhhhhhhh");
						if (searchListener != null)
							searchListener.ResultEmpty();
					}
					}
				}
			}.start();
		}
	}

	@Override
	public void run() {
		// Fetches the service's search info and posts it to myHandler as message 0.
		DataTable searchResult = searchService.getSearchInfo();
		Message message = myHandler.obtainMessage(0, searchResult);
		myHandler.sendMessage(message);
	}

	/**
	 * 将服务器返回的数据读取到item中
	 */
	private void loadDataTableToMatchItems(MatchItems items, DataTable dt) {

		if (dt == null)
			return;
		for (int i = 0; i < dt.getRowCount(); i++) {
			MatchItem item = new MatchItem();
			item.iconURL = dt.getStringData(i, "iconURL");
			item.title = dt.getStringData(i, "title");
			item.Url = dt.getStringData(i, "targetURL");
			item.description = dt.getStringData(i, "description");
			item.source = dt.getStringData(i, "source");
			item.itemType = dt.getIntData(i, "itemType");
			item.itemViewer = dt.getStringData(i, "itemViewer");
			// A missing or unparsable matchRate throws, and that row is skipped without being
			// added.
			try {
				item.matchRate = Float.valueOf(dt.getStringData(i, "matchRate"));
			} catch (RuntimeException e) {
				continue;
			}
			item.resourceTime = dt.getStringData(i, "resourceTime");

			items.addItem(item);
		}
	}
}
