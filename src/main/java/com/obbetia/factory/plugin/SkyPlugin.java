/*
 * Wraps a `SkyConfigServiceImpl`, packing each result into `SkyData` under the "retVal" key.
 * `getInstance` creates one shared instance on its first call, and the public constructor can
 * still make others.
 */
package com.obbetia.factory.plugin;

import com.obbetia.config.SkyConfigServiceImpl;
import com.obbetia.framework.SkyData;

import java.util.List;

public class SkyPlugin {
	private static final String retValKey = "retVal";

	public static SkyPlugin instance = null;

	private SkyConfigServiceImpl configService = null;

	public SkyPlugin() {
		configService = new SkyConfigServiceImpl();
	}

	public static SkyPlugin getInstance() {
		if (instance == null) {
			instance = new SkyPlugin();
		}

		return instance;
	}

	public SkyData setConfig(String configName, SkyData configValue) {
		int retVal = this.configService.setConfig(configName, configValue);
		SkyData data = new SkyData();
		data.add(retValKey, retVal);
		return data;
	}

	/**
	 * A null config string is returned as an empty "retVal", so callers always find the key.
	 */
	public SkyData getConfig(String configName) {
		String reslut = this.getConfigString(configName);
		SkyData data = new SkyData();
		if (reslut == null) {
			data.add(retValKey, "");
		} else {
			data.add(retValKey, reslut);
		}
		return data;
	}

	public String getConfigString(String configName) {
		String stringvalue = this.configService.getConfig(configName);
		return stringvalue;
	}

	public List<String> getConfigNames(String configSet) {
		List<String> configNames = this.configService.getConfigNames(configSet);
		return configNames;
	}

}
