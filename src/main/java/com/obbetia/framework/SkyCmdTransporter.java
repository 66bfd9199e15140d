/*
 * Abstract base for moving command text between modules. Subclasses implement the four transport
 * operations. The protected receiver stays null until setReceiver is called.
 */
package com.obbetia.framework;

/**
 * Carries command text between modules; what arrives goes to the receiver.
 */
public abstract class SkyCmdTransporter {
    public interface SkyCmdReceiver {
        void onReceive(int source, String data);

        SkyAck onReceiveSync(int source, String data);
    }

    /**
     * This endpoint's own id, fixed at construction.
     */
    protected int transporterID;
    protected SkyCmdReceiver cmdReceiver;

    public SkyCmdTransporter(int id) {
        transporterID = id;
    }

    public void setReceiver(SkyCmdReceiver receiver) {
        cmdReceiver = receiver;
    }

    public abstract void send(int target, String data);

    public abstract String sendWithAck(int target, String data);

    public abstract void broadcast(String data);

    public abstract void onDestroy();
}
