package com.obbetia.tvos.context.menu;

/**
 * One MenuItem of a menu XML file, as SkyXMLDocment reads its attributes.
 */
public class SkyXmlDataItem {
	public enum DisplayMode {
		DIALOG
	}

	public String name;
	public String command;
	public String target;
	public boolean isFlipOutMenu;
	public String adpter;
	public int switchtype;
	public boolean checknet;
	public boolean isFromPlugin;
	public boolean isNeedResendUidata;
	public DisplayMode displayMode;
	public String xmlPath;
	public String nextStepShowUIType;
}
