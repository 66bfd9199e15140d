/*
 * Checks the string-resource readers against the device's language files placed under /skydir.
 * SkyStringValueReader reads one file by path, SkyTextAddOn looks strings up by language, and
 * SkyThirdPartyMenuGen builds menu rows from a file and caches them. tearDown removes the placed
 * files after each test.
 */
package com.obbetia.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obbetia.ui.SkydirFiles;
import com.obbetia.ui.utils.SkyTextAddOn.TextAddOnLanguage;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;

public class SkyStringValueReaderTest {
    private final SkydirFiles files = new SkydirFiles();

    @After
    public void tearDown() {
        files.clear();
    }

    @Test
    public void readersReadTheStringFileOfEachLanguage() throws Exception {
        String chinese = files.place("res/lang/addon/chinese.xml").getPath();
        // The ENGLISH lookup below takes no path, so the English file must already be at its
        // device location.
        files.place("res/lang/addon/english.xml");
        assertEquals("声音", SkyStringValueReader.getSkyStringValueReader(chinese).getStringValue("addon_sound"));
        assertEquals("Sound", SkyTextAddOn.getTextAddOnBytitleId(TextAddOnLanguage.ENGLISH, "addon_sound"));
        assertEquals("图像", SkyTextAddOn.getTextAddOnBytitleId(TextAddOnLanguage.CHINESE, "addon_picture"));

        // A temporary file that starts with an XML comment checks that the reader gets past a
        // leading comment to the resources element.
        File commented = File.createTempFile("strings", ".xml");
        Files.write(commented.toPath(), "<!-- c -->\n<resources><string name=\"addon_sound\">S</string></resources>".getBytes("UTF-8"));
        assertEquals("S", SkyStringValueReader.getSkyStringValueReader(commented.getPath()).getStringValue("addon_sound"));
        commented.delete();
    }

    @Test
    public void thirdPartyMenuRowsAreBuiltByReflectionAndCached() throws Exception {
        String english = files.place("res/lang/addon/english.xml").getPath();
        HashMap<String, String> rows = SkyThirdPartyMenuGen.generalNewMenu(english);
        // The English file gives four rows, looked up both by SkyThirdCompositeMenuRow constants
        // and by raw string ids such as addon_source.
        assertEquals(4, rows.size());
        assertEquals("Settings", rows.get(SkyThirdPartyMenuDefines.SkyThirdCompositeMenuRow.SETTING));
        assertEquals("Source", rows.get("addon_source"));
        // A second call with the same path must return the same map instance, so the result is not
        // rebuilt.
        assertSame(rows, SkyThirdPartyMenuGen.generalNewMenu(english));
    }
}
