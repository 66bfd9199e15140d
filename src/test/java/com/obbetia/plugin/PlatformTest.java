/*
 * Checks that a Platform routes config reads and writes by name to the functions of the Moduals it
 * registers. It also checks that config names can be listed by a filter of UI visibility and
 * module type. Stored is a minimal ModualFunction that keeps one SkyData and returns 0 from
 * setConfig.
 */
package com.obbetia.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.obbetia.framework.SkyData;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    /**
     * Keeps the showUI flag in the superclass and holds the config value itself, so a set is
     * visible to a later get.
     */
    static class Stored extends Modual.ModualFunction {
        SkyData value;
        Stored(boolean showUI, SkyData value) { super(showUI); this.value = value; }
        public SkyData getConfig() { return value; }
        public int setConfig(SkyData data) { value = data; return 0; }
    }

    @Test
    public void configGetSetGoesThroughTheRegisteredFunctions() {
        Context c = RuntimeEnvironment.getApplication();
        Modual sound = new Modual(c) {
            public void init() {
                setType("sound");
                regFunction("VOLUME", new Stored(true, new SkyData()));
                regFunction("VOLUME", new Stored(true, new SkyData())); // again: still listed once
                regFunction("EQ", new Stored(false, null));
            }
        };
        sound.init();
        Platform tv = new Platform("M1", "tv", c) {
            public void init() { regModual(sound); }
        };
        tv.init();
        SkyData v = new SkyData();
        v.add("current", 30);
        // setConfig finds VOLUME through the registered sound module and returns Stored's 0.
        // Reading the value back through the module gives the 30 that was set.
        assertEquals(0, tv.setConfig("VOLUME", v));
        assertEquals(30, new SkyData(sound.getConfig("VOLUME")).getInt("current"));
        // EQ's function holds null, yet the platform answers with the text of an empty SkyData. An
        // unknown name gives null from getConfig and -1 from setConfig.
        assertEquals(new SkyData().toString(), tv.getConfig("EQ"));
        assertNull(tv.getConfig("BASS"));
        assertEquals(-1, tv.setConfig("BASS", v));
        // "SHOWUI,sound" lists only the sound functions registered with showUI true, and VOLUME
        // appears once despite two registrations. "ALL,sound,picture" lists every sound function,
        // and picture contributes nothing because no module has that type. Sets are compared
        // because the order is not checked.
        assertEquals(Arrays.asList("VOLUME"), tv.getConfigNames("SHOWUI,sound"));
        assertEquals(new HashSet<String>(Arrays.asList("VOLUME", "EQ")), new HashSet<String>(tv.getConfigNames("ALL,sound,picture")));
        assertSame(tv, sound.getPlatform());
    }
}
