package com.obbetia.media;

/**
 * How the user reached a media item, for the operate-path feedback (MediaServiceFeedBack).
 */
public class SkyMediaOperatePathDefs
{
	/** The project's two ways to a media item: the file browser and the search. */
	public enum SkyMediaOperatePathEnum
	{
		FILEBROWSER, SEARCH,
	}

	/** The kind of module that was operated. */
	public enum SkyOperateModuleEnum
	{
		APP, WEB,
	}
}
