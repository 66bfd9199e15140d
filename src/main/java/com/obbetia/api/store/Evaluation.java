package com.obbetia.api.store;

/** A user's evaluation of a commodity. */
public class Evaluation {
	public int comid;
	public String committime;
	public String content;
	public int score;
}
