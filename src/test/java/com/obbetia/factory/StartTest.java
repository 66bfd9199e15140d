/*
 * Clears both plugin singletons, runs Start with "SkyFactory", and compares its whole text output:
 * a title, page zero's rows with their config values, then the loading toast.
 */
package com.obbetia.factory;

import static org.junit.Assert.assertEquals;

import com.obbetia.factory.plugin.SkyPlugin;
import com.obbetia.start.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsPageZeroOfTheShippedMenuWithConfigValues() throws Exception {
        SkyPlugin.instance = null;
        SkyFacPlugin.instance = null;
        assertEquals("== SkyFactory ==\n工厂菜单\n主程序版本  V1.0.0\n开机模式  开机\n背光  80\n工厂设置\n-- toast --\n正在加载工厂菜单...\n",
                Start.run("SkyFactory"));
    }
}
