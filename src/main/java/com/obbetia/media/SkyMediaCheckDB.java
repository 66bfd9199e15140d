package com.obbetia.media;

/**
 * SkyMediaItem stores this as an ordinal, so keep the constant order.
 */
public enum SkyMediaCheckDB
{ 
	//need check database
	MEDIA_NEED_CHECK_DB,  
	//need not check database 
	MEDIA_UNNEED_CHECK_DB,  
}
