/*
 * Checks ConfigDataTransform's range, enum and bool encodings by decoding them with
 * SkyDataDecomposer, and checks SVNReader against an svn.txt written under /skydir. The finally
 * block restores any svn.txt that existed before and removes /skydir if the test created it.
 */
package com.obbetia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SVNReaderTest {
    @Test
    public void configDataTransformComposesAndSvnReaderReadsVersions() throws Exception {
        // The arguments are current, max and min in that order, so 5, 10, 0 decode as current 5,
        // max 10 and min 0.
        SkyDataDecomposer range = new SkyDataDecomposer(ConfigDataTransform.toRangeComposedData(5, 10, 0));
        assertEquals(5, range.getIntValue("current"));
        assertEquals(0, range.getIntValue("min"));
        assertEquals(10, range.getIntValue("max"));
        // Index 1 is the current entry, so current decodes to on, while enum0 holds the first
        // entry and enumCount the list size.
        SkyDataDecomposer e = new SkyDataDecomposer(ConfigDataTransform.toEnumComposedData(new ArrayList<String>(Arrays.asList("off", "on")), 1));
        assertEquals("off", e.getStringValue("enum0"));
        assertEquals("on", e.getStringValue("current"));
        assertEquals(2, e.getIntValue("enumCount"));
        // The bool form keeps the given string unchanged as current.
        assertEquals("7", new SkyDataDecomposer(ConfigDataTransform.toBoolComposedData("7")).getStringValue("current"));

        File dir = new File("/skydir"), svn = new File(dir, "svn.txt");
        boolean madeDir = dir.mkdirs();
        // Any existing svn.txt is saved here so it can be written back afterwards.
        byte[] old = svn.exists() ? Files.readAllBytes(svn.toPath()) : null;
        try {
            // Each line holds a name and a version separated by a tab.
            Files.write(svn.toPath(), "framework\t1234\nfactory\t99\n".getBytes());
            assertEquals("1234", SVNReader.getSVNInfo().get("framework").SVNVersion);
            assertEquals("99", SVNReader.getSVNInfo().get("factory").SVNVersion);
            // A line without a tab makes the whole read return null, not a partial map.
            Files.write(svn.toPath(), "framework\t1234\nbroken\n".getBytes());
            assertNull(SVNReader.getSVNInfo());
            svn.delete();
            // A missing file also gives null.
            assertNull(SVNReader.getSVNInfo());
        } finally {
            if (old != null) Files.write(svn.toPath(), old); else svn.delete();
            // File.delete on /skydir only succeeds when it is empty, and madeDir limits the
            // attempt to a directory this test created.
            if (madeDir) dir.delete();
        }
    }
}
