/*
 * Describes one status bar item: a title naming the component, a display kind (text, icon or
 * animation), the matching content string and an optional interval. Enums list the component
 * names, weather kinds and network states. Constructors put the content in the icon or text field
 * depending on the kind. toSkyData writes only the fields that are set, and deCodeSkyData
 * overwrites only those present, so an absent key leaves its field as it was.
 */
package com.obbetia.ui.skydata;

import com.obbetia.framework.SkyData;

public class StatusbarData extends UIData {
	
	public enum StatusComponentEnum {
		PATH,
		CALENDAR,
		WEATHER,
		PUSH,
		USER,
		USB,
		SD,
		WIFI,
		ETH,
		DISCONNECTED, //无连接
		NETWORK,
		DOWNLOAD,
		LOADING,
		MUSICNAME,
		WIFIAP
	}
	
	public enum StatusItemTypeEnum {
		TEXT,
		ICON,
		ANIM
	}
	
	public enum WeatherEnum {
		SUNNY,
		CLOUDY,
		OVERCAST,
		RAIN_SHOWER,
		RAIN_THUNDER,
		RAIN_HAILSTONE,
		RAIN_ICE,
		SLEET,
		RAIN_LIGHT,
		RAIN_MODERATE,
		RAIN_HEAVY,
		RAIN_VERY_HEAVY,
		RAIN_DOWNPOUR,
		RAIN_STORM,
		SNOW_SHOWER,
		SNOW_LIGHT,
		SNOW_MODERATE,
		SNOW_HEAVY,
		SNOW_STORM,
		FOG,
		SAND_STORM,
		DUSTY,
		SAND_BLOWING,
		SAND_STORM_STRONG,
		RAIN_LIGHT_TO_MODERATE,
		RAIN_MODERATE_TO_HEAVY,
		RAIN_HEAVY_TO_STORM,
		SNOW_LIGHT_TO_MODERATE,
		SNOW_MODERATE_TO_HEAVY,
		SNOW_HEAVY_TO_STORM
	}
	
	public enum NetworkStatusEnum {
		NO_WIRE,
		BOTH_DISCONNECTED_WIFI,
		BOTH_DISCONNECTED_ETH,
		LAN_CONNECTED_WIFI,
		LAN_CONNECTED_ETH,
		WIFI_CONNECTED,
		ETH_CONNECTED;
	}
	
	/**
	 * 报文类型
	 */
	private String mTitle;
	private String mIcon;
	private String mText;
	/**
	 * Stays null for the title-only constructors, and then no itemtype key is encoded.
	 */
	private StatusItemTypeEnum mType;//类型
	/**
	 * Zero means no interval; only positive values are encoded or decoded.
	 */
	private int interval = 0;
	
	/**
	 * 空报文
	 */
	public StatusbarData(String title) {
		super(UIDataTypeDef.TYPE_STATUS);
		mTitle = title;
	}
	
	public StatusbarData(StatusComponentEnum title) {
		super(UIDataTypeDef.TYPE_STATUS);
		// The title becomes the enum constant's name; for example, WIFI gives "WIFI".
		mTitle = title.toString();
	}
	
	/**
	 * Content goes to mIcon for ICON and to mText for TEXT; for ANIM it is dropped and both stay
	 * null.
	 */
	public StatusbarData(String title, StatusItemTypeEnum type, String content) {
		super(UIDataTypeDef.TYPE_STATUS);
		mTitle = title;
		mType = type;
		if (type.equals(StatusItemTypeEnum.ICON)) {
			mIcon = content;
		} else if (type.equals(StatusItemTypeEnum.TEXT)) {
			mText = content;
		}
	}
	
	public StatusbarData(StatusComponentEnum title, StatusItemTypeEnum type, String content) {
		super(UIDataTypeDef.TYPE_STATUS);
		mTitle = title.toString();
		mType = type;
		if (type.equals(StatusItemTypeEnum.ICON)) {
			mIcon = content;
		} else if (type.equals(StatusItemTypeEnum.TEXT)) {
			mText = content;
		}
	}
	
	/**
	 * Same as the three-argument form plus an interval; a time of zero or less is stored but never
	 * encoded.
	 */
	public StatusbarData(StatusComponentEnum title, StatusItemTypeEnum type, String content, int time) {
		super(UIDataTypeDef.TYPE_STATUS);
		mTitle = title.toString();
		mType = type;
		interval = time;
		if (type.equals(StatusItemTypeEnum.ICON)) {
			mIcon = content;
		} else if (type.equals(StatusItemTypeEnum.TEXT)) {
			mText = content;
		}
	}
	
	public StatusbarData(SkyData data) {
		super(data);
	}
	
	public String getTitle() {
		return mTitle;
	}
	
	public String getIcon() {
		return mIcon;
	}
	
	public String getText() {
		return mText;
	}
	
	public int getInterval() {
		return interval;
	}
	
	public void setInterval(int time) {
		interval = time;
	}
	
	public StatusItemTypeEnum getStatusItemType() {
		return mType;
	}
	
	@Override
	public SkyData toSkyData() {
		SkyData data = new SkyData();
		// Because of these null checks, an instance built from a title alone encodes only its type
		// and title.
		if (getType() != null) {
			data.add("type", getType());
		}
		if (mTitle != null) {
			data.add("title", mTitle);
		}
		if (mText != null) {
			data.add("text", mText);
		}
		if (mIcon != null) {
			data.add("icon", mIcon);
		}
		if (mType != null) {
			// Stored as the constant's name so that deCodeSkyData can turn it back with valueOf.
			data.add("itemtype", mType.toString());
		}
		if (interval > 0) {
			data.add("interval", interval);
		}
		return data;
	}

	@Override
	public void deCodeSkyData(SkyData data) {
		// Each field is replaced only when its key gives a non-null string, so decoding onto an
		// object that already holds values merges rather than clears.
		if (data.getString("title") != null) {
			mTitle = data.getString("title");
		}
		if (data.getString("text") != null) {
			mText = data.getString("text");
		}
		if (data.getString("icon") != null) {
			mIcon = data.getString("icon");
		}
		if (data.getString("itemtype") != null) {
			mType = StatusItemTypeEnum.valueOf(data.getString("itemtype"));
		}
		// A value of zero or less leaves the current interval unchanged, which matches the encoder
		// skipping such values.
		if (data.getInt("interval") > 0) {
			interval = data.getInt("interval");
		}
	}

}
