/*
 * Turns an XML menu description into a tree of MenuItem objects. createDocFromFile parses a path
 * or a stream into a DOM Document, switching off external entity features where the parser allows
 * it. loadFactoryMenuFromFile checks that the root element is SkyMenu and hands each top-level
 * element to loadItem. loadItem reads the id and type attributes, builds the matching MenuItem
 * subclass and recurses into the children of parent and enum items. Every method is static and
 * they share no state, so each call parses afresh.
 */
package com.obbetia.factory.menu;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class LoadXml {
    /**
     * Builds a fresh factory and builder on every call. Configuration failures and parse failures,
     * including a missing file or malformed XML, are all rethrown as RuntimeException with the
     * cause attached, so callers get no checked exception from here.
     */
    public static Document createDocFromFile(String file) {
        DocumentBuilder docBuilder = null;

        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException e) {
                // Parser does not support these features and does not resolve external entities.
            }
            // The builder is created only after the features are set, because a builder takes the
            // factory settings in force at the moment it is made.
            docBuilder = factory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            throw new RuntimeException("Create docBuilder error", e);
        }

        Document doc;
        try {
            // The path is wrapped in a File, so a relative path is resolved against the process
            // working directory.
            doc = docBuilder.parse(new File(file));
        } catch (SAXException e) {
            throw new RuntimeException("Create docBuilder error", e);
        } catch (IOException e) {
            throw new RuntimeException("Create docBuilder error", e);
        }
        return doc;
    }

    /**
     * Follows the same steps as the path overload but reads from a stream. The parser setup is
     * written out again here, so any change to the features must be made in both overloads.
     */
    public static Document createDocFromFile(InputStream file) {
        DocumentBuilder docBuilder = null;

        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException e) {
                // Parser does not support these features and does not resolve external entities.
            }
            docBuilder = factory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            throw new RuntimeException("Create docBuilder error", e);
        }

        Document doc;
        try {
            doc = docBuilder.parse(file);
        } catch (SAXException e) {
            throw new RuntimeException("Create docBuilder error", e);
        } catch (IOException e) {
            throw new RuntimeException("Create docBuilder error", e);
        }
        return doc;
    }

    /**
     * Returns the top-level items, or null when the root element is not SkyMenu. Items with an
     * unrecognised type are dropped.
     */
    public static List<MenuItem> loadFactoryMenuFromFile(String file)
            throws SAXException, IOException {
        // Only element children of the root become items, so whitespace text and comments between
        // them are skipped. A SkyMenu root with no element children yields an empty list, not
        // null. Parse errors reach the caller from createDocFromFile as RuntimeException rather
        // than as the declared checked exceptions.
        List<MenuItem> menuItems = new ArrayList<MenuItem>();
        Document doc = createDocFromFile(file);

        Node root = doc.getDocumentElement();
        if (!root.getNodeName().equals("SkyMenu")) {
            menuItems = null;
        } else {
            NodeList items = root.getChildNodes();
            for (int i = 0; i < items.getLength(); i++) {
                Node item = items.item(i);
                if (item.getNodeType() == Node.ELEMENT_NODE) {
                    // isFactory is passed as true here, so each loaded item and every one of its
                    // descendants gets page numbers read from its attributes.
                    MenuItem menuItem = loadItem(item, true);
                    if (menuItem != null) {
                        menuItems.add(menuItem);
                    }
                }
            }
        }
        return menuItems;
    }

    /**
     * Stream version of the path overload above. It keeps the same root check, skips non-element
     * nodes the same way and returns null for a root that is not SkyMenu.
     */
    public static List<MenuItem> loadFactoryMenuFromFile(InputStream file)
            throws SAXException, IOException {
        List<MenuItem> menuItems = new ArrayList<MenuItem>();
        Document doc = createDocFromFile(file);

        Node root = doc.getDocumentElement();
        if (!root.getNodeName().equals("SkyMenu")) {
            menuItems = null;
        } else {
            NodeList items = root.getChildNodes();
            for (int i = 0; i < items.getLength(); i++) {
                Node item = items.item(i);
                if (item.getNodeType() == Node.ELEMENT_NODE) {
                    MenuItem menuItem = loadItem(item, true);
                    if (menuItem != null) {
                        menuItems.add(menuItem);
                    }
                }
            }
        }
        return menuItems;
    }

    /**
     * Every element must carry id and type attributes. Each branch except enum also needs every
     * attribute it reads (text, icon, iconSelected and its type-specific one). A missing attribute
     * makes getNamedItem return null, and getNodeValue then throws NullPointerException. The type
     * must equal an enum constant name exactly, such as SKY_MENUITEM_CONFIG. Any other value
     * returns null, so the caller drops that element and its whole subtree.
     */
    private static MenuItem loadItem(Node node, boolean isFactory) {
        MenuItem loadedItem = null;

        String id = node.getAttributes().getNamedItem("id").getNodeValue();
        String type = node.getAttributes().getNamedItem("type").getNodeValue();
        if (type.equals(MenuItem.MenuItemType.SKY_MENUITEM_CONFIG.name())) {
            String text = node.getAttributes().getNamedItem("text").getNodeValue();
            String icon = node.getAttributes().getNamedItem("icon").getNodeValue();
            String iconSelected = node.getAttributes().getNamedItem("iconSelected").getNodeValue();
            String config = node.getAttributes().getNamedItem("config").getNodeValue();

            loadedItem = new MenuItem.ConfigMenuItem(id, text, icon, iconSelected, config);
        } else if (type.equals(MenuItem.MenuItemType.SKY_MENUITEM_DIRECTIVE.name())) {
            String text = node.getAttributes().getNamedItem("text").getNodeValue();
            String icon = node.getAttributes().getNamedItem("icon").getNodeValue();
            String iconSelected = node.getAttributes().getNamedItem("iconSelected").getNodeValue();
            String directive = node.getAttributes().getNamedItem("directive").getNodeValue();
            // params is the only optional type-specific attribute. Without it the item gets an
            // empty string instead of null.
            Node nodeParams = node.getAttributes().getNamedItem("params");
            String params = "";
            if (nodeParams != null) {
                params = nodeParams.getNodeValue();
            }

            loadedItem = new MenuItem.DirectiveMenuItem(id, text, icon, iconSelected, directive, params);
        } else if (type.equals(MenuItem.MenuItemType.SKY_MENUITEM_CUSTOM.name())) {
            String text = node.getAttributes().getNamedItem("text").getNodeValue();
            String icon = node.getAttributes().getNamedItem("icon").getNodeValue();
            String iconSelected = node.getAttributes().getNamedItem("iconSelected").getNodeValue();
            String callid = node.getAttributes().getNamedItem("callid").getNodeValue();

            loadedItem = new MenuItem.CustomMenuItem(id, text, icon, iconSelected, callid);
        } else if (type.equals(MenuItem.MenuItemType.SKY_MENUITEM_ENUM.name())) {
            // Enum items read no text or icons of their own; their display values come from the
            // currently selected child. Children that fail to load are skipped, so the enum can
            // end up with no children.
            MenuItem.EnumMenuItem enumMenuItem = new MenuItem.EnumMenuItem(id);
            NodeList enumNodes = node.getChildNodes();
            for (int i = 0; i < enumNodes.getLength(); i++) {
                Node item = enumNodes.item(i);
                if (item.getNodeType() == Node.ELEMENT_NODE) {
                    MenuItem enumSubItem = loadItem(item, isFactory);
                    if (enumSubItem != null) {
                        enumMenuItem.addMenuItem(enumSubItem);
                    }
                }
            }
            loadedItem = enumMenuItem;
        } else if (type.equals(MenuItem.MenuItemType.SKY_MENUITEM_PARENT.name())) {
            String text = node.getAttributes().getNamedItem("text").getNodeValue();
            String icon = node.getAttributes().getNamedItem("icon").getNodeValue();
            String iconSelected = node.getAttributes().getNamedItem("iconSelected").getNodeValue();
            MenuItem.ParentMenuItem parentMenuItem = new MenuItem.ParentMenuItem(id, text, icon, iconSelected);
            NodeList subNodes = node.getChildNodes();
            // The count includes whitespace text nodes. Only element children are loaded, so
            // whitespace and comments between them are skipped.
            if (subNodes.getLength() > 0) {
                for (int i = 0; i < subNodes.getLength(); i++) {
                    if (subNodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
                        MenuItem subItem = loadItem(subNodes.item(i), isFactory);
                        if (subItem != null) {
                            parentMenuItem.addMenuItem(subItem);
                        }
                    }
                }
            }
            loadedItem = parentMenuItem;
        } else if (type.equals(MenuItem.MenuItemType.SKY_MENUITEM_DATABASE.name())) {
            String text = node.getAttributes().getNamedItem("text").getNodeValue();
            String icon = node.getAttributes().getNamedItem("icon").getNodeValue();
            String iconSelected = node.getAttributes().getNamedItem("iconSelected").getNodeValue();

            loadedItem = new MenuItem.DatabaseMenuItem(id, text, icon, iconSelected);
        }

        // Context and page numbers are applied after the type branch, and only to recognised
        // items.
        if (loadedItem != null) {
            // The context attribute is optional for every type. Without it supportContexts stays
            // null, and the item is left out of any context-filtered list.
            Node context = node.getAttributes().getNamedItem("context");
            if (context != null) {
                loadedItem.setContext(context.getNodeValue());
            }

            if (isFactory) {
                // Each page number defaults to 0 when its attribute is absent. Values go through
                // Integer.parseInt, so a non-numeric value throws NumberFormatException and aborts
                // the whole load. For example, currentPageNo="3" with no prev or next attributes
                // gives setPageNr(0, 3, 0).
                int iCurrent = 0;
                int iPrev = 0;
                int iNext = 0;
                Node currentPageNr = node.getAttributes().getNamedItem("currentPageNo");
                if (currentPageNr != null) {
                    iCurrent = Integer.parseInt(currentPageNr.getNodeValue());
                }
                Node prevPageNr = node.getAttributes().getNamedItem("prevPageNo");
                if (prevPageNr != null) {
                    iPrev = Integer.parseInt(prevPageNr.getNodeValue());
                }
                Node nextPageNr = node.getAttributes().getNamedItem("nextPageNo");
                if (nextPageNr != null) {
                    iNext = Integer.parseInt(nextPageNr.getNodeValue());
                }
                loadedItem.setPageNr(iPrev, iCurrent, iNext);
            }
        }
        return loadedItem;
    }
}
