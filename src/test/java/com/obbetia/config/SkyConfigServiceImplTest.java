/*
 * Sets SKY_CFG values through SkyFacPlugin on the data files Start places, and reads them back. It
 * checks that a range value outside its limits, an unknown enum name, the main-version row and an
 * unknown key are all refused. The plugin singletons are cleared before and after, and the placed
 * files are removed.
 */
package com.obbetia.config;

import static org.junit.Assert.assertEquals;

import com.obbetia.factory.SkyFacPlugin;
import com.obbetia.factory.plugin.SkyPlugin;
import com.obbetia.start.Start;
import com.obbetia.utils.SkyDataDecomposer;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkyConfigServiceImplTest {
    @Test
    public void aValueSetIsReadBackAndBadValuesAreRefused() throws Exception {
        List<File> made = Start.placeDataFiles();
        SkyPlugin.instance = null;
        SkyFacPlugin.instance = null;
        try {
            SkyFacPlugin config = SkyFacPlugin.getInstance();
            String light = "SKY_CFG_TV_FACTORY_ENERGY_BACK_LIGHT";
            // A stored value returns 1. 101 is above the max of 100 and "x" is not a number, so
            // both return 0 and the reads below still see 85.
            assertEquals(1, config.setConfig(light, "@str:current=85;"));
            assertEquals(0, config.setConfig(light, "@str:current=101;"));
            assertEquals(0, config.setConfig(light, "@str:current=x;"));
            SkyDataDecomposer range = new SkyDataDecomposer(config.getConfig(light));
            assertEquals("85", range.getStringValue("current"));
            assertEquals("100", range.getStringValue("max"));
            assertEquals("5", range.getStringValue("step"));

            String mode = "SKY_CFG_TV_FACTORY_POWERON_MODE";
            assertEquals(1, config.setConfig(mode, "@str:current=@string/POWERON_MODE_STANDBY;"));
            // An enum value must be one of the row's listed names: the row lists three, and enum2
            // is MEMORY.
            assertEquals(0, config.setConfig(mode, "@str:current=@string/NO_SUCH_MODE;"));
            SkyDataDecomposer enums = new SkyDataDecomposer(config.getConfig(mode));
            assertEquals("@string/POWERON_MODE_STANDBY", enums.getStringValue("current"));
            assertEquals(3, enums.getIntValue("enumCount"));
            assertEquals("@string/POWERON_MODE_MEMORY", enums.getStringValue("enum2"));

            assertEquals(0, config.setConfig("SKY_CFG_TV_FACTORY_ROOT_MAINVERSION", "@str:current=V2;"));
            // An unknown key returns -1, unlike the 0 of a refused value, and its type reads as an
            // empty string.
            assertEquals(-1, config.setConfig("SKY_CFG_NO_SUCH", "@str:current=1;"));
            assertEquals("", config.getConfigType("SKY_CFG_NO_SUCH"));
        } finally {
            Start.remove(made);
            SkyPlugin.instance = null;
            SkyFacPlugin.instance = null;
        }
    }
}
