/*
 * Drives the factory app's screens through Start, which opens an activity from a script of keys,
 * waits and broadcasts and gives its screen back as text. Results are checked on screen and in the
 * stored configs, the shared values and the commands SystemService received. The tests cover
 * navigation, row types, the password gate, hot keys, the aging, bus-off, outset and reset modes,
 * requests from other apps, the user TV choice and the serial close command. Each test starts with
 * the plugin and safe-mode singletons cleared.
 */
package com.obbetia.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemProperties;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.obbetia.defines.SkyModuleDefs.SKY_SERVICE;
import com.obbetia.factory.data.SkyShareData;
import com.obbetia.factory.dialog.SafeModeView;
import com.obbetia.factory.plugin.SkyPlugin;
import com.obbetia.framework.SkyCmd;
import com.obbetia.start.Start;
import com.obbetia.tvos.systemservice.SystemService;
import com.obbetia.utils.SkyDataDecomposer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWifiInfo;

/** The factory app's jobs, each from its start, on the shipped menu, configs and data files. */
@RunWith(RobolectricTestRunner.class)
public class FactoryJobsTest {
    private static final String ON = "SKY_CFG_TV_ON_MODE", OFF = "SKY_CFG_TV_OFF_MODE";

    /** Each test starts from the shipped configs; each start puts the data files in place, and its
     * close removes them. */
    @Before
    public void shippedConfigs() {
        // Clearing these makes the next getInstance load the shipped configs instead of values an
        // earlier test wrote, and the static safe-mode flag is reset too.
        SkyPlugin.instance = null;
        SkyFacPlugin.instance = null;
        SafeModeView.instance = null;
        SkytvosSettingByOther.safemode_bootfromOtherActivity = false;
    }

    /**
     * Reads SKY_CFG_TV_ + name and returns its "current" field; for example config("CHANNEL_NO")
     * gives "5" after the digit key 5.
     */
    private static String config(String name) {
        return new SkyDataDecomposer(SkyFacPlugin.getInstance().getConfig("SKY_CFG_TV_" + name))
                .getStringValue("current");
    }

    /**
     * The screen text begins with a header line such as "== SkyFactory ==", so the second line is
     * the page title.
     */
    private static String title(Start s) {
        return s.screen().split("\n")[1];
    }

