/*
 * Callbacks a menu uses to report item and list clicks, left or right moves, and focus passing to
 * or from it.
 */
package com.obbetia.factory;

public interface SkyMenuListener {
	public void onMenuItemClick(String menuKey);
	public void onReleaseFocusToMenu(String menuKey, boolean fromRightToLeft);
	public void onReleaseFocusFromMenu();
	public void onListItemClick(int position);
	public void onToLeft();
	public void onToRight();
}
