package com.obbetia.system;

/** The context menu a picker or switch value was set from: the system's or an app's own. */
public enum ContextMenuType {
    SYSTEM_MENU, USER_MENU
}
