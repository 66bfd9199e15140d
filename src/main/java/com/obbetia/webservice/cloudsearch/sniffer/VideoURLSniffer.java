package com.obbetia.webservice.cloudsearch.sniffer;

import com.obbetia.ui.SkyContext;
import com.obbetia.webservice.sniffer.plugin.VideoURLResult;
import com.obbetia.webservice.sniffer.plugin.VideoURLSnifferPluginControl;

/**
 * Finds the playable addresses of a video page on the device, through the video URL sniffer
 * plug-in.
 */
public class VideoURLSniffer {
	private final VideoURLSnifferPluginControl plugin;
	private final String url;

	private VideoURLSniffer(VideoURLSnifferPluginControl plugin, String url) {
		this.plugin = plugin;
		this.url = url;
	}

	/** Fails when the plug-in cannot be loaded. */
	public static VideoURLSniffer createURLSniffer(String url) throws Exception {
		VideoURLSnifferPluginControl plugin = VideoURLSnifferPluginControl.getInstance(SkyContext.context);
		if (plugin == null)
			throw new Exception("no video URL sniffer plug-in");
		return new VideoURLSniffer(plugin, url);
	}

	public VideoURLResult getVideoURL() {
		return plugin.getVideoURLResult(url);
	}
}
