package com.obbetia.api.search;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.obbetia.api.AttributeEnums;
import com.obbetia.api.ResultList;
import com.obbetia.webservice.RemoteClient;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * Client for the cloud search service. Each call returns JSON; an empty or unreadable reply gives
 * null.
 */
public class Search extends RemoteClient {
	public Search() {
		super("http://obbetia.com/search/search", null);
	}

	public Search(String entryPoint) {
		super(entryPoint, "http://obbetia.com/search/search", false);
	}

	private <T> T parse(String json, TypeReference<T> type) {
		try {
			return json == null || json.equals("") ? null : JSON.parseObject(json, type);
		} catch (Exception e) {
			return null;
		}
	}

	/** The categories that hold hits for the keyword, with their sums. */
	public List<SearchInsum> Insum(String keyword) {
		return parse(callFunc("Insum", keyword).toString(), new TypeReference<List<SearchInsum>>() {});
	}

	/** The attributes (and their values) by which the keyword's hits can be filtered. */
	public List<AttributeEnums> ListEnums(String keyword) {
		return parse(callFunc("ListEnums", keyword).toString(), new TypeReference<List<AttributeEnums>>() {});
	}

	/** A page of the keyword's hits of one resource type: a class with a static GetTypeID. */
	public <T> ResultList<T> ListObject(Class<T> type, String keyword, int start, int count)
			throws NoSuchMethodException, IllegalAccessException, InvocationTargetException,
			ClassNotFoundException {
		String typeId = (String) type.getMethod("GetTypeID").invoke(null);
		return parse(callFunc("ListObject", typeId, keyword, start, count).toString(),
				new TypeReference<ResultList<T>>(type) {});
	}

	/** A page of the keyword's hits of every type; condition is the filter's JSON, or "". */
	public ResultList<SearchObject1> listSearchObject(String keyword, int start, int count, String condition) {
		return parse(callFunc("listSearchObject", keyword, start, count, condition).toString(),
				new TypeReference<ResultList<SearchObject1>>() {});
	}
}
