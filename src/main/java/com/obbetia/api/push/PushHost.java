package com.obbetia.api.push;

/** The push server a user is to connect to, as PushApi.getPushHost answers it. */
public class PushHost {
	public String connect_ip;
	public int connect_port;
}
