/*
 * Picks the Chinese or English add-on strings file for a language and looks the id up through the
 * shared SkyStringValueReader, which reparses the file whenever it differs from the previous
 * request.
 */
package com.obbetia.ui.utils;

public class SkyTextAddOn {
	
	public enum TextAddOnLanguage {
		CHINESE,
		ENGLISH,
	}
	
	public static String getTextAddOnBytitleId (TextAddOnLanguage l, String idstr) {
		String filePath = "/skydir/res/lang/addon/chinese.xml"; // default chinese
		switch (l) {
		case CHINESE:
			filePath = "/skydir/res/lang/addon/chinese.xml";
			break;
		case ENGLISH:
			filePath = "/skydir/res/lang/addon/english.xml";
			break;
		default:
			break;
		}
		return SkyStringValueReader.getSkyStringValueReader(filePath).getStringValue(idstr);
	}
	 
}
