package com.obbetia.menu;

import com.obbetia.factory.menu.MenuItem;

import java.util.List;

/**
 * Writes the items of one named menu back as SkyMenu XML. An item belongs to the menu named type
 * when its context list holds that name; items are kept in list order, with the attributes the
 * menu loaders read, and each written item carries type as its context.
 */
public class SkyMenuGenerator {
    public static String generate(List<MenuItem> items, String type) {
        StringBuilder xml = new StringBuilder("<SkyMenu>\n");
        if (items != null) {
            for (MenuItem item : items) {
                if (item.showInContext(type)) {
                    writeItem(xml, item, type);
                }
            }
        }
        return xml.append("</SkyMenu>").toString();
    }

    private static void writeItem(StringBuilder xml, MenuItem item, String type) {
        xml.append("<item");
        attr(xml, "id", item.getMenuId());
        attr(xml, "type", item.getType().name());
        attr(xml, "text", item.getText());
        attr(xml, "icon", item.getIcon());
        attr(xml, "iconSelected", item.getIconSelected());
        if (item instanceof MenuItem.ConfigMenuItem) {
            attr(xml, "config", ((MenuItem.ConfigMenuItem) item).getConfigName());
        } else if (item instanceof MenuItem.DirectiveMenuItem) {
            attr(xml, "directive", ((MenuItem.DirectiveMenuItem) item).getDirective());
            attr(xml, "params", ((MenuItem.DirectiveMenuItem) item).getParams());
        } else if (item instanceof MenuItem.CustomMenuItem) {
            attr(xml, "callid", ((MenuItem.CustomMenuItem) item).getCallId());
        }
        attr(xml, "context", type);
        attr(xml, "currentPageNo", String.valueOf(item.getCurrentPageNr()));
        attr(xml, "prevPageNo", String.valueOf(item.getPrevPageNr()));
        attr(xml, "nextPageNo", String.valueOf(item.getNextPageNr()));
        List<MenuItem> children = null;
        if (item instanceof MenuItem.ParentMenuItem) {
            children = ((MenuItem.ParentMenuItem) item).getSubMenuList(type);
        } else if (item instanceof MenuItem.EnumMenuItem) {
            children = ((MenuItem.EnumMenuItem) item).getSubMenuList(type);
        }
        if (children == null || children.isEmpty()) {
            xml.append("/>\n");
            return;
        }
        // One line per child, as in the menu file, so the loaders count the children the same way.
        xml.append(">\n");
        for (MenuItem child : children) {
            writeItem(xml, child, type);
        }
        xml.append("</item>\n");
    }

    private static void attr(StringBuilder xml, String name, String value) {
        if (value == null) {
            return;
        }
        xml.append(' ').append(name).append("=\"").append(value.replace("&", "&amp;")
                .replace("\"", "&quot;").replace("<", "&lt;")).append('"');
    }
}
