/*
 * Holds the result list that search modules fill and listeners receive, with a descending sort by
 * matchRate and a clone that copies each item.
 */
package com.obbetia.search;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MatchItems implements Cloneable {

	public int totalCount = 0;
	public List<MatchItem> items = new ArrayList<MatchItem>();

	public MatchItems() {
		items.clear();
	}

	public void addItem(MatchItem item) {
		items.add(item);
	}

	public void clearItem() {
		items.clear();
	}

	/**
	 * Each item is inserted before the first entry with a strictly lower matchRate, so ties keep
	 * their input order; rates 0.5, 0.9, 0.5 become 0.9, 0.5, 0.5. Afterwards items is a
	 * LinkedList, so get walks the list.
	 */
	public void sort() {
		List<MatchItem> sortedItems = new LinkedList<MatchItem>();
		for (MatchItem item : items) {
			boolean find = false;
			for (int i = 0; i < sortedItems.size(); ++i) {
				if (item.matchRate > sortedItems.get(i).matchRate) {
					sortedItems.add(i, item);
					find = true;
					break;
				}
			}
			if (!find)
				sortedItems.add(item);
		}
		items.clear();
		items = sortedItems;
	}

	public int size() {
		return items.size();
	}

	public MatchItem get(int index) {
		return items.get(index);
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// super.clone shares the list reference, so a new list is built from each item's own
		// clone().
		MatchItems p = (MatchItems) super.clone();
		Iterator<MatchItem> iterator = items.iterator();
		MatchItem tmpMatchItem;
		p.items = new ArrayList<MatchItem>();
		while (iterator.hasNext()) {
			tmpMatchItem = (MatchItem) iterator.next().clone();
			p.addItem(tmpMatchItem);
		}

		return p;
	}

}
