/*
 * Turns menu XML into MenuItem trees and is used as a lazily created single instance. Both public
 * getters first capture SkyContext.context and build a fresh parser into static fields. They then
 * load raw items from an absolute file path or from the app asset, pass them with the requested
 * type to SkyMenuGenerator, and parse the generated XML string again into the final list. loadItem
 * maps each element's type attribute to a MenuItem subclass and recurses into enum and parent
 * elements. In the getters, parse and read failures are printed and give a null result, while a
 * parser configuration failure is rethrown unchecked.
 */
package com.obbetia.factory;

import android.content.Context;
import android.content.res.AssetManager;

import com.obbetia.factory.menu.LoadXml;
import com.obbetia.factory.menu.MenuItem;
import com.obbetia.menu.SkyMenuGenerator;
import com.obbetia.ui.SkyContext;
import com.obbetia.utils.SkyXmlHelper;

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

/**
 * Builds factory menu item trees from XML, read either from a file through LoadXml or from
 * the "factory_menu.xml" asset.
 */
public class SkyMenuService {
    /**
     * Holds the single instance once getMenuService has run; being public, it can be read earlier
     * and then is null.
     */
    public static SkyMenuService service = null;

    /**
     * Shared by all calls: both getters set it and loadFactoryMenuFromAsset reads it, which needs
     * it non-null to reach the assets.
     */
    private static Context thisContext = null;
    /**
     * Replaced with a new builder on each getter call; loadFactoryMenuFromAsset returns null while
     * it is still null.
     */
    private static DocumentBuilder docBuilder = null;

    /**
     * Creates the instance on the first call and hands back the same one afterwards.
     */
    public static SkyMenuService getMenuService() {
        if (service == null) {
            service = new SkyMenuService();
        }
        return service;
    }

