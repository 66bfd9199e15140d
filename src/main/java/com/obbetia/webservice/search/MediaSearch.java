/*
 * Wraps three remote media search calls. Each method passes a remote function name and its
 * arguments to the inherited callFunc and takes the reply as a JSON string. fastjson then binds
 * that string into a ResultList whose elements are MediaSearch objects themselves, filling their
 * public fields. The constructors differ only in what they hand to RemoteClient: the fixed search
 * address with or without a callback listener, or a caller-supplied endpoint plus that address.
 */
package com.obbetia.webservice.search;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.obbetia.api.ResultList;
import com.obbetia.webservice.RemoteClient;

public class MediaSearch extends RemoteClient{
	
	/**
	 * These public fields are filled by name when fastjson binds each element of a reply; fields
	 * absent from the reply stay null.
	 */
	public String key;
	public String title;
	public String firstchars;

	public MediaSearch() {
		super("http://tvvendor.example/search/mediasearch", null);
	}

	public MediaSearch(IAsyncCallbackListener _CallbackListener) {
		super("http://tvvendor.example/search/mediasearch",
				_CallbackListener);
	}

	public MediaSearch(String EpPoint) throws ClassNotFoundException {
		super(EpPoint, "http://tvvendor.example/search/mediasearch", false);
	}

	/**
	 * 按搜索字符串查询媒资
	 * 
	 * @param strSearch
	 *            搜索字符串
	 */
	public ResultList<MediaSearch> getMediaSearch(String strSearch) {
		String jsonStr = callFunc("getMediaSearch", strSearch).toString();
		// The anonymous TypeReference subclass keeps the full generic type ResultList<MediaSearch>
		// at runtime; parsing against a plain class would leave the elements as generic JSON
		// objects instead of MediaSearch.
		ResultList<MediaSearch> mediaSearchlist = JSON 
				.parseObject(jsonStr, new TypeReference<ResultList<MediaSearch>>() {
				}); /* be sure to provide a type */
		return mediaSearchlist;
	}
	
	/**
	 * 按版本号获取媒资字符信息
	 * 
	 * @param strVersion
	 *            版本号
	 */
	public ResultList<MediaSearch> updateMediaCharacter(String strVersion) {
		String jsonStr = callFunc("updateMediaCharacter", strVersion).toString();
		ResultList<MediaSearch> mediaSearchlist = JSON 
				.parseObject(jsonStr, new TypeReference<ResultList<MediaSearch>>() {
				});
		return mediaSearchlist;
	}
	
	/**
	 * 获取指定类型的媒资搜索热词列表
	 * 
	 * @param type 热词类型
	 * @param count 要查询的热词数目
	 */
	public ResultList<MediaSearch> getHotWordsByType(String type, int count) {
		String jsonStr = callFunc("getHotWordsByType", type, count).toString();
		ResultList<MediaSearch> mediaSearchlist = JSON 
				.parseObject(jsonStr, new TypeReference<ResultList<MediaSearch>>() {
				});
		return mediaSearchlist;
	}


	/**
	 * Manual check that asks the remote endpoint for ten hot words with an empty type and prints
	 * the key of each returned element.
	 */
	public static void main(String[] args) throws ClassNotFoundException {

		String ep = "http://ep.tvvendor.example/webservices/webservice_ep.php";
		MediaSearch ms  = new MediaSearch(ep);
		
		//!--热点词
		ResultList<MediaSearch> hotlist = ms.getHotWordsByType("", 10);
		for (int i = 0; i < hotlist.result.size(); i++) {
			System.out.println(hotlist.result.get(i).key);
		}
		//!--end

	}

}
