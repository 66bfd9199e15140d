package com.obbetia.api.resource;

/** A song as the search service returns it (fields named as in its JSON). */
public class Music {
	public String ID;
	public String Title;
	public String Url;
	public String Artist;
	public String Artist_Pic;
	public String Lyric_Url;
	public String Level;

	/** The resource type id under which the search service files music. */
	public static String GetTypeID() {
		return "music";
	}
}
