/*
 * Picks the UIData subclass whose UIDataTypeDef constant equals the data's "type", then decodes it
 * through deSerialize, so the subclass constructor runs first and only then are its fields filled.
 */
package com.obbetia.ui.skydata;

import com.obbetia.framework.SkyData;

/**
 * Builds the UIData subclass that the "type" of the data names, decoded. No data or an unknown
 * type gives null.
 */
public class UIDataFactory {
	public static UIData getUIData(SkyData data) {
		// A null type is turned away here because the later type.equals calls would otherwise
		// throw.
		if (data == null || data.getString("type") == null) {
			return null;
		}
		String type = data.getString("type");
		UIData uidata = null;
		// The match is exact and case-sensitive, so "minitoast" matches no branch and the result
		// is null.
		if (type.equals(UIDataTypeDef.TYPE_STATUS)) {
			uidata = new StatusbarData(data);
		} else if (type.equals(UIDataTypeDef.TYPE_TOASTUPDATE)) {
			uidata = new ToastUpdateData(data);
		} else if (type.equals(UIDataTypeDef.TYPE_MINI_TOAST)) {
			uidata = new MiniToastData(data);
		} else if (type.equals(UIDataTypeDef.TYPE_MINI_LOADING)) {
			uidata = new MiniLoadingData(data);
		} else if (type.equals(UIDataTypeDef.TYPE_PREVIEW_INDEX)) {
			uidata = new PreViewIndexData(data);
		} else if (type.equals(UIDataTypeDef.TYPE_MENU_PICKER)) {
			uidata = new PickerMenuData(data);
		} else if (type.equals(UIDataTypeDef.TYPE_ONLINE_MEDIA_ITEM)) {
			uidata = new OnlineMediaItemData(data);
		} else if (type.equals(UIDataTypeDef.TYPE_ONLINE_CATEGORY)) {
			uidata = new OnlineCategoryData(data);
		} else if (type.equals(UIDataTypeDef.TYPE_ONLINE_HOT_MEDIA)) {
			uidata = new OnlineHotMediaData(data);
		}
		if (uidata != null) {
			// Decoding here rather than inside the UIData constructor lets subclass field
			// initialisers run first, so they cannot overwrite decoded values.
			uidata.deSerialize();
		}
		return uidata;
	}
}
