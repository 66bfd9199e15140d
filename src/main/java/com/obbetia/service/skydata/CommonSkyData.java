package com.obbetia.service.skydata;

import com.obbetia.defines.SkySystemServcieCmdDefs;
import com.obbetia.framework.SkyData;

/** Reads the system service's answers to the config commands of CommonCmd. */
public class CommonSkyData {

    /** The config value, or null when the service has none. */
    public static String getConfigData(SkyData data) {
        return data == null ? null : data.getString(SkySystemServcieCmdDefs.SYSTEMSERVICE_KEY_CONFIG_VALUE);
    }

    /** The service's return value for a set (0 when it gave none). */
    public static int setConfigData(SkyData data) {
        return data == null ? 0 : data.getInt(SkySystemServcieCmdDefs.SYSTEMSERVICE_KEY_RETURN_VALUE);
    }
}
