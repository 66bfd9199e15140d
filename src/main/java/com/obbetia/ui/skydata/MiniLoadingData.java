package com.obbetia.ui.skydata;

import com.obbetia.framework.SkyData;

/**
 * A small loading sign: where it sits on screen (android.view.Gravity, e.g. 80 = BOTTOM) and the
 * window type it shows in (WindowManager.LayoutParams, e.g. 2006 = TYPE_SYSTEM_OVERLAY).
 */
public class MiniLoadingData extends UIData {
	private int gravity;
	private int windowType;

	public MiniLoadingData(int gravity, int windowType) {
		super(UIDataTypeDef.TYPE_MINI_LOADING);
		this.gravity = gravity;
		this.windowType = windowType;
	}

	public MiniLoadingData(SkyData data) {
		super(data);
	}

	@Override
	public SkyData toSkyData() {
		SkyData data = new SkyData();
		data.add("type", getType());
		data.add("gravity", gravity);
		data.add("windowtype", windowType);
		return data;
	}

	@Override
	public void deCodeSkyData(SkyData data) {
		gravity = data.getInt("gravity");
		windowType = data.getInt("windowtype");
	}
}
