package com.obbetia.api.machine;

/** The machine's network entry of Network.getNetwork. */
public class NetInfo {
	public String mac;
	public int netstate;
	public String verify_url;
}
