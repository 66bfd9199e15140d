package com.obbetia.webservice;

import com.obbetia.config.SkyGeneralConfig;

/**
 * Entry points of the web services. A server is named by host[:port], or by its entry-point URL.
 */
public class EntryPoint {
	/**
	 * The server of clients built without an entry point: CURRENT_SERVER of the general config,
	 * else this machine.
	 */
	public static String CURRENT_SERVER = SkyGeneralConfig.getConfig("CURRENT_SERVER") != null
			? SkyGeneralConfig.getConfig("CURRENT_SERVER") : "127.0.0.1";
	/**
	 * Used when the server cloud names no server for a redirected call.
	 */
	public static String ALTERNATIVE_SERVICE_EP = getEntryPoint(CURRENT_SERVER);

	/**
	 * "host" gives "http://host/webservices/webservice_ep.php"; a URL is kept as it is.
	 */
	public static String getEntryPoint(String server) {
		if (server.startsWith("http://") || server.startsWith("https://"))
			return server;
		return "http://" + server + "/webservices/webservice_ep.php";
	}
}
