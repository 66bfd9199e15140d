/*
 * Checks SkyResourceApi's favorite, history and share calls by reading what they send to the user
 * service. start clears the favorites and histories of the SystemService instance started by
 * CmdActivity. CmdActivity.await waits for a command with the given name to reach the user service
 * and returns it for inspection. Each assertion on favorites follows an await on a command that
 * must already have been handled.
 */
package com.obbetia.user.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obbetia.defines.SkyModuleDefs.SKY_SERVICE;
import com.obbetia.framework.CmdActivity;
import com.obbetia.framework.SkyCmdHandler;
import com.obbetia.media.SkyMediaItem;
import com.obbetia.media.SkyMediaType;
import com.obbetia.tvos.systemservice.SystemService;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkyResourceApiTest {
    private static final SKY_SERVICE USER = SKY_SERVICE.SKY_MODULE_USER_SERVICE;
    private SystemService service;

    @Before
    public void start() {
        CmdActivity.start();
        service = SystemService.getInstance();
        service.favorites.clear();
        service.histories.clear();
    }

    /**
     * Builds a media item whose URL is a loopback address ending in the id.
     */
    private static SkyMediaItem item(String id, SkyMediaType type) {
        SkyMediaItem item = new SkyMediaItem();
        item.id = id;
        item.url = "http://127.0.0.1/" + id;
        item.type = type;
        return item;
    }

    @Test
    public void collectsAndUncollectsByItemAndType() throws Exception {
        SkyResourceApi.vooleCollect();
        // The test waits for the favorite command before calling checkCollectStatus, which must
        // then report true.
        CmdActivity.await(USER, "USERSERVICE_CMD_FAVORITE");
        assertTrue(SkyResourceApi.checkCollectStatus());
        SkyResourceApi.addCollect(item("v1", SkyMediaType.MEDIA_VIDEO));
        SkyResourceApi.addCollect(item("v2", SkyMediaType.MEDIA_VIDEO));
        SkyResourceApi.deleleCollect(item("v1", SkyMediaType.MEDIA_VIDEO));
        CmdActivity.await(USER, "USERSERVICE_CMD_DELETE_FAVORITE");
        // Clearing MEDIA_ACTION favorites must leave the remaining MEDIA_VIDEO favorite v2 in
        // place.
        SkyResourceApi.deleleCollectByType(SkyMediaType.MEDIA_ACTION);
        CmdActivity.await(USER, "USERSERVICE_CMD_CLEAR_FAVORITES");
        // favorites maps each item id to its type name, so the one remaining video shows as v2
        // mapped to MEDIA_VIDEO.
        assertEquals(Collections.singletonMap("v2", "MEDIA_VIDEO"), service.favorites);
        assertFalse(SkyResourceApi.checkCollectStatus());
    }

    @Test
    public void recordsHistorySyncAndAsyncAndShares() throws Exception {
        assertTrue(SkyResourceApi.recordHistorySync(SkyCmdHandler.getSkyCmdHandlers(), item("h1", SkyMediaType.MEDIA_AUDIO)));
        // With a null handler list the synchronous call records nothing and returns false, so h2
        // never shows up in histories.
        assertFalse(SkyResourceApi.recordHistorySync(null, item("h2", SkyMediaType.MEDIA_AUDIO)));
        SkyResourceApi.recordHistoryAsync(item("h3", SkyMediaType.MEDIA_VIDEO));
        SkyResourceApiParam param = new SkyResourceApiParam();
        param.setCooperationId("0003");
        param.setResourceId("77");
        // The resource is recorded as the cooperation id followed by the resource id, so 0003 and
        // 77 give 000377.
        SkyResourceApi.recordResource(param);
        // The asynchronous records are polled up to 150 times at 20 ms intervals, about three
        // seconds, until three entries exist; the expected order is h1, h3, then the resource
        // entry.
        for (int i = 0; i < 150 && service.histories.size() < 3; i++) {
            Thread.sleep(20);
        }
        assertEquals(Arrays.asList("h1", "h3", "000377"), service.histories);

        SkyResourceApi.iqiyiShare();
        // The shared content arrives as a string, which SkyMediaItem parses back into an item.
        SkyMediaItem shared = new SkyMediaItem(CmdActivity.await(USER, "USERSERVICE_CMD_SHARE_CONTENT")
                .getParams().getString("content"));
        assertEquals("0001673401", shared.id);
        assertEquals(SkyMediaType.MEDIA_ACTION, shared.type);
        // The action text is passed as the failure message, so a mismatch shows the whole value.
        assertTrue(shared.action, shared.action.contains("\"actionType\":\"playerBroadcast\"")
                && shared.action.contains("vrsAlbumId"));
    }
}
