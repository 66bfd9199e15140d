/*
 * Holds one player entry record as five public strings and converts it both ways. It can produce
 * SkyData, a fastjson object or JSON text built by SkyJSONUtil, and can be filled back from
 * SkyData or JSON text. deserialize overwrites this object and returns it for chaining, and clear
 * resets every field to null.
 */
package com.obbetia.user;

import com.alibaba.fastjson.JSON;
import com.obbetia.framework.SkyData;
import com.obbetia.utils.SkyJSONUtil;

import java.util.HashMap;
import java.util.Map;

public class SkyPlayerEntryInfo {

	/**
	 * Values reach the entry field as name strings, as main does with HITORY.toString().
	 */
	public enum ENTRY_TYPE {  
		/**
		 * 在线点播
		 */
	    ONLINE, 
	    /**
		 * 播放历史
		 */
	    HITORY,
	    /**
		 * 我的主页（收藏）
		 */
	    COLLECT,
	    /**
		 * 搜索
		 */
	    SEARCH,
	    /**
		 * 应用推荐
		 */
	    RECOMMEND;
	};
	
    public String id;
	public String pkgName;
	public String entry;
	public String systemTime;
	public String externInfo;
	
	public SkyPlayerEntryInfo() {}
	
	public SkyPlayerEntryInfo(String id, String pkgName, String entry) {
		this();
		this.id = id;
		this.pkgName = pkgName;
		this.entry = entry;
	}
	
	public SkyData toSkyData() {
		SkyData data = new SkyData();
		data.add("id", id);
		data.add("entry", entry);
		data.add("pkgName", pkgName);
		data.add("systemTime", systemTime);
		data.add("externInfo", externInfo);
		return data;
	}

	/**
	 * Returns what JSON.toJSON builds from the map, not a String; toString gives the text form.
	 */
	public Object serialize() 
	{
		Map<String, String> data = new HashMap<String, String>();
		data.put("id", id);
		data.put("entry", entry);
		data.put("pkgName", pkgName);
		data.put("systemTime", systemTime);
		data.put("externInfo", externInfo);
		return JSON.toJSON(data);
	}
	
	public SkyPlayerEntryInfo deserialize(SkyData data) {
		id = data.getString("id");
		entry = data.getString("entry");
		pkgName = data.getString("pkgName");
		systemTime = data.getString("systemTime");
		externInfo = data.getString("externInfo");
		return this;
	}
	
	/**
	 * Any exception is printed and swallowed. Parsing happens before any assignment, so invalid
	 * text leaves the fields unchanged. A non-string value, however, raises ClassCastException at
	 * its own assignment, after earlier fields have already been replaced.
	 */
	public SkyPlayerEntryInfo deserialize(String data) {
		try {
			Map<String, String> parent =  JSON.parseObject(data, Map.class);
			id = parent.get("id");
			entry = parent.get("entry");
			pkgName = parent.get("pkgName");
			systemTime = parent.get("systemTime");
			externInfo = parent.get("externInfo");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}
	
	/**
	 * The output is the text that deserialize(String) reads back, which main exercises.
	 */
	@Override
	public String toString() {
		Map<String, String> data = new HashMap<String, String>();
		data.put("id", id);
		data.put("entry", entry);
		data.put("pkgName", pkgName);
		data.put("systemTime", systemTime);
		data.put("externInfo", externInfo);
		return SkyJSONUtil.getInstance().compile(data);
	}
	
	public void clear(){
		id = null;
		entry = null;
		pkgName = null;
		systemTime = null;
		externInfo = null;
	}
	
	public static void main(String[] args) {
		SkyPlayerEntryInfo info = new SkyPlayerEntryInfo("9527", "com.obbetia.tvos.userservice", ENTRY_TYPE.HITORY.toString());
		System.out.println(">>" + info);
		
		String str = info.toString();
		SkyPlayerEntryInfo info3 = new SkyPlayerEntryInfo();
		info3.deserialize(str);
		System.out.println("pkgName = "+info3.pkgName + ", entry = " + info3.entry);
	}
}
