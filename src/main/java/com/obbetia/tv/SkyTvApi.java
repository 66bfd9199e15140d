package com.obbetia.tv;

import com.obbetia.defines.SkyModuleDefs;
import com.obbetia.defines.SkyTvServiceCmdDefs.SkyTvServiceCmdEnum;
import com.obbetia.framework.SkyCmd;
import com.obbetia.framework.SkyCmdHandler;
import com.obbetia.framework.SkyData;

/** Calls on the TV service, sent through the process's command handler to the system service. */
public class SkyTvApi {
    /** Switches the TV's power-off after a while without signal on or off. */
    public static void enableNoSignalPoweroff(boolean enable) {
        SkyCmdHandler.ISkyCmdHandler handler = SkyCmdHandler.getSkyCmdHandlers();
        if (handler != null) {
            SkyData data = new SkyData();
            data.add("enable", enable);
            handler.sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, new SkyCmd(
                    SkyCmd.Priority.HIGH,
                    SkyTvServiceCmdEnum.TVSERVICE_CMD_API_ENABLENOSIGNALPOWEROFF.toString(), data,
                    false));
        }
    }
}
