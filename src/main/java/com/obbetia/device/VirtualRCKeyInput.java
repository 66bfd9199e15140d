/*
 * Native remote-control key bridge from JLibVirtualRCKeyInput: open takes a device name and
 * returns success, the key events take codes, and close takes no name.
 */
package com.obbetia.device;

public class VirtualRCKeyInput {

    //    virtual remote control key input
    public native boolean open(String devName);

    public native void onKeyDown(int keyCode);

    public native void onKeyUp(int keyCode);

    public native void onKeyPressed(int keyCode);

    public native void onKeyLongPressed(int keyCode);

    public native void close();

    static {
        System.loadLibrary("JLibVirtualRCKeyInput");
    }
}
