/*
 * Runs a factory aging screen. Creation switches the set into aging mode, which turns off
 * no-signal power-off and hot keys and records the ON mode both in the plug-in config and in
 * shared data. Leaving aging mode reverses these steps, records OFF and finishes the activity. Any
 * of these triggers it: a system property set to "1" seen at resume, a resume or screen-on
 * broadcast after a suspend or screen-off, a power hot key broadcast, or the outset and power
 * keys. The static bSuspend flag links the suspend and resume broadcasts.
 */
package com.obbetia.factory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemProperties;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.obbetia.config.SkyConfigDefs;
import com.obbetia.defines.SkyModuleDefs;
import com.obbetia.factory.data.SkyShareData;
import com.obbetia.factory.factorymenu.IScene;
import com.obbetia.factory.factorymenu.Scene;
import com.obbetia.factory.plugin.SkyPlugin;
import com.obbetia.factory.staticdata.ObbetiaBroadcastKey;
import com.obbetia.framework.SkyAck;
import com.obbetia.framework.SkyActivity;
import com.obbetia.framework.SkyCmd;
import com.obbetia.framework.SkyData;
import com.obbetia.logger.Logger;
import com.obbetia.tv.SkyTvApi;
import com.obbetia.utils.SkyPlugInManager;

public class SkytvosAgingActivity extends SkyActivity implements IScene {
	TextView textM=null;
	/**
	 * Set to "1" from outside to request leaving aging mode at the next resume; this class resets
	 * it to "0".
	 */
	public final String PROP_EXIT_AGING="persist.third.get.exitaging";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The class loader is set before init for the named plug-in, and aging mode is entered
        // only after both calls.
        SkyPlugInManager.getManager().setParentClassLoader(getClassLoader());
        SkyPlugInManager.getManager().init("FactoryTCPlugIn");

        enterAgingMode();

        Log.d("mumu", "+++++++ SkytvosAgingActivity.onCreate  IN");
        setContentView(R.layout.agingmode);
        initSkyActivity(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_FACTORY);

