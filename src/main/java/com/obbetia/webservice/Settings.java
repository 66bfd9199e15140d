package com.obbetia.webservice;

/**
 * Switches of the web-service clients.
 */
public class Settings {
	/** Log every remote call (RequestLogger); also set by LogRequest=true in the general config. */
	public static boolean DEBUG_REQUEST = false;
	/** New clients ask the server cloud for their entry point before calling. */
	public static boolean SERVER_DIRECT = false;
	/** The server cloud's namespace and its function that names the server for a call. */
	public static String SOAP_ACTION_SERVER_CLOUD_GET_SERVER_NM = "http://obbetia.com/servercloud";
	public static String SOAP_ACTION_SERVER_CLOUD_GET_SERVER_METHOD = "get_server";
}
