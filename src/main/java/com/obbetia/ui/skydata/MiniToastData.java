/*
 * Holds a toast's text and duration under the MINITOAST type, writing them to SkyData as "text"
 * and "duration" and reading them back through the same keys.
 */
package com.obbetia.ui.skydata;

import com.obbetia.framework.SkyData;

/**
 * A short toast: its text and how long it shows, in milliseconds.
 */
public class MiniToastData extends UIData {
	private String text;
	private int duration;

	public MiniToastData(String text, int duration) {
		super(UIDataTypeDef.TYPE_MINI_TOAST);
		this.text = text;
		this.duration = duration;
	}

	/**
	 * This constructor only keeps the data; text and duration stay unset until UIData.deSerialize
	 * calls deCodeSkyData.
	 */
	public MiniToastData(SkyData data) {
		super(data);
	}

	@Override
	public SkyData toSkyData() {
		SkyData data = new SkyData();
		data.add("type", getType());
		data.add("text", text);
		data.add("duration", duration);
		return data;
	}

	@Override
	public void deCodeSkyData(SkyData data) {
		text = data.getString("text");
		duration = data.getInt("duration");
	}
}
