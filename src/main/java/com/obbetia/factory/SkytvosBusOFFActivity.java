/*
 * Full-screen bus-off mode for the factory module. On creation it shows a red notice, loads the
 * factory TC plug-in, and writes the ON value both to the SKY_CFG_TV_FACTORY_BUSOFF config and to
 * the shared "busoffMode" key. Key 705 writes the OFF value to both places and closes the screen.
 * The static isBusoffMode reads the shared key without needing an instance. The scene and
 * lifecycle callbacks are left empty.
 */
package com.obbetia.factory;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.obbetia.config.SkyConfigDefs;
import com.obbetia.defines.SkyModuleDefs;
import com.obbetia.factory.data.SkyShareData;
import com.obbetia.factory.factorymenu.IScene;
import com.obbetia.factory.factorymenu.Scene;
import com.obbetia.factory.plugin.SkyPlugin;
import com.obbetia.framework.SkyAck;
import com.obbetia.framework.SkyActivity;
import com.obbetia.framework.SkyCmd;
import com.obbetia.framework.SkyData;
import com.obbetia.logger.Logger;
import com.obbetia.utils.SkyPlugInManager;

public class SkytvosBusOFFActivity extends SkyActivity implements IScene {
	
	private SkyModuleDefs.SKY_SERVICE skyservice;
	TextView textBUSOFF = null;
	private boolean isObbetiaApp = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.busoffmode);
		textBUSOFF = (TextView)findViewById(R.id.textBusOFF);
		textBUSOFF.setTextColor(Color.RED);
		Logger.i("====evo show BUSOFF=====");
		
		initSkyActivity(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_FACTORY);
        // The plug-in manager gets this activity's class loader before init loads the named
        // plug-in, so these two calls must stay in this order.
        SkyPlugInManager.getManager().setParentClassLoader(this.getClassLoader());   
        SkyPlugInManager.getManager().init("FactoryTCPlugIn");
        enterBusOFFMode();
	}

	
	@Override
	public void onResult(SkyAck ack) {
		
		
	}
	/**
	 * Key code 705 leaves bus-off mode while it is active.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Logger.i("dana busoff keyCode = " + keyCode);
		if(event.getAction() == KeyEvent.ACTION_DOWN) {
			switch(keyCode) {
				case 705:
					if(isBusoffMode()) {
						exitBusOFFMode();
					}
					break;
			}
		}
		// Returns true for every key, Back included, so no key reaches default handling. The only
		// way out through keys is 705, and only while the shared value reads ON.
		return true;
	}

	private void exitBusOFFMode() {
		setBusOFFMode(SkyConfigDefs.SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE.SKY_CFG_TV_OFF_MODE.toString());
		SkyShareData.setSharedValue("busoffMode", SkyConfigDefs.SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE.SKY_CFG_TV_OFF_MODE.toString());
        Logger.i("====evo kill BUSOFF=====");
		finish();
	}
	private void enterBusOFFMode() {
		// Entering bus-off writes the ON value. isBusoffMode compares against this same string, so
		// both writers must keep using the enum's toString form.
		setBusOFFMode(SkyConfigDefs.SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE.SKY_CFG_TV_ON_MODE.toString());
		SkyShareData.setSharedValue("busoffMode", SkyConfigDefs.SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE.SKY_CFG_TV_ON_MODE.toString());
	}	

	private void setBusOFFMode(String mode) {
		SkyData data = new SkyData();
		data.add("CURRENTVAL", mode);
		SkyPlugin.getInstance().setConfig("SKY_CFG_TV_FACTORY_BUSOFF", data);
	}

	public static boolean isBusoffMode() {
		String busoff = SkyShareData.getSharedValue("busoffMode");
		Logger.i("dana busoff = " + busoff);
		// A missing key, the OFF value or any other string gives false. Only the exact ON string
		// gives true.
		if(busoff != null && (busoff.equals(SkyConfigDefs.SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE.SKY_CFG_TV_ON_MODE.toString()))) {
			return true;
		}else {
			return false;
		}
	}
	

	@Override
	protected void initUI() {
		
		
	}
	
	@Override
	protected void cleanupUI() {
		
		
	}
	
	@Override
	protected void prepareFailed(String errorMessage) {
		
		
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


	@Override
	public SkyData onHandler(SkyCmd msg) {
		
		
		return null;
	}

	
}
