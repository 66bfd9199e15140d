package com.obbetia.api.resource;

/** An app store entry as the search service returns it (fields named as in its JSON). */
public class Appstore {
	public String ap_id;
	public String ap_name;
	public String ap_icon;
	public String vs_res;
	public String vs_cover;
	public String vs_code;

	/** The resource type id under which the search service files apps. */
	public static String GetTypeID() {
		return "appstore";
	}
}
