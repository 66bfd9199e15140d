package com.obbetia.ui.utils;

/**
 * String keys of the rows of the menu that third-party apps get; SkyThirdPartyMenuGen reads the
 * public static fields of SkyThirdCompositeMenuRow by reflection and looks each key up in a
 * strings file.
 */
public class SkyThirdPartyMenuDefines {
	public static class SkyThirdCompositeMenuRow {
		public static final String SOURCE = "addon_source";
		public static final String PICTURE = "addon_picture";
		public static final String SOUND = "addon_sound";
		public static final String SETTING = "addon_setting";
	}
}
