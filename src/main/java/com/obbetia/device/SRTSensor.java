/*
 * Native sensor bridge from JLibSensor: init, write coordinates with a positions array, and
 * cleanup.
 */
package com.obbetia.device;

public class SRTSensor {

    public native boolean init();

    public native void cleanup();

    public native boolean write(int x, int y, float[] positions);

    static {
        System.loadLibrary("JLibSensor");
    }

}
