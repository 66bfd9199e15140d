package com.obbetia.service;

import com.obbetia.defines.SkyModuleDefs.SKY_SERVICE;
import com.obbetia.defines.SkySystemServcieCmdDefs;
import com.obbetia.defines.SkySystemServcieCmdDefs.SkySystemServiceCmdEnum;
import com.obbetia.framework.SkyAck;
import com.obbetia.framework.SkyCmd;
import com.obbetia.framework.SkyCmdHandler;
import com.obbetia.framework.SkyData;
import com.obbetia.framework.SkyService;
import com.obbetia.service.skycmd.CommonCmd;

/**
 * The environment that the system service keeps for all modules (MAC, VER, FILE_SCANNER_STATUS,
 * ...), set and read by commands to it; through the activity's command handler when one is set,
 * else through the process's SkyService.
 */
public class SkyServiceCommon {

    private static SkyAck exec(SkyCmd cmd) {
        SkyCmdHandler.ISkyCmdHandler handler = SkyCmdHandler.getSkyCmdHandlers();
        return handler != null ? handler.execCommand(SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, cmd)
                : SkyService.getInstance().execCommand(SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, cmd);
    }

    /** The value, or null when it is unset or the system service gives no answer. */
    public static String getEnv(String name) {
        SkyData data = new SkyData();
        data.add(SkySystemServcieCmdDefs.SYSTEMSERVICE_KEY_ENV_NAME, name);
        SkyAck ack = exec(new SkyCmd(SkyCmd.Priority.HIGH,
                SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_GET_ENV.toString(), data, true));
        return ack.getResult() == null ? null
                : ack.getResult().getString(SkySystemServcieCmdDefs.SYSTEMSERVICE_KEY_ENV_VALUE);
    }

    /** Waits until the system service has taken the value. */
    public static void setEnv(String name, String value) {
        exec(CommonCmd.setEnvCmd(name, value));
    }
}
