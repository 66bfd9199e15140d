package com.obbetia.media;

/**
 * Whether a media entry's play url still has to be parsed. SkyMediaItem stores it as an ordinal.
 */
public enum SkyMediaParseStatus
{
	MEDIA_URL_UNPARSE,
}
