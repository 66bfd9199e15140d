package com.obbetia.api.resource;

/** A film or programme as the search service returns it (fields named as in its JSON). */
public class Media {
	public String ID;
	public String Title;
	public String Url;
	public String PlayUrl;
	public String Thumb;
	public String Details;
	public String From;
	public String Level;
	public String Price;
	public String play_action;
	public String startPlayTime;
	public String endPlayTime;

	/** The resource type id under which the search service files media. */
	public static String GetTypeID() {
		return "media";
	}
}
