/*
 * Runs keyword searches for a TV client against a remote search service (the Search client) and a
 * local file-search module, and turns the returned Media, Music, Info and Appstore records into
 * MatchItem entries with a numeric itemType. The synchronous methods return their results
 * directly. The asynchronous ones start a new Thread and report through SearchListenerTvos
 * callbacks such as ResultEmpty, onContentSearchFinished and onMixSearchContentFinished. Threads
 * share the listener, searchKeyWords, the volatile stopThread flag and the per-category counters.
 * Each new search clears stopThread, and workers check it before reporting, so results from a
 * stopped search are withheld. The content-search threads skip all work unless setListener was
 * called first.
 */
package com.obbetia.search;

import android.os.Handler;
import android.util.Log;

import com.obbetia.api.AttributeEnums;
import com.obbetia.api.ResultList;
import com.obbetia.api.resource.Appstore;
import com.obbetia.api.resource.Info;
import com.obbetia.api.resource.Media;
import com.obbetia.api.resource.Music;
import com.obbetia.api.search.Search;
import com.obbetia.api.search.SearchInsum;
import com.obbetia.api.search.SearchObject1;
import com.obbetia.filebrowser.base.MediaServiceNode;
import com.obbetia.framework.SkyData;
import com.obbetia.utils.SkyJSONUtil;
import com.obbetia.webservice.RemoteClient;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SearchEngineTvosCloudTv {
	
	private final String TAG = "MediaSSearchEngineTvos1";
	private FileSearchModuleTvos fileSearchModule;
	private static final boolean  ENABLE_FileSearchModuleTvos = true;  //是否开始本地文件搜索功能
	private SearchListenerTvos searchListener;
	/**
	 * Categories kept by searchNet: only entries with a non-null type and a positive sum are
	 * copied here, and each one gets its own worker thread.
	 */
	private ArrayList<SearchInsum> searchInsums = new ArrayList<SearchInsum>();
	/**
	 * Maps a category type ID to its display name, so searchNet workers can pass the name to
	 * onSearchFinished.
	 */
	private HashMap<String,String> sets = new HashMap<String,String>();
	/**
	 * Lazily created shared instance, handed out by getEngine.
	 */
	private static SearchEngineTvosCloudTv engine=null;
	private static int page_size = 10;
	/**
	 * Maximum number of results that searchNet asks for in each category, always starting at
	 * position 0.
	 */
	private static int limit = 100;
	private Handler myHandler;
	/**
	 * Keyword of the current search. It is set by searchMediaCategorySync and
	 * searchContentInCategoryAsync, and read later by the category lookups and by the searchNet
	 * worker threads.
	 */
	private String searchKeyWords = "";
	/**
	 * finishedModules counts searchNet workers that have completed. resultModules counts workers
	 * whose category returned results. Together they decide between AllSearchFinished and
	 * ResultEmpty.
	 */
	private int finishedModules = 0;
	private int resultModules = 0;
	/**
	 * Result slots handed to the local file-search module. searchMediaCategorySync refills it with
	 * three empty MatchItems before each search.
	 */
	private ArrayList<MatchItems> matchItems= new ArrayList<MatchItems>();
	/**
	 * Volatile because worker threads read it while another thread may set it. It is true after
	 * stopSearchThread and reset to false when a new search starts.
	 */
	private volatile boolean stopThread = false;
	
	/**
	 * Remote search client used by every network query in this class.
	 */
	private Search searchService = null;
	private String entryPoint = "http://beta.service.example/webservices/webservice_ep.php";
	private boolean bUseTestServer = false;

	/**
	 * bUseTestServer is false, so the client is built with the default Search() endpoint, and
	 * entryPoint is only used if that flag is changed.
	 */
	public SearchEngineTvosCloudTv(){
		super();
		fileSearchModule = new FileSearchModuleTvos();
		if(bUseTestServer)
			searchService = new Search(entryPoint);
		else
			searchService = new Search();
	}
	
	/**
	 * The same listener is given to the file-search module, so local and network results arrive at
	 * one callback object.
	 */
	public void setListener(SearchListenerTvos listener){
		searchListener = listener;
		fileSearchModule.setListener(searchListener);
	}
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static SearchEngineTvosCloudTv getEngine(){
		if(engine== null){
			engine = new SearchEngineTvosCloudTv();
		}
		return engine;
	}
	
	/**
	 * Called before each category summary request, so kept categories and names never mix across
	 * keywords.
	 */
	public void clearSearchType(){
		searchInsums.clear();
		sets.clear();
	}
	
	/**
	 * Only sets the flag. Running threads notice it at their next check and stop reporting; no
	 * request is interrupted.
	 */
	private void stopSearchThread(){
		stopThread = true;
	}
	
	/**
	 * Starts a fresh search: it resets the stop flag and counters, starts the local file search,
	 * and then blocks on the network category summary, whose list is returned as-is (possibly
	 * null).
	 */
	public List<SearchInsum> searchMediaCategorySync(String keyword){
		stopThread = false;
		finishedModules = 0;
		resultModules = 0;
		searchKeyWords = keyword;
		fileSearchModule.setResultEmpty(true);
		matchItems.clear();
		// Three empty slots are filled in here before the file module receives the list, so its
		// results land in existing entries.
		matchItems.add(new MatchItems());
		matchItems.add(new MatchItems());
		matchItems.add(new MatchItems());
		fileSearchModule.search(searchKeyWords,matchItems);
		
		// Uses searchKeyWords, which was just set from keyword above.
		List<SearchInsum> list = searchNetgetCategorySync();
		return list;
	}
	
	/**
	 * Blocking single-category search. searchType is compared with the type IDs of Media, Music
	 * and Info. Any other value returns an empty MatchItems, and so does a failed request.
	 */
	public MatchItems searchContentInCategorySync(String keyWord,
			String searchType, int startPos, int count) {
		Log.e(TAG, "searchContentInCategory keyWord:" + keyWord
				+ " searchType:" + searchType + " startPos:" + startPos
				+ " count:" + count);

		ResultList<Media> rlist = null;
		ResultList<Music> rlist_music = null;
		ResultList<Info> rlist_info = null;
		
		MatchItems items = new MatchItems();
		// Each reflective exception from ListObject is only printed, which leaves the list null,
		// so the caller gets an empty result rather than an error.
		if (searchType.equals(Media.GetTypeID())) {
			try {
				rlist = searchService.ListObject(Media.class,
						keyWord, startPos, count);
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			if (rlist == null) {
				Log.i(TAG, "searchContentInCategorySync NULL"); 
			} else {
				Log.i(TAG, "Total:" + rlist.total); 
			}
			// The loaders are only reached when total is positive, which also keeps them from
			// reading the result list of an empty answer.
			if (rlist != null && rlist.total > 0) {
				loadJsonMediaDataToMatchItems(items, rlist);
			}
		} else if (searchType.equals(Music.GetTypeID())) {
			try {
				rlist_music = searchService.ListObject(
						Music.class, keyWord, startPos, count);
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			if (rlist_music == null) {
				Log.i(TAG, "searchContentInCategorySync NULL"); 
			} else {
				Log.i(TAG, "Total:" + rlist_music.total); 
			}
			if (rlist_music != null && rlist_music.total > 0) {
				loadJsonMusicDataToMatchItems(items, rlist_music);
			}
		} else if (searchType.equals(Info.GetTypeID())) {
			try {
				rlist_info = searchService.ListObject(
						Info.class, keyWord, startPos, count);
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			if (rlist_info == null) {
				Log.i(TAG, "searchContentInCategorySync NULL"); 
			} else {
				Log.i(TAG, "Total:" + rlist_info.total); 
			}
			if (rlist_info != null && rlist_info.total > 0) {
				loadJsonInfoDataToMatchItems(items, rlist_info);
			}
		}
		return items;
	}
	
	/**
	 * Blocking mixed-type search. Every SearchObject1 carries a type ID and a JSON string in
	 * result, which is parsed into the matching class and converted to a MatchItem. Unknown types
	 * are logged and skipped.
	 */
	public MatchItems searchContentMixSync(String keywords,
			int startPos, int count, String pCondition) {
		Log.e(TAG, "searchContentMix keywords:" + keywords + " startPos:" + startPos
				+ " count:" + count + "pCondition:" + pCondition);
		
		MatchItems items = new MatchItems();
		String session = RemoteClient.getSession();
		Log.e("session", "searchContentMixSync session:"+session);
		// pCondition is passed through to the service unchanged as the extra filter condition.
		ResultList<SearchObject1> rlist = searchService.listSearchObject(keywords, startPos, count, pCondition);
		if(rlist != null) {
			if (rlist.result != null) {
				if (rlist.total > 0) {
					for (SearchObject1 item : rlist.result) {
						Log.e(TAG, "searchContentMix type:"+item.type);
						if (item.type.equals(Media.GetTypeID())) {
							Media mediaItem = SkyJSONUtil.getInstance().parseObject(
									item.result, 
									Media.class);
							Log.i(TAG, "searchContentMix media Url:"+mediaItem.Url);
							items.addItem(loadMediaDataToMatchItem(mediaItem));
						}else if (item.type.equals(Music.GetTypeID())) {
							Music musicItem = SkyJSONUtil.getInstance().parseObject(
									item.result, 
									Music.class);
							Log.i(TAG, "searchContentMix music url:"+musicItem.Url);
							items.addItem(loadMusicDataToMatchItem(musicItem));
						}else if (item.type.equals(Appstore.GetTypeID())) {
							Log.i(TAG, "searchContentMix appStoreItem result:"+item.result);
							// Besides the parsed fields, the app-store item keeps the raw JSON
							// string, so callers can read fields that Appstore does not map.
							Appstore appStoreItem = SkyJSONUtil.getInstance().parseObject(
									item.result, 
									Appstore.class);
							Log.i(TAG, "searchContentMix appStoreItem.vs_res:"+appStoreItem.vs_res);
							Log.i(TAG, "searchContentMix appStoreItem.ap_icon:"+appStoreItem.ap_icon);
							Log.i(TAG, "searchContentMix appStoreItem.vs_cover:"+appStoreItem.vs_cover);
							Log.i(TAG, "searchContentMix appStoreItem.vs_code:"+appStoreItem.vs_code);
							items.addItem(loadAppStoreDataToMatchItem(appStoreItem, item.result));
						}else{
							Log.e(TAG, "type null");
						}
					}
					// totalCount is only set when the service reports a positive total, so it
					// keeps the MatchItems default for empty answers.
					items.totalCount = rlist.total;
					Log.e(TAG, "searchContentMixSync totalCount:"+items.totalCount);
				}
			}
		}
		Log.i(TAG, "searchContentMix sendtoUpper Total:"+items.size()+"  ");
		List<AttributeEnums> filter = null ;
		// Attribute filter values are only fetched for the first page (startPos 0).
		// AttributeFilter.getAttributeEnums is called with them, and its return value is discarded
		// here.
		if(startPos == 0){
	    	filter = searchService.ListEnums(keywords);
	    	Log.i("FILTER", "******************List<AttributeEnums> filter:"+filter);
	    	AttributeFilter.getAttributeEnums(filter);
		}
		return items;
	}
	
	/**
	 * Threaded version of the mixed search that reports to the listener instead of returning. Only
	 * Media and Music entries become items here; other types are logged as "type null".
	 */
	public void searchContentMixAsync(final String keywords, 
			final int startPos, final int count, final String pCondition) {
		stopThread = false;
		Log.e(TAG, "searchContentMix keywords:" + keywords + " startPos:" + startPos
				+ " count:" + count + "pCondition:" + pCondition);
		new Thread() {
			public void run() {
				// A stop requested before the thread runs makes it return without any request or
				// callback.
				if (stopThread)
					return;
				MatchItems items = new MatchItems();
				List<AttributeEnums> filter = null ;
				if (searchListener != null) {
					ResultList<SearchObject1> rlist = null;
					long time = System.currentTimeMillis();
					rlist = searchService.listSearchObject(keywords, startPos, count, pCondition);
					long time1 = System.currentTimeMillis();
					long time_delat = time1-time;
					Log.e(TAG, "searchContentMix ListObject1 time:"+time_delat);
					// A null list and a null result both report ResultEmpty, and they do so
					// without checking stopThread.
					if (rlist == null) {
						searchListener.ResultEmpty();
					} else if (rlist.result == null) {
						searchListener.ResultEmpty();
					} else {
						Log.i(TAG, "Total:" + rlist.total + "  ");
						time = System.currentTimeMillis();
						if (rlist.total > 0) {
							for (SearchObject1 item : rlist.result) {
								Log.e(TAG, "searchContentMix type:"+item.type);
								if (item.type.equals(Media.GetTypeID())) {
									Media mediaItem = SkyJSONUtil.getInstance().parseObject(
											item.result, 
											Media.class);
									Log.i(TAG, "searchContentMix media Url:"+mediaItem.Url);
									items.addItem(loadMediaDataToMatchItem(mediaItem));
								}else if (item.type.equals(Music.GetTypeID())) {
									Music musicItem = SkyJSONUtil.getInstance().parseObject(
											item.result, 
											Music.class);
									Log.i(TAG, "searchContentMix music url:"+musicItem.Url);
									items.addItem(loadMusicDataToMatchItem(musicItem));
								}else{
									Log.e(TAG, "type null");
								}
							}
						}
						time1 = System.currentTimeMillis();
						 time_delat = time1-time;
						Log.e(TAG, "searchContentMix parseObject time:"+time_delat);
						Log.i(TAG, "searchContentMix sendtoUpper Total:"+items.size()+"  ");
						// An empty item list reports ResultEmpty even when total is positive. For
						// example, a page holding only app-store entries yields 0 items here.
						if(items.size()== 0){
							searchListener.ResultEmpty();
						}else{
							if(startPos == 0 ){
								filter = searchService.ListEnums(keywords);
						    	Log.i("FILTER", "******************List<AttributeEnums> filter:"+filter);
						    	AttributeFilter.getAttributeEnums(filter);
							}
							// For the first page with an empty pCondition, the callback order is
							// onMixSearchCategoryFinished, then onMixSearchContentReFresh, then
							// onMixSearchContentFinished. With a non-empty pCondition the first
							// callback is skipped, and later pages get only the last one.
							if(!stopThread){
								if(startPos == 0&& "".equals(pCondition)){
									searchListener.onMixSearchCategoryFinished(rlist.total,filter);
								}
								if(startPos == 0 ){
									searchListener.onMixSearchContentReFresh(rlist.total);
								}
								searchListener.onMixSearchContentFinished(items);
							}
						}
					}
				}
			}
		}.start();
	}
	
	/**
	 * Uses the node's url as the keyword argument of ListEnums and returns the service's list
	 * unchanged.
	 */
	public List<AttributeEnums> getFilterFromDataLoader(MediaServiceNode item) {
		List<AttributeEnums> filter = searchService.ListEnums(item.url);
		Log.i(TAG, "******************List<AttributeEnums> filter:"+filter);
		return filter;
	}
	
	/**
	 * The request uses the keywords parameter; the searchKeyWords field is also set from it. The codes
	 * 6, 5 and 16 passed to the listener match the itemType the loaders assign.
	 */
	public void searchContentInCategoryAsync(final String keywords, final String searchType, 
			final int startPos, final int count) {
		stopThread = false;
		// Stored in the shared field as well, so later category lookups on this engine use the
		// same keyword.
		searchKeyWords = keywords;
		Log.e(TAG, "searchContentInCategory keywords:" + keywords
				+ " searchType:" + searchType + " startPos:" + startPos
				+ " count:" + count);

		new Thread() {
			public void run() {
				// Checked before the request so a search stopped in the meantime issues nothing.
				// The checks before onContentSearchFinished drop results that arrive after a stop.
				if (stopThread)
					return;
				MatchItems items = new MatchItems();
				if (searchListener != null) {
					if (searchType.equals(Media.GetTypeID())) {
						ResultList<Media> rlist = null;
						try {
							rlist = searchService.ListObject(Media.class,
									keywords, startPos, count);
						} catch (SecurityException e) {
							e.printStackTrace();
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (NoSuchMethodException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						} catch (InvocationTargetException e) {
							e.printStackTrace();
						} catch (ClassNotFoundException e) {
							e.printStackTrace();
						}
						if (rlist == null) {
							searchListener.ResultEmpty();
						} else {
							System.out.print("Total:" + rlist.total + "  ");
							if (rlist.total > 0) {
								loadJsonMediaDataToMatchItems(items, rlist);
								// ResultEmpty is still sent when total is 0, whatever stopThread
								// holds.
								if (!stopThread)
									searchListener.onContentSearchFinished(6, items);
							} else {
								System.out.println(" ");
								searchListener.ResultEmpty();
							}
						}
					} else if (searchType.equals(Music.GetTypeID())) {
						ResultList<Music> rlist = null;
						try {
							rlist = searchService.ListObject(
									Music.class, keywords, startPos, count);
						} catch (SecurityException e) {
							e.printStackTrace();
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (NoSuchMethodException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						} catch (InvocationTargetException e) {
							e.printStackTrace();
						} catch (ClassNotFoundException e) {
							e.printStackTrace();
						}
						if (rlist == null) {
							searchListener.ResultEmpty();
						} else {
							System.out.print("Total:" + rlist.total + "  ");
							if (rlist.total > 0) {
								loadJsonMusicDataToMatchItems(items, rlist);
								if (!stopThread)
									searchListener.onContentSearchFinished(5, items);
							} else {
								System.out.println(" ");
								searchListener.ResultEmpty();
							}
						}
					} else if (searchType.equals(Info.GetTypeID())) {
						ResultList<Info> rlist = null;
						try {
							rlist = searchService.ListObject(
									Info.class, keywords, startPos, count);
						} catch (SecurityException e) {
							e.printStackTrace();
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (NoSuchMethodException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						} catch (InvocationTargetException e) {
							e.printStackTrace();
						} catch (ClassNotFoundException e) {
							e.printStackTrace();
						}
						if (rlist == null) {
							searchListener.ResultEmpty();
						} else {
							System.out.print("Total:" + rlist.total + "  ");
							if (rlist.total > 0) {
								loadJsonInfoDataToMatchItems(items, rlist);
								if (!stopThread)
									searchListener.onContentSearchFinished(16, items);
							} else {
								System.out.println(" ");
								searchListener.ResultEmpty();
							}
						}
					}
				}
			}
		}.start();
	}
		

	/**
	 * Always returns a new, empty MatchItems. The keywords and type arguments are not read.
	 */
	public MatchItems continueSearch(String keywords, int type) {
		MatchItems items = new MatchItems();
		return items;
	}
	
	/**
	 * Blocking category summary for searchKeyWords. It clears the stored categories first and
	 * returns the service's list without filtering.
	 */
	private List<SearchInsum> searchNetgetCategorySync() {
		clearSearchType();

		List<SearchInsum> list = searchService.Insum(searchKeyWords);
		
		return list;
	}

	/**
	 * Threaded category summary. It returns at once if a stop is pending, and reports
	 * onCategorySearchFinished only when at least one entry has a positive sum.
	 */
	private void searchNetgetCategoryAsync() {
		if (stopThread)
			return;
		clearSearchType();

		new Thread() {
			public void run() {
				List<SearchInsum> list = searchService.Insum(searchKeyWords);
				if (!stopThread) {
					if (list == null) {
						if (searchListener != null)
							searchListener.ResultEmpty();
					} else if (list.size() == 0) {
						if (searchListener != null)
							searchListener.ResultEmpty();
					} else {
						if (searchListener != null)
						{
							int count_received = 0;
							Iterator<SearchInsum> iterator = list.iterator();
							while (iterator.hasNext()) {
								SearchInsum item = iterator.next();
								// sum is a string. It is parsed with Integer.parseInt, so a
								// non-numeric value throws NumberFormatException on this worker
								// thread and no callback follows.
								if(item!=null && item.sum!=null && Integer.parseInt(item.sum) > 0){
									count_received++;
								}
							}
							// A list whose entries all have sum 0 or null is reported as empty,
							// the same as a null or zero-length list.
							if(count_received==0){
								searchListener.ResultEmpty();
							}
							else{
								searchListener.onCategorySearchFinished(list);
							}
						}
					}
				}
			}
		}.start();
	}
	
	/**
	 * Fetches the category summary for searchKeyWords and then starts one thread per category with
	 * results. Each thread loads up to limit items and reports them through onSearchFinished. The
	 * final AllSearchFinished or ResultEmpty comes from whichever worker completes last.
	 */
	private void searchNet(){
		if(stopThread) return;
		clearSearchType();

		List<SearchInsum> list = searchService.Insum(searchKeyWords);

		// Checked again after the blocking Insum call, because a stop may have been requested
		// while it ran.
		if(stopThread) return;

		if(list == null){
			searchListener.ResultEmpty();
		}
		else if(list.size()==0){
			searchListener.ResultEmpty();
		}
		else{
			Iterator<SearchInsum> iterator = list.iterator();  
			while (iterator.hasNext()) {  
				SearchInsum item = iterator.next();
				Log.i(TAG, "name:"+item.name +"  sum:"+item.sum+"  tpye:"+ item.type+" logo:"+item.logo);
				// Only the name, type and logo are copied. The filter matches
				// searchNetgetCategoryAsync, except that it also needs a non-null type, because
				// the workers compare on type.
				if(item.type!=null && item.sum!=null && Integer.parseInt(item.sum) > 0){
					SearchInsum temp = new SearchInsum();
					temp.name = item.name;
					temp.type = item.type;
					temp.logo = item.logo;
					searchInsums.add(temp);
					sets.put(item.type,item.name);
				}
			}
			iterator = searchInsums.iterator();  
			while (iterator.hasNext()) {  
				final SearchInsum searchitem = iterator.next(); 
				// Each category gets its own thread, so the onSearchFinished callbacks arrive in
				// completion order, not list order.
				new Thread()
				{
					public void run() {
						MatchItems items = new MatchItems();
						if(!stopThread){
							if(searchListener != null){
								if(stopThread)
									return;
								if(searchitem.type.equals(Media.GetTypeID())){
									ResultList<Media> rlist = null;
									try {
										rlist = searchService.ListObject(Media.class, searchKeyWords, 0, limit);
									} catch (SecurityException e) {
										e.printStackTrace();
									} catch (IllegalArgumentException e) {
										e.printStackTrace();
									} catch (NoSuchMethodException e) {
										e.printStackTrace();
									} catch (IllegalAccessException e) {
										e.printStackTrace();
									} catch (InvocationTargetException e) {
										e.printStackTrace();
									} catch (ClassNotFoundException e) {
										e.printStackTrace();
									}
									System.out.print("Total:"+rlist.total+"  ");
									if(rlist.total > 0){
										System.out.println("Title:"+rlist.result.get(0).Title);
										loadJsonMediaDataToMatchItems(items,rlist);
										// The first argument is the number of items returned, not
										// rlist.total. The 6, 5 and 16 codes match the itemType
										// that the loaders set.
										searchListener.onSearchFinished(rlist.result.size(), 
												6, sets.get(searchitem.type), searchitem.logo, items);
										resultModules++;
									}
									else{
										System.out.println(" ");
									}
								}else if(searchitem.type.equals(Music.GetTypeID())){
									ResultList<Music> rlist = null;
									try {
										rlist = searchService.ListObject(Music.class, searchKeyWords, 0, limit);
									} catch (SecurityException e) {
										e.printStackTrace();
									} catch (IllegalArgumentException e) {
										e.printStackTrace();
									} catch (NoSuchMethodException e) {
										e.printStackTrace();
									} catch (IllegalAccessException e) {
										e.printStackTrace();
									} catch (InvocationTargetException e) {
										e.printStackTrace();
									} catch (ClassNotFoundException e) {
										e.printStackTrace();
									}
									System.out.print("Total:"+rlist.total+"  ");
									if(rlist.total > 0){
										System.out.println("Title:"+rlist.result.get(0).Title);
										loadJsonMusicDataToMatchItems(items,rlist);
										searchListener.onSearchFinished(rlist.result.size(), 
												5, sets.get(searchitem.type), searchitem.logo, items);
										resultModules++;
									}
									else{
										System.out.println(" ");
									}
								}else if(searchitem.type.equals(Info.GetTypeID())){
									ResultList<Info> rlist = null;
									try {
										rlist = searchService.ListObject(Info.class, searchKeyWords, 0, limit);
									} catch (SecurityException e) {
										e.printStackTrace();
									} catch (IllegalArgumentException e) {
										e.printStackTrace();
									} catch (NoSuchMethodException e) {
										e.printStackTrace();
									} catch (IllegalAccessException e) {
										e.printStackTrace();
									} catch (InvocationTargetException e) {
										e.printStackTrace();
									} catch (ClassNotFoundException e) {
										e.printStackTrace();
									}
									System.out.print("Total:"+rlist.total+"  ");
									if(rlist.total > 0){
										System.out.println("Title:"+rlist.result.get(0).Title);
										loadJsonInfoDataToMatchItems(items,rlist);
										searchListener.onSearchFinished(rlist.result.size(), 
												16, sets.get(searchitem.type), searchitem.logo, items);
										resultModules++;
									}
									else{
										System.out.println(" ");
									}
								}
							}
							// Counted for every worker that passes the first stop check, with or
							// without results. For example, with 3 categories where only Music has
							// results, the third worker to finish sees finishedModules 3 and
							// resultModules 1, and calls AllSearchFinished.
							finishedModules++;
							if((finishedModules == searchInsums.size()) && !stopThread){
								if(resultModules == 0){
									searchListener.ResultEmpty();
								}else{
									searchListener.AllSearchFinished();
								}
							}

						}
					}
				}.start();	
			}
			
		}
	}

	
	
	/**
	 * Converts one parsed Media record: a null Url or PlayUrl becomes "", and itemType is 6.
	 * Unlike the list loader, it does not build a description.
	 */
	private MatchItem loadMediaDataToMatchItem(Media item){
		MatchItem matchitem = new MatchItem();
		matchitem.title = item.Title;
		Log.i(TAG, "matchitem.title:"+matchitem.title);
		matchitem.id = item.ID;
		matchitem.Url = item.Url!= null? item.Url : "";
		matchitem.PlayUrl = item.PlayUrl!=null ?item.PlayUrl : "";
		matchitem.price = item.Price;
        matchitem.level = item.Level;
		matchitem.itemType = 6;
		matchitem.From = item.From;
		matchitem.iconURL = item.Thumb;
		matchitem.skyAction = item.play_action;
		Log.i(TAG, "matchitem.From:"+item.From);
		Log.i(TAG, "matchitem.skyAction:"+item.play_action);
		
		return matchitem;
		}

	/**
	 * Music items use the artist picture both as their icon and as artist_pic, and a null Url
	 * becomes "".
	 */
	private MatchItem loadMusicDataToMatchItem(Music item){
		MatchItem matchitem = new MatchItem();
		matchitem.title = item.Title;
		matchitem.id = item.ID;
		matchitem.Url = item.Url != null? item.Url :"";
		matchitem.itemType = 5;
		matchitem.level = item.Level;
		matchitem.itemType = 5;
		matchitem.artist = item.Artist;
		matchitem.iconURL = item.Artist_Pic;
		matchitem.artist_pic = item.Artist_Pic;
		matchitem.lyric_url = item.Lyric_Url;
		return matchitem;
	}
	
	// 应用商城的专用填充函数
	private MatchItem loadAppStoreDataToMatchItem(Appstore item, String searchResult){
		// itemType 32 marks app-store entries, and vs_res becomes the Url ("" when null).
		MatchItem matchitem = new MatchItem();
		matchitem.title = item.ap_name;
		matchitem.id = item.ap_id;
		matchitem.Url = item.vs_res != null? item.vs_res :"";
		matchitem.itemType = 32;
		
		matchitem.iconURL = item.ap_icon; // application icon
		matchitem.extra = searchResult; // 整个应用的json串
			
		return matchitem;
	}
	
	/**
	 * Converts every Media in rlist to a MatchItem and appends it to items. It assumes that
	 * rlist.result is non-null whenever rlist is.
	 */
	private void loadJsonMediaDataToMatchItems(MatchItems items,ResultList<Media> rlist){
		if(rlist != null && rlist.result.size()>0){
			for(Media item : rlist.result){
				MatchItem matchitem = new MatchItem();
				matchitem.title = item.Title;
				matchitem.id = item.ID;
				matchitem.Url = item.Url!= null? item.Url : "";
				matchitem.PlayUrl = item.PlayUrl!=null ?item.PlayUrl : "";
				matchitem.itemType = 6; 
				matchitem.level = item.Level;
				Log.e(TAG, "matchitem.level:"+matchitem.level);

				if(matchitem.itemType == 6){
					// 将标题、简介和来源打包为描述信息
					SkyData skyData = new SkyData();
					// The description is the SkyData string of three keys: title, description and
					// from, with values taken from Title, Details and From.
					skyData.add("title", item.Title);
					skyData.add("description", item.Details);
					skyData.add("from", item.From);

					String description = skyData.toString();
					matchitem.description = description;

					matchitem.iconURL = item.Thumb;
					matchitem.startPlayTime = item.startPlayTime;
					matchitem.endPlayTime = item.endPlayTime;
				}
				items.addItem(matchitem);
			}
		}
	}
	
	/**
	 * Converts every Music in rlist to a MatchItem (itemType 5) and appends it in list order.
	 */
	private void loadJsonMusicDataToMatchItems(MatchItems items,ResultList<Music> rlist){
		if(rlist != null&& rlist.result.size()>0){
			for(Music item : rlist.result){
				MatchItem matchitem = new MatchItem();
				matchitem.title = item.Title;
				matchitem.id = item.ID;
				matchitem.Url = item.Url!= null? item.Url : "";
				matchitem.itemType = 5;
				matchitem.level = item.Level;
				Log.e(TAG, "aaaamatchitem.level:"+matchitem.level);


				if(matchitem.itemType == 5){
					matchitem.artist = item.Artist;
					matchitem.iconURL = item.Artist_Pic;
					matchitem.artist_pic = item.Artist_Pic;
					matchitem.lyric_url = item.Lyric_Url;
				}
				items.addItem(matchitem);
			}
		}
	}
	
	/**
	 * Converts every Info in rlist to a MatchItem with itemType 16. Brief becomes the description,
	 * and Logo becomes the icon.
	 */
	private void loadJsonInfoDataToMatchItems(MatchItems items,ResultList<Info> rlist){
		if(rlist != null&&rlist.result.size() > 0){
			for(Info item : rlist.result){
				MatchItem matchitem = new MatchItem();
				matchitem.title = item.Title;
				matchitem.id = item.ID;
				Log.i(TAG, "Link:"+item.Link);
				Log.i(TAG, "Url:"+item.Url);
				matchitem.Url = item.Url!= null? item.Url : "";
				matchitem.itemType = 16;
				matchitem.iconURL = item.Logo;
				// The extra field carries Created_Date here, while app-store items use it for
				// their raw JSON.
				matchitem.extra = item.Created_Date;
				matchitem.description = item.Brief;
				matchitem.level = item.Level;
				Log.e(TAG, "matchitem.level:"+matchitem.level);
				items.addItem(matchitem);
			}
		}
	}
	
	/**
	 * Fetches the attribute filters for keywords and returns the 2D string array that
	 * AttributeFilter builds from them.
	 */
	private String[][] getAttributeEnums(String keywords){
		List<AttributeEnums>filter = searchService.ListEnums(keywords);
    	Log.i("FILTER", "******************List<AttributeEnums> filter:"+filter);
    	return AttributeFilter.getAttributeEnums(filter);
	}
	
	// 按listIdTotal中的ID顺序重新排列MatchItems
		private MatchItems sortWithpID(List<String> listIdTotal, MatchItems items)
		{
			// Reorders items to follow the ID order of listIdTotal. Items whose id is not in the
			// list are dropped.
			MatchItems itemsTemp = new MatchItems();
			// With a null or empty ID list, the original object is returned unchanged, not a copy.
			if(listIdTotal==null||listIdTotal.size() == 0)   //若IDtotal为空 则直接返回原集合
				return items;
			
			// For each wanted ID it takes the first item with that id. For example, IDs [b, a]
			// over items [a, b, c] give [b, a]. A duplicated ID adds the same item twice.
			for(int i=0;i<listIdTotal.size();i++)  //遍历已选中的IDtotal
			{
				for(int j=0;j<items.size();j++)  //遍历ITEMS集合
				{
					MatchItem t = items.get(j);
					String id = t.id;
					String _id = listIdTotal.get(i);
					// _id is the receiver, so an item with a null id is simply not matched.
					if(_id.equals(id))
					{
						itemsTemp.addItem(items.get(j));
						break;
					}
				}
			}
			items = itemsTemp;  //重新赋值
			return items;
		}
}
