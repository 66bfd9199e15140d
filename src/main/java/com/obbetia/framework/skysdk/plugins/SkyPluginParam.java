package com.obbetia.framework.skysdk.plugins;

import java.util.HashMap;

/**
 * Named parameters handed to and from a plug-in: a value added under a key is read back as the
 * type asked for.
 */
public class SkyPluginParam {
    private final HashMap<String, Object> params = new HashMap<String, Object>();

    public void add(String key, Object value) {
        params.put(key, value);
    }

    public <T> T get(String key, Class<T> type) {
        return type.cast(params.get(key));
    }
}
