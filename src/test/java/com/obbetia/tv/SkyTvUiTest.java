package com.obbetia.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkyTvUiTest {
    @Test
    public void handsTheTvSideTheUiRegisteredForItsArea() {
        final List<String> shown = new ArrayList<String>();
        SkyTvUi.getInstance().setATVUi((program, name, number) -> shown.add(number + " " + name));
        SkyTvUi.getInstance().getATVUi().onChannelInfo("news", "CCTV1", "1");
        assertEquals(Arrays.asList("1 CCTV1"), shown);
        SkyTvUi.getInstance().setATVUi(null);
        assertNull(SkyTvUi.getInstance().getATVUi());
        assertNull(SkyTvUi.getInstance().getOrderListUi());
    }
}
