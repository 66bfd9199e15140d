/*
 * Tracks the current user through one lazily created shared instance: the user's local ID, a
 * per-user directory under the configured DB_DIR, and a local database object opened in that
 * directory. setUserDirPath must run first; until then getUserDirPath and getSkyDBUser return
 * null, and SkyUserConfigXML builds its file paths from that directory. The static encryptPwd is
 * the MD5 hashing that SkyUserDBManager applies to passwords before storing them. SkyUserInfo is a
 * login-state record that round-trips through a SkyData string.
 */
package com.obbetia.user;

import com.obbetia.config.SkyGeneralConfig;
import com.obbetia.framework.SkyData;
import com.obbetia.logger.Logger;
import com.obbetia.utils.MD5;
import com.obbetia.utils.SkySystemUtil;

import java.io.File;

public class SkyUser {
    public static final int FAMILY_ID = 0;
    public static final int INVALID_USER_ID = -1;
    private SkyUserLDBUser skyDBUser;
    private String userPath = null;
    /**
     * Stays at INVALID_USER_ID (-1) until setUserDirPath creates or finds the directory;
     * deleteUserDir compares it with FAMILY_ID (0).
     */
    private int userLocalID = INVALID_USER_ID;
    private static SkyUser instance=null;
    /**
     * Returns MD5.md5s of the input; newUser, newUser2 and update in SkyUserDBManager pass
     * passwords through here.
     */
    public static String encryptPwd(String pwd) {
        return MD5.md5s(pwd);
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * all callers share one user state.
     */
    public static SkyUser getSkyUser() {
        if(instance==null) {
            instance=new SkyUser();
        }
        return instance;
    }

    public SkyUserLDBUser getSkyDBUser() {
        return skyDBUser;
    }

    /**
     * DB_DIR is joined to "users/" with no separator added, so it must end with one: DB_DIR
     * "/data/db/" and localID 3 give "/data/db/users/3". If mkdirs fails, the method returns early
     * and the previous ID, path and database object stay in place.
     */
    public void setUserDirPath(int localID) {
        String path = SkyGeneralConfig.getConfig("DB_DIR") + "users/" + String.valueOf(localID);
        File file = new File(path);
        if (!file.exists()) {
            boolean ret = file.mkdirs();
            if (!ret) {
                Logger.e("failed to create user file:" + path);
                return;
            }
        }
        // The ID and path are set only once the directory exists, so a failed switch never points
        // at a missing folder.
        userLocalID = localID;
        userPath = path;
        path = SkyGeneralConfig.getConfig("DB_DIR") + "users/";
        // The recursive chmod covers the whole users/ parent, not just this user's folder.
        SkySystemUtil.execCmd(SkySystemUtil.LINUX_CMD.LINUX_CMD_CHMOD, "-R 777 " + path);
        try {
            //创建本地数据库
            skyDBUser = new SkyUserLDBUser(userPath);
        } catch (Exception e) {
            // Retries once after wiping the folder's files; an exception from the second attempt
            // is not caught and reaches the caller.
            Logger.e("dev-e, exception = " + e.getMessage());
            //删掉所有目录下数据库文件
            SkySystemUtil.deleteDirFiles(userPath);
            skyDBUser = new SkyUserLDBUser(userPath);
        }
    }

    public String getUserDirPath() {
        return userPath;
    }

    /**
     * Returns false without touching disk for the shared FAMILY_ID account; for any other ID it
     * returns true whatever deleteDirFiles does.
     */
    public boolean deleteUserDir() {
        boolean ret = true;
        if (userLocalID == FAMILY_ID) {//不能删除公共帐号
            ret = false;
        } else {
            SkySystemUtil.deleteDirFiles(userPath, true);
        }
        return ret;
    }


    /**
     * The JSON keys differ from the field names (familyID is "f_id", userID is "u_id", defaultUID
     * is "default_uid", sessionID is "session_id"). The constructor and toString must keep the
     * same key set so a toString result can be parsed back.
     */
    public static class SkyUserInfo {
        public boolean hasLogin;
        public String nickName;
        public String iconUrl;
        public int familyID;
        public int userID;
        public int defaultUID;
        public String sessionID;
        public String dbUserInfo;

        public SkyUserInfo() {
        }

        public SkyUserInfo(String userInfo) {
            SkyData userData = new SkyData(userInfo);
            this.hasLogin = userData.getBoolean("hasLogin");
            this.nickName = userData.getString("nickName");
            this.iconUrl = userData.getString("iconUrl");
            this.familyID = userData.getInt("f_id");
            this.userID = userData.getInt("u_id");
            this.defaultUID = userData.getInt("default_uid");
            this.sessionID = userData.getString("session_id");
            this.dbUserInfo = userData.getString("dbUserInfo");
        }

        public String toString() {
            SkyData userData = new SkyData();
            userData.add("hasLogin", this.hasLogin);
            userData.add("nickName", this.nickName);
            userData.add("iconUrl", this.iconUrl);
            userData.add("f_id", this.familyID);
            userData.add("u_id", this.userID);
            userData.add("default_uid", this.defaultUID);
            userData.add("session_id", this.sessionID);
            userData.add("dbUserInfo", this.dbUserInfo);
            return userData.toString();
        }
    }


}
