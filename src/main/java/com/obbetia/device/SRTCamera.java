/*
 * Wraps a native camera from JLibCamera, which is loaded when the class loads: open, init,
 * startPreview, stopPreview, takePicture and close all run natively. previewData and pictureData
 * pass the bytes on to the one registered listener and do nothing while no listener is set.
 */
package com.obbetia.device;

public class SRTCamera {

    private SRTCameraListener listener = null;

    public SRTCamera() {

    }

    /**
     * Replaces any earlier listener, and passing null stops delivery of preview and picture bytes.
     */
    public void setListener(SRTCameraListener l) {
        listener = l;
    }

    public interface SRTCameraListener {
        void onPreviewData(byte[] byteData, SRTCamera camera);
        void onPictureData(byte[] byteData, SRTCamera camera);
    }

    public native boolean open();

    public native boolean init(int width, int height, int degrees, int bitRate);

    public native boolean startPreview();

    public native boolean stopPreview();

    public native boolean takePicture();

    public native void close();

    public void previewData(byte[] byteData) {
        if (listener != null) {
            listener.onPreviewData(byteData, this);
        }
    }

    public void pictureData(byte[] byteData) {
        if (listener != null) {
            listener.onPictureData(byteData, this);
        }
    }

    static {
        System.loadLibrary("JLibCamera");
    }
}
