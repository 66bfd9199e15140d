package com.obbetia.framework;

import android.os.Binder;
import android.os.IBinder;

/**
 * This process's receiver binder, which a module registers with the system service so that the
 * service can reach it over binder.
 */
public class SkyCmdTransporterIPC {
    private static SkyCmdTransporterIPC instance = null;

    private final IBinder receiver = new Binder();

    public static synchronized SkyCmdTransporterIPC getInstance() {
        if (instance == null) {
            instance = new SkyCmdTransporterIPC();
        }
        return instance;
    }

    public IBinder getIPCReceiver() {
        return receiver;
    }
}
