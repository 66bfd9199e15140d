/*
 * Carries a smaller set of string fields and converts them to and from a keyed string through
 * SkyDataComposer and SkyDataDecomposer. toString writes the six fields under the same literal
 * keys that the string constructor reads, so any key change must be made in both places. The
 * no-argument constructor sets every field to an empty string.
 */
package com.obbetia.media;

import com.obbetia.utils.SkyDataComposer;
import com.obbetia.utils.SkyDataDecomposer;

/** 该类用于云电视使用*/
public class SkyMediaItemForCloudTv 
{
	public String type;   
	//the play url of current media,url used by all kinds of player
	public String url;
	public String dir;
	public String bill;
	public String name;
	public String extra;
	
	public SkyMediaItemForCloudTv(String serializedSkyMediaItem)
	{
		SkyDataDecomposer decompose = new SkyDataDecomposer(serializedSkyMediaItem);
		
		type = decompose.getStringValue("type");
		url = decompose.getStringValue("url");
		dir = decompose.getStringValue("dir");
		bill = decompose.getStringValue("bill");
		name = decompose.getStringValue("name");
		extra = decompose.getStringValue("extra");
	}
	
	public SkyMediaItemForCloudTv()
	{
		type = "";
		url ="";
		dir = "";
		bill = "";
		name = "";
		extra = "";
	}
	
	@Override
	public String toString()
	{  
		SkyDataComposer compose = new SkyDataComposer();
		
		compose.addValue("type", type);
		compose.addValue("url", url);
		compose.addValue("bill", bill);
		compose.addValue("name", name);
		compose.addValue("extra", extra);
		compose.addValue("dir", dir);

		return compose.toString(); 
	}
}
