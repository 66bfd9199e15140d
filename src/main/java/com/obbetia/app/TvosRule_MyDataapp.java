/*
 * Filters an app list, dropping packages named in a pipe-separated exclude string and every
 * package whose name starts with "com.obbetia". The surviving apps keep their input order in the
 * returned list.
 */
package com.obbetia.app;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TvosRule_MyDataapp  implements AppFilterRule {
	/**
	 * Pipe-separated package names, matched exactly against each pname.
	 */
	private String excludePackage="com.android.settings|com.android.calendar";
	List<SkyAppInfo> alllists = new ArrayList<SkyAppInfo>();
	public TvosRule_MyDataapp(){
		
	}
	@Override
	public List<SkyAppInfo> filter(List<SkyAppInfo> tofilter) {
		
		// A fresh list on each call keeps results from piling up across calls. The field then
		// holds the most recent result.
		alllists = new ArrayList<SkyAppInfo>();
		String[] dataPackages	= null;
		if(!(excludePackage==null	||	excludePackage.equals("")))	{
			// The pipe is escaped because split takes a regular expression.
			dataPackages	=	excludePackage.split("\\|");
		}
		boolean isexits = false;
		for(SkyAppInfo info:tofilter)
		{
			isexits = false;
			Log.i("shen", "info.pname:"+info.pname);
			if(dataPackages!=null){
				for(String sp:dataPackages)	{
					
					if(sp.equals(info.pname))	{
						isexits = true;
						break;
					}
				}
			}
			if(isexits)
				continue;
			else if(!isexits)
			{
				// Apart from the exclude list, every package starting with "com.obbetia" is
				// dropped. An empty or null exclude string disables only the list check.
				if(!info.pname.startsWith("com.obbetia"))
					alllists.add(info);
			}
		}
		return alllists;
	}

	/**
	 * The new value takes effect on the next filter call and uses the same pipe-separated format.
	 */
	public void setExcludeSysPackage(String excludeSys)
	{
		this.excludePackage=excludeSys;
	}
}
