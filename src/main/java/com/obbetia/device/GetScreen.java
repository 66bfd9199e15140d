/*
 * Exposes one native screen-image call from JLibGetScreen; a failure to load that library is
 * silently ignored.
 */
package com.obbetia.device;

public class GetScreen {

    public native String getScreenImage(String srcPath, int quality, String dstPath);

    static {
        try {
            System.loadLibrary("JLibGetScreen");
        } catch (UnsatisfiedLinkError ule) {
        }
    }
}
