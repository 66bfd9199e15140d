/*
 * Builds a Robolectric activity that opens a command transport under SKY_MODUAL_RANDOM and records
 * in a synchronized list every ack handed to onResult. start() sets the application context and
 * points Robolectric's bindService for the system service component at the in-process
 * SystemService instance before the activity is built. It then drains the main looper and clears
 * what the service recorded during startup, so a test sees only the commands it sends itself.
 * await rescans the service's received commands for a given module until one with the wanted name
 * appears.
 */
package com.obbetia.framework;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Looper;

import com.obbetia.defines.SkyModuleDefs.SKY_SERVICE;
import com.obbetia.tvos.systemservice.SystemService;
import com.obbetia.ui.SkyContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A SkyActivityCmd on a random transport, bound to the system service stand-in (test support). */
public class CmdActivity extends SkyActivityCmd {
    /**
     * Synchronized because tests poll it from their own thread while acks are added through
     * onResult.
     */
    public final List<SkyAck> results = Collections.synchronizedList(new ArrayList<SkyAck>());

    /** Starts one, bound and registered as the process's command handler. */
    public static CmdActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        // Set before the activity is built, so it is already in place when onCreate runs.
        SkyContext.context = app;
        SystemService service = SystemService.getInstance();
        // Robolectric answers any bindService for this component with this object, so the
        // connection stays inside the test process.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(
                "com.obbetia.tvos.systemservice", "com.obbetia.tvos.systemservice.SystemService"), service);
        CmdActivity activity = Robolectric.buildActivity(CmdActivity.class).setup().get();
        // Runs the tasks posted to the main looper, such as the service connection callback,
        // before the activity is returned.
        shadowOf(Looper.getMainLooper()).idle();
        // Drops whatever startup sent, so await and received() report only the caller's commands.
        service.clearReceived();
        return activity;
    }

    /** The last command of that name that reached the service module, waiting up to 3 s for it. */
    public static SkyCmd await(SKY_SERVICE target, String name) throws InterruptedException {
        // 150 rounds with a 20 ms sleep give about 3 s. Each round rescans the whole list from its
        // end so the newest match wins. If nothing matches in time, the result is null.
        for (int i = 0; i < 150; i++) {
            List<SkyCmd> got = SystemService.getInstance().received(target);
            for (int j = got.size() - 1; j >= 0; j--) {
                if (got.get(j).getCmd().equals(name)) {
                    return got.get(j);
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSkyService(SKY_SERVICE.SKY_MODUAL_RANDOM);
    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void cleanupUI() {
    }

    @Override
    protected void prepareFailed(String reason) {
    }

    @Override
    public SkyData onHandler(SkyCmd command) {
        // Answers every incoming command with null; this activity only sends.
        return null;
    }

    @Override
    public void onResult(SkyAck ack) {
        results.add(ack);
    }
}
