/*
 * Adds a local item's id, kind flags, size, media type and timestamps to the basic entry. Flags
 * start false and size zero, while type and both dates stay null.
 */
package com.obbetia.media;

import java.util.Date;

public class SkyMediaInfoLocal extends SkyMediaInfo
{
	public String  id;
    public boolean isDisk;   //item type flag
    public boolean isDir;
    public boolean isFile;
    public boolean isHide;
    public boolean isLink;
    public long fileSize;
    public SkyMediaType type;  //item media type
    public Date createTime;
    public Date modifyTime;
    
    public SkyMediaInfoLocal()
    {
    	id = "";
    	isDisk = false;
    	isDir = false;
    	isFile = false;
    	isHide = false;
    	isLink = false;
    	fileSize = 0;    	
    }
}
