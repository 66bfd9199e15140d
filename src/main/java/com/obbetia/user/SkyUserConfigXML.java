/*
 * Keeps one group of a user's configuration as key-value pairs in an XML file at
 * userDir/configModule/configSet.xml, read and written through SkyXmlKeyValueRW. It reads the user
 * directory from SkyUser, so SkyUser.setUserDirPath must already have run. Each successful set or
 * delete rewrites the file at once and raises the inherited hasChange flag. connectNet then
 * reports the file to the change listener and clears the flag only when the listener accepts it.
 */
package com.obbetia.user;

import com.obbetia.framework.SkyData;
import com.obbetia.logger.Logger;
import com.obbetia.utils.SkyXmlKeyValueRW;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SkyUserConfigXML extends SkyUserConfig {
    private String configXMLFilePath = "";
    private String configSet = null;
    private SkyXmlKeyValueRW xmlReader = null;//k-v存放在xml中

    /**
     * If the folder cannot be created, the constructor returns early, leaving xmlReader null and
     * the file path empty.
     */
    public SkyUserConfigXML(String configModule, String configSet) {
        this.configSet = configSet;

        String userPath = SkyUser.getSkyUser().getUserDirPath();
        // For user path "/data/db/users/3", module "video" and set "prefs", the folder is
        // "/data/db/users/3/video" and the file "/data/db/users/3/video/prefs.xml".
        String configFilePath = userPath + File.separator + configModule;//config module path
        File file = new File(configFilePath);
        if (!file.exists()) {
            boolean ret = file.mkdirs();
            if (!ret) {
                Logger.e("failed to create config folder file: " + file);
                return;
            }
            Logger.info("create config folder file: " + file);
        }
        configXMLFilePath = configFilePath + File.separator + configSet + ".xml";//config file

        xmlReader = new SkyXmlKeyValueRW(configXMLFilePath, configSet);
    }

    @Override
    public void disConnectNet() {
    }

    @Override
    public void connectNet() {
        // A listener that returns false leaves hasChange set, so the same change is offered again
        // on the next connectNet.
        if (hasChange && configChangeListener != null) {
            boolean ret = configChangeListener.onConfigChanged(configXMLFilePath, configSet);
            if (!ret) {
                hasChange = true;
            } else hasChange = false;
        }
    }

    @Override
    public boolean deleteUserConfig(String key) {
        // The result is true only if both the in-memory delete and the write to disk succeed.
        boolean ret = xmlReader.delete(key);
        if (ret) {
            Logger.info(xmlReader.toString());
            ret = xmlReader.toFile();
        }
        // The flag only accumulates here; connectNet is the only place that clears it.
        hasChange = hasChange || ret;
        return ret;
    }

    @Override
    public String getUserConfig(String k) {
        String value = xmlReader.readString(k);

        return value;
    }

    @Override
    public boolean setUserConfig(String k, String v) {
        boolean ret = xmlReader.write(k, v);
        if (ret) {
            Logger.info(xmlReader.toString());
            ret = xmlReader.toFile();
        }
        hasChange = hasChange || ret;
        return ret;
    }

    @Override
    public List<String> getAllUserConfigs() {
        List<String> configList = null;
        List<String> keyList = xmlReader.getKeys(configSet);
        if (keyList != null && keyList.size() > 0) {
            configList = new ArrayList<String>();

            String k;
            for (String key : keyList) {
                k = key;
                SkyData userData = new SkyData();
                userData.add("configName", k);
                userData.add("configValue", getUserConfig(k));
                System.out.println("key = " + k + ", value = " + getUserConfig(k));
                configList.add(userData.toString());
            }
        }
        return configList;
    }
}
