/*
 * Keeps one shared set of search modules and fans a query out to the enabled ones. The constructor
 * registers the file and local karaoke modules, then adds a web module for each row the search
 * service returns. search and moduleSearch hand the current listener to each chosen module before
 * calling its search, so results go to whichever listener was set last.
 */
package com.obbetia.search;

import com.obbetia.webservice.DataTable;
import com.obbetia.webservice.cloudsearch.SearchService;

import java.util.ArrayList;

public class SearchEngine {
	private static SearchEngine engine = null;
	private SearchListener searchListener;
	private ArrayList<SearchModule> modules = new ArrayList<SearchModule>();

	public SearchEngine() {
		modules.add(new FileSearchModule());
		modules.add(new LocalKaraokeSearchModule());
		SearchService ss = new SearchService();
		DataTable dt = ss.getModule();
		// A null table leaves only the two local modules.
		if (dt != null)
			for (int i = 0; i < dt.getRowCount(); i++) {
				String moduleName = dt.getStringData(i, "moduleName");
				String moduleNickName = dt
						.getStringData(i, "moduleNickname");
				String moduleIcon = dt.getStringData(i, "moduleIcon");
				String entryPoint = dt.getStringData(i, "entryPoint");
				String nameSpace = dt.getStringData(i, "nameSpace");
				modules.add(new WebSearchModule(moduleName, moduleNickName,
						moduleIcon, entryPoint, nameSpace));
			}
	}

	public void setListener(SearchListener listener) {
		this.searchListener = listener;
	}

	/**
	 * Built lazily on the first call; building it queries the search service once.
	 */
	public static SearchEngine getEngine() {
		if (engine == null) {
			engine = new SearchEngine();
		}
		return engine;
	}

	public int getSearchModules() {
		return modules.size();
	}

	MatchItems getSearchModuleItems() {
		MatchItems items = new MatchItems();

		for (SearchModule module : modules) {
			if (module.isEnabled()) {
				MatchItem item = new MatchItem();
				item.iconURL = module.getIcon();
				item.title = module.getName();
				items.addItem(item);
			}
		}

		return items;
	}

	/**
	 * Counts only enabled modules and compares against getName. With enabled A, B, C, asking for B
	 * gives 1; no enabled modules gives -1, and no match gives the index of the last enabled
	 * module.
	 */
	int getSearchModuleIndexByName(String nickName) {
		int i = -1;
		for (SearchModule module : modules) {
			if (module.isEnabled()) {
				++i;
				if (module.getName().equals(nickName)) {
					break;
				}
			}
		}

		return i;
	}

	public void search(String kws, int type) {
		if (kws == null || kws.equals("")) {
		}
		for (SearchModule module : modules) {
			if (module.isEnabled()) {
				module.setListener(this.searchListener);
				module.search(kws, type);
			}
		}
	}

	public void moduleSearch(String moduleNickname, String kws, int type) {
		if (kws == null || kws.equals("")) {
		}
		for (SearchModule module : modules) {
			if (module.isEnabled()) {
				// Only the enabled module whose nickname matches runs the query.
				if (module.getNickName().equals(moduleNickname)) {
					module.setListener(this.searchListener);
					module.search(kws, type);
				}
			}
		}
	}

}
