/*
 * Holds the type strings that UIData subclasses pass up and that UIDataFactory compares,
 * case-sensitively, with the "type" entry of incoming SkyData.
 */
package com.obbetia.ui.skydata;

/**
 * The "type" values that name each UIData kind.
 */
public class UIDataTypeDef {
	/**
	 * Data carries these exact strings, so writer and reader must agree on each value.
	 */
	public static final String TYPE_STATUS = "STATUS";
	public static final String TYPE_TOASTUPDATE = "TOASTUPDATE";
	public static final String TYPE_MINI_TOAST = "MINITOAST";
	public static final String TYPE_MINI_LOADING = "MINILOADING";
	public static final String TYPE_PREVIEW_INDEX = "PREVIEWINDEX";
	public static final String TYPE_MENU_PICKER = "MENUPICKER";
	public static final String TYPE_ONLINE_MEDIA_ITEM = "ONLINEMEDIAITEM";
	public static final String TYPE_ONLINE_CATEGORY = "ONLINECATEGORY";
	public static final String TYPE_ONLINE_HOT_MEDIA = "ONLINEHOTMEDIA";
}
