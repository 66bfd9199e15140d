package com.obbetia.app;

/** An installed app: its label and package name. */
public class SkyAppInfo {
	public String appName;
	public String pname;
}
