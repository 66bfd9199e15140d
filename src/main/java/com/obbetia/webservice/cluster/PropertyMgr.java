package com.obbetia.webservice.cluster;

import java.io.InputStream;
import java.util.Properties;

/**
 * The cluster node's settings, read once from cluster.properties beside this class on the class
 * path; a missing key gives null.
 */
public class PropertyMgr {
	private static final Properties props = load();

	private static Properties load() {
		Properties p = new Properties();
		try (InputStream in = PropertyMgr.class.getResourceAsStream("cluster.properties")) {
			if (in != null)
				p.load(in);
		} catch (Exception e) {
			System.out.println("PropertyMgr: " + e.getMessage());
		}
		return p;
	}

	public static String getProperty(String key) {
		return props.getProperty(key);
	}
}
