package com.obbetia.framework;

import com.obbetia.defines.SkyModuleDefs.SKY_SERVICE;

/**
 * The command sender of a process that is no activity: one SkyCmdHandler on a transport id of its
 * own (a random one), through which the process sends commands to the service modules.
 */
public class SkyService implements SkyCmdHandler.SkyCmdHandlerListener {
    private static SkyService instance = null;
    private final SkyCmdHandler cmdHandler;

    public static synchronized SkyService getInstance() {
        if (instance == null) {
            instance = new SkyService();
        }
        return instance;
    }

    private SkyService() {
        cmdHandler = new SkyCmdHandler(SKY_SERVICE.SKY_MODUAL_RANDOM.ordinal());
        cmdHandler.setListener(this);
    }

    public void sendCommand(SKY_SERVICE target, SkyCmd command) {
        cmdHandler.sendCommand(target.ordinal(), command, null);
    }

    public SkyAck execCommand(SKY_SERVICE target, SkyCmd command) {
        return cmdHandler.execCommand(target.ordinal(), command);
    }

    /** Commands addressed to this process have no receiver here. */
    @Override
    public SkyData onHandler(SkyCmd command) {
        return null;
    }
}
