package com.obbetia.api.store;

import java.util.List;

/** A commodity category, with its sub-categories (ShoppingQuery.getCategory). */
public class Category {
	public String id;
	public String name;
	public String parent;
	public int commodity_count;
	public List<Category> childCategory;
}
