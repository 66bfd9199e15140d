/*
 * Defines the in-memory menu model. A base item holds an id, text, icon names, a type, a sub-menu
 * flag, three page numbers and an optional list of contexts. Each nested subclass fixes the type
 * and sub-menu flag in its constructor and adds its own data. ParentMenuItem and EnumMenuItem hold
 * ordered child lists that can be filtered by context. EnumMenuItem also tracks a selected child,
 * which next() advances in a cycle.
 */
package com.obbetia.factory.menu;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MenuItem {
    public enum MenuItemType {
        SKY_MENUITEM_CONFIG,
        SKY_MENUITEM_DIRECTIVE,
        SKY_MENUITEM_PARENT,
        SKY_MENUITEM_ENUM,
        SKY_MENUITEM_CUSTOM,
        SKY_MENUITEM_DATABASE
    }

    private String menuId;
    private String menuText;
    private String menuIcon;
    private String menuIconSelected;
    private MenuItemType menuType;
    private boolean menuHasSubMenu;
    private int currentPageNr;
    private int prevPageNr;
    private int nextPageNr;

    private List<String> supportContexts;

    public MenuItem(String id, String text, String icon, String iconSelected, MenuItemType type,
            boolean hasSubMenu) {
        menuId = id;
        menuText = text;
        menuIcon = icon;
        menuIconSelected = iconSelected;
        menuType = type;
        menuHasSubMenu = hasSubMenu;
        supportContexts = null;
    }

    /**
     * Sets only the text. The id, icons and type stay null, hasSubMenu is false, page numbers are
     * 0 and contexts are null, so showInContext returns false.
     */
    public MenuItem(String itemname) {
        menuText = itemname;
    }

    // Contexts are given as a '|' separated list.
    public void setContext(String contextStr) {
        // split drops trailing empty strings, so "a|b|" gives [a, b]. A string made only of
        // separators, such as "||", gives no parts and returns early, leaving any earlier contexts
        // in place. Otherwise the list is replaced, not merged.
        String[] contexts = contextStr.split("\\|");
        if (contexts.length == 0) {
            return;
        }

        supportContexts = new ArrayList<String>();
        for (String context : contexts) {
            supportContexts.add(context);
        }
    }

    public boolean showInContext(String context) {
        // Matching is exact and case-sensitive. An item with no contexts set is never shown for
        // any context.
        return supportContexts == null ? false : supportContexts.contains(context);
    }

    /**
     * The arguments come in the order prev, current, next, which differs from the order in which
     * the fields are assigned below.
     */
    public void setPageNr(int prev, int current, int next) {
        currentPageNr = current;
        prevPageNr = prev;
        nextPageNr = next;
    }

    public int getPrevPageNr() {
        return prevPageNr;
    }

    public int getCurrentPageNr() {
        return currentPageNr;
    }

    public int getNextPageNr() {
        return nextPageNr;
    }

    public String getText() {
        return menuText;
    }

    public String getIcon() {
        return menuIcon;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getIconSelected() {
        return menuIconSelected;
    }

    public MenuItemType getType() {
        return menuType;
    }

    public boolean hasSubMenu() {
        return menuHasSubMenu;
    }

    public void onClick() {
    }

    public static class ConfigMenuItem extends MenuItem {
        private String configName;

        public ConfigMenuItem(String id, String text, String icon, String iconSelected,
                String config_name) {
            super(id, text, icon, iconSelected, MenuItemType.SKY_MENUITEM_CONFIG, false);
            configName = config_name;
        }

        public String getConfigName() {
            return configName;
        }
    }

    public static class DirectiveMenuItem extends MenuItem {
        private String strDirective;
        private String strParams;

        public DirectiveMenuItem(String id, String text, String icon, String iconSelected,
                String directive, String params) {
            super(id, text, icon, iconSelected, MenuItemType.SKY_MENUITEM_DIRECTIVE, false);
            strDirective = directive;
            strParams = params;
        }

        public String getDirective() {
            return strDirective;
        }

        public String getParams() {
            return strParams;
        }

        @Override
        public String toString() {
            return null;
        }
    }

    public static class ParentMenuItem extends MenuItem {
        /**
         * Children keep insertion order, which is the element order from the XML.
         */
        private List<MenuItem> subMenuItems = new ArrayList<MenuItem>();

        public ParentMenuItem(String id, String text, String icon, String iconSelected) {
            super(id, text, icon, iconSelected, MenuItemType.SKY_MENUITEM_PARENT, true);
        }

        public void setMenuItemFile(String filePath) {
        }

        public boolean addMenuItem(MenuItem item) {
            return subMenuItems.add(item);
        }

        public List<MenuItem> getSubMenuList() {
            return subMenuItems;
        }

        /**
         * Returns a new list on each call. A null context returns every child; otherwise only
         * children whose contexts contain it are returned, in their original order.
         */
        public List<MenuItem> getSubMenuList(String context) {

            List<MenuItem> filtedItems = new ArrayList<MenuItem>();
            for (MenuItem item : subMenuItems) {
                if (context == null || item.showInContext(context)) {
                    filtedItems.add(item);
                }
            }
            return filtedItems;
        }
    }

    public static class CustomMenuItem extends MenuItem {
        private String strId;

        public CustomMenuItem(String id, String text, String icon, String iconSelected,
                String callback_id) {
            super(id, text, icon, iconSelected, MenuItemType.SKY_MENUITEM_CUSTOM, false);
            strId = callback_id;
        }

        public String getCallId() {
            return strId;
        }

        @Override
        public void onClick() {
        }
    }

    public static class EnumMenuItem extends MenuItem {
        /**
         * Both fields are public and mutable. currentIndex must stay within subMenuItems, because
         * the getCurrent methods index the list directly and throw IndexOutOfBoundsException when
         * it is empty.
         */
        public List<MenuItem> subMenuItems = new ArrayList<MenuItem>();
        public int currentIndex = 0;

        public EnumMenuItem(String id) {
            // Text and icons are null, so callers read the selected child through the getCurrent
            // methods instead.
            super(id, null, null, null, MenuItemType.SKY_MENUITEM_ENUM, false);
        }

        public boolean addMenuItem(MenuItem menuItem) {
            return subMenuItems.add(menuItem);
        }

        public List<MenuItem> getSubMenuList() {
            return subMenuItems;
        }

        /**
         * Filters the same way as ParentMenuItem.getSubMenuList(String), and also returns a new
         * list on each call.
         */
        public List<MenuItem> getSubMenuList(String context) {

            List<MenuItem> filtedItems = new ArrayList<MenuItem>();
            for (MenuItem item : subMenuItems) {
                if (context == null || item.showInContext(context)) {
                    filtedItems.add(item);
                }
            }
            return filtedItems;
        }

        public String getCurrentText() {
            return subMenuItems.get(currentIndex).getText();
        }

        public String getCurrentIcon() {
            return subMenuItems.get(currentIndex).getIcon();
        }

        public String getCurrentIconSelected() {
            return subMenuItems.get(currentIndex).getIconSelected();
        }

        public MenuItem getMenuItem() {
            return subMenuItems.get(currentIndex);
        }

        public MenuItemType getCurrentType() {
            return subMenuItems.get(currentIndex).getType();
        }

        /**
         * Cycles through the children: with three children, currentIndex goes 0, 1, 2, 0. With no
         * children, size() - 1 is -1, so the index is reset to 0.
         */
        public void next() {
            if (currentIndex < subMenuItems.size() - 1) {
                currentIndex++;
            } else {
                currentIndex = 0;
            }
        }
    }

    public static class DatabaseMenuItem extends MenuItem {
        public DatabaseMenuItem(String id, String text, String icon, String iconSelected) {
            super(id, text, icon, iconSelected, MenuItemType.SKY_MENUITEM_DATABASE, false);
            Log.i("menudev", "new SkyDatabaseMenuItem(" + id + ", " + text + ", " + icon + ", "
                    + iconSelected + " )");
        }
    }
}
