/*
 * Native virtual mouse bridge from JLibVirtualMouseInput: open a named device and report success,
 * send relative moves and left, middle or right clicks, then close.
 */
package com.obbetia.device;

public class VirtualMouseInput {

    //    virtual mouse input
    public native boolean open(String devName);


    public native void onMouseMoved(float relativeX, float relativeY);

    public native void onBtnLeftClick();

    public native void onBtnMiddleClick();

    public native void onBtnRightClick();


    public native void close();

    static {
        System.loadLibrary("JLibVirtualMouseInput");
    }
}
