package com.obbetia.webservice;

import static org.junit.Assert.*;

import com.obbetia.webservice.standin.WebServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * The general config and RequestLogger are read once per class loader: this class gets a sandbox
 * of its own (instrumentedPackages), where its config is the first read.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(instrumentedPackages = "com.obbetia.logger")
public class RequestLogTest {
    @Test
    public void callsAreLoggedWithLogRequestSet() throws Exception {
        WebServiceStandIn server = new WebServiceStandIn();
        File config = new File("/skydir/general_config.xml");
        // The previous config's bytes are kept so the finally block can restore them.
        byte[] old = config.exists() ? Files.readAllBytes(config.toPath()) : null;
        // mkdirs is true only if it made the folder, so only then is the folder removed later.
        boolean madeDir = config.getParentFile().mkdirs();
        Files.writeString(config.toPath(), "<SkyGeneralCfgs><config name=\"LogRequest\" value=\"true\"/>"
                + "<config name=\"CURRENT_SERVER\" value=\"" + server.server() + "\"/></SkyGeneralCfgs>");
        File log = new File("log/request.log");
        try {
            server.answers.put("get_config", "on");
            server.answers.put("get_user_config", new WebServiceStandIn.Fault("no such user"));
            assertEquals("on", new Config().get_config(Config.upgrading));
            new Config().get_user_config(5);
            String text = Files.readString(log.toPath());
            assertTrue(text.contains("[INFO] [http://obbetia.com/config]:get_config(upgrading)"));
            assertTrue(text.contains("[ERROR] [http://obbetia.com/config/get_user_config]:[SoapFault]no such user"));
        } finally {
            if (old != null)
                Files.write(config.toPath(), old);
            else
                config.delete();
            if (madeDir)
                config.getParentFile().delete();
            log.delete();
            // File.delete does not remove a folder that is not empty, so the log folder stays if
            // anything else is in it.
            log.getParentFile().delete();
        }
    }
}
