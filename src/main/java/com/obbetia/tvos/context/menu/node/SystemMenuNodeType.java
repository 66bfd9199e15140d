/*
 * The node kinds; MenuNodeFactory maps each name to its node class.
 */
package com.obbetia.tvos.context.menu.node;

public enum SystemMenuNodeType {
	TYPE_USER_MENU_NODE, TYPE_SYSTEM_MENU_NODE, TYPE_SYSTEM_COMPONENT_NODE
}
