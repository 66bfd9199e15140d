package com.obbetia.api.search;

/** One category of a keyword's hits: its name, resource type id, logo and how many hits (sum). */
public class SearchInsum {
	public String name;
	public String type;
	public String logo;
	public String sum;
}
