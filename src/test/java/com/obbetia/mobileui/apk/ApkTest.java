package com.obbetia.mobileui.apk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.obbetia.webservice.EntryPoint;
import com.obbetia.webservice.standin.WebServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ApkTest {
    @Test
    public void applicationManagerOverThePackageManager() throws Exception {
        WebServiceStandIn server = new WebServiceStandIn();
        EntryPoint.CURRENT_SERVER = server.server();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the code's platform (API 17) still writes MODE_WORLD_READABLE files
        activity.getApplicationInfo().targetSdkVersion = 17;
        // Registers a package com.game at versionCode 3, together with a ResolveInfo for
        // ACTION_MAIN naming com.game.Main. getInstalledApps then reports it, and lauchApp can
        // resolve the activity to start.
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        PackageInfo game = new PackageInfo();
        game.packageName = "com.game";
        game.versionCode = 3;
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = "com.game";
        pm.installPackage(game);
        ResolveInfo main = new ResolveInfo();
        main.nonLocalizedLabel = "Game";
        main.activityInfo = new ActivityInfo();
        main.activityInfo.packageName = "com.game";
        main.activityInfo.name = "com.game.Main";
        main.activityInfo.applicationInfo = game.applicationInfo;
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN, null), main);

        ApplicationManager am = new ApplicationManager(activity);
        assertTrue(am.getInstalledApps().stream().anyMatch(p -> p.pname.equals("com.game") && p.versionCode == 3));
        // The server reports version "4" while 3 is installed, so the status is APP_NEEDUPDATE. A
        // package unknown to the package manager is APP_NOTINSTALLED.
        server.answers.put("get_app_info", List.of(Map.of("ap_package", "com.game", "vs_code", "4")));
        assertEquals(ApplicationManager.AppStatus.APP_NEEDUPDATE, am.getAppStatus("com.game"));
        assertEquals(ApplicationManager.AppStatus.APP_NOTINSTALLED, am.getAppStatus("com.none"));

        am.lauchApp("com.game");
        assertEquals("com.game.Main", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        server.files.put("/apk/game.apk", "APK".getBytes());
        // saved receives "index localPath" on success. On failure it receives "failed errorID", so
        // the assertion below fails instead of the get timing out.
        CompletableFuture<String> saved = new CompletableFuture<>(), installed = new CompletableFuture<>();
        am.setInstallListener(new ApplicationManager.AppInstallListener() {
            public void OnDownloadProcess(int index, float downSize) {}
            public void OnDownloadFinished(int index, String localPath) { saved.complete(index + " " + localPath); }
            public void OnInstallFinished(int index, String packageName) { installed.complete(packageName); }
            public void OnDownloaded(int index, float downed, float total) {}
            public void OnFailed(int index, int errorID) { saved.complete("failed " + errorID); }
        });
        am.downloadAppFromURL(server.url("/apk/game.apk"), 5);
        // Splitting on a space assumes the local path holds no spaces. done[0] is the index 5
        // passed to downloadAppFromURL, and done[1] is the saved file, whose content must be the
        // served bytes.
        String[] done = saved.get(10, TimeUnit.SECONDS).split(" ");
        assertEquals("5", done[0]);
        assertEquals("APK", Files.readString(Path.of(done[1])));

        // Installing only starts an ACTION_VIEW intent with the package-archive MIME type.
        // OnInstallFinished fires later, when the package-added broadcast below arrives.
        am.installAppFromPath(done[1]);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(done[1], install.getData().getPath());
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.game")));
        // Idling the main looper delivers the broadcast, so the install listener has run before
        // getNow reads its result.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.game", installed.getNow(null));
        // Uninstalling starts an ACTION_DELETE intent whose data is the "package:" URI of the
        // name.
        am.uninstallApp("com.game");
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.game", uninstall.getDataString());
    }

    @Test
    public void imageFetchedOverHttpThenCached() throws Exception {
        WebServiceStandIn server = new WebServiceStandIn();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        server.files.put("/img/a.png", png.toByteArray());
        CompletableFuture<Drawable> loaded = new CompletableFuture<>();
        AsyncImageLoader.setLoadFinishedListener((url, d) -> loaded.complete(d));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView first = new ImageView(activity);
        AsyncImageLoader.LoadImage(first, server.url("/img/a.png"), null);
        // Waits up to 200 × 50 ms = 10 s. The main looper is idled on each pass so that callbacks
        // posted there can run and complete the future.
        for (int i = 0; i < 200 && !loaded.isDone(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The 4 × 3 PNG decodes to a drawable 4 wide, and the same drawable object is set on the
        // view.
        assertEquals(4, loaded.get().getIntrinsicWidth());
        assertSame(loaded.get(), first.getDrawable());

        ImageView second = new ImageView(activity);
        AsyncImageLoader.LoadImage(second, server.url("/img/a.png"), null);
        assertSame(loaded.get(), second.getDrawable());
        assertEquals(1, server.gets.size());
    }
}
