package com.obbetia.download;

/** One background download as stored in SkyBgDownloadDb. */
public class SkyBgDownloadDbItem {
	public int bgDownloadid;
	public String sourceUrl;
	public String savePath;
	public SkyBgDownloadStatus bgdownloadStatus = SkyBgDownloadStatus.NONESTATUS;
	/** Free text the caller keeps with the item. */
	public String detail;
}
