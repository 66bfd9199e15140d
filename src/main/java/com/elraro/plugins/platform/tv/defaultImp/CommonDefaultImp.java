/*
 * Implements ITCTvCommon with no behaviour. Void methods do nothing, boolean methods return false
 * and object-returning methods return null. It keeps no state, so nothing set through it can be
 * read back.
 */
package com.elraro.plugins.platform.tv.defaultImp;

import android.content.Context;
import android.view.View;

import com.elraro.plugins.platform.tv.ITCTvCommon;
import com.elraro.plugins.platform.tv.defines.Channelp;
import com.elraro.plugins.platform.tv.defines.Sourcep;
import com.elraro.plugins.platform.tv.defines.TCPlatformTvDefs;

import java.util.List;

public class CommonDefaultImp implements ITCTvCommon {

	@Override
	public void init(Context context) {
	}

	/**
	 * The listener is discarded, so no plug-state or signal-state callback is ever delivered.
	 */
	@Override
	public void setOnSourcePlugStateListener(ISourcePlugStateListenerPlugin listener_) {
		
	}

	@Override
	public void setSignalFormatChangeListener(ISignalFormatChangeListenerPlugin listener) {
	}

	@Override
	public Sourcep loadBootsource() {
		// Returns null, and getBootsource also returns null even after setBootsource. Callers must
		// handle a missing source.
		return null;
	}

	@Override
	public boolean setBootsource(Sourcep Sourcep_) {
		// Returns false for any argument, including null, reporting that the boot source was not
		// set.
		return false;
	}

	@Override
	public Sourcep getBootsource() {
		return null;
	}

	@Override
	public boolean setSource(Sourcep inputSource) {
		return false;
	}

	@Override
	public View getPlayerView() {
		// No View is available, so a caller attaching the player view must check for null.
		return null;
	}

	@Override
	public boolean setDisplayMode(TCPlatformTvDefs.SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE_PLUGIN mode) {
		return false;
	}

	@Override
	public TCPlatformTvDefs.SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE_PLUGIN getDisplayMode() {
		return null;
	}

	@Override
	public List<TCPlatformTvDefs.SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE_PLUGIN> getDisplayModes(
			Sourcep inputsourcep) {
		// Returns null rather than an empty list, so iterating the result without a null check
		// throws.
		return null;
	}

	@Override
	public String getResolution() {
		return null;
	}

	@Override
	public String beforeRun(Sourcep from, Channelp to) {
		return null;
	}

	@Override
	public String afterRun(Sourcep from, Channelp to) {
		return null;
	}

	@Override
	public boolean needResetPlayerView(Sourcep from, Sourcep to) {
		// Returns false for every pair of sources, so no player-view reset or release is
		// requested.
		return false;
	}

	@Override
	public boolean needRelease(Sourcep from, Sourcep to) {
		return false;
	}

	@Override
	public void release() {
	}

	@Override
	public String beforeRelease(Sourcep channelp_) {
		return null;
	}

	@Override
	public String afterRelease(Sourcep inputsourcep) {
		return null;
	}

	@Override
	public TCPlatformTvDefs.SOURCE_SIGNAL_STATE_PLUGIN signalState() {
		// Returns null rather than any SOURCE_SIGNAL_STATE_PLUGIN constant.
		return null;
	}
}
