package com.obbetia.tvos.context.menu;

/**
 * The system's own menu components that a context menu can hold.
 */
public class SystemMenuDefine {
	public enum SystemComponentID {
		SOURCE, PICTURE, SOUND, CHANNEL, SETTING
	}
}
