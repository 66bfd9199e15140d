package com.obbetia.webservice.sysdev;

/** One entry of the system upgrade list: from init_version to final_version for a chip. */
public class UpgradeInfo {
	public String core_chip;
	public String init_version;
	public String final_version;
	public String location;
}
