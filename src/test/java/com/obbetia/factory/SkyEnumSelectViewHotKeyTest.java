/*
 * Checks that a hot-key enum selector moves each of four TV mode configs to its second value on
 * one right-key press, and that a toast appears only at the 3D step and is the glasses toast. Data
 * files are placed first and removed in finally, and both plugin singletons are cleared before and
 * after. For each index, update selects the mode and the key press changes it. A polling loop then
 * idles the main looper until the config's "current" value matches.
 */
package com.obbetia.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;

import com.obbetia.factory.plugin.SkyPlugin;
import com.obbetia.start.Start;
import com.obbetia.ui.SkyContext;
import com.obbetia.utils.SkyDataDecomposer;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SkyEnumSelectViewHotKeyTest {
    /**
     * Each row pairs a mode name, used to build the SKY_CFG_TV_<name>_MODE key, with its two
     * values joined by "|". The row index is what update receives, and the value after the bar is
     * what one right press should reach.
     */
    private static final String[][] MODES = { {"PICTURE", "STANDARD|VIVID"}, {"SOUND", "STANDARD|MUSIC"}, {"DISPLAY", "16_9|4_3"}, {"3D", "OFF|2D_TO_3D"} };

    @Test public void hotKeysCycleTheModesAndThe3DModesShowTheGlassesToast() throws Exception {
        // the shipped picture, sound, display and 3D mode definitions, read from the config service
        List<File> made = Start.placeDataFiles();
        // Clearing both singletons makes getInstance build fresh plugins over the files just
        // placed.
        SkyPlugin.instance = null;
        SkyFacPlugin.instance = null;
        try {
            SkyContext.context = RuntimeEnvironment.getApplication();
            Activity a = Robolectric.buildActivity(Activity.class).setup().get();
            SkyEnumSelectViewHotKey view = new SkyEnumSelectViewHotKey(a, new Dialog(a), 0);
            for (int i = 0; i < MODES.length; i++) {
                view.update(i);
                view.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
                String name = "SKY_CFG_TV_" + MODES[i][0] + "_MODE";
                String current = null;
                // Polls up to 100 times, each sleeping 20 ms and idling 50 ms of looper time. For
                // i = 0 it stops early once current equals
                // "@string/SKY_CFG_TV_PICTURE_MODE_VIVID".
                for (int t = 0; t < 100 && !("@string/" + name + "_" + MODES[i][1].split("\\|")[1]).equals(current); t++) {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    current = new SkyDataDecomposer(SkyFacPlugin.getInstance().getConfig(name)).getStringValue("current");
                }
                assertEquals("@string/" + name + "_" + MODES[i][1].split("\\|")[1], current);
                // The toast count accumulates: it is 0 after indices 0 to 2 and becomes 1 only
                // after the 3D step at index 3.
                assertEquals(i == 3 ? 1 : 0, ShadowToast.shownToastCount());
            }
            assertTrue(ShadowToast.getLatestToast() instanceof SkyWare3DGlassesToast);
        } finally {
            // Runs even when an assertion fails, so the placed files and singletons do not leak
            // into other tests.
            Start.remove(made);
            SkyPlugin.instance = null;
            SkyFacPlugin.instance = null;
        }
    }
}
