/*
 * Declares native PNG decoding calls backed by the JLibDecode library, ignoring load failures.
 */
package com.obbetia.utils;

public class PngSoftDecoder {
	static
	{
		try {
			System.loadLibrary("JLibDecode");
		} catch (UnsatisfiedLinkError e) {
			
		}
	}
	
	public native int[] preDecode(String pngPath);
	public native byte[] decode();
	public native void finish();
}
