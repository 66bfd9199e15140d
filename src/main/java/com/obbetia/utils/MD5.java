package com.obbetia.utils;

import java.security.MessageDigest;

/** MD5 digests as lower-case hex text. */
public class MD5 {
	/** The MD5 of the string's UTF-8 bytes: md5s("") is "d41d8cd98f00b204e9800998ecf8427e". */
	public static String md5s(String s) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8")))
				hex.append(String.format("%02x", b & 0xff));
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
