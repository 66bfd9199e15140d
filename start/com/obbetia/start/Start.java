package com.obbetia.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.widget.TextView;
import android.widget.Toast;

import com.obbetia.tvos.systemservice.SystemService;
import com.obbetia.ui.SkyContext;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of a start: puts the shipped data files in place, makes the system service
 * stand-in bindable, starts the activity named first in -Dstart="Activity name=value key=N ..."
 * (name=value: string extras; key=N: key codes, pressed in order on the window in front, as the
 * remote does; wait=MS: time passing; broadcast=ACTION,NAME=VALUE,...: a broadcast, a number
 * value as an int extra),
 * follows startActivity to the next activity, destroying the previous first, and prints what the
 * screen shows. It removes the files and folders the run made.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** Shipped device files: src/main/device mirrors the device's file system. */
    private static final String DEVICE_FILES = "src/main/device";
    /** The factory menu ships as an asset and lies on the device as a file too. */
    private static final String[] MENU = {"src/main/assets/factory_menu.xml", "/skydir/menu/factory_menu.xml"};
    /** Device folders the app makes when they are missing. */
    private static final String[] DEVICE_DIRS = {"/skydir", "/data/Temp", "/data"};

    /** The last toast and when it showed: a toast shows for its duration. */
    private static Toast lastToast;
    private static long toastShown;

    private ActivityController<? extends Activity> controller;
    private List<File> made;

    @Test
    public void start() throws Exception {
        System.out.print(run(System.getProperty("start", "")));
    }

    /** Runs one start and returns the screen it ends on. */
    public static String run(String args) throws Exception {
        Start start = open(args);
        try {
            return start.screen();
        } finally {
            start.close();
        }
    }

    /** Starts the activity as run does and leaves it running; close() ends it. */
    public static Start open(String args) throws Exception {
        Start start = new Start();
        start.made = placeDataFiles();
        Application app = RuntimeEnvironment.getApplication();
        SkyContext.context = app;
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(
                "com.obbetia.tvos.systemservice", "com.obbetia.tvos.systemservice.SystemService"),
                SystemService.getInstance());
        Intent intent = new Intent();
        String name = "SkyFactory";
        String rest = "";
        for (String arg : args.trim().split("\\s+")) {
            int eq = arg.indexOf('=');
            if (arg.matches("(key|wait|broadcast)=.*")) {
                rest += " " + arg;
            } else if (eq > 0) {
                intent.putExtra(arg.substring(0, eq), arg.substring(eq + 1));
            } else if (!arg.isEmpty()) {
                name = arg;
            }
        }
        intent.setClassName(app, "com.obbetia.factory." + name);
        start.controller = start.follow(launch(intent));
        return start.send(rest);
    }

    /** Presses the keys (key=N), lets time pass (wait=MS) and sends the broadcasts given, in order. */
    public Start send(String args) throws Exception {
        for (String arg : args.trim().split("\\s+")) {
            if (arg.startsWith("key=")) {
                int key = Integer.parseInt(arg.substring(4));
                Dialog dialog = front();
                View window = dialog != null ? dialog.getWindow().getDecorView()
                        : activity().getWindow().getDecorView();
                ViewRootImpl root = window.getViewRootImpl();
                if (root != null && !activity().isFinishing()) {
                    root.windowFocusChanged(true);
                    root.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
                    root.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
                }
            } else if (arg.startsWith("wait=")) {
                for (long t = 0; t < Long.parseLong(arg.substring(5)); t += 30) {
                    tick();
                }
            } else if (arg.startsWith("broadcast=")) {
                String[] parts = arg.substring(10).split(",");
                Intent intent = new Intent(parts[0]);
                for (int i = 1; i < parts.length; i++) {
                    String[] kv = parts[i].split("=", 2);
                    if (kv[1].matches("-?\\d+")) {
                        intent.putExtra(kv[0], Integer.parseInt(kv[1]));
                    } else {
                        intent.putExtra(kv[0], kv[1]);
                    }
                }
                RuntimeEnvironment.getApplication().sendBroadcast(intent);
            }
            controller = follow(controller);
        }
        return this;
    }

    public Activity activity() {
        return controller.get();
    }

    public ActivityController<? extends Activity> controller() {
        return controller;
    }

    /** Closes the windows, destroys the activity and removes the files and folders it made. */
    public void close() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        if (!activity().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        remove(made);
    }

    /** Copies the shipped data files that are missing into place; returns what it made. */
    public static List<File> placeDataFiles() throws Exception {
        List<File> made = new ArrayList<File>();
        for (String dir : DEVICE_DIRS) {
            if (!new File(dir).exists()) {
                made.add(new File(dir));
            }
        }
        List<String[]> files = new ArrayList<String[]>();
        files.add(MENU);
        try (Stream<Path> walk = Files.walk(Paths.get(DEVICE_FILES))) {
            walk.filter(Files::isRegularFile).forEach(p -> files.add(new String[] {p.toString(),
                    "/" + Paths.get(DEVICE_FILES).relativize(p).toString().replaceAll("\\.sql$", "")}));
        }
        for (String[] data : files) {
            File from = new File(data[0]);
            File to = new File(data[1]);
            if (!to.exists()) {
                for (File d = to.getParentFile(); !d.exists(); d = d.getParentFile()) {
                    made.add(d);
                }
                to.getParentFile().mkdirs();
                if (data[0].endsWith(".sql")) {
                    // A database ships as its SQL text; the device holds it built.
                    SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(to, null);
                    for (String sql : Files.readString(from.toPath()).split(";\\s*")) {
                        db.execSQL(sql);
                    }
                    db.close();
                } else {
                    Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                made.add(to);
            }
        }
        return made;
    }

    public static void remove(List<File> made) {
        for (File f : made) {
            delete(f);
        }
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(
                intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(cls, intent).setup().windowFocusChanged(true);
        settle(controller.get());
        return controller;
    }

    /** Lets the app run until its screen stays the same; starts the next activity it asked for. */
    private ActivityController<? extends Activity> follow(
            ActivityController<? extends Activity> controller) throws Exception {
        while (true) {
            settle(controller.get());
            Intent next = shadowOf(controller.get()).peekNextStartedActivity();
            if (next == null || next.getComponent() == null
                    || !next.getComponent().getPackageName().equals(controller.get().getPackageName())) {
                return controller;
            }
            shadowOf(controller.get()).getNextStartedActivity();
            controller.pause().stop().destroy();
            controller = launch(next);
        }
    }

    private static void settle(Activity activity) throws InterruptedException {
        String last = null;
        for (int i = 0, same = 0; i < 200 && same < 10; i++) {
            tick();
            String now = screen(activity);
            same = now.equals(last) ? same + 1 : 0;
            last = now;
        }
    }

    /** Lets 30 ms pass, for the app's threads and for its main looper. */
    private static void tick() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        Thread.sleep(30);
    }

    /** The dialog in front: the one shown last that still shows. */
    public static Dialog front() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    public String screen() {
        return screen(activity());
    }

    /** The activity's text, one line per row of texts, then each dialog shown over it, then a toast. */
    private static String screen(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finished)" : "")
                + (ShadowProcess.wasKilled(android.os.Process.myPid()) ? " (process ended)" : "")
                + " ==\n");
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            texts(content, out);
        }
        for (Dialog dialog : new LinkedHashSet<Dialog>(ShadowDialog.getShownDialogs())) {
            if (dialog.isShowing()) {
                out.append("-- dialog --\n");
                texts(dialog.getWindow().getDecorView(), out);
            }
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != lastToast) {
            lastToast = toast;
            toastShown = SystemClock.uptimeMillis();
        }
        if (toast != null && SystemClock.uptimeMillis() - toastShown
                < (toast.getDuration() == Toast.LENGTH_LONG ? 3500 : 2000)) {
            out.append("-- toast --\n").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }

    /** The texts a view shows, one line per row of texts. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            line(((TextView) view).getText().toString(), out);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            StringBuilder row = new StringBuilder();
            boolean leaves = group.getChildCount() > 0;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (!(child instanceof TextView) || child instanceof ViewGroup) {
                    leaves = false;
                } else if (child.getVisibility() == View.VISIBLE) {
                    String text = ((TextView) child).getText().toString();
                    if (!text.isEmpty()) {
                        row.append(row.length() > 0 ? "  " : "").append(text);
                    }
                }
            }
            if (leaves) {
                line(row.toString(), out);
            } else {
                for (int i = 0; i < group.getChildCount(); i++) {
                    texts(group.getChildAt(i), out);
                }
            }
        }
    }

    private static void line(String text, StringBuilder out) {
        if (!text.trim().isEmpty()) {
            out.append(text).append('\n');
        }
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        f.delete();
    }
}
