package com.obbetia.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbetia.tvos.systemservice.SystemService;
import com.obbetia.ui.SkyContext;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part of a start: puts the shipped data files in place, makes the system service
 * stand-in bindable, starts the activity named first in -Dstart="Activity name=value key=N ..."
 * (name=value: string extras; key=N: key codes sent in order), follows startActivity to the next
 * activity, destroying the previous first, and prints what the screen shows. It removes the files
 * and folders the run made.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** Shipped data files (src/main/assets) and where the device keeps them. */
    private static final String[][] DATA_FILES = {
            {"sky_configs.xml", "/skydir/config/sky_configs.xml"},
            {"general_config.xml", "/skydir/general_config.xml"}};
    /** Device folders the app makes when they are missing. */
    private static final String[] DEVICE_DIRS = {"/skydir", "/data/Temp", "/data"};

    @Test
    public void start() throws Exception {
        System.out.print(run(System.getProperty("start", "")));
    }

    /** Runs one start and returns the screen it ends on. */
    public static String run(String args) throws Exception {
        List<File> made = placeDataFiles();
        try {
            return host(args.trim().split("\\s+"));
        } finally {
            remove(made);
        }
    }

    /** Copies the shipped data files that are missing into place; returns what it made. */
    public static List<File> placeDataFiles() throws Exception {
        List<File> made = new ArrayList<File>();
        for (String dir : DEVICE_DIRS) {
            if (!new File(dir).exists()) {
                made.add(new File(dir));
            }
        }
        for (String[] data : DATA_FILES) {
            File from = new File("src/main/assets", data[0]);
            File to = new File(data[1]);
            if (from.exists() && !to.exists()) {
                for (File d = to.getParentFile(); !d.exists(); d = d.getParentFile()) {
                    made.add(d);
                }
                to.getParentFile().mkdirs();
                Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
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

    private static String host(String[] args) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SkyContext.context = app;
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(
                "com.obbetia.tvos.systemservice", "com.obbetia.tvos.systemservice.SystemService"),
                SystemService.getInstance());
        Intent intent = new Intent();
        List<Integer> keys = new ArrayList<Integer>();
        String name = "SkyFactory";
        for (String arg : args) {
            int eq = arg.indexOf('=');
            if (arg.startsWith("key=")) {
                keys.add(Integer.parseInt(arg.substring(4)));
            } else if (eq > 0) {
                intent.putExtra(arg.substring(0, eq), arg.substring(eq + 1));
            } else if (!arg.isEmpty()) {
                name = arg;
            }
        }
        intent.setClassName(app, "com.obbetia.factory." + name);
        ActivityController<? extends Activity> controller = launch(intent);
        controller = follow(controller);
        for (int key : keys) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                KeyEvent event = new KeyEvent(action, key);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dispatchKeyEvent(event);
                } else if (!controller.get().isFinishing()) {
                    controller.get().dispatchKeyEvent(event);
                }
            }
            controller = follow(controller);
        }
        String screen = screen(controller.get());
        if (!controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(
                intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(cls, intent).setup();
        settle(controller.get());
        return controller;
    }

    /** Lets the app run until its screen stays the same; starts the next activity it asked for. */
    private static ActivityController<? extends Activity> follow(
            ActivityController<? extends Activity> controller) throws Exception {
        while (true) {
            settle(controller.get());
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            if (next == null) {
                return controller;
            }
            controller.pause().stop().destroy();
            controller = launch(next);
        }
    }

    private static void settle(Activity activity) throws InterruptedException {
        String last = null;
        for (int i = 0, same = 0; i < 200 && same < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
            String now = screen(activity);
            same = now.equals(last) ? same + 1 : 0;
            last = now;
        }
    }

    /** The activity's text, one line per row of texts, then the dialog shown over it. */
    private static String screen(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finished)" : "") + " ==\n");
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            texts(content, out);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("-- dialog --\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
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
