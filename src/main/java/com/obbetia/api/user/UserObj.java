package com.obbetia.api.user;

/** The logged-in user of mobileLogin, with its session. */
public class UserObj {
	public int u_id;
	public String u_name;
	public String u_nickname;
	public String u_icon;
	public String session;
}
