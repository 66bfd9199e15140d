/*
 * Holds the parameters for a media launch request: the target app's package and class or intent
 * action, intent extras and flags, an optional action parsed from JSON, a playlist with its start
 * index, and the caller's package. Each setter fills one group of public fields, which the
 * consumer of this object reads directly.
 */
package com.obbetia.media;

import com.obbetia.api.ClientAction;
import com.obbetia.utils.SkyJSONUtil;

import java.util.Map;

public class SkyMediaApiParam {
    public int intentFlag = 0;
    public String pkgName;
    public String clsName;
	public String callerPkgName;
    public String skyActionTarget;
    public String skyActionType;
    public String skyActionParam;
    public String intentAction;
    public Map<String, String> intentExtra;
    public int playat = 0;
	public SkyMediaItem[] playlist;
	public boolean keepLauncher = false;
	public boolean isAlreadyStartedByCaller = false;
	//media operate path
	public SkyMediaOperatePathDefs.SkyMediaOperatePathEnum operatePath;
    
    public void setStartAppPackageName(String packageName, String className) {
        pkgName = packageName;
        clsName = className;
    }
    
    public void setStartAppActionName(String actionName){
        intentAction = actionName;
    }
    
    /**
     * Parses the JSON into a ClientAction and copies target, type and params only when a target is
     * present. A parse failure or a missing target leaves the earlier values unchanged.
     */
    public void setSkyAction(String skyAction){
        try{
            ClientAction action = SkyJSONUtil.getInstance().parseObject(skyAction, ClientAction.class);
            if(action != null && action.actionTarget != null){
               skyActionTarget = action.actionTarget;
               skyActionType = action.actionType;
               skyActionParam = action.actionParams;
            }
        }catch(Exception e){}
    }
    
    public void setStartAppExtra(Map<String, String> extras, int flag){
        intentExtra = extras;
        intentFlag = flag;
    }
    
	public void setStartAppCaller(String callerPackageName, boolean keep) {
		callerPkgName = callerPackageName;
		keepLauncher = keep;
	}

	/**
	 * Stores the array itself, not a copy, together with the index to start playing from.
	 */
	public void setPlayList(SkyMediaItem[] playlist, int startAt) {
		this.playlist = playlist;
		playat = startAt;
	}
	
	public void setOperatePath(SkyMediaOperatePathDefs.SkyMediaOperatePathEnum path){
	    operatePath = path;
	}

	/**
	 * A one-way flag; no setter clears it.
	 */
	public void setAlreadyStartedByCaller() {
		isAlreadyStartedByCaller = true;
	}
}
