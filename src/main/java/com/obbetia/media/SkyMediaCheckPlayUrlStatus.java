package com.obbetia.media;

/**
 * 该枚举用于标记是否需要重新获取内置播放器播放地址
 */
public enum SkyMediaCheckPlayUrlStatus
{
	//PlayUrlChecked
	MEDIA_PLAYURL_CHECKED,
	//PlayUrlNotChecked
	MEDIA_PLAYURL_UNCHECKED,
}
