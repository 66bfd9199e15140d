package com.obbetia.webservice.base;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Base64 of UTF-8 text, and its form for a URL parameter. */
public class Base64 {
	public static String decodeStr(String s) {
		try {
			return new String(java.util.Base64.getDecoder().decode(s), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Base64 of the text, URL-encoded, so that URL-decoding the parameter gives it back. */
	public static String encodeUrl(String s) {
		try {
			return URLEncoder.encode(java.util.Base64.getEncoder().encodeToString(s.getBytes("UTF-8")), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
