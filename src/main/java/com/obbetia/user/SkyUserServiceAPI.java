/*
 * Static facade that sends user-service commands to one fixed module through a SkyCmdHandler and
 * turns each reply into a string, a boolean, a UserDBInfo or a list. Each request builds a command
 * with UserServiceCmd, or builds a SkyCmd directly, then runs execCommand against TARGET and reads
 * a named key from the ack's result data. A null ack or a null result gives null, false or an
 * empty list instead of an error. getSession and getUid parse the user-info string into
 * SkyUser.SkyUserInfo. getSession also registers a non-empty session with RemoteClient, and getUid
 * falls back to the last login id that SkyUserUtil stores.
 */
package com.obbetia.user;

import com.obbetia.defines.SkyModuleDefs;
import com.obbetia.defines.SkyUserServcieCmdDefs;
import com.obbetia.framework.SkyAck;
import com.obbetia.framework.SkyCmd;
import com.obbetia.framework.SkyCmdHandler;
import com.obbetia.framework.SkyData;
import com.obbetia.logger.Logger;
import com.obbetia.service.skycmd.UserServiceCmd;
import com.obbetia.ui.SkyContext;
import com.obbetia.utils.SkyDataDecomposer;
import com.obbetia.webservice.RemoteClient;

import java.util.ArrayList;
import java.util.List;

public class SkyUserServiceAPI
{
	/**
	 * Every command sent by this class goes to this single service module.
	 */
	private final static SkyModuleDefs.SKY_SERVICE TARGET = SkyModuleDefs.SKY_SERVICE.SKY_MODULE_USER_SERVICE;

	/**
	 * Uses the shared handler and returns the raw "userInfo" string from the reply, or null when
	 * no ack or no result comes back.
	 */
	public static String getUserInfo()
	{
		String userInfo = null;
		SkyAck ack = SkyCmdHandler.getSkyCmdHandlers().execCommand(TARGET, UserServiceCmd.getUserInfoCmd());
		if(ack != null && ack.getResult() != null)
		{
			userInfo = ack.getResult().getString("userInfo");
		}
		return userInfo;
	}

	/**
	 * An empty session string is still returned but is not passed to RemoteClient; the log records
	 * only whether the value is non-null.
	 */
	public static String getSession()
	{
		String session = null;
		String userInfo = getUserInfo();
		if(userInfo != null)
		{
			SkyUser.SkyUserInfo info = new SkyUser.SkyUserInfo(userInfo);
			session = info.sessionID;
		}
		if(session != null && !session.equals(""))
		{
			RemoteClient.setSession(session);
		}
		Logger.d("dev, session_id present = " + (session != null));
		return session;
	}

	/**
	 * Same query as getUserInfo() but through a handler supplied by the caller; a null handler
	 * returns null without sending anything.
	 */
	public static String getUserInfo(SkyCmdHandler.ISkyCmdHandler handler)
	{
		String result = null;
		if(handler == null)
			return result;
		SkyAck ack = handler.execCommand(TARGET, UserServiceCmd.getUserInfoCmd());
		if(ack != null && ack.getResult() != null)
		{
			result = ack.getResult().getString("userInfo");
		}
		return result;
	}

	/**
	 * Handler-based twin of getSession(); the same empty-session and registration rules apply.
	 */
	public static String getSession(SkyCmdHandler.ISkyCmdHandler handler)
	{
		String session = null;
		String userInfo = getUserInfo(handler);
		if(userInfo != null)
		{
			SkyUser.SkyUserInfo info = new SkyUser.SkyUserInfo(userInfo);
			session = info.sessionID;
		}
		if(session != null && !session.equals(""))
		{
			RemoteClient.setSession(session);
		}
		Logger.d("dev, session_id present = " + (session != null));
		return session;
	}

	/**
	 * Any id of 0 or below triggers the fallback, including the initial -1 when no user info
	 * arrives; for example, a parsed userID of 0 is replaced by
	 * SkyUserUtil.getUid(SkyContext.context).
	 */
	public static int getUid()
	{
		int u_id = -1;
		String userInfo = getUserInfo();
		if(userInfo != null)
		{
			SkyUser.SkyUserInfo info = new SkyUser.SkyUserInfo(userInfo);
			if(info != null)
				u_id = info.userID;
		}
		if(u_id <= 0)
		{
			u_id = SkyUserUtil.getUid(SkyContext.context);
		}
		Logger.d("dev, u_id = " + u_id);
		return u_id;
	}

	/**
	 * Reads one key's value out of a composed info string through SkyDataDecomposer.
	 */
	public static String parseFromCompose(String info, String key)
	{
		SkyDataDecomposer decomposer = new SkyDataDecomposer(info);
		return decomposer.getStringValue(key);
	}

