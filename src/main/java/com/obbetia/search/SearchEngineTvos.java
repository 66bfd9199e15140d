/*
 * Runs keyword searches against a remote search service on background threads and reports the
 * results to one registered listener. search() resets the shared counters and result slots on the
 * caller's thread, then hands off to a thread that fetches per-category result sums.
 * searchContentMix and searchContentInCategory each start a thread that fetches one page of
 * results and turns each returned resource into a MatchItem through the private loader methods.
 * All threads share the volatile stopThread flag: stopSearchThread() sets it, each public search
 * call clears it, and most listener callbacks are skipped while it is set. The listener should be
 * set before a search starts, because the workers read it when they run.
 */
package com.obbetia.search;

import android.os.Handler;
import android.util.Log;

import com.obbetia.api.AttributeEnums;
import com.obbetia.api.ResultList;
import com.obbetia.api.resource.Info;
import com.obbetia.api.resource.Media;
import com.obbetia.api.resource.Music;
import com.obbetia.api.search.Search;
import com.obbetia.api.search.SearchInsum;
import com.obbetia.api.search.SearchObject1;
import com.obbetia.framework.SkyData;
import com.obbetia.utils.SkyJSONUtil;
import com.obbetia.webservice.DataTable;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchEngineTvos implements Runnable   {
	
	private final String TAG = "SearchEngineTvos";
	/**
	 * Lazily created shared instance returned by getEngine(); the public constructor still allows
	 * separate instances that share none of this state.
	 */
	private static SearchEngineTvos engine = null;
	private static int page_size = 10;
	/**
	 * Maximum number of rows searchNet asks for in each category, always starting from offset 0.
	 */
	private static int limit = 100;
	private static final boolean ENABLE_FileSearchModuleTvos = false;		// local file search module is disabled
	private FileSearchModuleTvos fileSearchModule;
    private SearchListenerTvos searchListener;
    
	/**
	 * Copies of the categories whose sum is positive, rebuilt by searchNet; each entry gets one
	 * worker thread there, and the list size tells when all workers are done.
	 */
	private ArrayList<SearchInsum>	searchInsums = new ArrayList<SearchInsum>();	
	/**
	 * Maps a category type id to its display name, so the category workers can pass the name to
	 * onSearchFinished.
	 */
	private HashMap<String , String>		sets = new HashMap<String ,String>();
	private String searchKeyWords = "";
	/**
	 * Counts category workers in searchNet that ran to completion; once it equals
	 * searchInsums.size(), the last worker picks the final callback.
	 */
	private int finishedModules = 0;
	/**
	 * Counts category workers that delivered a non-empty list; zero at the end means ResultEmpty
	 * rather than AllSearchFinished.
	 */
	private int resultModules = 0;
	private ArrayList<MatchItems>	matchItems = new ArrayList<MatchItems>();
	private Search	searchService;
	private Handler myHandler;
	/**
	 * Volatile so that a stop requested on the caller's thread is seen by worker threads already
	 * running.
	 */
	private volatile boolean stopThread = false;
	private String entryPoint = "http://beta.search-api.example/webservices/webservice_ep.php";
	/**
	 * Only when this is true does the constructor pass entryPoint to Search; otherwise Search's
	 * own default endpoint is used.
	 */
	private boolean bUseTestServer=false;
	

	public void setListener(SearchListenerTvos listener){
		searchListener = listener;
	}
	
	public static SearchEngineTvos getEngine(){
		if(engine == null){
			engine = new SearchEngineTvos();
		}
		return engine;
	}
	

	
	/**
	 * Called before each category lookup, so categories and names from an earlier keyword do not
	 * build up across searches.
	 */
	public void clearSearchType(){	
		searchInsums.clear();
		sets.clear();
	}
		
	/**
	 * Only sets the flag; a network call already in progress is not interrupted, and its result is
	 * dropped at the next check. The next search call clears the flag again.
	 */
	public void stopSearchThread(){
		stopThread = true;
	}
	
	public SearchEngineTvos(){
		if(bUseTestServer)
			searchService = new Search(entryPoint);
		else
			searchService = new Search();
	}	

	/**
	 * The flag must be cleared before searchNetgetCategory, because that method does nothing while
	 * stopThread is set. The three empty MatchItems give matchItems a fixed size of three for the
	 * new search.
	 */
	public void search(String keywords){
		stopThread = false;
		this.finishedModules = 0;
		this.resultModules = 0;
		searchKeyWords = keywords;
		matchItems.clear();
		matchItems.add(new MatchItems());
		matchItems.add(new MatchItems());
		matchItems.add(new MatchItems());
		searchNetgetCategory();
	}
	
	/**
	 * Fetches one page of mixed results starting at startPos. On success with startPos 0 and an
	 * empty pCondition, the listener gets onMixSearchCategoryFinished(total, filter), then
	 * onMixSearchContentReFresh(total), then onMixSearchContentFinished(items). With startPos 20,
	 * only onMixSearchContentFinished is called, and filter stays null.
	 */
	public void searchContentMix(final String keywords,final int startPos,final int count,final String pCondition){
		stopThread=false;
		Log.e(TAG, "searchContentMix keywords:"+keywords+" startPos:"+startPos+" count:"+count+"pCondition:"+pCondition);
		new Thread(){
			@Override
			public void run() {
				if(!stopThread){
					MatchItems items = new MatchItems();
					List<AttributeEnums> filter = null;
					
					if(searchListener!=null){
						long timestamp1, timestamp2, timestamp3;
						timestamp1 = System.currentTimeMillis();
						// Blocking network call on the worker thread; the elapsed time is only
						// logged.
						ResultList<SearchObject1> rlist = searchService.listSearchObject(keywords, startPos, count,pCondition);
						timestamp2 = System.currentTimeMillis();	
						timestamp3 = timestamp2 - timestamp1;
						Log.e(TAG, "searchContentMix ListObject1 time:" + timestamp3);
						// A null list or a null result array both count as no results; these
						// ResultEmpty calls are not gated by stopThread.
						if(rlist == null)
							{
							searchListener.ResultEmpty();
							}
						else if (rlist.result == null) {
							searchListener.ResultEmpty();
						}

						else {				
							Log.i(TAG, "Total:" + rlist.total+ "  ");
							timestamp1 = System.currentTimeMillis();
							
							if(rlist.total > 0){

								// Each object carries a type id and a result payload; the payload
								// is parsed into the class that matches the id.
								for(SearchObject1 item : rlist.result){
									Log.e(TAG, "searchContentMix type:" + item.type);	
									
									if(item.type.equals(Media.GetTypeID())){	
										Media mediaItem=SkyJSONUtil.getInstance().parseObject(item.result, Media.class);
										Log.i(TAG, "searchContentMix media Url:" + mediaItem.Url);
										items.addItem(loadMediaDataToMatchItem(mediaItem));
									}
									else if (item.type.equals(Music.GetTypeID())) {
										Music musicItem=SkyJSONUtil.getInstance().parseObject(item.result, Music.class);
										Log.i(TAG, "searchContentMix music url:" + musicItem.Url);
										items.addItem(loadMusicDataToMatchItem(musicItem));
									}
									else {

										// Objects of any other type are dropped, so a page holding
										// only unknown types ends in ResultEmpty even when total
										// is positive.
										Log.e(TAG, "type null");
									}																		
								}
							}
								
							timestamp2 = System.currentTimeMillis();	
							timestamp3 = timestamp2 - timestamp1;
							Log.e(TAG, "searchContentMix parseObject time:" + timestamp3);
							Log.i(TAG, "searchContentMix sendtoUpper Total:" + items.size() + "  ");
							if(items.size()== 0)
							{
								searchListener.ResultEmpty();
							}
							else {
								// Attribute enums for the filter are fetched only for the first
								// page, in a second network call.
								if (startPos == 0) {
									filter = searchService.ListEnums(keywords);
									Log.i("FILTER","******************List<AttributeEnums> filter:"+filter);
									AttributeFilter.getAttributeEnums(filter);
								}
								// Checked again after the extra network call, so a search stopped
								// in the meantime delivers none of the three callbacks.
								if (!stopThread) {
									if (startPos == 0&&"".equals(pCondition)) {
										searchListener.onMixSearchCategoryFinished(rlist.total,filter);
									}
									if (startPos == 0) {
										// refresh title count
										searchListener.onMixSearchContentReFresh(rlist.total);
									}
									// content finished
									searchListener.onMixSearchContentFinished(items);
								}
							}
						}
					}								
				}					
			}						
		}.start();	
			
	}
	
	/**
	 * Lists one resource class chosen by searchType. The code passed to onContentSearchFinished
	 * matches the itemType the loaders set: 6 for Media, 5 for Music, 16 for Info. A searchType
	 * matching none of the three produces no callback at all.
	 */
	public void searchContentInCategory(final String keywords,final String searchType,final int startPos,final int count){

		stopThread=false;
		// Stored in the shared field that searchNet's workers read when they build their queries.
		searchKeyWords=keywords;
		Log.e(TAG, "searchContentInCategory keywords:"+keywords+" searchType:"+searchType+" startPos:"+startPos+" count:"+count);
				
		new Thread(){
			@Override
			public void run() {
				if(!stopThread){
					MatchItems items = new MatchItems();
					if(searchListener!=null){							
						if(searchType.equals(Media.GetTypeID())){												
							ResultList<Media> rlist = null;
							// ListObject declares these reflective exceptions; each one is printed
							// and leaves rlist null, which is then reported as ResultEmpty.
							try {
								rlist = searchService.ListObject(Media.class, keywords, startPos, count);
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
							
							if(rlist == null)
								searchListener.ResultEmpty();
							else {	
								System.out.print("Total:" + rlist.total + "  ");	
								
								if(rlist.total > 0){
									loadJsonMediaDataToMatchItems(items, rlist);
									// A stop that arrives during loading suppresses the result,
									// and no ResultEmpty is sent in its place.
									if(!stopThread)
										searchListener.onContentSearchFinished(6, items);	
								}
								else{
									System.out.println(" ");
									searchListener.ResultEmpty();
								}										
							}
						}
						else if (searchType.equals(Music.GetTypeID())) {						
							ResultList<Music> rlist = null;
							try {
								rlist = searchService.ListObject(Music.class, keywords, startPos, count);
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
							
							if(rlist == null)
								searchListener.ResultEmpty();
							else {	
								System.out.print("Total:" + rlist.total + "  ");	
								
								if(rlist.total > 0){
									loadJsonMusicDataToMatchItems(items, rlist);
									if(!stopThread)
										searchListener.onContentSearchFinished(5, items);
									
								}
								else{
									System.out.println(" ");
									searchListener.ResultEmpty();
								}										
							}
						}
						else if (searchType.equals(Info.GetTypeID())) {
							ResultList<Info> rlist = null;
							try {
								rlist = searchService.ListObject(Info.class, keywords, startPos, count);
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
							
							if(rlist == null)
								searchListener.ResultEmpty();
							else {	
								System.out.print("Total:" + rlist.total + "  ");	
								
								if(rlist.total > 0){
									loadJsonInfoDataToMatchItems(items, rlist);
									if(!stopThread)
										searchListener.onContentSearchFinished(16, items);
									
								}
								else{
									System.out.println(" ");
									searchListener.ResultEmpty();
								}										
							}
						}								
					}					
				}						
			}						
		}.start();
	}
	
	public MatchItems continueSearch(String keywords,int type){
		MatchItems items = new MatchItems();
		return items;
	}
	
	
	/**
	 * Fetches per-category result sums on a new thread. The keywords are copied into a final local
	 * before the thread starts, so a later search() that overwrites searchKeyWords does not change
	 * this query.
	 */
	private void searchNetgetCategory() {
		final String keyWords = searchKeyWords;
		if(!stopThread){
			
			clearSearchType();
			new Thread() {		
				public void run() {
					
					List<SearchInsum> list = null;		
					list = searchService.Insum(keyWords);
					
					if (!stopThread) {
						if (list == null) {
							if (searchListener != null) {
								searchListener.ResultEmpty();
							}
						} else if (list.size() == 0) {
							if (searchListener != null) {
								searchListener.ResultEmpty();
							}

						}

						else {
							if (searchListener != null) {
								// Counts the categories whose sum parses to a positive number. For
								// sums "0" and "3" the count is 1, and the whole list, including
								// the zero entry, is forwarded to onCategorySearchFinished.
								int count_received = 0;
								for (SearchInsum item : list) {
									if (item != null && item.sum != null) {
										// A sum that is not a whole number makes parseInt throw
										// NumberFormatException, which ends this thread without
										// any callback.
										if (Integer.parseInt(item.sum) > 0) {
											count_received ++ ;
										}

									}
								}
								if (count_received == 0) {
									searchListener.ResultEmpty();
								}
								else {
									searchListener.onCategorySearchFinished(list);
								}
								
							}

						}
					}
				}
			}.start();
		
		}
	}
	
	/**
	 * Runs the category lookup on the calling thread, then starts one thread per non-empty
	 * category to fetch up to limit rows each. After every worker finishes, the counters decide
	 * the final callback. For example, with three categories where only Media has rows,
	 * resultModules ends at 1 and the third worker to finish calls AllSearchFinished.
	 */
	private void searchNet(){
		if(!stopThread){
			
			clearSearchType();
			List<SearchInsum> list = null;		
			list = searchService.Insum(searchKeyWords);
			
			if(!stopThread){
				if(list == null){
					searchListener.ResultEmpty();
				}	
				else if(list.size() == 0){
					searchListener.ResultEmpty();
				}
				else{												
					for(SearchInsum item : list){	
						Log.i(TAG, "name:" + item.name + "  sum:" + item.sum + "  tpye:" + item.type+" logo:"+item.logo);

						// Entries without a type or sum are skipped. Two entries of the same type
						// both go into searchInsums, but the later name overwrites the earlier one
						// in sets.
						if(item.type != null && item.sum != null){
							if(Integer.parseInt(item.sum) > 0){
								SearchInsum temp = new SearchInsum();
								temp.name = item.name;
								temp.type = item.type;
								temp.logo = item.logo;
								this.searchInsums.add(temp);			
								this.sets.put(item.type, item.name);
	  						}
						}					
					}

					// one worker thread per category that has results
					for(final SearchInsum searchitem:searchInsums){
						new Thread(){
							@Override
							public void run() {
								MatchItems items = new MatchItems();
								if(!stopThread){
									if(searchListener!=null){
										if(stopThread)
											return;
										// Checked again inside the thread, because
										// stopSearchThread may have been called after the thread
										// was started.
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
											
											System.out.print("Total:" + rlist.total + "  ");	
											if(rlist.total > 0){
												System.out.println("Title:" + rlist.result.get(0).Title ); 
												
												loadJsonMediaDataToMatchItems(items, rlist);
												searchListener.onSearchFinished(rlist.result.size(), 6, sets.get(searchitem.type), searchitem.logo, items);
												resultModules++;
											}
											else{
												System.out.println(" ");
											}										
										}
										else if (searchitem.type.equals(Music.GetTypeID())) {						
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
											
											System.out.print("Total:" + rlist.total + "  ");	
											if(rlist.total > 0){
												System.out.println("Title:" + rlist.result.get(0).Title ); 
												
												loadJsonMusicDataToMatchItems(items, rlist);
												searchListener.onSearchFinished(rlist.result.size(), 5, sets.get(searchitem.type), searchitem.logo, items);
												resultModules++;
											}
											else{
												System.out.println(" ");
											}										
										}
										else if (searchitem.type.equals(Info.GetTypeID())) {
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
											
											System.out.print("Total:" + rlist.total + "  ");	
											if(rlist.total > 0){
												System.out.println("Title:" + rlist.result.get(0).Title ); 
												
												loadJsonInfoDataToMatchItems(items, rlist);
												searchListener.onSearchFinished(rlist.result.size(), 16, sets.get(searchitem.type), searchitem.logo, items);
												resultModules++;
											}
											else{
												System.out.println(" ");
											}										
										}								
									}							
									// Only incremented while not stopped, so after a stop the
									// count never reaches the list size and no final callback is
									// sent.
									finishedModules++;
									if(finishedModules == searchInsums.size() && !stopThread){
										if(resultModules == 0)
											searchListener.ResultEmpty();
										else
											searchListener.AllSearchFinished();
									}							
								}						
							}				
						}.start();
					}
				}
			}
		}
	}	
	
	
	/**
	 * Used for the Media objects in searchContentMix. A null Url or PlayUrl becomes an empty
	 * string. Unlike loadJsonMediaDataToMatchItems, it sets From directly and builds no
	 * description or play times.
	 */
	private MatchItem loadMediaDataToMatchItem(Media item) {
		MatchItem matchitem = new MatchItem();
		matchitem.title = item.Title;
		Log.i(TAG, "matchitem.title:" + matchitem.title);
		matchitem.id = item.ID;
		matchitem.Url = item.Url != null ?item.Url : "";
		matchitem.PlayUrl = item.PlayUrl != null ?item.PlayUrl : "";
		matchitem.level=item.Level;		
					
		matchitem.itemType = 6;						
		matchitem.From = item.From;							
		matchitem.iconURL = item.Thumb;		

		return matchitem;

	}

	/**
	 * Maps a Music object to itemType 5; Artist_Pic fills both iconURL and artist_pic.
	 */
	private MatchItem loadMusicDataToMatchItem(Music item) {
		MatchItem matchitem = new MatchItem();
		matchitem.title = item.Title;
		matchitem.id = item.ID;
		matchitem.Url = item.Url != null ?item.Url : "";
		matchitem.itemType = 5;
		
		matchitem.level=item.Level;	
		matchitem.itemType = 5;					

		matchitem.artist = item.Artist;							
		matchitem.iconURL = item.Artist_Pic;
		matchitem.artist_pic = item.Artist_Pic;
		matchitem.lyric_url = item.Lyric_Url;					

		return matchitem;
	}
	
	
	/**
	 * Appends one MatchItem per Media result. The description is a SkyData with title, description
	 * and from keys, turned into a string. A null rlist adds nothing; rlist.result must not be
	 * null.
	 */
	private void loadJsonMediaDataToMatchItems(MatchItems items, ResultList<Media> rlist) {
		if(rlist != null ){
			if(rlist.result.size() > 0){
				for(Media item : rlist.result){
					MatchItem matchitem = new MatchItem();
					matchitem.title = item.Title;
					matchitem.id = item.ID;
					matchitem.Url = item.Url != null ?item.Url : "";
					matchitem.PlayUrl = item.PlayUrl != null ?item.PlayUrl : "";
					matchitem.itemType = 6;
					matchitem.level=item.Level;		
					Log.e(TAG, "matchitem.level:"+matchitem.level);
					if(matchitem.itemType == 6){							
						SkyData des = new SkyData();
						des.add("title", matchitem.title);
						des.add("description", item.Details);
						des.add("from", item.From);
						matchitem.description = des.toString();	
						matchitem.iconURL = item.Thumb;
						matchitem.startPlayTime=item.startPlayTime;
						matchitem.endPlayTime=item.endPlayTime;
					}
					
					items.addItem(matchitem);					
				}				
			}		
		}
	}
	
	/**
	 * Appends one itemType 5 MatchItem per Music result. A null Url becomes an empty string, and
	 * Artist_Pic serves as both the icon and artist_pic.
	 */
	private void loadJsonMusicDataToMatchItems(MatchItems items, ResultList<Music> rlist) {
		if(rlist != null){
			if(rlist.result.size() > 0){
				for(Music item : rlist.result){
					MatchItem matchitem = new MatchItem();
					matchitem.title = item.Title;
					matchitem.id = item.ID;
					matchitem.Url = item.Url != null ?item.Url : "";
					matchitem.itemType = 5;
					matchitem.level=item.Level;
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
	}
	
	/**
	 * Appends one itemType 16 MatchItem per Info result. Logo becomes the icon, Created_Date goes
	 * into extra and Brief into description; Link is only logged.
	 */
	private void loadJsonInfoDataToMatchItems(MatchItems items, ResultList<Info> rlist) {
		if(rlist != null){
			if(rlist.result.size() > 0){
				for(Info item : rlist.result){
					MatchItem matchitem = new MatchItem();
					matchitem.title = item.Title;
					matchitem.id = item.ID;
					Log.i(TAG, "Link:"+item.Link);
					Log.i(TAG, "Url:"+item.Url);
					matchitem.Url = item.Url != null ?item.Url : "";
					matchitem.itemType = 16;
					matchitem.iconURL=item.Logo;
					matchitem.extra=item.Created_Date;
					matchitem.description=item.Brief;
					matchitem.level=item.Level;
					Log.e(TAG, "matchitem.level:"+matchitem.level);
					
					items.addItem(matchitem);					
				}				
			}			
		}
	}
	
	/**
	 * Builds MatchItems from table rows, reading the item type from each row's itemType column.
	 * Type 5 adds the artist columns, type 6 builds a SkyData description and a thumb icon, and
	 * any other type keeps only title, id and url. The integer id column is stored as a string.
	 */
	private void loadDataTableToMatchItems(MatchItems items, DataTable searchResult) {
		if(searchResult != null){
			for(int i = 0; i < searchResult.getRowCount(); i++){
				MatchItem item = new MatchItem();
				item.title = searchResult.getStringData(i, "title");
				item.id = Integer.toString(searchResult.getIntData(i, "id"));
				item.itemType = searchResult.getIntData(i, "itemType");								
				item.Url = searchResult.getStringData(i, "url");
				if(item.itemType == 5){
					item.artist = searchResult.getStringData(i, "artist");							
					item.iconURL = searchResult.getStringData(i, "artist_pic");
					item.lyric_url = searchResult.getStringData(i, "lyric_url");
				}
				else if(item.itemType == 6){							
					SkyData des = new SkyData();
					des.add("title", item.title);
					des.add("description", searchResult.getStringData(i, "details"));
					des.add("from", searchResult.getStringData(i, "from"));
					item.description = des.toString();	
					item.iconURL = searchResult.getStringData(i, "thumb");
				}
				items.addItem(item);
			}
		}
	}

	/**
	 * Empty body; all searching runs in the anonymous Thread subclasses that the search methods
	 * create.
	 */
	@Override
	public void run() {
	}	

	/**
	 * Fetches the attribute enums for the keywords and converts them to a two-dimensional string
	 * array through AttributeFilter.
	 */
	private String[][] getAttributeEnums(String keywords){
		List<AttributeEnums> filter = searchService.ListEnums(keywords);
		Log.i("FILTER","******************List<AttributeEnums> filter:"+filter);
		return AttributeFilter.getAttributeEnums(filter);
	}
	

	

	/**
	 * Returns items reordered to follow listIdTotal. Each id takes the first item whose id matches
	 * it. Ids with no match are skipped, and items whose id is not listed are dropped. For
	 * example, ids [b, a] with items [a, b, c] give [b, a]. A null or empty id list returns the
	 * input unchanged.
	 */
	private MatchItems sortWithpID(List<String> listIdTotal,MatchItems items) {

		MatchItems itemsTemp=new MatchItems();
		if (listIdTotal != null && listIdTotal.size() != 0) {
			// reorder items to follow the order of ids in listIdTotal
			for (int i = 0; i < listIdTotal.size(); i++) {
				for (int j = 0; j < items.size(); j++) {
					MatchItem t = items.get(j);
					String id = t.id;
					String _id = listIdTotal.get(i);
					if (_id.equals(id)) {
						itemsTemp.addItem(items.get(j));
						break;
					}
				}
			}
			items = itemsTemp;
		}

		return items;
	}

	

}
