package com.obbetia.mobileui.apk;

import java.io.InputStream;

/** Shell helpers. */
public class AndroidUtils {
	/** Runs the command, waits for it and returns its output (with errors), or null if it could not run. */
	public static String execCmd(String cmd) {
		try {
			Process p = new ProcessBuilder(cmd.trim().split("\\s+")).redirectErrorStream(true).start();
			try (InputStream in = p.getInputStream()) {
				String out = new String(in.readAllBytes(), "UTF-8");
				p.waitFor();
				return out;
			}
		} catch (Exception e) {
			return null;
		}
	}
}
