/*
 * Declares what a TV platform plugin provides for input sources. It covers setup from an Android
 * Context and registration of plug-state and signal-format listeners. It also covers reading and
 * writing the boot source, switching sources and exposing a player View. Display-mode and
 * resolution queries are included, along with hook methods around running a channel and releasing
 * a source. The interface itself enforces no call order.
 */
package com.elraro.plugins.platform.tv;

import android.content.Context;
import android.view.View;

import com.elraro.plugins.platform.tv.defines.Channelp;
import com.elraro.plugins.platform.tv.defines.Sourcep;
import com.elraro.plugins.platform.tv.defines.TCPlatformTvDefs;

import java.util.List;

public interface ITCTvCommon {
	/**
	 * Callback that receives a source together with a list of format strings for that source.
	 */
	public static interface ISignalFormatChangeListenerPlugin{
		public void onSignalFormatChange(Sourcep inputsourcep, List<String> formatList);
	}
	
	/**
	 * Both callbacks carry the same signal-state enum type. One reports a change in common signal
	 * state and the other a change in plug state.
	 */
	public static interface ISourcePlugStateListenerPlugin{
		public void onSourceCommonSignalStateChanged(Sourcep inputsourcep, TCPlatformTvDefs.SOURCE_SIGNAL_STATE_PLUGIN signalstate__);
		public void onSourcePlugStateChanged(Sourcep inputsourcep, TCPlatformTvDefs.SOURCE_SIGNAL_STATE_PLUGIN signalstate__);
	}
	public void init(Context context);

	public void setOnSourcePlugStateListener(ISourcePlugStateListenerPlugin listener_);
	public void setSignalFormatChangeListener(ISignalFormatChangeListenerPlugin listener);
	public Sourcep loadBootsource();
	public boolean setBootsource(Sourcep Sourcep_);
	public Sourcep getBootsource();
	public boolean setSource(Sourcep inputSource);
	public View getPlayerView();
	
	public boolean setDisplayMode(TCPlatformTvDefs.SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE_PLUGIN mode);
	public TCPlatformTvDefs.SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE_PLUGIN getDisplayMode();
	/**
	 * Takes the source as an argument, so the modes available can differ per source.
	 */
	public List<TCPlatformTvDefs.SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE_PLUGIN> getDisplayModes(Sourcep inputsourcep);
	
	public String getResolution();
	
	/**
	 * Takes a source and a channel and returns a String. The contract gives no meaning to the
	 * returned value.
	 */
	public String beforeRun(Sourcep from, Channelp to);
	public String afterRun(Sourcep from, Channelp to);
	
	/**
	 * Both predicates compare a from source with a to source, so a decision can depend on the
	 * transition.
	 */
	public boolean needResetPlayerView(Sourcep from, Sourcep to);
	public boolean needRelease(Sourcep from, Sourcep to);
	public void release();
	public String beforeRelease(Sourcep channelp_);
	public String afterRelease(Sourcep inputsourcep);
	public TCPlatformTvDefs.SOURCE_SIGNAL_STATE_PLUGIN signalState();

}
