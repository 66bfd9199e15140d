package com.obbetia.user;

import java.util.List;

/**
 * A user's config set: key/value pairs kept locally. A change is marked in hasChange until
 * connectNet hands it to the listener (the net side), which says whether it took it.
 */
public abstract class SkyUserConfig {
    public interface ConfigChangeListener {
        boolean onConfigChanged(String configFilePath, String configSet);
    }

    public ConfigChangeListener configChangeListener = null;
    protected boolean hasChange = false;

    public abstract void disConnectNet();

    public abstract void connectNet();

    public abstract boolean deleteUserConfig(String key);

    public abstract String getUserConfig(String key);

    public abstract boolean setUserConfig(String key, String value);

    public abstract List<String> getAllUserConfigs();
}
