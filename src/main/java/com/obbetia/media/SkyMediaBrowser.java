/*
 * Base class for paged media browsers. A subclass gets its page size, file suffix and media type
 * from the config passed to the constructor. It reports page counts, finished pages and page
 * faults to the listener set with setListener. A page size of zero is only logged, and the config
 * is still kept.
 */
package com.obbetia.media;

import com.obbetia.logger.Logger;

public abstract class SkyMediaBrowser
{
	
	protected SkyMediaBrowserConfig mediaConfig = null;
	protected SkyMediaBrowserListener browserListener = null;
	
	public static class SkyMediaBrowserConfig
	{
		public String mediaSuffix;
		public int pageSize;
		public SkyMediaType mediaType;
	}
	
	public interface SkyMediaBrowserListener
	{
		public void onTotalPageChanged(int total);
		public void onPageFinished(SkyMediaInfo[]medias, int pageIndex, int pageSize);
		public void onPageFault(int pageInext);
	}
	
	public SkyMediaBrowser(SkyMediaBrowserConfig config)
	{
		if(config.pageSize == 0)
		{	
			Logger.e("Please configure a right page size");
		}
		this.mediaConfig = config;
	}
	
	public void setListener(SkyMediaBrowserListener listener)
	{
		browserListener = listener;
	}
	
	public abstract int getPageCount();
	public abstract int getCurrentPageIndex();
	public abstract void nextPage();
	public abstract void prevPage();

}
