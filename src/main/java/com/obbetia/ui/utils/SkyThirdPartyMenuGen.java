/*
 * Builds, for a strings XML path, a map from each public field value of
 * SkyThirdPartyMenuDefines.SkyThirdCompositeMenuRow to that key's text in the file, read through
 * SkyStringValueReader. Maps are cached per path in a static HashMap, so later calls for the same
 * path return the same map object.
 */
package com.obbetia.ui.utils;

import java.lang.reflect.Field;
import java.util.HashMap;

public class SkyThirdPartyMenuGen {

	private static HashMap<String, HashMap<String, String>> cachedStrMap = new HashMap<String, HashMap<String,String>>();
	
	public static HashMap<String, String> generalNewMenu(String xmlpath) {
		if (!findTableInCached(xmlpath)) {
			return generalMenuFromXml(xmlpath);
		}else{
			return cachedStrMap.get(xmlpath);
		}
	}

	/**
	 * A linear key scan that gives the same result as cachedStrMap.containsKey(xmlpath).
	 */
	public static boolean findTableInCached(String xmlpath) {
		boolean find = false;
		for (String key:cachedStrMap.keySet()) {
			if (key.equals(xmlpath)) {
				find = true;
				break;
			}
		}
		return find;
	}

	private static HashMap<String, String> generalMenuFromXml(String params) {
		String xmlpath = params;
		try {
			// The $ form is the binary name that Class.forName needs for a nested class.
			Class<?> rowcls = Class.forName(SkyThirdPartyMenuDefines.class.getName() + "$SkyThirdCompositeMenuRow");
			Field[] rowclsfilelds = rowcls.newInstance().getClass().getFields();
			HashMap<String, String> map = new HashMap<String, String>();
			for (int i = 0; i < rowclsfilelds.length; i++) {
				Field rowfiled = rowclsfilelds[i];
				// Field.get ignores its argument for static fields, so these fields must be static
				// String constants; each constant's value becomes both the map key and the lookup
				// id.
				String value = (String) rowcls.getField(rowfiled.getName()).get(rowcls.getClass());
				map.put(value, SkyStringValueReader.getSkyStringValueReader(xmlpath).getStringValue(value));
			}
			cachedStrMap.put(params, map);
			return map;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		// Nothing is cached after a failure, so the next call for this path tries again.
		return null;
	}

	public static void main(String[] args) {

	}
}
