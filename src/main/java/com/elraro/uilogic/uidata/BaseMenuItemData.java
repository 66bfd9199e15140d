/*
 * Holds the display and command settings of one menu item on top of UIData: title, layout path,
 * three icon paths, enable, cache and dialog flags, and a command with its parameters and the
 * service that should run it. setIconid fills in the focused, unfocused and disabled icon paths
 * from a single id, so those paths stay null unless it or the individual setters are called. An
 * item can also refer to another item through itemData.
 */
package com.elraro.uilogic.uidata;

import com.obbetia.framework.skysdk.util.SkyData;
import com.elraro.ad.uidata.UIData;

import java.util.UUID;

public abstract class BaseMenuItemData extends UIData{
	
	/**
	 * Starts true and can only be cleared, through setNoMenuTypeAfterExec; no method sets it back
	 * to true.
	 */
	private boolean ismenutypeafterexec = true;
    private boolean enabled = true;
    private boolean uineedcache = true; 
	private boolean callDialog = false; 
	private boolean change_state = false; 
	private String title = null; 
	private String xmlPath = null; 
	private String iconid = null; 
	private String icon_id = null; 
	private String titleid = null; 
	private String onfocusicon = null; 
	private String unfocusicon = null; 
	private String disableicon = null; 
	/**
	 * Each instance gets its own random UUID as its id unless setId replaces it.
	 */
	private String id = UUID.randomUUID().toString();
	private String cmd = null; 
	private String cmdparams = null; 
	/**
	 * Service returned by getService as long as setCmd is never given a non-null service.
	 */
	private String cmdService = "com.obbetia.service.uiviewservice";
	private BaseMenuItemData itemData;
	private boolean needUpdate = false;
	
	public boolean getIsUINeedCache(){
		return uineedcache;
	}
	
	public void setIsUINeedCache(boolean isneedcache){
		uineedcache = isneedcache;
	}
	
	public BaseMenuItemData(SkyData tparams){
		super(tparams);
	}
	
	public BaseMenuItemData(String ftpparams){
		super(ftpparams);
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	
	public void enabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getXmlPath() {
		return xmlPath;
	}
	
	public void setXmlPath(String xmlPath) {
		this.xmlPath = xmlPath;
	}
	
	@Override
	public String getCmd(){
		return this.cmd;
	}
	
	@Override
	public void setCmd(String _cmd,String _cmdcmd, String _cmdservice){
		if(_cmd != null){
			this.cmd = _cmd;
		}
		if(_cmdservice != null){
			this.cmdService = _cmdservice;
		}
		this.cmdparams = _cmdcmd;
	}
	
	public String getOnfocusicon(){
		return onfocusicon;
	}
	
	public void setOnfocusicon(String _onfocusicon){
		onfocusicon = _onfocusicon;
	}
	
	public String getUnfocusicon(){
		return unfocusicon;
	}
	
	public void setUnfocusicon(String _unfocusicon){
		unfocusicon = _unfocusicon;
	}
	
	public String getDisableicon(){
		return disableicon;
	}
	
	public void setDisableicon(String _disableicon){
		disableicon = _disableicon;
	}
	
	public String getId(){
		return this.id;
	}
	
	public void setId(String _id){
		this.id = _id;
	}
	
	public String getService(){
		return this.cmdService;
	}
	
	@Override
	public String getCmdparams(){
		return this.cmdparams;
	}
	
	public void setIconid(String iconId){
		// Null or empty ids are ignored and leave every icon field unchanged.
		if(iconId != null && !iconId.equals("")){
			this.icon_id = iconId;
			// icon_id keeps the id as given; only the copy used to build paths is lowercased.
			iconid = iconId.toLowerCase();
			int index = iconid.indexOf("_");
			// The id must contain an underscore, and the first one becomes a directory separator.
			// For example, "Tv_Setting" gives "tv/setting_sel.png", "tv/setting_unsel.png" and
			// "tv/setting_disable.png".
			String selpath = iconid.substring(0,index) + "/" + iconid.substring(index + 1,iconid.length()) +"_sel.png";
			setOnfocusicon(selpath);	
			String unselpath = iconid.substring(0,index) + "/" + iconid.substring(index + 1,iconid.length()) +"_unsel.png";
			setUnfocusicon(unselpath);
			String disablepath = iconid.substring(0,index) + "/" + iconid.substring(index + 1,iconid.length()) +"_disable.png";
			setDisableicon(disablepath);
		}
	}
	
	public String getIconId(){
		return this.icon_id;
	}
	
	public boolean isMenuTypeAfterExec(){
		return ismenutypeafterexec;
	}
	
	/**
	 * One-way switch: once called, isMenuTypeAfterExec returns false for the rest of this object's
	 * life.
	 */
	public void setNoMenuTypeAfterExec(){
		ismenutypeafterexec = false;
	}
	
	public String getTitleId(){
		return this.titleid;
	}
	
	public void setTitleId(String titleId){
		this.titleid = titleId;
	}

	public void setChange_state(boolean state){
		this.change_state = state;
	}
	
	public boolean getChange_state(){
		return this.change_state;
	}
	
	public boolean isCallDialog() {
		return callDialog;
	}

	public void setCallDialog(boolean callDialog) {
		this.callDialog = callDialog;
	}

	public void setItemData(BaseMenuItemData _itemdata){
		this.itemData = _itemdata;
	}
	
	public BaseMenuItemData getItemData(){
		return this.itemData;
	}
	
	public void setNeedUpdate(boolean isneed){
		this.needUpdate = isneed;
	}
	
	public boolean getNeedUpdate(){
		return this.needUpdate;
	}
}
