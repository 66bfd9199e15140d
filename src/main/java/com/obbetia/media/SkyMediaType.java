package com.obbetia.media;

/**
 * The kind of a media entry. SkyMediaItem stores it as an ordinal, so keep the constant order.
 */
public enum SkyMediaType
{
	MEDIA_VIDEO,
	MEDIA_AUDIO,
	MEDIA_PICTURE,
	MEDIA_CUSTOM,
	MEDIA_MYAPP,
	MEDIA_ACTION,
	MEDIA_ERROR,
}
