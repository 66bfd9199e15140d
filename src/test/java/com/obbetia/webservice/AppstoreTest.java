/*
 * Checks the app-store web calls and their local database counterparts. The remote part points
 * EntryPoint.CURRENT_SERVER at an in-process web service object, sets canned answers by method
 * name, and reads back the last arguments each method received. The local part builds app.db in
 * DB_DIR from the schema file under src/main/device and inserts a category, two apps and a version
 * row. It then queries that data through Appstore and DBFile. The finally block deletes the
 * database and any directories the test created.
 */
package com.obbetia.webservice;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;

import com.obbetia.api.cache.DBFile;
import com.obbetia.config.SkyGeneralConfig;
import com.obbetia.webservice.appstore.App;
import com.obbetia.webservice.appstore.Appstore;
import com.obbetia.webservice.standin.WebServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppstoreTest {
    @Test
    public void remoteCallsAndTheirLocalTwins() throws Exception {
        WebServiceStandIn server = new WebServiceStandIn();
        EntryPoint.CURRENT_SERVER = server.server();
        server.answers.put("get_apps_info", List.of(Map.of("ap_package", "a", "vs_code", "3")));
        // An empty package list gives zero rows even with an answer set, while two packages are
        // sent comma-joined as argument a, so a and b become a,b.
        assertEquals(0, new App().get_apps_info(new String[0]).getRowCount());
        assertEquals(3, new App().get_apps_info(new String[] {"a", "b"}).getIntData(0, "vs_code"));
        assertEquals("a,b", server.last("get_apps_info").args.get("a"));
        new App().get_app("games", "tv1", 10, 0);
        // get_app is checked through the method name get_app_2, whose argument b carries tv1.
        assertEquals("tv1", server.last("get_app_2").args.get("b"));
        new Appstore().check_apps_upgrade_info(new ArrayList<>(List.of("a", "b")), new ArrayList<>(List.of(3, 5)));
        // Both lists are sent as comma-joined strings, so versions 3 and 5 become 3,5 in argument
        // b.
        assertEquals("3,5", server.last("check_apps_upgrade_info").args.get("b"));

        Appstore store = new Appstore();
        File db = new File(SkyGeneralConfig.getConfig("DB_DIR") + "/app.db");
        // Before app.db exists, the local query returns null.
        assertNull(store.get_app_from_local("games", 10, 0));
        // Climbs to the highest ancestor of the database directory that does not exist yet, so
        // cleanup can stop just below its parent.
        File top = db.getParentFile();
        while (!top.getParentFile().exists())
            top = top.getParentFile();
        boolean madeDir = db.getParentFile().mkdirs();
        SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(db, null);
        // The schema file is split on each semicolon plus the whitespace after it, and each
        // statement is executed.
        for (String sql : Files.readString(Path.of("src/main/device/skydir/database/app.db.sql")).split(";\\s*"))
            d.execSQL(sql);
        d.execSQL("INSERT INTO category VALUES (4, 'games', 2)");
        String app = "INSERT INTO app (ap_id, parent, ap_name, ap_package, ap_score, vs_code) VALUES (?, 4, ?, ?, ?, ?)";
        d.execSQL(app, new Object[] {1, "Chess", "com.chess", 5, 2});
        // The apostrophes in Go'Play, and in x'y and Go'P below, check that local queries handle
        // quotes inside values.
        d.execSQL(app, new Object[] {2, "Go'Play", "com.go", 9, 7});
        d.execSQL("INSERT INTO version VALUES ('3.2', 'full', 'tv')");
        d.close();
        try {
            assertEquals("games", store.get_category_from_local().getStringData(0, "cg_name"));
            DataTable apps = store.get_app_from_local("games", 10, 0);
            assertEquals("com.go", apps.getStringData(0, "ap_package"));
            // With category id 4 and arguments 1 and 1, the single row returned is com.chess, the
            // second row in an order where com.go comes first.
            assertEquals("com.chess", store.get_app_from_local(4, 1, 1).getStringData(0, "ap_package"));
            assertEquals(2, store.get_app_line_number_from_local("games"));
            assertEquals(0, store.get_app_line_number_from_local("none"));
            assertEquals(7, store.get_app_info_from_local("com.go").getIntData(0, "vs_code"));
            // x'y matches nothing, so two of the three packages are found.
            assertEquals(2, store.get_apps_info_from_local(new String[] {"com.go", "com.chess", "x'y"}).getRowCount());
            assertEquals("com.go", store.searchApp_from_local("Go'P").getStringData(0, "ap_package"));
            assertEquals("Chess", store.get_app_detail_from_local(1).getStringData(0, "ap_name"));

            server.answers.put("get_download_url", "http://d/app.db");
            // The URL comes from the remote answer, and the version 3.2 from the local version
            // table is sent as argument a.
            assertEquals("http://d/app.db", new DBFile().getDownloadDBUrl(DBFile.UrlType.APP));
            assertEquals("3.2", server.last("get_download_url").args.get("a"));
        } finally {
            db.delete();
            // Deletes from the database directory upward through top, and only when mkdirs created
            // the directory.
            for (File f = db.getParentFile(); madeDir && !f.equals(top.getParentFile()); f = f.getParentFile())
                f.delete();
        }
    }
}
