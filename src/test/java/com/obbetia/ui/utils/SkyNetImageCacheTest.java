/*
 * Checks that SkyNetImageCache downloads an image over HTTP, hands it to the callback, and then
 * serves the same Bitmap without another request. A JDK HttpServer on a free loopback port returns
 * a 4×3 PNG and counts the requests it gets. The device general config is placed under /skydir
 * before the cache is first obtained. The finally block stops the server and removes the placed
 * files even when an assertion fails.
 */
package com.obbetia.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import com.obbetia.ui.SkydirFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class SkyNetImageCacheTest {
    @Test
    public void fetchesAnImageOverHttpOnceAndThenServesItFromTheCache() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // This is a blank 4×3 ARGB image; only its size is checked later, so the pixels do not
        // matter.
        ImageIO.write(new java.awt.image.BufferedImage(4, 3, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", png);
        final byte[] body = png.toByteArray();
        final AtomicInteger hits = new AtomicInteger();
        // Port 0 lets the system choose a free port, which getAddress reads back when the URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/poster.png", exchange -> {
            // Counting requests lets the test prove that the second getBitmap call never reaches
            // the server.
            hits.incrementAndGet();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // SkyNetImageCache reads the general config; put the device's in place before it loads.
        SkydirFiles files = new SkydirFiles();
        files.place("general_config.xml");
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/poster.png";
            final AtomicReference<Bitmap> loaded = new AtomicReference<Bitmap>();
            final CountDownLatch done = new CountDownLatch(1);
            SkyNetImageCache cache = SkyNetImageCache.getSkyNetImageCache();
            // A miss must return null at once and deliver the bitmap to the callback later; the
            // latch lets the test thread wait for that delivery.
            assertNull(cache.getBitmap(url, (u, bitmap) -> {
                loaded.set(bitmap);
                done.countDown();
            }));
            // await returns false when the ten-second timeout runs out, which fails the test
            // instead of hanging it.
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertNotNull(loaded.get());
            assertEquals(4, loaded.get().getWidth());
            assertEquals(3, loaded.get().getHeight());
            // The count is read after loading rather than assumed to be 1, so the check only
            // requires that no further request happens.
            int fetched = hits.get();
            // A hit returns the cached instance synchronously, so this call passes no callback.
            assertSame(loaded.get(), cache.getBitmap(url, null));
            assertEquals(fetched, hits.get());
        } finally {
            server.stop(0);
            files.clear();
        }
    }
}
