/*
 * Seeds MyAppDB from app_config.xml and Robolectric's package manager. It then checks adding,
 * launch counting, ordering, deleting and looking up apps, and the filtering done by
 * TvosRule_MyDataapp. SkyAppConfig's singleton is cleared by reflection before and after the test.
 * The finally block removes the database files and any directory the test made, so later tests see
 * neither.
 */
package com.obbetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.obbetia.config.SkyAppConfig;
import com.obbetia.config.SkyGeneralConfig;
import com.obbetia.filebrowser.base.MediaServiceNode;
import com.obbetia.media.MediaFixture;
import com.obbetia.ui.SkydirFiles;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAppDBTest {
    /**
     * Registers a package with the given label in the shadow package manager and returns a
     * SkyAppInfo with the same name and package, for use in the filter list.
     */
    private static SkyAppInfo install(Application app, String pkg, String label) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        pi.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(pi);
        SkyAppInfo info = new SkyAppInfo();
        info.appName = label;
        info.pname = pkg;
        return info;
    }

    /**
     * Joins each node's name and url with a space, so an ordering can be compared as a plain list
     * of strings.
     */
    private static List<String> names(MediaServiceNode[] nodes) {
        List<String> list = new ArrayList<String>();
        for (MediaServiceNode n : nodes) list.add(n.name + " " + n.url);
        return list;
    }

    @Test
    public void addsLaunchesOrdersAndDeletesAppsAndFiltersTheList() throws Exception {
        MediaFixture.setUp(); // the general config in place before SkyGeneralConfig loads
        Application app = RuntimeEnvironment.getApplication();
        install(app, "com.obbetia.filebrowser", "Files");
        SkyAppInfo music = install(app, "com.x.music", "Music");
        SkydirFiles files = new SkydirFiles();
        files.place("app_config.xml");
        File dir = new File(SkyGeneralConfig.getConfig("DB_DIR"));
        // mkdirs returns true only when it created the directory, and the finally block deletes
        // the directory only in that case.
        boolean madeDir = dir.mkdirs();
        // With the static instance cleared, SkyAppConfig reads the app_config.xml placed above
        // instead of keeping an instance an earlier test loaded.
        Field f = SkyAppConfig.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        try {
            MyAppDB db = MyAppDB.getInstance();
            db.init(app); // a new file is seeded with the installed "myapp" packages of app_config.xml
            db.addApp("Video", "com.x.video");
            db.addApp("Music", "com.x.music");
            db.launchPackage("com.x.music");
            db.launchPackage("com.x.music");
            db.launchPackage("com.x.video");
            MediaServiceNode[] apps = db.getInstalledApps(MyAppDB.ORDER.launchCount);
            // Ordered by launch count: Music was launched twice, Video once and Files never.
            assertEquals(Arrays.asList("Music com.x.music", "Video com.x.video", "Files com.obbetia.filebrowser"), names(apps));
            assertEquals("localapp://com.x.music", apps[0].iconurl);
            for (int i = 0; i < 9; i++) db.launchPackage("com.x.video"); // 10 launches sort above 2
            assertEquals("Video com.x.video", names(db.getInstalledApps(MyAppDB.ORDER.launchCount)).get(0));

            db.deleteApp("com.x.video");
            assertEquals(Arrays.asList("Files com.obbetia.filebrowser", "Music com.x.music"),
                    names(db.getInstalledApps(MyAppDB.ORDER.NULL)));
            assertEquals("Music", db.getInstalledAppInfo("com.x.music").appName);
            // After deletion the lookup returns null, and the list above no longer holds Video.
            assertNull(db.getInstalledAppInfo("com.x.video"));

            List<SkyAppInfo> all = Arrays.asList(music, install(app, "com.android.settings", "Settings"),
                    install(app, "com.obbetia.tv", "TV"));
            TvosRule_MyDataapp rule = new TvosRule_MyDataapp();
            // Of Music, Settings and TV only Music is kept, and the result of the second call is
            // the one compared.
            rule.filter(all);
            assertEquals(Arrays.asList(music), rule.filter(all)); // a second call starts afresh
        } finally {
            // The name filter matches every file beginning with myapp.db, so files kept beside the
            // database go as well.
            for (File d : dir.listFiles((d, n) -> n.startsWith("myapp.db"))) d.delete();
            if (madeDir) dir.delete();
            files.clear();
            f.set(null, null);
        }
    }
}
