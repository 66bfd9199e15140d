/*
 * Drives the factory screens through a Host activity whose "mode" intent extra decides what
 * ViewManager shows, then checks the effects on a Tv instance. Helpers start a Host, send a key
 * and idle the main looper, poll a condition while advancing looper time, and gather every
 * TextView text in a view tree. Each test starts one or more Hosts and asserts on the resulting
 * view, dialog, toast or Tv value, and on whether the activity is finishing. Effects that show up
 * later are waited for with await.
 */
package com.obbetia.factory.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.amlogic.SingletonTv;
import android.amlogic.Tv;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbetia.factory.dialog.InputNumberDialog;
import com.obbetia.factory.dialog.PromptDialog;
import com.obbetia.factory.dialog.ShowInformationDialog;
import com.obbetia.factory.provider.Function;
import com.obbetia.factory.staticdata.FunctionManager;
import com.obbetia.defines.SkyModuleDefs.SKY_SERVICE;
import com.obbetia.framework.CmdActivity;
import com.obbetia.ui.SkyContext;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViewManagerTest {
    /** A caller of the screens: hands ViewManager its int extra mode and its keys. */
    public static class Host extends Activity {
        /**
         * The ViewManager instance is created here, before any key can reach getInstance in
         * onKeyDown.
         */
        @Override protected void onCreate(Bundle b) { super.onCreate(b); ViewManager.creatInstance(this); }
        @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Keys ViewManager does not consume fall through to Activity's default handling, which
            // is how a BACK it declines can finish the host.
            return ViewManager.getInstance().onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Read back after each screen acts, to see the values the screens wrote.
     */
    private final Tv tv = SingletonTv.instantiate();

    @Before public void setUp() {
        SkyContext.context = RuntimeEnvironment.getApplication();
    }

    private static Host start(int mode) {
        // The int extra "mode" is what the tests vary to select a screen or action.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Host.class).putExtra("mode", mode);
        Host a = Robolectric.buildActivity(Host.class, i).setup().get();
        // Idling runs the work posted during setup, so the screen is in place before the test
        // inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }
    private static void key(Activity a, int code) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        shadowOf(Looper.getMainLooper()).idle();
    }
    /** Runs the main looper until cond holds, at most 30 s. */
    private static void await(BooleanSupplier cond) throws InterruptedException {
        boolean ok = false;
        // At most 600 rounds of 50 ms sleep, about 30 s. ok is assigned inside the loop condition,
        // so the assertion sees the last evaluation, and a condition already true never sleeps.
        for (int i = 0; i < 600 && !(ok = cond.getAsBoolean()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(ok);
    }
    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        // Walks depth-first with children in index order, so get(0) is the first TextView in
        // layout order.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    @Test public void menuShowsTypedValuesAndKeysMoveAndChangeThem() throws Exception {
        // Mode 700 is expected to open MenuView at page 0.
        Host a = start(700);
        MenuView menu = MenuView.getInstance();
        assertEquals(0, menu.getCurrentScene().getCurrentPageNr());
        List<String> page0 = texts(menu.getCurrentScene(), new ArrayList<String>());
        assertEquals("@string/FACTORY_MENU", page0.get(0));
        // power-on mode is an enum read from the TV's stand_by property ("on" -> label 0)
        assertTrue(page0.contains("开机直接进入待机状态"));
        // the host window starts in touch mode, which drops the focus Scene gave its first row
        menu.getCurrentScene().setFocus();
        // DOWN reaches the power-on row and RIGHT changes it, which is expected to write "off" to
        // stand_by and relabel the row.
        key(a, KeyEvent.KEYCODE_DPAD_DOWN);
        key(a, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("off", tv.MiscPropertyGet("ubootenv.var.stand_by", ""));
        assertTrue(texts(menu.getCurrentScene(), new ArrayList<String>()).contains("开机记忆关机前的状态"));
        // MENU is sent again on each poll until the scene reports page 1.
        await(() -> { key(a, KeyEvent.KEYCODE_MENU); return menu.getCurrentScene().getCurrentPageNr() == 1; });
        // The expected MAC comes from the same provider function the page uses, so the check does
        // not depend on a fixed address.
        String mac = (String) FunctionManager.getProviderFunctions("SKY_CFG_TV_FACTORY_SETUP_MACADDR")[0].execute();
        assertTrue(texts(menu.getCurrentScene(), new ArrayList<String>()).contains(mac));
        // The first BACK only returns to page 0; the second, already at page 0, finishes the host.
        key(a, KeyEvent.KEYCODE_BACK);
        assertEquals(0, menu.getCurrentScene().getCurrentPageNr());
        assertFalse(a.isFinishing());
        key(a, KeyEvent.KEYCODE_BACK);
        assertTrue(a.isFinishing());
    }

    @Test public void busOffAndAgingModes() throws Exception {
        // Mode 705 shows BusOffView and sets the bus off on start. A key code equal to the mode
        // turns it back on and finishes.
        Host a = start(705);
        assertTrue(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0) instanceof BusOffView);
        assertEquals(Tv.CC_SSM_BUS_STATUS.CC_SSM_BUS_OFF.toInt(), tv.SSMGetBusStatus());
        key(a, 705);
        assertEquals(Tv.CC_SSM_BUS_STATUS.CC_SSM_BUS_ON.toInt(), tv.SSMGetBusStatus());
        assertTrue(a.isFinishing());

        // Mode 706 shows AgingView. Its test pattern 4 is set later, hence await, and key 706
        // clears aging mode and finishes.
        Host b = start(706);
        assertTrue(((ViewGroup) b.findViewById(android.R.id.content)).getChildAt(0) instanceof AgingView);
        await(() -> tv.FactoryGetTestPattern() == 4);
        assertEquals(1, tv.SSMReadAgingMode());
        key(b, 706);
        assertEquals(0, tv.SSMReadAgingMode());
        assertTrue(b.isFinishing());
    }

    @Test public void resetAndOutsetRunInCallFunctionDialogThenFinish() throws Exception {
        // Mode 701 runs by itself and finishes, and only then are its Tv effects checked.
        Host a = start(701);
        await(a::isFinishing);
        assertEquals("1", tv.MiscPropertyGet("ubootenv.var.usbboot", ""));
        assertEquals(75, tv.GetCurAudioMasterVolume());
        assertEquals(Tv.dream_panel_mode.DREAM_PANEL_OFF.toInt(), tv.GetDreamPanel());

        Host b = start(704);
        await(b::isFinishing);
        // Mode 704 is expected to leave a dialog whose first text is "OutSet OK".
        assertEquals("OutSet OK", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<String>()).get(0));
        assertEquals("0", tv.MiscPropertyGet("ubootenv.var.usbboot", ""));
        assertEquals(20, tv.GetCurAudioMasterVolume());
    }

    @Test public void hotKeysRunTheirSystemFunctionAfterTheDelay() throws Exception {
        // Mode 708 finishes at once, while its source change lands after a delay, so await polls
        // for AV1.
        Host a = start(708);
        assertTrue(a.isFinishing());
        await(() -> tv.SSMReadLastSelectSourceType() == Tv.SrcInput.AV1.toInt());
        start(702);
        await(() -> tv.SSMReadLastSelectSourceType() == Tv.SrcInput.AV2.toInt());
        // Starting 722 twice toggles the dream panel: off the first time, scene the second.
        start(722);
        await(() -> tv.GetDreamPanel() == Tv.dream_panel_mode.DREAM_PANEL_OFF.toInt());
        start(722);
        await(() -> tv.GetDreamPanel() == Tv.dream_panel_mode.DREAM_PANEL_SCENE.toInt());
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        start(727);
        await(wifi::isWifiEnabled);
        start(721);
        await(() -> !wifi.isWifiEnabled());
        // CmdActivity is started before mode 720 so the media browse command can be captured. The
        // 300 ms idle covers the delay before it is sent.
        CmdActivity.start();
        start(720);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNotNull(CmdActivity.await(SKY_SERVICE.SKY_MODULE_MEDIA_SERVICE, "MEDIASERVICE_CMD_BROWSER_MEDIA_LOCAL"));

        // no USB disk: one another test put in place steps aside meanwhile
        File disk = new File("/mnt/usb/sda1"), away = new File("/mnt/usb/sda1.away");
        // The disk is moved aside only if present. moved records this, so finally restores exactly
        // what was renamed.
        boolean moved = disk.exists() && disk.renameTo(away);
        try {
            Host b = start(729);
            assertEquals("请插入U盘", ShadowToast.getTextOfLatestToast());
            assertFalse(b.isFinishing());
        } finally {
            if (moved) away.renameTo(disk);
        }
        // Mode 999 is expected to finish at once.
        assertTrue(start(999).isFinishing());
    }

    @Test public void barCodeDialogShowsCodesAndAnyKeyFinishes() {
        int[] code = new int[32];
        // i % 26 wraps the letters, so indices 26 to 31 become A to F, which gives the
        // 32-character string asserted below.
        for (int i = 0; i < 32; i++) code[i] = 'A' + i % 26;
        tv.SSMSaveBarCode(code);
        Host a = start(164);
        List<String> shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<String>());
        assertEquals("BarCode : ", shown.get(0));
        assertEquals("ABCDEFGHIJKLMNOPQRSTUVWXYZABCDEF", shown.get(1));
        assertFalse(a.isFinishing());
        // Any key finishes; BACK is sent with a null event.
        ShadowDialog.getLatestDialog().onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(a.isFinishing());
    }

    @Test public void dialogsTakeDigitsAskAndShowLines() throws Exception {
        Host a = start(0);
        Function[] offset = FunctionManager.getProviderFunctions("SKY_CFG_TV_FACTORY_EEP_OFFSET");
        // As used here, offset[1] writes and offset[0] reads. 0x20 shown with 2 hex digits puts
        // "2" in the first digit; UP makes it 3 and ENTER stores 0x30.
        offset[1].execute(0x20);
        InputNumberDialog input = new InputNumberDialog(a, offset, 2, 16);
        // Path: content, its first child, that child's child 1 (the digit row), then child 0, the
        // first digit.
        View first = ((ViewGroup) ((ViewGroup) input.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        first = ((ViewGroup) first).getChildAt(0);
        assertEquals("2", ((TextView) first).getText().toString());
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        await(() -> (Integer) offset[0].execute() == 0x30);
        Function[] gain = FunctionManager.getProviderFunctions("SKY_CFG_TV_FACTORY_WB_R_GAIN");
        gain[1].execute(1357); // a digit at a MAC separator's position is shown and kept
        // 1357 in 4 decimal digits shows "5" at index 2; UP on the first digit followed by ENTER
        // is expected to store 2357.
        input = new InputNumberDialog(a, gain, 4, 10);
        ViewGroup digits = (ViewGroup) ((ViewGroup) ((ViewGroup) input.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertEquals("5", ((TextView) digits.getChildAt(2)).getText().toString());
        first = digits.getChildAt(0);
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        await(() -> (Integer) gain[0].execute() == 2357);

        boolean[] called = new boolean[1];
        // The prompt shows itself on construction, since the latest AlertDialog is read right
        // after. The callback runs once the positive button is clicked.
        new PromptDialog(a, "清除EEPROM", p -> called[0] = true);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("清除EEPROM", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> called[0]);

        ShowInformationDialog info = new ShowInformationDialog(a, "OutSet OK\n5000 ms");
        // The dialog is shown for about 100 ms. await then waits until it reports completion and
        // is hidden.
        info.showSomeTime(100);
        assertTrue(info.isShowing());
        assertEquals("OutSet OK\n5000 ms", texts(info.getWindow().getDecorView(), new ArrayList<String>()).get(0));
        await(() -> info.isShowCompleted() && !info.isShowing());
    }
}
