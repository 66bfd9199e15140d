/*
 * Turns a list of filter attributes and a user's comma-separated choices into a JSON-like search
 * condition. Each attribute's enum entries are String arrays whose index 0 is the shown name and
 * index 1 the search value, matching SHOW_VALUE and SEARCH_VALUE.
 */
package com.obbetia.search;

import android.util.Log;

import com.obbetia.api.AttributeEnums;
import com.obbetia.framework.SkyData;

import java.util.ArrayList;
import java.util.List;

public class AttributeFilter {
	static final int SHOW_VALUE = 0;
	static final int SEARCH_VALUE = 1;
	/**
	 * @param filter 筛选属性列表
	 * @return 每个筛选属性的可选值名称，filter为null时返回null
	 */
	public static String[][] getAttributeEnums(List<AttributeEnums> filter) {
		// Gives one row per attribute with the shown names in enum order. An empty list gives an
		// empty array.
		String [][] fliterString=null;
		android.util.Log.i("FILTER", "******************List<AttributeEnums> filter:"
				+ filter);

		if (filter != null) {
			fliterString = new String[filter.size()][];
			for (int i = 0; i < filter.size(); i++) {
				AttributeEnums attr = filter.get(i);
				ArrayList<String[]> hts = attr.GetEnums();
				fliterString[i] = new String[hts.size()];
				SkyData extraData = new SkyData();
				extraData.add("size", hts.size());
				extraData.add("at", 0);
				for (int j = 0; j < hts.size(); j++) {
					fliterString[i][j] = hts.get(j)[0];
					extraData.add("index" + j, j);
					extraData.add("name" + j, hts.get(j)[0]);
				}
			}
		}
		return fliterString;
	}
	/**
	 * @param filter 筛选属性列表
	 * @param userSelectInPut 用户的选择内容，例如：1,2,1(代表一共有三个属性,分别选择了1，2，1值)
	 * @return 拼接出来的执行搜索的条件，例如：{"国家":"大陆","年代":"2014","类型":"战争"}
	 */
	public static String generateFilter(List<AttributeEnums> filter, String userSelectInPut) {

		// Stays null for a null or empty filter list.
		String condition = null;
		if (filter != null && filter.size() != 0) {
			getAttributeEnums(filter);
			android.util.Log.i("FILTER", "generateFilter:" + userSelectInPut);
			// Each field is an index into the matching attribute's enums, so "1,2,1" with three
			// attributes picks the second, third and second entries. Fewer fields than attributes
			// throws ArrayIndexOutOfBoundsException, and a non-number throws
			// NumberFormatException.
			String[] fields = userSelectInPut.split(",");//userSelectInPut传进来的格式例子：1,2,1
			{
				int[] index = new int[filter.size()];
				for (int i = 0; i < filter.size(); i++) {
					index[i] = Integer.valueOf(fields[i]);
				}

				String conditionText = "{";				
				for (int i = 0; i < filter.size(); i++) {
					List<String[]> hts = filter.get(i).GetEnums();
					String[] tempStr = hts.get(index[i]);										
					// Each pair is written as "Attribute":"search value", with a comma before
					// every pair but the first.
					if(i==0){
						conditionText += String.format("\"%1$s\":\"%2$s\"", filter.get(i).Attribute, tempStr[1]);
				    }
					else {
						conditionText += ",";
						conditionText += String.format("\"%1$s\":\"%2$s\"", filter.get(i).Attribute, tempStr[1]);
					}					  
				}
			    conditionText += "}";
			    condition =conditionText;
				System.out.println("-----------condition:"+condition);
			}
		}

		return condition;
	}
}
