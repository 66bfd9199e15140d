/*
 * Checks that the static calls of SkySystemApi become SkyCmds that reach the right services, and
 * the effects those commands have on SystemService. CmdActivity.await(service, name) returns the
 * command of that name received by that service. SystemService.getInstance gives the object whose
 * recorded configs, received commands, context menus and killed packages the assertions read. Each
 * test first starts CmdActivity and then fetches the service. Several async calls are checked by
 * awaiting a command and only then reading the service state.
 */
package com.obbetia.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obbetia.defines.SkyModuleDefs.SKY_SERVICE;
import com.obbetia.framework.CmdActivity;
import com.obbetia.framework.SkyCmd;
import com.obbetia.framework.SkyCmdHandler;
import com.obbetia.framework.SkyData;
import com.obbetia.service.skycmd.CommonCmd;
import com.obbetia.tvos.context.menu.node.UserMenuNode;
import com.obbetia.tvos.systemservice.SystemService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkySystemApiTest {
    private static final SKY_SERVICE SYSTEM = SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE;
    private SystemService service;

    @Before
    public void start() {
        // CmdActivity is started before the service instance is taken.
        CmdActivity.start();
        service = SystemService.getInstance();
    }

    @Test
    public void setsAndGetsConfigWithAndWithoutUiAndPickerSwitchData() throws Exception {
        // setConfig returns 1 when the value is stored, and getConfig reads it back. A key never
        // set reads as null.
        assertEquals(1, SkySystemApi.setConfig("SKY_CFG_TV_PICTURE_MODE", "vivid"));
        assertEquals("vivid", SkySystemApi.getConfig("SKY_CFG_TV_PICTURE_MODE"));
        assertEquals(1, SkySystemApi.setConfigWithUI("SKY_CFG_TV_PICTURE_MODE", "soft"));
        assertEquals("soft", SkySystemApi.getConfig("SKY_CFG_TV_PICTURE_MODE"));
        // Only the WithUI variant is checked on the wire: its SET_CONFIG command carries
        // setconfigwithui true and has MAX priority.
        SkyCmd withUi = CmdActivity.await(SYSTEM, "SYSTEMSERVICE_CMD_SET_CONFIG");
        assertTrue(withUi.getParams().getBoolean("setconfigwithui"));
        assertEquals(SkyCmd.Priority.MAX, withUi.getPriority());
        assertNull(SkySystemApi.getConfig("SKY_CFG_NOT_SET"));

        // Picker and switch values are stored as text under configValue, so 2 becomes "2" and true
        // becomes "true". The switch command names its config type and the context menu type by
        // its enum name.
        SkySystemApi.setSysConfigPickerData("SKY_CFG_TV_SOUND_MODE", ContextMenuType.SYSTEM_MENU, 2);
        assertEquals("2", SkySystemApi.getSysConfigSkyData("SKY_CFG_TV_SOUND_MODE").getString("configValue"));
        SkySystemApi.setSysConfigSwitchData("SKY_CFG_TV_DNR", ContextMenuType.USER_MENU, true);
        assertEquals("true", SkySystemApi.getSysConfigSkyData("SKY_CFG_TV_DNR").getString("configValue"));
        SkyData sw = CmdActivity.await(SYSTEM, "SYSTEMSERVICE_CMD_SET_SYSCONFIG_VALUE").getParams();
        assertEquals("SKY_CONFIG_SWITCH", sw.getString("configtype"));
        assertEquals("USER_MENU", sw.getString("contextmenutype"));

        // The later mute command is awaited before the MEMC value is read. switchMEMC(true) is
        // then stored as "on".
        SkySystemApi.switchMEMC(true);
        SkySystemApi.setMuteState(true);
        CmdActivity.await(SYSTEM, "SYSTEMSERVICE_CMD_SYSTEMSERVICE_SET_MUTE");
        assertEquals("on", service.configs.get("SKY_CFG_TV_MEMC_SWITCH"));
        assertTrue(SkySystemApi.getMuteState());
        // Clears the recorded commands before the second mute, so the next await finds the new
        // command.
        service.clearReceived();
        SkySystemApi.setMuteState(false);
        CmdActivity.await(SYSTEM, "SYSTEMSERVICE_CMD_SYSTEMSERVICE_SET_MUTE");
        assertFalse(SkySystemApi.getMuteState());
    }

    @Test
    public void readsEnvironmentValues() {
        assertTrue(SkySystemApi.isSystemServiceRunning());
        // The env value is set by sending the common set-env command straight to the system
        // service and read back through the API. A name never set reads as null.
        SkyCmdHandler.getSkyCmdHandlers().execCommand(SYSTEM, CommonCmd.setEnvCmd("RING_DISAPPEAR_TIME", "5"));
        assertEquals("5", SkySystemApi.getENVBySystemService("RING_DISAPPEAR_TIME"));
        assertNull(SkySystemApi.getENVBySystemService("NOT_SET"));
    }

    /**
     * Collects the voicetype parameter of each VOICE_DOCTOR command the system service received.
     */
    private List<String> voiceTypes() {
        List<String> types = new ArrayList<String>();
        for (SkyCmd cmd : service.received(SYSTEM)) {
            if (cmd.getCmd().equals("SYSTEMSERVICE_CMD_VOICE_DOCTOR")) {
                types.add(cmd.getParams().getString("voicetype"));
            }
        }
        return types;
    }

    @Test
    public void startAndShowCommandsReachTheirServices() throws Exception {
        SkySystemApi.startMyHistory();
        SkySystemApi.startLocalBrowser();
        SkySystemApi.startSearch();
        SkySystemApi.startMyApps();
        SkySystemApi.startSetting();
        SkySystemApi.startSource();
        SkySystemApi.startSystemSetting();
        SkySystemApi.showHome();
        SkySystemApi.showContextMenu();
        SkySystemApi.startSecScreen();
        SkySystemApi.checkOnlineUpgrade();
        SkySystemApi.checkLocalUpgrade();
        SkySystemApi.releaseMemory(300);
        SkySystemApi.setSystemTime(5000L);
        SkySystemApi.setVolumeWithUI(35);
        // releaseMemory(300) is sent as releasedelay 300, setSystemTime(5000) as the string "5000"
        // under retVal, and setVolumeWithUI(35) as configValue 35.
        assertEquals(300, CmdActivity.await(SYSTEM, "SYSTEMSERVICE_CMD_SYSTEMSERVICE_RELEASE_MEMORY").getParams().getInt("releasedelay"));
        assertEquals("5000", CmdActivity.await(SYSTEM, "SYSTEMSERVICE_CMD_SYSTEMSERVICE_SET_SYSTEM_TIME").getParams().getString("retVal"));
        assertEquals(35, CmdActivity.await(SYSTEM, "SYSTEMSERVICE_CMD_SYSTEMSERVICE_SET_VOLUME_WITH_UI").getParams().getInt("configValue"));
        // Eight of the start and show calls reach the system service as VOICE_DOCTOR commands with
        // these voice types, compared as a set.
        assertEquals(new HashSet<String>(Arrays.asList("VOICE_TYPE_SHOW_SEETING", "VOICE_TYPE_SHOW_SOURCE",
                "VOICE_TYPE_SHOW_SYSTEM_SET", "VOICE_TYPE_SHOW_HOME", "VOICE_TYPE_SHOW_CONTEXTMENU",
                "VOICE_TYPE_SHOW_TV_TWODIMENSIONCODE", "VOICE_TYPE_SHOW_ONLINE_UPGRADE",
                "VOICE_TYPE_SHOW_LOCAL_UPGRADE")), new HashSet<String>(voiceTypes()));
        // STARTSEARCH is awaited before the media service's commands are read. The local browser,
        // search and my-apps calls reach the media service, and the history call reaches the user
        // service.
        CmdActivity.await(SKY_SERVICE.SKY_MODULE_MEDIA_SERVICE, "STARTSEARCH");
        List<String> media = new ArrayList<String>();
        for (SkyCmd cmd : service.received(SKY_SERVICE.SKY_MODULE_MEDIA_SERVICE)) {
            media.add(cmd.getCmd());
        }
        assertEquals(new HashSet<String>(Arrays.asList("MEDIASERVICE_CMD_BROWSER_MEDIA_LOCAL", "STARTSEARCH",
                "MEDIASERVICE_CMD_BROWSER_MEDIA_MYAPP")), new HashSet<String>(media));
        assertTrue(CmdActivity.await(SKY_SERVICE.SKY_MODULE_USER_SERVICE, "USERSERVICE_CMD_GET_MY_HISTORIES") != null);
    }

    @Test
    public void registersUnregistersClearsAndShowsContextMenus() throws Exception {
        UserMenuNode menu = new UserMenuNode();
        menu.setName("picture");
        // Registering with a null menu is accepted. After com.a is unregistered, only com.b
        // remains, with its resource path under RESPATH.
        SkySystemApi.registerContextMenu("com.a", "/res/a", menu);
        SkySystemApi.registerContextMenu("com.b", "/res/b", null);
        SkySystemApi.unRegisterContextMenu("com.a");
        CmdActivity.await(SYSTEM, "SYSTEMSERVICE_CMD_CONTEXT_MENU_NEW_UNREGISTER");
        assertEquals(Collections.singleton("com.b"), service.contextMenus.keySet());
        assertEquals("/res/b", service.contextMenus.get("com.b").getString("RESPATH"));
        SkySystemApi.clearAllContextMenu();
        CmdActivity.await(SYSTEM, "SYSTEMSERVICE_CMD_CLEAR_CONTEXT_MENU");
        assertTrue(service.contextMenus.isEmpty());
        // showMenu sends the menu's own SkyData as the SHOW_VIEW parameters.
        SkySystemApi.showMenu(menu);
        assertEquals(menu.toSkyData().toString(),
                CmdActivity.await(SYSTEM, "SYSTEMSERVICE_CMD_SHOW_VIEW").getParams().toString());
    }

    @Test
    public void killsProcessesButNotTheProtectedOnes() throws Exception {
        // Cleared because the same service instance holds kills from earlier tests.
        service.killed.clear();
        SkySystemApi.registerNotAllowedKilled("com.keep");
        CmdActivity.await(SYSTEM, "SYSTEMSERVICE_CMD_SYSTEMSERVICE_REGISTER_NOT_KILL_PACKAGE");
        // com.keep was registered as not to be killed, so the synchronous call kills only com.x.
        // An empty list kills nothing.
        SkySystemApi.killProcesses(new ArrayList<String>(), 0);
        SkySystemApi.killProcessesSync(Arrays.asList("com.keep", "com.x"), 10);
        assertEquals(Arrays.asList("com.x"), service.killed);
        SkySystemApi.killProcesses(Arrays.asList("com.y"), 0);
        // killAllProcessesExcept sends the packages to keep as the "packages" list.
        SkySystemApi.killAllProcessesExcept(Arrays.asList("com.keep"));
        assertEquals(Arrays.asList("com.keep"), CmdActivity.await(SYSTEM,
                "SYSTEMSERVICE_CMD_SYSTEMSERVICE_NOT_KILL_PACKAGES").getParams().getStringList("packages"));
        // The asynchronous kill of com.y is waited for, up to 150 × 20 ms = 3 s, giving kills in
        // the order com.x, com.y.
        for (int i = 0; i < 150 && service.killed.size() < 2; i++) {
            Thread.sleep(20);
        }
        assertEquals(Arrays.asList("com.x", "com.y"), service.killed);
    }
}
