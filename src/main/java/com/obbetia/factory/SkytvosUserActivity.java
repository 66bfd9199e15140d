/*
 * Opens the user-setting layout and immediately shows an IPTV control dialog over it. Every key is
 * consumed, and only Back closes the activity.
 */
package com.obbetia.factory;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.obbetia.factory.dialog.IPTVControlDialog;
import com.obbetia.logger.Logger;

public class SkytvosUserActivity extends Activity {
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
     	setContentView(R.layout.usersetting);
     	initUI();
     	startSet();
    }
	
	private void initUI() {
		
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Logger.i("dana userSet keyCode = " + keyCode);
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Logger.i("dana leave userSet");  
			
			this.finish();
			
			break;
		}
		// True for every key, so keys other than Back reach no default handling.
		return true;
	}
	

	private void startSet() {
		IPTVControlDialog iptvDialog = new IPTVControlDialog(this);
		iptvDialog.show();
	}
}
