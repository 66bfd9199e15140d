package com.obbetia.api.store;

/** A user's delivery address. */
public class UserDeliveryInfo {
	public String name;
	public String tel;
	public String address;
}
