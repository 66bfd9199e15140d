package com.elraro.system.plugin;

/**
 * The config plug-in's key for the index chosen in a menu (the menu-selected value key of
 * SkyUIViewServiceCmdDefs).
 */
public class TCConfigPlugin {
    public static final String MENU_SELECT_INDEX_KEY = "CURRENTVAL";
}
