package com.obbetia.ui.skydata;

import com.obbetia.framework.SkyData;

/**
 * Base of the data the UI view service shows. Each kind is named by a UIDataTypeDef type that
 * travels under "type"; the (SkyData) constructor takes the type and keeps the data, and
 * deSerialize() decodes it once the subclass's fields are set up.
 */
public abstract class UIData {
	private String type;
	private SkyData data;

	public UIData(String type) {
		this.type = type;
	}

	public UIData(SkyData data) {
		this.data = data;
		type = data.getString("type");
	}

	public String getType() {
		return type;
	}

	public void deSerialize() {
		if (data != null) {
			deCodeSkyData(data);
		}
	}

	public abstract SkyData toSkyData();

	public abstract void deCodeSkyData(SkyData data);
}
