package com.obbetia.search;

/**
 * One search hit. itemType tells its kind: 5 music, 6 video, 7 image, 16 info, 32 app store
 * entry. matchRate orders hits within MatchItems.sort, highest first.
 */
public class MatchItem implements Cloneable {
	public String id;
	public String title;
	public String Url;
	public String PlayUrl;
	public String iconURL;
	public String description;
	public String extra;
	public int itemType;
	public float matchRate;
	public String level;
	public String price;
	public String From;
	public String skyAction;
	public String artist;
	public String artist_pic;
	public String lyric_url;
	public String startPlayTime;
	public String endPlayTime;

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
