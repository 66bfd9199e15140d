package com.obbetia.webservice;

/**
 * One argument of a remote call: the name it is sent under ("a", "b", ...) and its value.
 */
public class CallParam {
	public String name;
	public Object value;

	public CallParam(String name, Object value) {
		this.name = name;
		this.value = value;
	}
}
