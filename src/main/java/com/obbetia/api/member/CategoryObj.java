package com.obbetia.api.member;

/** A circle category of Attention.getCircleCategory. */
public class CategoryObj {
	public int cc_id;
	public String cc_name;
	public String logo;
}
