package com.obbetia.api.resource;

/** A news item as the search service returns it (fields named as in its JSON). */
public class Info {
	public String ID;
	public String Title;
	public String Url;
	public String Link;
	public String Logo;
	public String Brief;
	public String Created_Date;
	public String Level;

	/** The resource type id under which the search service files news. */
	public static String GetTypeID() {
		return "info";
	}
}
