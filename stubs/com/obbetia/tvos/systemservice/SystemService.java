/*
 * Stand-in for the TV's system service app (com.obbetia.tvos.systemservice/.SystemService), a
 * host program that is not part of this project. It is a plain ISkyIPCService binder that a run
 * makes bindable for that component, and it answers the commands that reach the system, UI-view,
 * user and media service modules over the project's own transport, recording every command that
 * arrives. A command the run put in `answers` gets that answer; the others are answered as the
 * TV's services would, from what the run or earlier commands stored: config and environment
 * values, user records, the logged-in user, the customer token, favorites and history, the
 * registered context menus and the packages killed.
 */
package com.obbetia.tvos.systemservice;

import android.os.IBinder;

import com.obbetia.defines.SkyModuleDefs.SKY_SERVICE;
import com.obbetia.framework.ISkyIPCService;
import com.obbetia.framework.SkyCmd;
import com.obbetia.framework.SkyCmdHandler;
import com.obbetia.framework.SkyData;

import com.obbetia.tvos.context.menu.MenuConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SystemService extends ISkyIPCService.Stub {
    private static final SKY_SERVICE[] SERVICES = {SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE,
            SKY_SERVICE.SKY_MODULE_UIVIEW_SERVICE, SKY_SERVICE.SKY_MODULE_USER_SERVICE,
            SKY_SERVICE.SKY_MODULE_MEDIA_SERVICE};
    private static SystemService instance = null;

    /** Answers by command name, filled by the run. */
    public final Map<String, SkyData> answers = new ConcurrentHashMap<String, SkyData>();
    /** The receivers that modules registered, by transport id. */
    public final Map<Integer, IBinder> receivers = new HashMap<Integer, IBinder>();
    private final Map<SKY_SERVICE, List<SkyCmd>> received =
            new EnumMap<SKY_SERVICE, List<SkyCmd>>(SKY_SERVICE.class);
    private int nextTransportId = SKY_SERVICE.SKY_MODULE_COUNT.ordinal() + 1;

    /** System service state: config values and environment values by name. */
    public final Map<String, String> configs = Collections.synchronizedMap(new HashMap<String, String>());
    public final Map<String, String> envs = Collections.synchronizedMap(new HashMap<String, String>());
    /** Context menus registered per package (the registration's data); packages killed so far. */
    public final Map<String, SkyData> contextMenus = Collections.synchronizedMap(new HashMap<String, SkyData>());
    public final List<String> killed = Collections.synchronizedList(new ArrayList<String>());
    private final Set<String> notKillable = new LinkedHashSet<String>();
    /** User service state: user records (SkyData text of a UserDBInfo) by userId, in order. */
    public final Map<Integer, String> users = Collections.synchronizedMap(new LinkedHashMap<Integer, String>());
    public Integer loggedIn = null;
    public String token = null;
    private int tokenSerial = 0;
    /** Favorite media ids with their type; ids of the media whose history was recorded. */
    public final Map<String, String> favorites = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    public final List<String> histories = Collections.synchronizedList(new ArrayList<String>());

    /** Starts the service modules once per process; SkyContext.context must be set. */
    public static synchronized SystemService getInstance() {
        if (instance == null) {
            instance = new SystemService();
        }
        return instance;
    }

    private SystemService() {
        for (final SKY_SERVICE service : SERVICES) {
            received.put(service, new ArrayList<SkyCmd>());
            SkyCmdHandler handler = new SkyCmdHandler(service.ordinal());
            handler.setListener(new SkyCmdHandler.SkyCmdHandlerListener() {
                @Override
                public SkyData onHandler(SkyCmd command) {
                    SkyData answer = answers.get(command.getCmd());
                    answer = answer != null ? answer : answer(command);
                    synchronized (received) {
                        received.get(service).add(command);
                    }
                    return answer;
                }
            });
        }
    }

    private synchronized SkyData answer(SkyCmd command) {
        SkyData p = command.getParams() == null ? new SkyData() : command.getParams();
        SkyData a = new SkyData();
        String name = command.getCmd();
        if (name.equals("SYSTEMSERVICE_CMD_SET_CONFIG")) {
            String config = p.getString("configName");
            boolean stored = config != null && p.getString("configValue") != null;
            if (stored) {
                configs.put(config, p.getString("configValue"));
            }
            a.add("retVal", stored ? 1 : 0);
        } else if (name.equals("SYSTEMSERVICE_CMD_GET_CONFIG") || name.equals("SYSTEMSERVICE_CMD_GET_SYSCONFIG_VALUE")) {
            String config = p.getString("configName");
            if (config == null || !configs.containsKey(config)) {
                return null;
            }
            a.add("configName", config);
            a.add("configValue", configs.get(config));
        } else if (name.equals("SYSTEMSERVICE_CMD_SET_SYSCONFIG_VALUE")) {
            configs.put(new SkyData(p.getString("CMDPARAMSKEY")).getString("menuname"), p.getString("CURRENTVAL"));
        } else if (name.equals("SYSTEMSERVICE_CMD_SYSTEMSERVICE_SET_MUTE")) {
            SkyData mute = new SkyData();
            mute.add("current", p.getBoolean("setMute"));
            configs.put("SKY_CFG_TV_AUDIO_MUTE", mute.toString());
        } else if (name.equals("SYSTEMSERVICE_CMD_SET_ENV")) {
            envs.put(p.getString("envName"), p.getString("envValue"));
        } else if (name.equals("SYSTEMSERVICE_CMD_GET_ENV")) {
            a.add("envValue", envs.get(p.getString("envName")));
        } else if (name.equals("SYSTEMSERVICE_CMD_CONTEXT_MENU_NEW_REGISTER")) {
            contextMenus.put(p.getString(MenuConstants.Keys.PACKAGE_NAME.toString()), p);
        } else if (name.equals("SYSTEMSERVICE_CMD_CONTEXT_MENU_NEW_UNREGISTER")) {
            contextMenus.remove(p.getString(MenuConstants.Keys.PACKAGE_NAME.toString()));
        } else if (name.equals("SYSTEMSERVICE_CMD_CLEAR_CONTEXT_MENU")) {
            contextMenus.clear();
        } else if (name.equals("SYSTEMSERVICE_CMD_SYSTEMSERVICE_REGISTER_NOT_KILL_PACKAGE")) {
            notKillable.add(p.getString("package"));
        } else if (name.equals("SYSTEMSERVICE_CMD_SYSTEMSERVICE_KILL_PACKAGES")) {
            for (String pkg : p.getStringList("packages")) {
                if (!notKillable.contains(pkg)) {
                    killed.add(pkg);
                }
            }
        } else if (name.startsWith("USERSERVICE_CMD_")) {
            return answerUser(name, p, a);
        } else {
            return null;
        }
        return a;
    }

    private SkyData answerUser(String name, SkyData p, SkyData a) {
        SkyData user = p.getString("userInfo") == null ? null : new SkyData(p.getString("userInfo"));
        int id = user == null ? 0 : user.getInt("userId");
        if (name.equals("USERSERVICE_CMD_LOGIN")) {
            String known = users.get(id);
            boolean ok = known != null && String.valueOf(new SkyData(known).getString("passWord"))
                    .equals(String.valueOf(user.getString("passWord")));
            if (ok) {
                loggedIn = id;
            }
            a.add("status", ok);
        } else if (name.equals("USERSERVICE_CMD_LOGOUT")) {
            a.add("status", loggedIn != null);
            loggedIn = null;
        } else if (name.equals("USERSERVICE_CMD_NEW_USER")) {
            if (users.containsKey(id)) {
                return a;
            }
            for (int known : users.keySet()) {
                id = Math.max(id, known + 1);
            }
            user.add("userId", Math.max(id, 1));
            users.put(user.getInt("userId"), user.toString());
            a.add("userInfo", user.toString());
        } else if (name.equals("USERSERVICE_CMD_DELETE_USER")) {
            a.add("status", users.remove(id) != null);
            if (loggedIn != null && loggedIn == id) {
                loggedIn = null;
            }
        } else if (name.equals("USERSERVICE_CMD_UPDATE_USERINFO")) {
            a.add("status", users.containsKey(id));
            if (users.containsKey(id)) {
                users.put(id, user.toString());
            }
        } else if (name.equals("USERSERVICE_CMD_GET_USERINFO")) {
            a.add("userInfo", users.get(user != null ? Integer.valueOf(id) : loggedIn));
        } else if (name.equals("USERSERVICE_CMD_GET_LOGIN_INFO")) {
            SkyData info = new SkyData();
            info.add("hasLogin", loggedIn != null);
            if (loggedIn != null) {
                SkyData record = new SkyData(users.get(loggedIn));
                info.add("nickName", record.getString("userNickName"));
                info.add("iconUrl", record.getString("userIcon"));
                info.add("u_id", loggedIn);
                info.add("session_id", record.getString("session"));
                info.add("dbUserInfo", record.toString());
            }
            a.add("userInfo", info.toString());
        } else if (name.equals("USERSERVICE_CMD_GET_ALLUSERS")) {
            a.add("allUsers", new ArrayList<String>(users.values()));
        } else if (name.equals("USERSERVICE_CMD_GET_TOKEN")) {
            a.add("jinSanData", token);
        } else if (name.equals("USERSERVICE_CMD_REFRESH_TOKEN")) {
            // a new token is given out only for the one in force
            if (token != null && token.equals(p.getString("jinSanData"))) {
                token = "token" + (++tokenSerial);
                a.add("jinSanData", token);
            }
        } else if (name.equals("USERSERVICE_CMD_FAVORITE")) {
            favorites.put(mediaId(p), p.getString("memberType"));
        } else if (name.equals("USERSERVICE_CMD_DELETE_FAVORITE")) {
            favorites.remove(mediaId(p));
        } else if (name.equals("USERSERVICE_CMD_CLEAR_FAVORITES")) {
            favorites.values().removeAll(Collections.singleton(p.getString("memberType")));
        } else if (name.equals("USERSERVICE_CMD_CHECK_FAVORITE")) {
            a.add("status", favorites.containsKey(mediaId(p)));
        } else if (name.equals("USERSERVICE_CMD_RECODE_HISTORY")) {
            histories.add(mediaId(p));
            a.add("resultSign", true);
        } else {
            return null;
        }
        return a;
    }

    /** memberData is a media item's SkyData text, or its bare id. */
    private static String mediaId(SkyData p) {
        String data = p.getString("memberData");
        String id = new SkyData(data).getString("id");
        return id != null ? id : data;
    }

    /** The commands that reached this service module so far, oldest first. */
    public List<SkyCmd> received(SKY_SERVICE service) {
        synchronized (received) {
            return new ArrayList<SkyCmd>(received.get(service));
        }
    }

    public void clearReceived() {
        synchronized (received) {
            for (List<SkyCmd> cmds : received.values()) {
                cmds.clear();
            }
        }
    }

    @Override
    public synchronized int getTransportID() {
        return nextTransportId++;
    }

    @Override
    public synchronized void addReceiver(int id, IBinder receiver) {
        receivers.put(id, receiver);
    }

    @Override
    public synchronized void removeReceiver(int id) {
        receivers.remove(id);
    }
}