    /**
     * Text of the last dialog in Robolectric's list of shown dialogs.
     */
    private static String lastDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        return Start.text(shown.get(shown.size() - 1).getWindow().getDecorView());
    }

    /** The views of a class in the dialog in front, in layout order. */
    private static <T extends View> List<T> views(Class<T> cls) {
        List<T> found = new ArrayList<T>();
        collect(Start.front().getWindow().getDecorView(), cls, found);
        return found;
    }

    /**
     * Matches the exact class, not subclasses, and does not search inside a view that matched.
     */
    private static <T extends View> void collect(View v, Class<T> cls, List<T> found) {
        if (v.getClass() == cls) {
            found.add(cls.cast(v));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), cls, found);
            }
        }
    }

    /**
     * Clicks the positive button of the alert in front, then sends an empty script before the
     * caller reads the outcome.
     */
    private static void ok(Start s) throws Exception {
        ((AlertDialog) Start.front()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        s.send("");
    }

    /**
     * The whole screen is the failure message, so a mismatch shows what was rendered.
     */
    private static void assertShows(String part, Start s) {
        assertTrue(s.screen(), s.screen().contains(part));
    }

    /**
     * True when SystemService recorded a command with this name for the given service.
     */
    private static boolean received(SKY_SERVICE service, String cmd) {
        for (SkyCmd c : SystemService.getInstance().received(service)) {
            if (c.getCmd().equals(cmd)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void pagesFollowTheMenuAndThePageKeys() throws Exception {
        Start s = Start.open("SkyFactory StartScene=FACTORY_WB");
        try {
            // Opening on the white-balance scene shows that page's rows with the colour
            // temperature and red gain.
            assertShows("== SkyFactory ==\n白平衡\n色温  标准\n红增益  128\n", s);
            assertEquals("工厂菜单", title(s.send("key=82"))); // MENU: next page, wrapping
            assertEquals("工厂设置", title(s.send("key=82")));
            // Hot keys 709 and 723 jump straight to the RF AGC and white-balance pages.
            assertEquals("RF AGC", title(s.send("key=709")));
            assertEquals("白平衡", title(s.send("key=723")));
            assertEquals("RF AGC", title(s.send("key=4"))); // BACK: the previous page
            // 707 runs the ADC menu's auto-ADC directive and opens the ADC page.
            assertEquals("ADC校正", title(s.send("key=707")));
            assertEquals("设置成功\n", lastDialog());
            // Three BACKs walk back through pages visited, and one more BACK finishes the
            // activity.
            assertEquals("工厂菜单", title(s.send("wait=1100 key=4 key=4 key=4")));
            assertTrue(s.send("key=4").activity().isFinishing());
        } finally {
            s.close();
        }
    }

    @Test
    public void rangeAndEnumRowsStepWrapWriteAndRefresh() throws Exception {
        // Power-on mode ON -> MEMORY -> STANDBY (wraps); back light 80 -> 85 ... 100 -> 0 (wraps).
        Start s = Start.open("SkyFactory key=20 key=22 key=22 key=20 key=22 key=22 key=22 key=22 key=22");
        try {
            // In the open script, keys 20 and 22 are Android's DPAD_DOWN and DPAD_RIGHT: down to a
            // row, then right to its next value.
            assertShows("开机模式  待机\n背光  0\n", s);
            assertEquals("@string/POWERON_MODE_STANDBY", config("FACTORY_POWERON_MODE"));
            assertEquals("0", config("FACTORY_ENERGY_BACK_LIGHT"));
            // Safe mode on shows the safe-mode view (key 700 closes it); ring time goes out as env.
            s.send("key=82 key=20 key=20 key=20 key=20 key=20 key=20 key=22");
            // The send above goes MENU to the next page, six rows down, then right on the
            // safe-mode row.
            assertShows("安全模式  开\n提示消失时间  10秒\n-- dialog --\n安全模式\n", s);
            // Once key 700 closes the view, down and right move the disappear time from 10 to 30
            // seconds.
            assertShows("安全模式  开\n提示消失时间  30秒\n", s.send("key=700 key=20 key=22"));
            assertEquals("30", SystemService.getInstance().envs.get("RING_DISAPPEAR_TIME"));
            // Result 1 refreshes the row; 2 (the gains follow the colour temperature) the page.
            assertShows("色温  标准\n红增益  129\n", s.send("key=723 key=20 key=22"));
            // Key 723 above jumped to white balance and raised the red gain to 129. Going up and
            // right to warm reloads the page, so the gain shows 128, and going left back to
            // standard shows 129 again.
            assertShows("色温  暖色\n红增益  128\n", s.send("key=19 key=22"));
            assertShows("色温  标准\n红增益  129\n", s.send("key=21"));
        } finally {
            s.close();
        }
    }

    @Test
    public void infoRowsOnlyShowAndDigitsSetTheChannel() throws Exception {
        // LEFT, RIGHT and CENTER on the info row change nothing, and key 12, the digit 5, sets the
        // channel.
        Start s = Start.open("SkyFactory key=21 key=22 key=23 key=12");
        try {
            assertShows("== SkyFactory ==\n工厂菜单\n主程序版本  V1.0.0\n", s);
            assertEquals("V1.0.0", config("FACTORY_ROOT_MAINVERSION"));
            assertEquals("5", config("CHANNEL_NO"));
        } finally {
            s.close();
        }
    }

    @Test
    public void valueInputRowsOpenTheDialogTheirIconNames() throws Exception {
        // MAC: the first digit up, OK.
        Start s = Start.open("SkyFactory key=82 key=20 key=23 key=19 key=66");
        try {
            // The script goes MENU, DOWN to the MAC row and CENTER to open its dialog. The saved
            // address is written in lowercase with no leading zeros, as 10:a:5a shows.
            assertEquals("10:a:5a:12:34:56", config("FACTORY_SETUP_MACADDR"));
            assertEquals("设置成功\n", lastDialog());
            assertShows("MAC地址  10:a:5a:12:34:56\n", s);
            // 0x22345678 is stored in decimal: 2·16^7 = 536870912 plus 0x2345678 = 36984440 gives
            // 573855352.
            s.send("wait=1100 key=20 key=23 key=19 key=66"); // long hex: 0x12345678 -> 0x22345678
            assertEquals("573855352", config("FACTORY_SETUP_CUSTOMER_ID"));
            s.send("wait=1100 key=20 key=23"); // the saved project id (29) is selected
            assertEquals("PNL_LG_47_WUXGA_06_D040", views(Spinner.class).get(0).getSelectedItem());
            // Choosing the third entry saves project id 31 once the worker thread has run.
            views(Spinner.class).get(0).setSelection(2);
            s.send("wait=1100"); // the config call runs on a worker thread
            assertEquals("31", config("FACTORY_SETUP_PROJECT_ID"));
            s.send("wait=1100 key=4 key=20 key=20 key=23 key=29 key=30"); // model name "ab"
            ok(s);
            assertEquals("ab", config("FACTORY_SETUP_MODEL_NAME"));
            assertEquals("设置成功\n", lastDialog());
            s.send("wait=1100 key=23"); // an empty input is refused
            ok(s);
            assertEquals("设置失败\n", lastDialog());
            assertShows("机型名称  ab\n", s.send(""));
        } finally {
            s.close();
        }
    }

    @Test
    public void commandRowsConfirmRunPickAndInstall() throws Exception {
        Start s = Start.open("SkyFactory key=82 key=82 key=23");
        try {
            // The first command row asks for confirmation. OK then writes the command text to the
            // config and shows the eight-minute warning.
            assertShows("-- dialog --\n升级6M40\nUpdate 6M40\n", s);
            ok(s);
            assertEquals("Update 6M40", config("FACTORY_UPDATE_6M40"));
            assertEquals("升级6M40中，约8分钟，此间不要进行断电或者待机操作！\n", lastDialog());
            Start.front().dismiss(); // eight minutes later

            // Down and CENTER open the district dialog, which shows its stored country, province,
            // city and operator.
            assertShows("国家:\n中国\n省份:\n北京\n城市:\n北京\n运营商:\n电信\n", s.send("key=20 key=23"));
            List<Spinner> district = views(Spinner.class);
            Button entryOk = views(Button.class).get(0);
            CheckBox iptv = views(CheckBox.class).get(1);
            // Changing the province updates the city and operator spinners once the empty script
            // has run.
            district.get(1).setSelection(1); // 广东: its city and operators follow
            s.send("");
            assertEquals("深圳", district.get(2).getSelectedItem());
            district.get(3).setSelection(1); // 联通 has no test server
            entryOk.performClick();
            s.send("wait=1100");
            // The failure dialog names the missing server. Picking 电信 again and ticking the IPTV
            // box then succeeds.
            assertEquals("设置失败\n此区域没有测试服务器\n", lastDialog());
            district.get(3).setSelection(0);
            iptv.performClick();
            entryOk.performClick();
            s.send("wait=2100");
            assertEquals("设置成功\n", lastDialog());
            // Success writes the test server and the IP TV choice to general_config.xml and keeps
            // the operator as a shared value.
            String general = Files.readString(new File("/skydir/general_config.xml").toPath());
            assertTrue(general.contains("\"CURRENT_SERVER\" value=\"127.0.0.1:8080\""));
            assertTrue(general.contains("\"DTV\" value=\"ip\""));
            assertEquals("电信", SkyShareData.getSharedValue("lastOperation"));
            // Reopening the dialog shows the choices just saved.
            assertShows("国家:\n中国\n省份:\n广东\n城市:\n深圳\n运营商:\n电信\n", s.send("wait=1600 key=4 key=23"));

            s.send("wait=1600 key=4 key=20 key=23"); // colour coordinates: a malformed field is refused
            List<EditText> fields = views(EditText.class);
            fields.get(0).setText("1.5");
            // 1.5 is refused at once with an alert, and OK puts back the field's previous value.
            assertEquals("必须输入为小数！\n确定\n", lastDialog());
            ok(s);
            assertEquals("0.000000000", fields.get(0).getText().toString());
            fields.get(0).setText("1.5");
            Start.front().onBackPressed(); // BACK on the alert rolls back too
            s.send("");
            assertEquals("0.000000000", fields.get(0).getText().toString());
            fields.get(0).setText("0.640000000");
            views(Button.class).get(0).performClick();
            // Each of the eight fields is written with nine decimals and a trailing slash, and the
            // first holds the new value.
            assertEquals("0.640000000/0.000000000/0.000000000/0.000000000/0.000000000/0.000000000/"
                    + "0.000000000/0.000000000/", config("FACTORY_SETUP_XVYCC"));

            s.send("key=4 key=20 key=23"); // the installer starts only once it is installed
            // The installer row starts nothing while com.obbetia.rd2 is absent. Once that package
            // is installed, CENTER starts RD2PackageInstaller.
            assertNull(shadowOf(s.activity()).peekNextStartedActivity());
            PackageInfo installer = new PackageInfo();
            installer.packageName = "com.obbetia.rd2";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installer);
            s.send("key=23");
            assertEquals("com.obbetia.rd2.RD2PackageInstaller",
                    shadowOf(s.activity()).peekNextStartedActivity().getComponent().getClassName());

            assertShows("== SkyFactory ==\nADC校正\n", s.send("key=82 key=23"));
            assertEquals("设置成功\n", lastDialog()); // the auto-ADC directive row
        } finally {
            s.close();
        }
    }

    @Test
    public void aPasswordOpensItsPageOnlyWhenRight() throws Exception {
        // Opens the password row and types 1, 1 (keys 8 and 8), which OK refuses, leaving the menu
        // page open.
        Start s = Start.open("SkyFactory key=20 key=20 key=20 key=23 key=8 key=8");
        try {
            ok(s);
            assertEquals("工厂菜单", title(s.send("")));
            // Keys 8, 10, 14 and 16 are the digits 1, 3, 7 and 9.
            s.send("key=23 key=8 key=10 key=14 key=16"); // 1379
            ok(s);
            assertEquals("工厂设置", title(s.send("")));
        } finally {
            s.close();
        }
    }

    @Test
    public void hotKeysOnARow() throws Exception {
        // A fixed Wi-Fi MAC, so the barcode dialog's WIFI MAC line has a known value.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setMacAddress("00:11:22:33:44:55");
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .setConnectionInfo(wifi);
        Start s = Start.open("SkyFactory key=701");
        try {
            // Hot key 701 sets the reset-key mode to 0 and shows a toast.
            assertEquals("0", config("FACTORY_RESETKEYMODE"));
            assertShows("-- toast --\nHi, 恢复调测--->OK\n", s);
            // Key 705 toggles bus-off. The first press writes the ON name and shows the dialog;
            // the second writes OFF and closes it.
            assertShows("-- dialog --\nBUS OFF\n", s.send("key=705"));
            assertEquals("@string/" + ON, config("FACTORY_BUSOFF"));
            assertEquals(ON, SkyShareData.getSharedValue("busoffMode"));
            assertFalse(s.send("key=705").screen().contains("BUS OFF"));
            assertEquals("@string/" + OFF, config("FACTORY_BUSOFF"));
            assertEquals(OFF, SkyShareData.getSharedValue("busoffMode"));
            assertShows("-- dialog --\nBAR CODE:  FB2015001234567\nMAC ADDR:  00:0A:5A:12:34:56\n"
                    + "WIFI MAC:  00:11:22:33:44:55\n", s.send("key=721"));
            assertFalse(s.send("key=4").screen().contains("BAR CODE")); // any other key closes it
            // Key 704 writes release 0 and kills the app's own process.
            s.send("key=704");
            assertEquals("0", config("FACTORY_RELEASE"));
            assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        } finally {
            s.close();
        }
    }

    @Test
    public void modesOfTheFactoryApp() throws Exception {
        String exitProperty = "persist.third.get.exitaging";
        // Each entry is one way out of aging mode, run on a fresh open: hot keys 704 and 706,
        // POWER (26), or a pause and resume with the exit property at 1. The others are the
        // suspend/resume and screen off/on broadcast pairs, and a hot-key broadcast carrying 26.
        String[] exits = {"key=704", "key=706", "key=26", "resume",
                "broadcast=android.intent.action.SUSPEND broadcast=android.intent.action.RESUME",
                "broadcast=android.intent.action.SCREEN_OFF broadcast=android.intent.action.SCREEN_ON",
                "broadcast=com.android.sky.SendHotKey,specialKey=26"};
        for (String exit : exits) {
            Start s = Start.open("SkyFactory mode=agingMode");
            try {
                assertEquals("== SkytvosAgingActivity ==\n老化模式\n", s.screen());
                assertEquals("@string/" + ON, config("FACTORY_AGINGMODE"));
                assertEquals(ON, SkyShareData.getSharedValue("agingMode"));
                // While aging runs, hot keys are disabled in system settings, and leaving sets the
                // flag back to 0.
                assertEquals(1, Settings.System.getInt(s.activity().getContentResolver(), "hot_key_disable"));
                // A RESUME broadcast on its own does not end aging.
                assertFalse(s.send("broadcast=android.intent.action.RESUME").activity().isFinishing());
                if (exit.equals("resume")) {
                    SystemProperties.set(exitProperty, "1");
                    s.controller().pause().resume();
                } else {
                    s.send(exit);
                }
                assertTrue(exit, s.send("").activity().isFinishing());
                assertEquals("@string/" + OFF, config("FACTORY_AGINGMODE"));
                assertEquals(OFF, SkyShareData.getSharedValue("agingMode"));
                assertEquals(0, Settings.System.getInt(s.activity().getContentResolver(), "hot_key_disable"));
            } finally {
                s.close();
            }
        }
        // After all the runs the exit property is back at 0, and the no-signal power-off command
        // was sent.
        assertEquals("0", SystemProperties.get(exitProperty));
        assertTrue(received(SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, "TVSERVICE_CMD_API_ENABLENOSIGNALPOWEROFF"));

        Start s = Start.open("SkyFactory mode=busoff");
        try {
            // Bus-off mode opens its own activity and asks the UI view service to show it. Key 705
            // both finishes the activity and writes OFF.
            assertEquals("== SkytvosBusOFFActivity ==\nBUS OFF\n", s.screen());
            assertTrue(received(SKY_SERVICE.SKY_MODULE_UIVIEW_SERVICE, "SHOW"));
            assertEquals("@string/" + ON, config("FACTORY_BUSOFF"));
            assertTrue(s.send("key=705").activity().isFinishing());
            assertEquals("@string/" + OFF, config("FACTORY_BUSOFF"));
            assertEquals(OFF, SkyShareData.getSharedValue("busoffMode"));
        } finally {
            s.close();
        }
        s = Start.open("SkyFactory mode=outset");
        try {
            assertShows("-- dialog --\n出厂中，请等待...\n", s);
            assertEquals("0", config("FACTORY_RELEASE"));
            // The dialog changes to OK once third.get.outset reads 1 and 600 ms have passed.
            SystemProperties.set("third.get.outset", "1");
            assertShows("-- dialog --\nOUTSET-->OK\n", s.send("wait=600"));
        } finally {
            s.close();
        }
        s = Start.open("SkyFactory mode=facreset");
        try {
            // Reset mode shows a toast on the menu screen and sets the reset-key mode to 0.
            assertEquals("== SkyFactory ==\n-- toast --\nHi,恢复调测-->OK\n", s.screen());
            assertEquals("0", config("FACTORY_RESETKEYMODE"));
        } finally {
            s.close();
        }
    }

    @Test
    public void settingsOtherAppsAskFor() throws Exception {
        // A factory reset asked for by another app resets the key mode, clears the menu cache and
        // sets audio mute to false. After a further wait it kills the process.
        Start s = Start.open("SkytvosSettingByOther mode=factoryReset");
        try {
            assertEquals("0", config("FACTORY_RESETKEYMODE"));
            s.send("wait=1100");
            assertEquals("调测恢复 OK\n", lastDialog());
            assertTrue(received(SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, "SYSTEMSERVICE_CMD_SYSTEMSERVICE_CLEAN_MENU_CACHE"));
            assertEquals("current=false;", SystemService.getInstance().configs.get("SKY_CFG_TV_AUDIO_MUTE"));
            s.send("wait=1100");
            assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        } finally {
            s.close();
        }
        // Cleared so the barcode case's kill check is not met by the kill from the reset case.
        ShadowProcess.clearKilledProcesses();
        s = Start.open("SkytvosSettingByOther mode=barcode");
        try {
            assertShows("-- dialog --\nBAR CODE:  FB2015001234567\n", s);
            s.send("key=4");
            assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        } finally {
            s.close();
        }
        for (String mode : new String[] {"safemode", "safemode_ledflash", "swap_sd_hd"}) {
            // Each mode starts from the shipped configs, since the previous mode wrote them.
            shippedConfigs();
            s = Start.open("SkytvosSettingByOther mode=" + mode);
            try {
                // Both safe modes show the safe-mode dialog, but only safemode_ledflash sets the
                // safe-mode config ON, and only swap_sd_hd sets the swap config ON.
                assertEquals(!mode.equals("swap_sd_hd"), s.screen().endsWith("-- dialog --\n安全模式\n"));
                assertEquals("@string/" + (mode.equals("safemode_ledflash") ? ON : OFF), config("FACTORY_SETUP_SAFEMODE"));
                assertEquals("@string/" + (mode.equals("swap_sd_hd") ? ON : OFF), config("FACTORY_SETUP_SWAP_SD_HD"));
            } finally {
                s.close();
            }
        }
    }

    @Test
    public void userActivitySavesTheTvChoice() throws Exception {
        Start s = Start.open("SkytvosUserActivity");
        try {
            assertShows("当前选择:DTV = dvbc\n", s);
            // Ticking the first box and saving writes DTV=ip after about 3.6 seconds, and a new
            // activity then shows IPTV.
            views(CheckBox.class).get(0).performClick();
            views(Button.class).get(0).performClick();
            s.send("wait=3600");
            assertEquals("设置成功\n", lastDialog());
            assertTrue(Files.readString(new File("/skydir/general_config.xml").toPath()).contains("\"DTV\" value=\"ip\""));
        } finally {
            s.close();
        }
        s = Start.open("SkytvosUserActivity");
        try {
            assertShows("当前选择:DTV = IPTV\n", s);
        } finally {
            s.close();
        }
    }

    @Test
    public void theSerialCommandOneZeroClosesTheMenu() throws Exception {
        String serial = "broadcast=com.broadcast.tv.serialcmd,PDU_BCT_TV_SERIAL_COMMAND_NAME=";
        Start s = Start.open("SkyFactory");
        try {
            // Only name 1 with data 0 finishes the menu; data 1, or another name, leaves it open.
            assertFalse(s.send(serial + "1,PDU_BCT_TV_SERIAL_COMMAND_DATA=1").activity().isFinishing());
            assertFalse(s.send(serial + "2,PDU_BCT_TV_SERIAL_COMMAND_DATA=0").activity().isFinishing());
            assertTrue(s.send(serial + "1,PDU_BCT_TV_SERIAL_COMMAND_DATA=0").activity().isFinishing());
        } finally {
            s.close();
        }
    }
}
