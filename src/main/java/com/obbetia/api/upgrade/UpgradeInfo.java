package com.obbetia.api.upgrade;

/** One entry of Upgrade.GetUpgradeList. */
public class UpgradeInfo {
	public String core_chip;
	public String version;
	public String inc_version;
	public String location;
}
