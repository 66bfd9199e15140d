package com.obbetia.api.store;

import java.util.List;

/** An order: its commodities and where they go. */
public class Order {
	public int id;
	public String ordertime;
	public List<PurchaseCommodity> comlist;
	public UserDeliveryInfo delivery;
}
