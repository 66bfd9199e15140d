/*
 * Checks SkyAppConfig in three ways: its grouping of packages by attribute, its saving of one
 * package's value, and its answers when app_config.xml is absent. It then checks
 * SkyFromNetConfig's reading and replacement of from_net_config.xml. After each test the files
 * placed by SkydirFiles are cleared and the SkyAppConfig singleton is reset.
 */
package com.obbetia.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obbetia.ui.SkydirFiles;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {
    private final SkydirFiles files = new SkydirFiles();

    /** SkyAppConfig reads its file once per process; start each case afresh. */
    private static SkyAppConfig fresh() throws Exception {
        // The static instance field is set to null by reflection, so the next getInstance builds a
        // new object from whatever file is now in place.
        Field f = SkyAppConfig.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        return SkyAppConfig.getInstance();
    }

    @After
    public void tearDown() throws Exception {
        files.clear();
        Field f = SkyAppConfig.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    public void appConfigGroupsPackagesByAttributeAndSavesChanges() throws Exception {
        files.place("app_config.xml");
        SkyAppConfig config = fresh();
        assertEquals(Arrays.asList("com.obbetia.factory", "com.obbetia.tvos.systemservice"),
                config.getStringConfigByAttribute(SkyAppConfig.AppAttribute.SYS));
        assertEquals(Arrays.asList("com.obbetia.filebrowser"),
                config.getStringConfigByAttribute(SkyAppConfig.AppAttribute.MYAPP));
        assertTrue(config.isTransparent("com.obbetia.tvos.systemservice"));
        assertTrue(config.isApp_Player("com.obbetia.filebrowser"));
        assertFalse(config.isTransparent("com.obbetia.factory"));
        // The value is saved to the file: a fresh instance, which reads the file again, returns
        // the new string.
        config.setGeneralConfig("com.obbetia.factory", "sys,trans");
        assertEquals("sys,trans", fresh().getStringConfigByPackName("com.obbetia.factory"));

        // With the file removed, a fresh instance has no entries: lookups give null and flag
        // checks give false.
        files.clear();
        SkyAppConfig absent = fresh();
        assertNull(absent.getStringConfigByAttribute(SkyAppConfig.AppAttribute.SYS));
        assertNull(absent.getStringConfigByPackName("com.obbetia.factory"));
        assertFalse(absent.isTransparent("com.obbetia.tvos.systemservice"));
    }

    @Test
    public void fromNetConfigReadsItsFileAndTakesAnUpdate() throws Exception {
        File file = files.place("from_net_config.xml");
        assertEquals(1, SkyFromNetConfig.getIntConfig("CONFIG_VERSION"));
        // An unknown name reads as 0 rather than failing.
        assertEquals(0, SkyFromNetConfig.getIntConfig("MISSING"));
        String update = "<SkyConfig><item name=\"CONFIG_VERSION\" value=\"2\"/></SkyConfig>";
        assertTrue(SkyFromNetConfig.updateFromNetConfig(update));
        // The update is written to the file exactly as given.
        assertEquals(update, new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }
}
