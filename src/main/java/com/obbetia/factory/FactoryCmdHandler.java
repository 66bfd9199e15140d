/*
 * One shared holder for the shown activity's command handler, through which the factory's commands
 * go to a module.
 */
package com.obbetia.factory;

import com.obbetia.defines.SkyModuleDefs;
import com.obbetia.framework.SkyCmd;
import com.obbetia.framework.SkyCmdHandler;

/** Lets the factory's views send commands through the command handler of the activity shown. */
public class FactoryCmdHandler {
    private static FactoryCmdHandler instance = null;
    private SkyCmdHandler.ISkyCmdHandler cmdHandler = null;

    public static FactoryCmdHandler getInstance() {
        if (instance == null) {
            instance = new FactoryCmdHandler();
        }
        return instance;
    }

    public void setCmdHandler(SkyCmdHandler.ISkyCmdHandler handler) {
        // A later call replaces the earlier handler.
        cmdHandler = handler;
    }

    public void sendCommand(SkyModuleDefs.SKY_SERVICE target, SkyCmd command) {
        // setCmdHandler must be called first; until then cmdHandler is null and this throws.
        cmdHandler.sendCommand(target, command);
    }
}
