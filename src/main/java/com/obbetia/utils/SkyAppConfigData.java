package com.obbetia.utils;

/**
 * One app entry of app_config.xml: the package and its attribute value (e.g. "sys,trans").
 */
public class SkyAppConfigData {
	public String packageName;
	public String value;

	public String getName() {
		return packageName;
	}

	public void setName(String name) {
		packageName = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
