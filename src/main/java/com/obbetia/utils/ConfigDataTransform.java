/*
 * Composes configuration values into strings, either through SkyDataComposer with a single current
 * entry or by hand as an @str: prefix followed by key=value pairs.
 */
package com.obbetia.utils;

import java.util.ArrayList;

public class ConfigDataTransform {

	public static String toRangeComposedData(String curValue){
		SkyDataComposer dc = new SkyDataComposer();
		dc.addValue("current", curValue);
		return dc.toString();
	}
	
	public static String toRangeComposedData(int curValue,int max,int min){
		String ret = "";
		String prefix = "@str:";
		ret = prefix +ret;
			ret += "current="+curValue+";min=";
			ret += min+";max="+max+";";
		return ret;
	}
	
	public static String toEnumComposedData(String curValue){
		SkyDataComposer dc = new SkyDataComposer();
		dc.addValue("current", curValue);
		return dc.toString();
	}
	
	public static String toEnumComposedData(ArrayList<String> pickerList,int index){
		String ret = "";
		String prefix = "@str:";
		ret = prefix +ret;
		for(int i = 0;i < pickerList.size();i++){
			ret += "enum"+i+"="+pickerList.get(i)+";";
		}
		ret += "current="+pickerList.get(index)+";";
        ret += "enumCount="+pickerList.size();
		return ret;
	}
	public static String toBoolComposedData(String curValue){
		SkyDataComposer dc = new SkyDataComposer();
		dc.addValue("current", curValue);
		return dc.toString();
	}
}