        // Power and screen broadcasts plus the hot key action are received until onDestroy
        // unregisters the receiver.
        IntentFilter intentFilterPower = new IntentFilter();
        intentFilterPower.addAction("android.intent.action.RESUME");
        intentFilterPower.addAction("android.intent.action.SUSPEND");
        intentFilterPower.addAction(Intent.ACTION_SCREEN_ON);
        intentFilterPower.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilterPower.addAction("com.android.sky.SendHotKey");
        registerReceiver(eventHandlerReveiver, intentFilterPower);
         textM=(TextView)findViewById(R.id.textM);
         textM.setTextColor(Color.RED);
         textM.setVisibility(View.VISIBLE);
    }
    
    /**
     * Static, so it outlives a single activity instance. It is set on suspend or screen-off and
     * cleared on the following resume or in onDestroy.
     */
    private static boolean bSuspend = false;
    @Override
    public void onDestroy() {
    	bSuspend = false;
        unregisterReceiver(eventHandlerReveiver);
        super.onDestroy();
    }
	
	
	@Override
	public void onResume(){
        String exitAgingmode=SystemProperties.get(PROP_EXIT_AGING);
		Log.d("mumu", "SkytvosAgingActivity resume exitAgingmode "+exitAgingmode);
		// The property is reset to "0" before exiting, so a later resume does not exit again.
		if("1".equals(exitAgingmode)){
			SystemProperties.set(PROP_EXIT_AGING, "0");
			exitAgingMode();
		}
		super.onResume();
	}
	private BroadcastReceiver eventHandlerReveiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
			Log.d("SkytvosAgingActivity", "onReceive:inten getaction" +  intent.getAction());
            if (intent.getAction().equals("android.intent.action.SUSPEND") || intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                Log.v("SkytvosAgingActivity", "onReceive -> android.intent.action.SUSPEND or Intent.ACTION_SCREEN_OFF!");
                bSuspend = true;
			}
            else if (intent.getAction().equals("android.intent.action.RESUME") || intent.getAction().equals("android.intent.action.SCREEN_ON")) {
    			Log.v("SkytvosAgingActivity", "onReceive -> android.intent.action.RESUME or Intent.ACTION_SCREEN_ON!");
    			Log.v("SkytvosAgingActivity", "onReceive -> bSuspend = " + bSuspend);
    			if (bSuspend) {
    				bSuspend = false;
                    exitAgingMode(); 
    			}
            }
            else if(intent.getAction().equals("com.android.sky.SendHotKey")){
            	Log.d("mumu", "onReceive -> action = com.android.sky.SendHotKey");
            	// A missing extra reads as 0. Only KEYCODE_POWER leads to exit, and the property
            	// is cleared as well.
            	int keyCode = intent.getIntExtra("specialKey", 0);
            	Log.d("mumu", "onReceive -> specialKey = " + keyCode);
            	if(keyCode == KeyEvent.KEYCODE_POWER){
                    SystemProperties.set(PROP_EXIT_AGING, "0");
            		exitAgingMode();
            		Log.d("mumu", "power off set PROP_EXIT_AGING 0,exitAgingMode");
            	}
            }
        }
    };
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is reported as handled except the outset and power keys, whose result comes
        // from the superclass after aging mode is left.
        boolean ret = true;
        Log.i("mumu", "mikan aging keyCode = " + keyCode);
        switch (keyCode) {
        case ObbetiaBroadcastKey.SKY_BROADCAST_KEY_FACTORY_AGING_MODE:
        	// Toggles based on the shared value; for example, when it holds the ON mode string,
        	// the activity leaves aging mode and finishes.
        	if (isAgingMode()) {
                exitAgingMode();
        	}
        	else {
        		enterAgingMode();
        	}
        	break;
        case ObbetiaBroadcastKey.SKY_BROADCAST_KEY_FACTORY_OUTSET:
        case KeyEvent.KEYCODE_POWER:
        	{
        		exitAgingMode();
        		ret = super.onKeyDown(keyCode, event);
        	}
            break;
        default:
            break;
        }
        
        return ret;
    }
    private void exitAgingMode(){
    	setAgingMode(SkyConfigDefs.SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE.SKY_CFG_TV_OFF_MODE.toString());
    	SkyShareData.setSharedValue("agingMode", SkyConfigDefs.SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE.SKY_CFG_TV_OFF_MODE.toString());
    	finish();
    }

    private void enterAgingMode() {
        setAgingMode(SkyConfigDefs.SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE.SKY_CFG_TV_ON_MODE.toString());
        SkyShareData.setSharedValue("agingMode", SkyConfigDefs.SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE.SKY_CFG_TV_ON_MODE.toString());
    }

    /**
     * Any mode other than the ON string counts as off and re-enables no-signal power-off and hot
     * keys. The mode is then stored under CURRENTVAL in the factory aging config.
     */
    private void setAgingMode(String mode) {
    	SkyData data;

    	if (mode.equals(SkyConfigDefs.SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE.SKY_CFG_TV_ON_MODE.toString())) {
    		SkyTvApi.enableNoSignalPoweroff(false);
    		enableHotkey(false);
    	}
    	else {
    		SkyTvApi.enableNoSignalPoweroff(true);
    		enableHotkey(true);
    	}

        data = new SkyData();
        data.add("CURRENTVAL", mode);
        SkyPlugin.getInstance().setConfig("SKY_CFG_TV_FACTORY_AGINGMODE", data);
    }

    /**
     * True only when the shared value equals the ON mode string; null or any other value gives
     * false.
     */
    public static boolean isAgingMode() {
        boolean isAgingMode = false;
        String strMode = SkyShareData.getSharedValue("agingMode");
        Logger.i("mikan agingMode = " + strMode);

        if (strMode != null && strMode.equals(SkyConfigDefs.SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE.SKY_CFG_TV_ON_MODE.toString())) {
            isAgingMode = true;
        }
        return isAgingMode;
    }

    /**
     * The setting stores the inverse: disabling hot keys writes 1 to hot_key_disable, and enabling
     * them writes 0.
     */
    private void enableHotkey(boolean b_enable) {
        if (!b_enable) {
             Settings.System.putInt(getContentResolver(), "hot_key_disable", 1);
        }
        else {
        	 Settings.System.putInt(getContentResolver(), "hot_key_disable", 0);
        }
    }
    /**
     * No commands are handled, so this always returns null.
     */
    @Override
    public SkyData onHandler(SkyCmd cmd) {
        return null;
    }

    @Override
    public void onResult(SkyAck ack) {

    }

    /**
     * The scene navigation callbacks required by IScene do nothing here.
     */
    @Override
    public void toPrePage(Scene s) {

    }

    @Override
    public void toNextPage(Scene s) {

    }

    @Override
    public void gotoScene(int pageNr) {

    }

    @Override
    public void gotoScene(Scene pageNr) {

    }

    /**
     * The UI lifecycle hooks from SkyActivity are left empty.
     */
    @Override
    protected void initUI() {

    }

    @Override
    protected void prepareFailed(String reason) {

    }

    @Override
    protected void cleanupUI() {

    }
}
