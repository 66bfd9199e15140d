/*
 * Runs one factory action chosen by the "mode" string extra of the launching intent. onCreate
 * points the command handler at this activity, publishes it as SkyContext.context and loads two
 * plug-ins. Once initUI is called, startSetting dispatches on the mode. The factoryReset path
 * sends its config write and system-service commands on a worker thread, then hands off to
 * setDoneHandler, which shows a notice and reboots. The other modes open a dialog or the safe-mode
 * view, or write an ON value to a factory config key.
 */
package com.obbetia.factory;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.obbetia.config.SkyConfigDefs;
import com.obbetia.defines.SkyModuleDefs;
import com.obbetia.defines.SkySystemServcieCmdDefs;
import com.obbetia.factory.dialog.HotkeyDialog;
import com.obbetia.factory.dialog.SafeModeView;
import com.obbetia.factory.dialog.TextDialog;
import com.obbetia.factory.factorymenu.IScene;
import com.obbetia.factory.factorymenu.Scene;
import com.obbetia.factory.plugin.SkyPlugin;
import com.obbetia.factory.util.SkyFactoryUtil;
import com.obbetia.framework.SkyAck;
import com.obbetia.framework.SkyActivity;
import com.obbetia.framework.SkyCmd;
import com.obbetia.framework.SkyData;
import com.obbetia.logger.Logger;
import com.obbetia.ui.SkyContext;
import com.obbetia.utils.SkyPlugInManager;

