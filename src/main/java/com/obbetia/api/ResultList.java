package com.obbetia.api;

import java.util.List;

/** One page of a list answer: the total count on the server and this page's entries. */
public class ResultList<T> {
	public int total;
	public List<T> result;
}
