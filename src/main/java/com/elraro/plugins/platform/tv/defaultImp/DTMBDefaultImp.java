/*
 * Implements ITCTvDTMB with no behaviour, and it keeps no state. The search start and stop methods
 * return a null Boolean and other object queries return null. Boolean methods return false, int
 * methods return 0 and void methods do nothing. Listeners passed in are dropped, so no search, EPG
 * or time callbacks are ever made. The init method and the three subtitle methods carry no
 * @Override annotation.
 */
package com.elraro.plugins.platform.tv.defaultImp;

import android.content.Context;

import com.elraro.plugins.platform.tv.ITCTvDTMB;
import com.elraro.plugins.platform.tv.defines.Channelp;
import com.elraro.plugins.platform.tv.defines.DTMBApiParamsDtvChannelInfoPlugin;
import com.elraro.plugins.platform.tv.defines.DVBCApiParamsDtvFrequencySettingPlugin;
import com.elraro.plugins.platform.tv.defines.DVBCApiParamsDtvInfoPlugin;
import com.elraro.plugins.platform.tv.defines.DVBCApiParamsDtvSoundTrackPlugin;
import com.elraro.plugins.platform.tv.defines.DVBCApiParamsSignalPlugin;
import com.elraro.plugins.platform.tv.defines.EventHeaderEntity;
import com.elraro.plugins.platform.tv.defines.OnDtvSetSysTimeListenerP;
import com.elraro.plugins.platform.tv.defines.OnEpgListener;
import com.elraro.plugins.platform.tv.defines.TCPlatformTvDefs;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DTMBDefaultImp implements ITCTvDTMB {

	public void init(Context context) {
		
	}

	@Override
	public Boolean startDTMBAutoSearch(OnDTMBAutoSearchListenerPlugin listener) {
		// Returns a null Boolean, not false. Unboxing it, for example in an if condition, throws
		// NullPointerException.
		return null;
	}

	@Override
	public Boolean stopDTMBAutoSearch() {
		return null;
	}

	@Override
	public Boolean startDTMBManualSearch(OnDTMBManualSearchListenerPlugin listener,
			int startFrequency, int endFrequency, int rate, int mode) {
		return null;
	}

	@Override
	public Boolean stopDTMBManualSearch() {
		return null;
	}

	@Override
	public Boolean startDTMBNitSearch(OnDTMBNitSearchListenerPlugin listener) {
		return null;
	}

	@Override
	public Boolean stopDTMBNitSearch() {
		return null;
	}

	@Override
	public Channelp getCurrentChannel() {
		// Returns null, so playDtvChannel(getCurrentChannel()) would pass null.
		return null;
	}

	@Override
	public boolean setDisplayMode(TCPlatformTvDefs.SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE_PLUGIN mode) {
		return false;
	}

	@Override
	public void playDtvChannel(Channelp channel) {
		
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public int getVersion() {
		// Returns 0 as the version number.
		return 0;
	}

	@Override
	public DVBCApiParamsSignalPlugin getSignalParams() {
		return null;
	}

	@Override
	public DVBCApiParamsDtvInfoPlugin getDtvInfo() {
		return null;
	}

	@Override
	public boolean setDtvFrequency(
			DVBCApiParamsDtvFrequencySettingPlugin params) {
		return false;
	}

	@Override
	public int getCurrentDtvVolumeCompensation() {
		return 0;
	}

	@Override
	public boolean setDtvVolumeCompensation(int value) {
		return false;
	}

	@Override
	public TCPlatformTvDefs.SoundTypePlugin[] getSupportSoundTypes() {
		// Returns null rather than an empty array.
		return null;
	}

	@Override
	public boolean setSoundType(TCPlatformTvDefs.SoundTypePlugin type) {
		return false;
	}

	@Override
	public List<DVBCApiParamsDtvSoundTrackPlugin> getSupportSoundTraces() {
		return null;
	}

	@Override
	public TCPlatformTvDefs.SoundTracePlugin getCurrentSoundTrace() {
		return null;
	}

	@Override
	public boolean setSoundTrace(TCPlatformTvDefs.SoundTracePlugin type) {
		return false;
	}

	@Override
	public void resetToFactoryMode() {
	}

	@Override
	public int setTimeUpdateFlag(int flag,
			OnDtvSetSysTimeListenerP onDtvSetSysTimeListenerP) {
		// Returns 0 and never calls the supplied listener, whatever the flag is.
		return 0;
	}

	@Override
	public void resetToFactoryModeRestorePreSetChannel() {
		
	}

	@Override
	public TCPlatformTvDefs.SwitchChannelTypePlugin getSwitchChannelType() {
		return null;
	}

	@Override
	public boolean setSwitchChannelType(TCPlatformTvDefs.SwitchChannelTypePlugin type) {
		return false;
	}

	@Override
	public boolean setSkipChannel(Channelp channel, boolean value) {
		return false;
	}

	@Override
	public boolean getSkipChannel(Channelp channel) {
		// Returns false for any channel, even one just passed to setSkipChannel with true, because
		// no state is stored.
		return false;
	}

	@Override
	public DTMBApiParamsDtvChannelInfoPlugin getDtmbChannelInfo() {
		return null;
	}

	@Override
	public TCPlatformTvDefs.SoundTypePlugin getCurrentSoundType() {
		return null;
	}

	@Override
	public DVBCApiParamsDtvFrequencySettingPlugin getDtvFrequency() {
		return null;
	}

	@Override
	public List<Channelp> loadChannelList() {
		// Returns null rather than an empty list, so callers must null-check before iterating
		// channels.
		return null;
	}

	@Override
	public EventHeaderEntity getCurrentShortEventDescriptorEntity(
			Channelp channel) {
		return null;
	}

	@Override
	public EventHeaderEntity getFollowShortEventDescriptorEntity(
			Channelp channel) {
		return null;
	}

	@Override
	public ArrayList<EventHeaderEntity> getEventHeaderEntityList(
			Channelp channel, Date start, Date end) {
		// The start and end dates are ignored and null is returned. The declared type is
		// ArrayList, not List.
		return null;
	}

	@Override
	public void setOnEpgListener(OnEpgListener listener) {
		
	}

	/**
	 * Returns null rather than an empty list of subtitle types.
	 */
	public List<TCPlatformTvDefs.DtvSubTitlePlugin> getSubTitlesType() {
		return null;
	}

	public TCPlatformTvDefs.DtvSubTitlePlugin getCurSubTitleType() {
		return null;
	}

	/**
	 * Returns false for any type, reporting that the subtitle type was not applied.
	 */
	public boolean setSubTitleType(TCPlatformTvDefs.DtvSubTitlePlugin type) {
		return false;
	}

}
