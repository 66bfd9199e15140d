/*
 * Builds high-priority user service commands, each with the four-argument SkyCmd constructor and
 * true, named by a SkyUserServiceCmdEnum constant.
 */
package com.obbetia.service.skycmd;

import com.obbetia.defines.SkyUserServcieCmdDefs.SkyUserServiceCmdEnum;
import com.obbetia.framework.SkyCmd;
import com.obbetia.framework.SkyData;
import com.obbetia.user.SkyUserDBManager.UserDBInfo;

/** The user service's commands; a user record travels as its text under "userInfo". */
public class UserServiceCmd {

    public static SkyCmd getDefaultCmd(SkyUserServiceCmdEnum cmd, UserDBInfo userInfo) {
        SkyData data = new SkyData();
        // A null record sends empty data, the same as getEmptyCmd.
        if (userInfo != null) {
            data.add("userInfo", userInfo.toString());
        }
        return new SkyCmd(SkyCmd.Priority.HIGH, cmd.toString(), data, true);
    }

    public static SkyCmd getEmptyCmd(SkyUserServiceCmdEnum cmd) {
        return new SkyCmd(SkyCmd.Priority.HIGH, cmd.toString(), new SkyData(), true);
    }

    /**
     * The login info request carries no data.
     */
    public static SkyCmd getUserInfoCmd() {
        return getEmptyCmd(SkyUserServiceCmdEnum.USERSERVICE_CMD_GET_LOGIN_INFO);
    }
}
