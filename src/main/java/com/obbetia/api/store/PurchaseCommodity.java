package com.obbetia.api.store;

/** A commodity in the cart or an order: its cart id, count, color and size. */
public class PurchaseCommodity {
	public int id;
	public Commodity commodity;
	public int count;
	public String color;
	public String size;
}