	/**
	 * Returns false for a null operator, an unmapped operator, or a null userInfo with any command
	 * but logout. Logout is sent through getDefaultCmd even with a null userInfo, whereas logout()
	 * uses getEmptyCmd. The result is the ack's "status" flag.
	 */
	public static boolean opearteUser(UserOperator operator, SkyUserDBManager.UserDBInfo userInfo)
	{
		boolean z = false;
		if(operator == null)
			return z;
		SkyUserServcieCmdDefs.SkyUserServiceCmdEnum command = getCmdByAction(operator);
		if(command == null)
			return z;
		if(command == SkyUserServcieCmdDefs.SkyUserServiceCmdEnum.USERSERVICE_CMD_LOGOUT || userInfo != null)
		{
			SkyAck ack = SkyCmdHandler.getSkyCmdHandlers().execCommand(TARGET, UserServiceCmd.getDefaultCmd(command, userInfo));
			z = getStatusFromAck(ack);
		}
		return z;
	}

	/**
	 * Maps each of the five UserOperator values to exactly one command; the default branch leaves
	 * null, which opearteUser treats as failure.
	 */
	private static SkyUserServcieCmdDefs.SkyUserServiceCmdEnum getCmdByAction(UserOperator operator)
	{
		SkyUserServcieCmdDefs.SkyUserServiceCmdEnum command = null;
		switch(operator)
		{
		case LOGIN:
			command = SkyUserServcieCmdDefs.SkyUserServiceCmdEnum.USERSERVICE_CMD_LOGIN;
			break;
		case LOGOUT:
			command = SkyUserServcieCmdDefs.SkyUserServiceCmdEnum.USERSERVICE_CMD_LOGOUT;
			break;
		case NEW:
			command = SkyUserServcieCmdDefs.SkyUserServiceCmdEnum.USERSERVICE_CMD_NEW_USER;
			break;
		case DELITE:
			command = SkyUserServcieCmdDefs.SkyUserServiceCmdEnum.USERSERVICE_CMD_DELETE_USER;
			break;
		case UPDATE:
			command = SkyUserServcieCmdDefs.SkyUserServiceCmdEnum.USERSERVICE_CMD_UPDATE_USERINFO;
			break;
		default:
			break;
		}
		return command;
	}

	/**
	 * A null userInfo returns false without sending a command.
	 */
	public static boolean login(SkyUserDBManager.UserDBInfo userInfo)
	{
		boolean z = false;
		if(userInfo != null)
		{
			SkyAck ack = SkyCmdHandler.getSkyCmdHandlers().execCommand(TARGET, UserServiceCmd.getDefaultCmd(SkyUserServcieCmdDefs.SkyUserServiceCmdEnum.USERSERVICE_CMD_LOGIN, userInfo));
			z = getStatusFromAck(ack);
		}
		return z;
	}

	/**
	 * Sends the logout command with no payload and returns the reply's status, or false if none
	 * arrives.
	 */
	public static boolean logout()
	{
		// logout don't need the param
		SkyAck ack = SkyCmdHandler.getSkyCmdHandlers().execCommand(TARGET, UserServiceCmd.getEmptyCmd(SkyUserServcieCmdDefs.SkyUserServiceCmdEnum.USERSERVICE_CMD_LOGOUT));
		return getStatusFromAck(ack);
	}

	/**
	 * The reply's "userInfo" string is parsed into a new UserDBInfo. An empty string is still
	 * parsed here, while the GET_USERINFO methods below reject it. Null input or no string gives
	 * null.
	 */
	public static SkyUserDBManager.UserDBInfo newUser(SkyUserDBManager.UserDBInfo userInfo)
	{
		if(userInfo != null)
		{
			SkyAck ack = SkyCmdHandler.getSkyCmdHandlers().execCommand(TARGET, UserServiceCmd.getDefaultCmd(SkyUserServcieCmdDefs.SkyUserServiceCmdEnum.USERSERVICE_CMD_NEW_USER, userInfo));
			String result = getStringFromAck(ack);
			if(result != null)
			{
				return new SkyUserDBManager.UserDBInfo(result);
			}
		}
		return null;
	}

	/**
	 * A null userInfo returns false without sending a command.
	 */
	public static boolean deleteUser(SkyUserDBManager.UserDBInfo userInfo)
	{
		boolean z = false;
		if(userInfo != null)
		{
			SkyAck ack = SkyCmdHandler.getSkyCmdHandlers().execCommand(TARGET, UserServiceCmd.getDefaultCmd(SkyUserServcieCmdDefs.SkyUserServiceCmdEnum.USERSERVICE_CMD_DELETE_USER, userInfo));
			z = getStatusFromAck(ack);
		}
		return z;
	}

	/**
	 * A null userInfo returns false without sending a command.
	 */
	public static boolean updateUser(SkyUserDBManager.UserDBInfo userInfo)
	{
		boolean z = false;
		if(userInfo != null)
		{
			SkyAck ack = SkyCmdHandler.getSkyCmdHandlers().execCommand(TARGET, UserServiceCmd.getDefaultCmd(SkyUserServcieCmdDefs.SkyUserServiceCmdEnum.USERSERVICE_CMD_UPDATE_USERINFO, userInfo));
			z = getStatusFromAck(ack);
		}
		return z;
	}

