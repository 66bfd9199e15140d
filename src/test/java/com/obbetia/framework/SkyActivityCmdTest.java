/*
 * Checks a CmdActivity end to end. Starting it makes it the process's command handler. sendCommand
 * is tracked in the static cmdId map, and its ack comes back through onResult with the value the
 * service holds. execCommand returns the user service's reply directly. onDestroy unregisters two
 * receivers for the service broadcast action.
 */
package com.obbetia.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.obbetia.defines.SkyModuleDefs.SKY_SERVICE;
import com.obbetia.tvos.systemservice.SystemService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SkyActivityCmdTest {
    @Test
    public void sendsToAServiceAndGetsItsAckBack() throws Exception {
        CmdActivity activity = CmdActivity.start();
        assertSame(activity, SkyCmdHandler.getSkyCmdHandlers());
        SystemService service = SystemService.getInstance();
        service.envs.put("VER", "1.0");
        SkyData params = new SkyData();
        params.add("envName", "VER");
        SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH, "SYSTEMSERVICE_CMD_GET_ENV", params, true);
        activity.sendCommand(SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, cmd);
        // The id is recorded as the command is sent, before any ack exists.
        assertTrue(SkyActivityCmd.cmdId.containsKey(cmd.getCmdId()));
        // Waits up to 3 s (150 × 20 ms), because the ack arrives asynchronously through onResult.
        for (int i = 0; i < 150 && activity.results.isEmpty(); i++) {
            Thread.sleep(20);
        }
        // The ack id equals the command id, which is how a reply is matched to its request.
        assertEquals(cmd.getCmdId(), activity.results.get(0).getAckId());
        assertEquals("1.0", activity.results.get(0).getResult().getString("envValue"));

        service.token = "tok";
        // Blocks until the user service answers, so the token set just above is read back without
        // polling.
        SkyAck ack = activity.execCommand(SKY_SERVICE.SKY_MODULE_USER_SERVICE,
                new SkyCmd(SkyCmd.Priority.HIGH, "USERSERVICE_CMD_GET_TOKEN", new SkyData()));
        assertEquals("tok", ack.getResult().getString("jinSanData"));

        // Counted just before destroy, so receivers left by earlier tests or handlers do not
        // change the expected difference.
        int transports = transports();
        activity.onDestroy(); // both handlers, SkyActivity's and this one's, let go of their transport
        assertEquals(transports - 2, transports());
    }

    /**
     * Counts the application's receivers whose filter has the service broadcast action; the test
     * treats each one as an open transport.
     */
    private static int transports() {
        int n = 0;
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers())
            if (receiver.getIntentFilter().hasAction("com.skytvos.servicebroadcast"))
                n++;
        return n;
    }
}
