package com.obbetia.net;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Small HTTP helpers. */
public class NetUtils {
	/**
	 * GETs url (with "?params" when params is not empty) and returns the body as UTF-8 text, or ""
	 * when the request fails.
	 */
	public static String sendGetRequest(String url, String params) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(
					params == null || params.equals("") ? url : url + "?" + params).openConnection();
			c.setConnectTimeout(10000);
			c.setReadTimeout(10000);
			try (InputStream in = c.getInputStream()) {
				return new String(in.readAllBytes(), "UTF-8");
			} finally {
				c.disconnect();
			}
		} catch (Exception e) {
			return "";
		}
	}
}