	/**
	 * Sends the given user as payload with GET_USERINFO; a missing or empty reply string gives
	 * null.
	 */
	public static SkyUserDBManager.UserDBInfo getUserInfo(SkyUserDBManager.UserDBInfo userInfo)
	{
		if(userInfo != null)
		{
			SkyAck ack = SkyCmdHandler.getSkyCmdHandlers().execCommand(TARGET, UserServiceCmd.getDefaultCmd(SkyUserServcieCmdDefs.SkyUserServiceCmdEnum.USERSERVICE_CMD_GET_USERINFO, userInfo));
			if(ack != null && ack.getResult() != null)
			{
				String userStr = ack.getResult().getString("userInfo");
				if(userStr != null && !userStr.equals(""))
				{
					return new SkyUserDBManager.UserDBInfo(userStr);
				}
			}
		}
		return null;
	}

	/**
	 * Same GET_USERINFO command with an empty payload, so no particular user is named in the
	 * request.
	 */
	public static SkyUserDBManager.UserDBInfo getCurUserInfo()
	{
		SkyAck ack = SkyCmdHandler.getSkyCmdHandlers().execCommand(TARGET, UserServiceCmd.getEmptyCmd(SkyUserServcieCmdDefs.SkyUserServiceCmdEnum.USERSERVICE_CMD_GET_USERINFO));
		if(ack != null && ack.getResult() != null)
		{
			String userStr = ack.getResult().getString("userInfo");
			if(userStr != null && !userStr.equals(""))
			{
				return new SkyUserDBManager.UserDBInfo(userStr);
			}
		}
		return null;
	}

	/**
	 * Never returns null. Each string under "allUsers" becomes one UserDBInfo in list order, and a
	 * missing ack, result or list gives an empty list.
	 */
	public static List<SkyUserDBManager.UserDBInfo> getAllUserInfo()
	{
		List<SkyUserDBManager.UserDBInfo> users = new ArrayList<SkyUserDBManager.UserDBInfo>();
		SkyAck ack = SkyCmdHandler.getSkyCmdHandlers().execCommand(TARGET, UserServiceCmd.getEmptyCmd(SkyUserServcieCmdDefs.SkyUserServiceCmdEnum.USERSERVICE_CMD_GET_ALLUSERS));
		if(ack != null && ack.getResult() != null)
		{
			List<String> userStrList = ack.getResult().getStringList("allUsers");
			if(userStrList != null && !userStrList.isEmpty())
			{
				for(String userStr : userStrList)
				{
					users.add(new SkyUserDBManager.UserDBInfo(userStr));
				}
			}
		}
		return users;
	}

	/**
	 * Checks that a shared handler exists before sending; the token is read from the reply under
	 * the "jinSanData" key.
	 */
	public static String getCustomerToken()
	{
		String token = null;
		if(SkyCmdHandler.getSkyCmdHandlers() == null)
		{
			Logger.e("dev-u, SkyCmdHandler.getSkyCmdHandlers() == null, return null");
			return token;
		}
		SkyAck ack = SkyCmdHandler.getSkyCmdHandlers()
				.execCommand(TARGET, UserServiceCmd.getEmptyCmd(SkyUserServcieCmdDefs.SkyUserServiceCmdEnum.USERSERVICE_CMD_GET_TOKEN));

		if(ack != null && ack.getResult() != null)
		{
			token = ack.getResult().getString("jinSanData");
		}

		return token;
	}

	/**
	 * Builds the command by hand at MAX priority, putting the old token under the same key the
	 * reply uses. The command name is the enum constant's toString().
	 */
	public static String refreshCustomerToken(String oldToken)
	{
		String result = null;
		if(SkyCmdHandler.getSkyCmdHandlers() == null)
		{
			Logger.e("dev-u, SkyCmdHandler.getSkyCmdHandlers() == null, return null");
			return result;
		}
		SkyData data = new SkyData();
		data.add("jinSanData", oldToken);
		SkyCmd cmd = new SkyCmd(SkyCmd.Priority.MAX, SkyUserServcieCmdDefs.SkyUserServiceCmdEnum.USERSERVICE_CMD_REFRESH_TOKEN.toString(), data);
		SkyAck ack = SkyCmdHandler.getSkyCmdHandlers().execCommand(TARGET, cmd);

		if(ack != null && ack.getResult() != null)
		{
			result = ack.getResult().getString("jinSanData");
		}
		return result;
	}

	/**
	 * Gives false when there is no ack or no result data.
	 */
	private static boolean getStatusFromAck(SkyAck ack)
	{
		boolean status = false;
		if(ack != null && ack.getResult() != null)
		{
			status = ack.getResult().getBoolean("status");
		}
		return status;
	}

	/**
	 * Reads the "userInfo" key; newUser uses it to get the created user's string.
	 */
	private static String getStringFromAck(SkyAck ack)
	{
		String key = "userInfo";
		return ack == null || ack.getResult() == null ? null : ack.getResult().getString(key);
	}

	/**
	 * Runs one uid lookup and discards the value.
	 */
	public static void main(String[] args)
	{
		getUid();
	}

	/**
	 * Operations accepted by opearteUser; getCmdByAction maps each one to its own command.
	 */
	public enum UserOperator
	{
		LOGIN, LOGOUT, NEW, DELITE, UPDATE
	}

}
