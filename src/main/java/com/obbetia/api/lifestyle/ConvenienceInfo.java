package com.obbetia.api.lifestyle;

/** One entry of ConvenienceWS (a bill, a fine, a public notice). */
public class ConvenienceInfo {
	public String id;
	public String uid;
	public String type;
	public String l_date;
	public String title;
	public String l_content;
	public boolean ispayed;

	public ConvenienceInfo(String id, String uid, String type, String l_date, String title,
			String l_content, boolean ispayed) {
		this.id = id;
		this.uid = uid;
		this.type = type;
		this.l_date = l_date;
		this.title = title;
		this.l_content = l_content;
		this.ispayed = ispayed;
	}
}
