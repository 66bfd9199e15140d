/*
 * Checks that context-menu nodes built from the device's menu XML come back intact after a round
 * trip through their SkyData text. The test places contextmenu.xml under /skydir and parses it
 * with SkyXMLDocment. It builds a UserMenuNode root that holds the third item directly and holds
 * the other two under a SystemComponentNode named after the first item. MenuNodeFactory then
 * rebuilds the tree from the serialized text, and the test compares structure, ids, commands and
 * lookup results. tearDown removes the placed files after each test.
 */
package com.obbetia.tvos.context.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obbetia.defines.SkyModuleDefs.SKY_SERVICE;
import com.obbetia.framework.SkyData;
import com.obbetia.tvos.context.menu.node.SystemComponentNode;
import com.obbetia.tvos.context.menu.node.UserMenuNode;
import com.obbetia.ui.SkydirFiles;
import com.obbetia.ui.skydata.PickerItem;
import com.obbetia.ui.skydata.PickerMenuData;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

public class ContextMenuNodeTest {
    /**
     * Records every file and directory placed under /skydir so tearDown can delete them again.
     */
    private final SkydirFiles files = new SkydirFiles();

    @After
    public void tearDown() {
        files.clear();
    }

    @Test
    public void nodesBuiltFromTheMenuXmlSurviveTheirSkyData() throws Exception {
        // The file is placed at its device path before the document is created, because the parser
        // reads it from there.
        files.place("menu/contextmenu.xml");
        SkyXMLDocment doc = new SkyXMLDocment();
        doc.setFilename("/contextmenu.xml");
        SkyXmlDataItem rootItem = doc.getRootItem();
        ArrayList<SkyXmlDataItem> items = new ArrayList<SkyXmlDataItem>();
        // Collects the items named like the root item; the assertions expect exactly three, with
        // the flip-out, net-check, dialog and toast settings on the third.
        doc.getItemsByName(rootItem.name, items);
        assertEquals(3, items.size());
        SkyXmlDataItem collect = items.get(2);
        assertTrue(collect.isFlipOutMenu && collect.checknet);
        assertEquals(1, collect.switchtype);
        assertSame(SkyXmlDataItem.DisplayMode.DIALOG, collect.displayMode);
        assertEquals("toast", collect.nextStepShowUIType);

        UserMenuNode root = new UserMenuNode();
        root.setName(rootItem.name);
        root.setUId("u0");
        root.setResFile("/skydir/res/lang/addon/chinese.xml");
        // The first item's name must match a SystemComponentID constant or valueOf throws; later
        // assertions expect it to be SOURCE.
        SystemComponentNode system = new SystemComponentNode(SystemMenuDefine.SystemComponentID.valueOf(items.get(0).name));
        for (SkyXmlDataItem item : items) {
            UserMenuNode node = new UserMenuNode();
            node.setName(item.name);
            // Each item's target must name a SKY_SERVICE constant; the node stores its ordinal,
            // while setCmd below receives the constant itself.
            node.setTarget(SKY_SERVICE.valueOf(item.target).ordinal());
            PickerMenuData picker = new PickerMenuData(Arrays.asList(new PickerItem("on"), new PickerItem("off")));
            picker.setTitle(item.name);
            picker.setCmd(item.command, "", SKY_SERVICE.valueOf(item.target));
            node.setItemNode(picker);
            // This is an identity comparison, so only the third item goes straight under the root;
            // the other two go into system.
            if (item == collect) {
                root.add(node);
            } else {
                system.add(node);
            }
        }
        // Adding system after the loop puts it after collect, so the root's children are [collect,
        // system], which the get(0) and get(1) calls below rely on.
        root.add(system);

        // Serializing to text and parsing that into a new SkyData exercises the string form, not
        // just the object.
        UserMenuNode back = (UserMenuNode) MenuNodeFactory.getMenuNode(new SkyData(root.toSkyData().toString()));
        assertTrue(back.equals(root));
        assertEquals(root.toSkyData().toString(), back.toSkyData().toString());
        assertEquals("u0", back.getUId());
        SystemComponentNode systemBack = (SystemComponentNode) back.getChildList().get(1);
        assertEquals("SOURCE", systemBack.getName());
        assertEquals(2, systemBack.getChildList().size());
        assertEquals("SYSTEMSERVICE_CMD_CLICK_CONTEXT_MENU", back.getChildList().get(0).getItemNode().getCmd());
        // findNode searches the rebuilt tree by name and must return the very child instance held
        // there.
        assertSame(back.getChildList().get(0), UserMenuNode.findNode("collect", back));
        // back was rebuilt from text, so changing the original's children leaves back as it was,
        // and equals must now report a difference.
        root.getChildList().remove(0);
        assertFalse(back.equals(root));
    }
}
