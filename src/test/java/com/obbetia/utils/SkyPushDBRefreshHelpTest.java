/*
 * Checks that SkyPushDBRefreshHelp downloads a zipped database over HTTP, reports completion
 * through its callback, and then replaces the existing database file with the unzipped one. A JDK
 * HttpServer on a free loopback port answers every path with a zip that holds one content.db
 * entry. The test compares the content of mydb.db under /skydir/database before and after. The
 * finally block stops the server and removes the database, the directory named after the service
 * and any directories the test created.
 */
package com.obbetia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obbetia.defines.SkyModuleDefs;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkyPushDBRefreshHelpTest {
    @Test
    public void downloadsAZippedDbUnzipsItAndReplacesTheOldOne() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        ZipOutputStream zos = new ZipOutputStream(zip);
        zos.putNextEntry(new ZipEntry("content.db"));
        // The single entry's text is what mydb.db must hold once it has been replaced.
        zos.write("new database".getBytes());
        zos.close();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context / matches any request path, so the file name in the URL does not change the
        // response.
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(200, zip.size());
            ex.getResponseBody().write(zip.toByteArray());
            ex.close();
        });
        server.start();
        File skydir = new File("/skydir"), dbDir = new File(skydir, "database");
        // madeSkydir is read before mkdirs can create /skydir, and madeDbDir is mkdirs' own
        // result, so both record only what this test made.
        boolean madeSkydir = !skydir.exists(), madeDbDir = dbDir.mkdirs();
        File db = new File(dbDir, "mydb.db"), zipDir = new File(dbDir, "SKY_MODULE_SYSTEM_SERVICE");
        try {
            Files.write(db.toPath(), "old database".getBytes());
            SkyPushDBRefreshHelp help = SkyPushDBRefreshHelp.getSkyPushCmdHelp(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE);
            CountDownLatch done = new CountDownLatch(1);
            help.helpDownloadDB("mydb", "http://127.0.0.1:" + server.getAddress().getPort() + "/mydb_v2.zip",
                    new SkyPushDBRefreshHelp.SkyPushDBRefreshHelpImpl() {
                        // Only completion for mydb counts; failures are ignored here, so a failed
                        // download shows up as the ten-second timeout.
                        public void dbDownloadFinished(String dbname) { if (dbname.equals("mydb")) done.countDown(); }
                        public void dbDownloadFailed(String dbname, String error) { }
                    });
            assertTrue(done.await(10, TimeUnit.SECONDS));
            // Replacing is a separate call made after the download has finished, and it must
            // return true.
            assertTrue(help.helpReplaceDBFile("mydb"));
            assertEquals("new database", new String(Files.readAllBytes(db.toPath())));
        } finally {
            server.stop(0);
            db.delete();
            SkySystemUtil.deleteDirFiles(zipDir.getPath(), true);
            if (madeDbDir) dbDir.delete();
            if (madeSkydir) skydir.delete();
        }
    }
}
