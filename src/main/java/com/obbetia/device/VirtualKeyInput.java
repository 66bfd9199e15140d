/*
 * Native virtual key bridge from JLibVirtualKeyInput: opens a named device, sends key down, up,
 * press and long-press codes, and closes by name.
 */
package com.obbetia.device;

public class VirtualKeyInput {

    //    virtual key input
    public native void open(String devName);

    public native void onKeyDown(int keyCode);

    public native void onKeyUp(int keyCode);

    public native void onKeyPressed(int keyCode);

    public native void onKeyLongPressed(int keyCode);

    public native void close(String devName);

    static {
        System.loadLibrary("JLibVirtualKeyInput");
    }
}
