/*
 * Round-trips a factory menu through its three stages. LoadXml parses menu XML into MenuItem
 * objects, SkyMenuGenerator.generate keeps only the items for one context and turns them into
 * text, and SkyMenuService.loadFacotryMenuFromString parses that text back. The assertions check
 * which items survive for each of two contexts and that attributes such as params, text, icon and
 * page numbers come through unchanged.
 */
package com.obbetia.menu;

import static org.junit.Assert.assertEquals;

import com.obbetia.factory.SkyMenuService;
import com.obbetia.factory.menu.LoadXml;
import com.obbetia.factory.menu.MenuItem;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.junit.Test;

public class SkyMenuGeneratorTest {
    /**
     * Builds only the opening tag without its closing bracket, so the caller appends ">" for an
     * item with children or "/>" for a leaf. Every item gets page numbers 2 (current), 1 (prev)
     * and 3 (next), which the DirectiveMenuItem page getters are checked against below.
     */
    private static String item(String id, String type, String extra, String context) {
        return "<item id=\"" + id + "\" type=\"SKY_MENUITEM_" + type + "\" text=\"@string/" + id
                + "\" icon=\"i" + id + "\" iconSelected=\"\" " + extra + " context=\"" + context
                + "\" currentPageNo=\"2\" prevPageNo=\"1\" nextPageNo=\"3\"";
    }

    @Test
    public void generateKeepsOnlyTheNamedMenuWithWhatTheLoadersRead() throws Exception {
        // The XML comments check that the loader skips them. The parent T lists both contexts
        // joined by "|", so it appears in both generated menus, while its children and the
        // top-level items each name one context. The params attribute uses the entities &amp; and
        // &quot;, which must decode to a=&" after both parses.
        String xml = "<!-- menu -->\n<SkyMenu>\n<!-- items -->\n" + item("T", "PARENT", "", "FACTORY|FACTORY_ADC") + ">\n"
                + item("A", "CONFIG", "config=\"CA\"", "FACTORY_ADC") + "/>\n"
                + item("B", "CONFIG", "config=\"CB\"", "FACTORY_ADC") + "/>\n"
                + item("X", "CONFIG", "config=\"CX\"", "FACTORY") + "/>\n</item>\n"
                + item("D", "DIRECTIVE", "directive=\"AUTO\" params=\"a=&amp;&quot;\"", "FACTORY_ADC") + "/>\n"
                + item("C", "CUSTOM", "callid=\"go\"", "FACTORY") + "/>\n</SkyMenu>";
        List<MenuItem> items = LoadXml.loadFactoryMenuFromFile(new ByteArrayInputStream(xml.getBytes("UTF-8")));

        List<MenuItem> adc = SkyMenuService.loadFacotryMenuFromString(SkyMenuGenerator.generate(items, "FACTORY_ADC"));
        // For FACTORY_ADC, T and D remain and the FACTORY-only custom item C is dropped, giving 2
        // top-level items.
        assertEquals(2, adc.size());
        List<MenuItem> children = ((MenuItem.ParentMenuItem) adc.get(0)).getSubMenuList();
        // Child X belongs only to FACTORY, so T keeps A and B, and B comes second.
        assertEquals(2, children.size());
        assertEquals("CB", ((MenuItem.ConfigMenuItem) children.get(1)).getConfigName());
        MenuItem.DirectiveMenuItem d = (MenuItem.DirectiveMenuItem) adc.get(1);
        assertEquals("AUTO", d.getDirective());
        assertEquals("a=&\"", d.getParams());
        assertEquals("@string/D", d.getText());
        assertEquals("iD", d.getIcon());
        assertEquals(1, d.getPrevPageNr());
        assertEquals(2, d.getCurrentPageNr());
        assertEquals(3, d.getNextPageNr());

        List<MenuItem> factory = SkyMenuService.loadFacotryMenuFromString(SkyMenuGenerator.generate(items, "FACTORY"));
        // For FACTORY, T and C remain. T keeps only X, and D is dropped because it names only
        // FACTORY_ADC.
        assertEquals(2, factory.size());
        List<MenuItem> only = ((MenuItem.ParentMenuItem) factory.get(0)).getSubMenuList(); // one child
        assertEquals("CX", ((MenuItem.ConfigMenuItem) only.get(0)).getConfigName());
        assertEquals("go", ((MenuItem.CustomMenuItem) factory.get(1)).getCallId());
    }
}
