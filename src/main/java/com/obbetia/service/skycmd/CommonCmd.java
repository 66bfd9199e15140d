/*
 * Builds the system service's config and environment commands: each method packs its arguments
 * into a SkyData under the SkySystemServcieCmdDefs keys and wraps it in a high-priority SkyCmd
 * named by the matching SkySystemServiceCmdEnum constant. The get command uses the four-argument
 * SkyCmd constructor with true, the set commands the three-argument one; SkyServiceCommon sends
 * them.
 */
package com.obbetia.service.skycmd;

import com.obbetia.defines.SkySystemServcieCmdDefs;
import com.obbetia.defines.SkySystemServcieCmdDefs.SkySystemServiceCmdEnum;
import com.obbetia.framework.SkyCmd;
import com.obbetia.framework.SkyData;

/** The system service's config and environment commands, under its own key names. */
public class CommonCmd {

    /** Asks for one config value; the answer comes back in the ack. */
    public static SkyCmd getConfigCmd(String configName) {
        SkyData data = new SkyData();
        data.add(SkySystemServcieCmdDefs.SYSTEMSERVICE_KEY_CONFIG_NAME, configName);
        return new SkyCmd(SkyCmd.Priority.HIGH,
                SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_GET_CONFIG.toString(), data, true);
    }

    public static SkyCmd setConfigCmd(String configName, String value) {
        SkyData data = new SkyData();
        data.add(SkySystemServcieCmdDefs.SYSTEMSERVICE_KEY_CONFIG_NAME, configName);
        data.add(SkySystemServcieCmdDefs.SYSTEMSERVICE_KEY_CONFIG_VALUE, value);
        return new SkyCmd(SkyCmd.Priority.HIGH,
                SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_SET_CONFIG.toString(), data);
    }

    /**
     * SkyServiceCommon.setEnv sends this; getEnv reads values back under the same env value key.
     */
    public static SkyCmd setEnvCmd(String envName, String value) {
        SkyData data = new SkyData();
        data.add(SkySystemServcieCmdDefs.SYSTEMSERVICE_KEY_ENV_NAME, envName);
        data.add(SkySystemServcieCmdDefs.SYSTEMSERVICE_KEY_ENV_VALUE, value);
        return new SkyCmd(SkyCmd.Priority.HIGH,
                SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_SET_ENV.toString(), data);
    }
}