    public List<MenuItem> getFactoryMenuList(String type) {
    	thisContext = SkyContext.context;
    	try {
            // A parser configuration error is wrapped in a RuntimeException, so it escapes this
            // method instead of producing null.
            docBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            throw new RuntimeException("Create docBuilder error", e);
        }
    	
        // Load factory menu from configuration file
        List<MenuItem> itemList;
        try {
        	// Raw items come from the fixed absolute path, and the generator builds an XML string
        	// for the given type, which is parsed once more; the result therefore reflects the
        	// generator's output rather than the file directly.
        	itemList = LoadXml.loadFactoryMenuFromFile("/skydir/menu/factory_menu.xml");
			return loadFacotryMenuFromString(SkyMenuGenerator.generate(itemList, type));
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
        // Reached only after a SAXException or IOException was printed, so callers must handle
        // null.
        return null;
    }
    
    /**
     * Same flow as getFactoryMenuList, but the raw items come from the bundled asset instead of
     * the file system.
     */
    public List<MenuItem> getFactoryMenuListFromAsset(String type) {
    	thisContext = SkyContext.context;
    	try {
            docBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            throw new RuntimeException("Create docBuilder error", e);
        }
    	
    	List<MenuItem> itemList;
        try {
        	// Runs only after thisContext and docBuilder are set above, which
        	// loadFactoryMenuFromAsset depends on.
        	itemList = loadFactoryMenuFromAsset();
			return loadFacotryMenuFromString(SkyMenuGenerator.generate(itemList, type));
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
        return null;
    }

    /**
     * Must run after one of the getters has set thisContext. Returns null when docBuilder is unset
     * or the root element is not SkyMenu, and an empty list when the root has no usable children.
     */
    public static List<MenuItem> loadFactoryMenuFromAsset() throws SAXException, IOException {
        List<MenuItem> itemList = new ArrayList<MenuItem>();
        AssetManager assManager = thisContext.getAssets();
        
        if (docBuilder == null) {
            itemList = null;
        }
        else {
        	// The stream is closed in the finally block whether or not parsing succeeds, and parse
        	// errors still propagate to the caller.
        	InputStream is = assManager.open("factory_menu.xml");
        	Document doc;
        	try {
        		doc = docBuilder.parse(is);
        	} finally {
        		is.close();
        	}
            Node root = doc.getDocumentElement();
            Node item;
            MenuItem menuItem;
            if (!root.getNodeName().equals("SkyMenu")) {
                itemList = null;
            }
            else {
                NodeList rchildren = root.getChildNodes();
                for (int j = 0; j < rchildren.getLength(); j++) {
                    item = rchildren.item(j);
                    // Only element nodes reach loadItem, which needs attributes.
                    if (item.getNodeType() == Node.ELEMENT_NODE) {
                        // Top-level items are read with factoryMode true, so page-number
                        // attributes are applied; items of an unknown type come back null and are
                        // dropped.
                        menuItem = loadItem(item, true);
                        if (menuItem != null) {
                            itemList.add(menuItem);
                        }
                    }
                }
            }
        }
        return itemList;
    }
    
    /**
     * Builds one item from an element. id and type are always read, and each known type reads its
     * own required attributes through getNamedItem(...).getNodeValue(), so a missing one throws
     * NullPointerException. An unrecognized type yields null and skips the context and page steps.
     */
    private static MenuItem loadItem(Node node, boolean factoryMode) {
        MenuItem menuItem = null;
        String strId = node.getAttributes().getNamedItem("id").getNodeValue();
        String strType = node.getAttributes().getNamedItem("type").getNodeValue();
        if (strType.equals(MenuItem.MenuItemType.SKY_MENUITEM_CONFIG.name())) {
            String strText = node.getAttributes().getNamedItem("text").getNodeValue();
            String strIcon = node.getAttributes().getNamedItem("icon").getNodeValue();
            String strIconSelected = node.getAttributes().getNamedItem("iconSelected").getNodeValue();
            String name = node.getAttributes().getNamedItem("config").getNodeValue();
            menuItem = new MenuItem.ConfigMenuItem(strId, strText, strIcon, strIconSelected, name);
        }
        else if (strType.equals(MenuItem.MenuItemType.SKY_MENUITEM_DIRECTIVE.name())) {
            String strText = node.getAttributes().getNamedItem("text").getNodeValue();
            String strIcon = node.getAttributes().getNamedItem("icon").getNodeValue();
            String strIconSelected = node.getAttributes().getNamedItem("iconSelected").getNodeValue();
            String directive = node.getAttributes().getNamedItem("directive").getNodeValue();
            // params is the only optional attribute in this branch; when it is absent, the
            // directive item gets an empty string.
            Node nodeParams = node.getAttributes().getNamedItem("params");
            String params = "";
            if (nodeParams != null) {
                params = nodeParams.getNodeValue();
            }
            menuItem = new MenuItem.DirectiveMenuItem(strId, strText, strIcon, strIconSelected, directive, params);
        }
        else if (strType.equals(MenuItem.MenuItemType.SKY_MENUITEM_CUSTOM.name())) {
            String strText = node.getAttributes().getNamedItem("text").getNodeValue();
            String strIcon = node.getAttributes().getNamedItem("icon").getNodeValue();
            String strIconSelected = node.getAttributes().getNamedItem("iconSelected").getNodeValue();
            String callid = node.getAttributes().getNamedItem("callid").getNodeValue();
            menuItem = new MenuItem.CustomMenuItem(strId, strText, strIcon, strIconSelected, callid);
        }
        else if (strType.equals(MenuItem.MenuItemType.SKY_MENUITEM_ENUM.name())) {
            // Enum items carry only an id, and their element children become its entries, read
            // recursively with the same factoryMode.
            MenuItem.EnumMenuItem item = new MenuItem.EnumMenuItem(strId);
            NodeList rchildren = node.getChildNodes();
            for (int j = 0; j < rchildren.getLength(); j++) {
                Node item2 = rchildren.item(j);
                if (item2.getNodeType() == Node.ELEMENT_NODE) {
                    MenuItem menuItemTmp = loadItem(item2, factoryMode);
                    if (menuItemTmp != null) {
                        item.addMenuItem(menuItemTmp);
                    }
                }
            }
            menuItem = item;
        }
        else if (strType.equals(MenuItem.MenuItemType.SKY_MENUITEM_PARENT.name())) {
            String strText = node.getAttributes().getNamedItem("text").getNodeValue();
            String strIcon = node.getAttributes().getNamedItem("icon").getNodeValue();
            String strIconSelected = node.getAttributes().getNamedItem("iconSelected").getNodeValue();
            MenuItem.ParentMenuItem item = new MenuItem.ParentMenuItem(strId, strText, strIcon, strIconSelected);

            NodeList rchildren = node.getChildNodes();
            // Children are read whenever there is at least one child node.
            if (rchildren.getLength() > 0) {
                for (int j = 0; j < rchildren.getLength(); j++) {
                    if (rchildren.item(j).getNodeType() == Node.ELEMENT_NODE) {
                        // Each nested element is loaded under the same rules, so a parent can hold
                        // further parents, enums or leaf items.
                        MenuItem menuItemTmp = loadItem(rchildren.item(j), factoryMode);
                        if (menuItemTmp != null) {
                            item.addMenuItem(menuItemTmp);
                        }
                    }
                }
            }
            menuItem = item;
        }
        else if (strType.equals(MenuItem.MenuItemType.SKY_MENUITEM_DATABASE.name())) {
            String strText = node.getAttributes().getNamedItem("text").getNodeValue();
            String strIcon = node.getAttributes().getNamedItem("icon").getNodeValue();
            String strIconSelected = node.getAttributes().getNamedItem("iconSelected").getNodeValue();
            menuItem = new MenuItem.DatabaseMenuItem(strId, strText, strIcon, strIconSelected);
        }

        if (menuItem != null) {
            // context is optional and applies to every recognized item type.
            Node nodeContext = node.getAttributes().getNamedItem("context");
            if (nodeContext != null) {
                String context = nodeContext.getNodeValue();
                menuItem.setContext(context);
            }

            // Page numbers default to 0 when missing, and a non-numeric value makes
            // Integer.parseInt throw NumberFormatException. Example: currentPageNo="3" and
            // prevPageNo="2" without nextPageNo give setPageNr(2, 3, 0), since the call takes
            // prev, current and next in that order.
            if (factoryMode) {
                int pageNrCurrent = 0;
                int pageNrPrev = 0;
                int pageNrNext = 0;
                Node nodePageNrCurrent = node.getAttributes().getNamedItem("currentPageNo");
                if (nodePageNrCurrent != null) {
                    pageNrCurrent = Integer.parseInt(nodePageNrCurrent.getNodeValue());
                }
                Node nodePageNrPrev = node.getAttributes().getNamedItem("prevPageNo");
                if(nodePageNrPrev != null) {
                    pageNrPrev = Integer.parseInt(nodePageNrPrev.getNodeValue());
                }
                Node nodePageNrNext = node.getAttributes().getNamedItem("nextPageNo");
                if(nodePageNrNext != null) {
                    pageNrNext = Integer.parseInt(nodePageNrNext.getNodeValue());
                }
                menuItem.setPageNr(pageNrPrev, pageNrCurrent, pageNrNext);
            }
        }
        return menuItem;
    }
    
    /**
     * Parses a generated XML string under the same rules as the asset loader, but through
     * SkyXmlHelper rather than the shared docBuilder, so it does not depend on the static fields.
     * Returns null when the root is not SkyMenu.
     */
    public static List<MenuItem> loadFacotryMenuFromString(String strConfig)
            throws org.xml.sax.SAXException, IOException {
        List<MenuItem> itemList = new ArrayList<MenuItem>();

        Document doc = SkyXmlHelper.createDocFromString(strConfig);

        Node root = doc.getDocumentElement();
        Node item;
        MenuItem menuItem;
        if (!root.getNodeName().equals("SkyMenu")) {
            itemList = null;
        }
        else {
            NodeList rchildren = root.getChildNodes();
            for (int j = 0; j < rchildren.getLength(); j++) {
                item = rchildren.item(j);
                if (item.getNodeType() == Node.ELEMENT_NODE) {
                    menuItem = loadItem(item, true);
                    if (menuItem != null) {
                        itemList.add(menuItem);
                    }
                }
            }
        }
        return itemList;
    }
}
