package com.obbetia.ui.skydata;

import com.obbetia.defines.SkyModuleDefs.SKY_SERVICE;
import com.obbetia.framework.SkyData;

/**
 * What every context-menu item carries: id, title (or a title id), icons, whether it is enabled,
 * and the command it sends on selection, either to a service or to a random port.
 */
public abstract class BaseMenuItemData extends UIData {
	private String id;
	private String title;
	private String titleId;
	private String onfocusicon;
	private String unfocusicon;
	private String disableicon;
	private boolean enabled = true;

	private String cmd = "";
	private String cmdparams = "";
	private SKY_SERVICE cmdService = SKY_SERVICE.SKY_MODULE_UIVIEW_SERVICE;
	private int mRandomPort = -1;
	private boolean isRandomPort = false;

	public BaseMenuItemData(String type) {
		super(type);
	}

	public BaseMenuItemData(SkyData data) {
		super(data);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitleId() {
		return titleId;
	}

	public void setTitleId(String titleId) {
		this.titleId = titleId;
	}

	public String getOnfocusicon() {
		return onfocusicon;
	}

	public void setOnfocusicon(String onfocusicon) {
		this.onfocusicon = onfocusicon;
	}

	public String getUnfocusicon() {
		return unfocusicon;
	}

	public void setUnfocusicon(String unfocusicon) {
		this.unfocusicon = unfocusicon;
	}

	public String getDisableicon() {
		return disableicon;
	}

	public void setDisableicon(String disableicon) {
		this.disableicon = disableicon;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void enabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * A null cmd keeps the previous one; cmdparams and the service are always replaced.
	 */
	public void setCmd(String cmd, String cmdparams, SKY_SERVICE service) {
		if (cmd != null) {
			this.cmd = cmd;
		}
		cmdService = service;
		this.cmdparams = cmdparams;
	}

	/**
	 * Port 0 is ignored; any other port routes the command there.
	 */
	public void setCmd(String cmd, String cmdparams, int randomPort) {
		if (randomPort != 0) {
			mRandomPort = randomPort;
			this.cmd = cmd;
			this.cmdparams = cmdparams;
			isRandomPort = true;
		}
	}

	public String getCmd() {
		return cmd;
	}

	public String getCmdparams() {
		return cmdparams;
	}

	public SKY_SERVICE getService() {
		return cmdService;
	}

	public boolean isRandomPort() {
		return isRandomPort;
	}

	protected void setIsRandomPort(boolean isRandom) {
		isRandomPort = isRandom;
	}

	public int getmRandomPort() {
		return mRandomPort;
	}
}
