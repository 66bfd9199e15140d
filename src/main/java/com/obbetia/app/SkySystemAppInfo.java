package com.obbetia.app;

/** A system package as the app store lists it. */
public class SkySystemAppInfo {
	public String name;
	public String pname;
	public int ftype;
	public int level;
	public String lastVer;
	public String md5;
	public String url;
}
