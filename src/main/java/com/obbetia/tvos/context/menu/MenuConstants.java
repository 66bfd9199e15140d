package com.obbetia.tvos.context.menu;

/**
 * Keys of the SkyData that carries a context menu (its nodes, their children and item data) and
 * a package's menu registration.
 */
public class MenuConstants {
	public enum Keys {
		UID, TYPE, NODEID, NAME, TARGET, RESFILE, ISFLIPOUT, CHILD, CHILDITEM, CHILD_COUNT,
		PACKAGE_NAME, PACKAGE_MENU, RESPATH
	}
}