public class SkytvosSettingByOther extends SkyActivity implements IScene {
	/**
	 * Set to true on both safe-mode paths and never cleared here. Being public and static, it
	 * outlives this activity instance.
	 */
	public static boolean safemode_bootfromOtherActivity = false;
	private ProgressDialog mProgressDialog;
    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that creates the activity; the worker thread uses it to return to the UI. Message 1 with
     * arg1 1 shows a 1000 ms notice and queues message 2 a second later, and message 2 reboots and
     * kills the process. Traced: reset ends, message 1 at +1000 ms, message 2 at +2000 ms.
     */
    Handler setDoneHandler = new Handler() {
		public void handleMessage(Message msg) {
			mProgressDialog.dismiss();
			if(msg.what == 1) {
				if(msg.arg1 == 1) {
				    TextDialog dl = new TextDialog(SkyContext.context, "\u8c03\u6d4b\u6062\u590d OK", 1000L);
				    dl.show();
				    Message _msg = obtainMessage(2);
				    sendMessageDelayed(_msg, 1000);
				}else if(msg.arg1 == 2) {
					TextDialog dl = new TextDialog(SkyContext.context, "OUT SET");
					dl.show();
					Message _msg = obtainMessage(2);
				    sendMessageDelayed(_msg, 1000);
				}
			}else if(msg.what == 2) {
				Logger.i("evo SkytvosSettingByOther reboot system ");
				SkyFactoryUtil.rebootSystem();
				SkyFactoryUtil.killself();
			}
		}
	};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	Logger.i("dana SkytvosSettingByOther in");    	
    	SkyPlugInManager.getManager().setParentClassLoader(this.getClassLoader());   
        SkyPlugInManager.getManager().init("factoryPlugIn");
        // factoryReset sends its system-service commands through FactoryCmdHandler, which is
        // pointed at this activity here.
        FactoryCmdHandler.getInstance().setCmdHandler(this);
    	// TextDialog and SafeModeView are built from SkyContext.context, so it must be set before
    	// startSetting runs.
    	SkyContext.context = this;
    	// Must exist before startSetting shows it and setDoneHandler dismisses it.
    	mProgressDialog = new ProgressDialog(this);
    	initSkyActivity(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_FACTORY);
    	SkyPlugInManager.getManager().setParentClassLoader(this.getClassLoader());   
        SkyPlugInManager.getManager().init("FactoryTCPlugIn");    	
    	// startSetting runs in initUI, once the system service is connected: factoryReset sends
    	// its commands through this activity's command handler, which exists only from then on.
    	
     }

    
     private void startSetting() {
     	 String mode = getIntent().getStringExtra("mode");
     	 Logger.i("dana get mode = " + mode);
     	 // A missing or empty mode does nothing. An unrecognised value also falls through every
     	 // branch, and matching is case-sensitive.
     	 if(mode == null || mode.equals("")) {
     		 return;
     	 }
     	 if(mode.equals("factoryReset")) {
     		 mProgressDialog.setTitle("\u5904\u7406\u4e2d");
     		 mProgressDialog.setMessage("\u8bf7\u7a0d\u5019...");
     		 mProgressDialog.show();
     		 // The reset runs off the UI thread while the progress dialog is shown. The result
     		 // comes back through setDoneHandler as message 1 with arg1 1.
     		 Thread setThread = new Thread(new Runnable() {
     			 @SuppressLint("HandlerLeak")
				@Override
     			 public void run() {
     				 factoryReset();
     				 final Message msg = setDoneHandler.obtainMessage(1);
    				 msg.arg1 = 1;
    				 setDoneHandler.sendMessageDelayed(msg, 1000);
     			 }
     		 });
     		 setThread.start();
     	 }else if(mode.equals("barcode")) {
     		 showBarcode();
     	 }else if(mode.equals("safemode")) {
     		 safemode_bootfromOtherActivity = true;
     		 SafeModeView safemode = SafeModeView.getInstance(SkyContext.context);
     		 safemode.show();
     	 }else if(mode.equals("safemode_ledflash")) {
     		 safemode_bootfromOtherActivity = true;
     		SafeModeView safemode = SafeModeView.getInstance(SkyContext.context);
 		    safemode.show();
 		    SkyData data=new SkyData(); 
 		    // Same as safemode, plus the ON value written to the safe-mode config key.
 		    data.add("CURRENTVAL", SkyConfigDefs.SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE.SKY_CFG_TV_ON_MODE.toString());  
 		    SkyPlugin.getInstance().setConfig("SKY_CFG_TV_FACTORY_SETUP_SAFEMODE", data);
     	 }else if(mode.equals("swap_sd_hd")) {	 
 			SkyData data=new SkyData(); 
 			data.add("CURRENTVAL", SkyConfigDefs.SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE.SKY_CFG_TV_ON_MODE.toString());  
 			SkyPlugin.getInstance().setConfig("SKY_CFG_TV_FACTORY_SETUP_SWAP_SD_HD", data);
    	 }
    	 
     }
     
     private void showBarcode() {
    	 HotkeyDialog Bar = new HotkeyDialog(this, "BarCode", true);
		 Bar.show();
     }
     
     private void factoryReset() {
    	SkyData data=new SkyData(); 
        // Steps in order: the reset-key-mode config is set to "0", then a menu-cache clean command
        // and an unmute command go to the system service, both at high priority.
        data.add("CURRENTVAL", "0");  
        SkyPlugin.getInstance().setConfig("SKY_CFG_TV_FACTORY_RESETKEYMODE", data);
        
        SkyCmd cmdReSet = new SkyCmd(SkyCmd.Priority.HIGH, SkySystemServcieCmdDefs.SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_SYSTEMSERVICE_CLEAN_MENU_CACHE.toString(), new SkyData(), false);
		FactoryCmdHandler.getInstance().sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, cmdReSet);
		SkyData dataMute = new SkyData();
		dataMute.add("setMute", false);
		SkyCmd cmd2Mute = new SkyCmd(SkyCmd.Priority.HIGH, SkySystemServcieCmdDefs.SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_SYSTEMSERVICE_SET_MUTE.toString(), dataMute, false);
		FactoryCmdHandler.getInstance().sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, cmd2Mute);
        
     }

	@Override
	public SkyData onHandler(SkyCmd msg) {
		return null;
	}


	@Override
	public void onResult(SkyAck ack) {
		
	}


	@Override
	protected void initUI() {
		startSetting();
	}


	@Override
	protected void prepareFailed(String errorMessage) {
		
	}


	@Override
	protected void cleanupUI() {
		
	}


	@Override
	public void toPrePage(Scene curScene) {
		
	}


	@Override
	public void toNextPage(Scene curScene) {
		
	}


	@Override
	public void gotoScene(int id) {
		
	}


	@Override
	public void gotoScene(Scene curScene) {
		
	}




	
}
