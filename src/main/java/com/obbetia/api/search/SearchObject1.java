package com.obbetia.api.search;

/** One hit of a mixed search: its resource type id and the resource itself as JSON text. */
public class SearchObject1 {
	public String type;
	public String result;
}
