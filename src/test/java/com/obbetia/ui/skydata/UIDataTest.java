/*
 * Checks that every UIData kind keeps its content through toSkyData, the text form and
 * UIDataFactory.getUIData. The test builds one value of each kind, some of them nested: a category
 * holds media items and a filter, and a hot-media value holds that category. It serializes each
 * value, rebuilds it, and compares the class and the serialized text. It then spot-checks nested
 * fields of the rebuilt hot-media and picker values, and checks that the factory returns null for
 * an empty SkyData.
 */
package com.obbetia.ui.skydata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.obbetia.defines.SkyModuleDefs.SKY_SERVICE;
import com.obbetia.framework.SkyData;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class UIDataTest {
    @Test
    public void everyKindRoundTripsThroughItsSkyDataAndTheFactory() {
        OnlineMediaItemData item = new OnlineMediaItemData("m1", "Movie", "http://127.0.0.1/m1.png", "ep 5", "8.8", false);
        OnlineCategoryData category = new OnlineCategoryData("c1", "Films", 96, 1, 3,
                new java.util.ArrayList<OnlineMediaItemData>(Arrays.asList(item,
                        new OnlineMediaItemData("more", "More", "u", true))));
        // The two filter rows have different lengths; the rebuilt category must keep row 1 as just
        // [HD].
        category.setFilter(Arrays.asList(Arrays.asList("all", "action"), Arrays.asList("HD")));
        OnlineHotMediaData hot = new OnlineHotMediaData();
        hot.addCategory(category, false);
        PickerMenuData picker = new PickerMenuData(Arrays.asList(new PickerItem("on"), new PickerItem("off")));
        picker.setId("p1");
        picker.setTitle("Mode");
        // The port goes in as a plain int here, while the index value below passes a SKY_SERVICE
        // constant; getmRandomPort must still give 5678 after the round trip.
        picker.setCmd("SET", "k=v", 5678);
        picker.setChildCurIndex(1);
        PreViewIndexData index = new PreViewIndexData(new String[][] {{"all", "action"}, {"HD", "SD", "3D"}});
        // There is one current index per row: 1 picks action in the first row and 2 picks 3D in
        // the second.
        index.setCurIndex(new int[] {1, 2});
        index.setCmd("PICK", "x", SKY_SERVICE.SKY_MODULE_MEDIA_SERVICE);
        List<UIData> all = Arrays.<UIData>asList(
                new StatusbarData(StatusbarData.StatusComponentEnum.WIFI, StatusbarData.StatusItemTypeEnum.ICON, "wifi.png", 5),
                new ToastUpdateData("i", "Update", "New version", 2, "OK", "Later", "", "tip"),
                new MiniToastData("正在加载BUSOFF", 2000), new MiniLoadingData(80, 2006),
                index, picker, item, category, hot);
        for (UIData data : all) {
            // Comparing serialized text on both sides checks every field the form carries without
            // needing an equals method on each class.
            UIData back = UIDataFactory.getUIData(new SkyData(data.toSkyData().toString()));
            assertSame(data.getClass(), back.getClass());
            assertEquals(data.toSkyData().toString(), back.toSkyData().toString());
        }
        // Here the SkyData is passed directly, without the text step, so the factory is exercised
        // on both kinds of input.
        OnlineHotMediaData hotBack = (OnlineHotMediaData) UIDataFactory.getUIData(hot.toSkyData());
        OnlineCategoryData cBack = hotBack.getCategoryList().get(0);
        assertEquals(2, cBack.getChildList().size());
        assertEquals(Arrays.asList("HD"), cBack.getFilterData().getFilter().get(1));
        PickerMenuData pBack = (PickerMenuData) UIDataFactory.getUIData(picker.toSkyData());
        assertEquals("off", pBack.getPickItem().get(1).toString());
        assertEquals(5678, pBack.getmRandomPort());
        // An empty SkyData must give null rather than an instance.
        assertNull(UIDataFactory.getUIData(new SkyData()));
    }
}
