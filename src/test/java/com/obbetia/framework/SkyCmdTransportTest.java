/*
 * Covers the transport at two levels. First, SkyData's toString form is a single line that
 * rebuilds nested SkyData, an int, a string full of separators and a string list. Second, a bare
 * SkyCmdHandler, addressed by the SKY_MODULE_FACTORY ordinal, gets the answer the service holds
 * for PING through execCommand. Its sendCommand with no callback still reaches the UIVIEW module,
 * as seen in the service's received list.
 */
package com.obbetia.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obbetia.defines.SkyModuleDefs.SKY_SERVICE;
import com.obbetia.tvos.systemservice.SystemService;
import com.obbetia.ui.SkyContext;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SkyCmdTransportTest {
    @Test
    public void skyDataRoundTripsNestedValuesOnOneLine() {
        SkyData inner = new SkyData();
        // Mixes '=', ';', a backslash and a newline, so the round trip covers characters that a
        // one-line key and value form must keep apart.
        inner.add("text", "a=b;c\\d\nline");
        inner.add("list", Arrays.asList("x;1", "y=2"));
        SkyData outer = new SkyData();
        outer.add("inner", inner);
        outer.add("n", 7);
        String line = outer.toString();
        // -1 means the encoded form carries no raw newline, even though the inner value has one.
        assertEquals(-1, line.indexOf('\n'));
        SkyData back = new SkyData(line);
        assertEquals(7, back.getInt("n"));
        assertEquals("a=b;c\\d\nline", back.getSkyData("inner").getString("text"));
        assertEquals(Arrays.asList("x;1", "y=2"), back.getSkyData("inner").getStringList("list"));
        // An absent key yields null rather than an exception.
        assertNull(back.getString("missing"));
    }

    @Test
    public void execCommandGetsTheServiceAnswerAndSendReachesIt() throws Exception {
        SkyContext.context = RuntimeEnvironment.getApplication();
        SystemService service = SystemService.getInstance();
        SkyData answer = new SkyData();
        answer.add("value", "42");
        // The service replies to a PING with this SkyData, whatever parameters the command
        // carries.
        service.answers.put("PING", answer);
        // Handlers and targets are identified by the enum's ordinal, not the enum value.
        SkyCmdHandler client = new SkyCmdHandler(SKY_SERVICE.SKY_MODULE_FACTORY.ordinal());
        try {
            SkyData params = new SkyData();
            params.add("who", "test");
            SkyAck ack = client.execCommand(SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE.ordinal(),
                    new SkyCmd(SkyCmd.Priority.HIGH, "PING", params, true));
            assertEquals("42", ack.getResult().getString("value"));
            // A null callback means no ack is collected, so the test checks arrival on the service
            // side instead.
            client.sendCommand(SKY_SERVICE.SKY_MODULE_UIVIEW_SERVICE.ordinal(),
                    new SkyCmd(SkyCmd.Priority.HIGH, "SHOW", params, false), null);
            // Polls for up to 2 s (100 × 20 ms), since the send returns before delivery.
            for (int i = 0; i < 100 && service.received(SKY_SERVICE.SKY_MODULE_UIVIEW_SERVICE).isEmpty(); i++) {
                Thread.sleep(20);
            }
            SkyCmd got = service.received(SKY_SERVICE.SKY_MODULE_UIVIEW_SERVICE).get(0);
            assertEquals("SHOW", got.getCmd());
            assertEquals("test", got.getParams().getString("who"));
        } finally {
            // In finally, so the handler's transport is released even when an assertion fails.
            client.onDestroy();
        }
    }
}
