package com.obbetia.ui.skydata;

import com.obbetia.framework.SkyData;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of filter choices. toString() gives a SkyData line with row i under key "i", and the
 * String constructor reads that line back.
 */
public class OnlineFilterData {
	private List<List<String>> filter;

	public OnlineFilterData(List<List<String>> filter) {
		this.filter = filter;
	}

	public OnlineFilterData(String text) {
		SkyData data = new SkyData(text);
		filter = new ArrayList<List<String>>();
		for (int i = 0; data.getStringList("" + i) != null; i++) {
			filter.add(data.getStringList("" + i));
		}
	}

	public List<List<String>> getFilter() {
		return filter;
	}

	@Override
	public String toString() {
		SkyData data = new SkyData();
		for (int i = 0; i < filter.size(); i++) {
			data.add("" + i, filter.get(i));
		}
		return data.toString();
	}
}
