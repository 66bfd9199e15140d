/*
 * Checks that SkyDirectiveService.sendDirective broadcasts the com.obbetia.directive action,
 * carrying the module name, directive and parameters as string extras. A receiver registered on
 * the Robolectric application collects the intents.
 */
package com.obbetia.directive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SkyDirectiveServiceTest {
    @Test
    public void sendDirectiveBroadcastsModuleDirectiveAndParams() {
        Application app = RuntimeEnvironment.getApplication();
        final List<Intent> got = new ArrayList<Intent>();
        app.registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) { got.add(intent); }
        }, new IntentFilter("com.obbetia.directive"), Context.RECEIVER_EXPORTED);
        // sendDirective returns 0 here, and the directive constant arrives in the intent as its
        // name, SKY_MEDIA_CMD_NEXT.
        assertEquals(0, new SkyDirectiveService(app).sendDirective("media", SkyDirectiveDefs.SKY_MEDIA_CMD_NEXT, "1"));
        // Broadcasts are delivered on the main looper, so it is run until idle before the
        // receiver's list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        assertEquals("media", got.get(0).getStringExtra("moduleName"));
        assertEquals("SKY_MEDIA_CMD_NEXT", got.get(0).getStringExtra("directive"));
        assertEquals("1", got.get(0).getStringExtra("params"));
    }
}
