/*
 * A shop commodity's plain fields, with image URLs appended one by one.
 */
package com.obbetia.api.store;

import java.util.ArrayList;
import java.util.List;

/** A commodity of the shop (ShoppingQuery). */
public class Commodity {
	public int id;
	public int cgid;
	public String name;
	public String description;
	public String currentPrice;
	public String originalPrice;
	public float score;
	public int sellCount;
	private List<String> imgUrls = new ArrayList<String>();

	public void addImgUrl(String url) {
		imgUrls.add(url);
	}

	/**
	 * Returns the held list itself, so changes made through it alter this commodity's URLs.
	 */
	public List<String> getImgUrl() {
		return imgUrls;
	}
}
