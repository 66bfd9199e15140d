package com.obbetia.ui.skydata;

/**
 * One choice of a picker menu: its label. toString() gives back the text it was built from.
 */
public class PickerItem {
	private String text;

	public PickerItem(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
