/*
 * Native screen access: init with a mode, read the size and BPS, take screenshot bytes, then clean
 * up.
 */
package com.obbetia.device;

public class SRTScreen {

    public native boolean init(String mode);

    public native boolean cleanup();

    public native int getScreenWidth();

    public native int getScreenHeight();

    public native int getScreenBPS();

    public native byte[] getScreenShot();

}
