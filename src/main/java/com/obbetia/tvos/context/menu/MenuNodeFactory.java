/*
 * Reads the TYPE string, maps it through SystemMenuNodeType.valueOf to one of three node classes,
 * builds that class from the same SkyData, then decodes it.
 */
package com.obbetia.tvos.context.menu;

import com.obbetia.framework.SkyData;
import com.obbetia.tvos.context.menu.node.BaseMenuNode;
import com.obbetia.tvos.context.menu.node.SystemComponentNode;
import com.obbetia.tvos.context.menu.node.SystemMenuNode;
import com.obbetia.tvos.context.menu.node.SystemMenuNodeType;
import com.obbetia.tvos.context.menu.node.UserMenuNode;

/**
 * Builds the node class that the TYPE key names, decoded. No data or no type gives null.
 */
public class MenuNodeFactory {
	public static BaseMenuNode getMenuNode(SkyData data) {
		if (data == null || data.getString(MenuConstants.Keys.TYPE.toString()) == null) {
			return null;
		}
		BaseMenuNode node = null;
		// The string must be an exact constant name such as TYPE_SYSTEM_MENU_NODE; any other value
		// makes valueOf throw IllegalArgumentException.
		switch (SystemMenuNodeType.valueOf(data.getString(MenuConstants.Keys.TYPE.toString()))) {
		case TYPE_USER_MENU_NODE:
			node = new UserMenuNode(data);
			break;
		case TYPE_SYSTEM_MENU_NODE:
			node = new SystemMenuNode(data);
			break;
		case TYPE_SYSTEM_COMPONENT_NODE:
			node = new SystemComponentNode(data);
			break;
		}
		// Decoding waits until the subclass constructor has finished, as BaseMenuNode requires.
		node.deSerialize();
		return node;
	}
}
