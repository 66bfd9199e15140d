/*
 * Shows a full-screen system-alert dialog whose whole content is a SkyFacSpecialKeyDialog picked
 * by the hot-key string: "BusOff" gives the bus-off view and "BarCode" the barcode view, and this
 * dialog is passed to that view as its SkyMenuListener. The menu callbacks have empty bodies, so
 * the dialog does its work through the embedded view and through dismiss. When built with
 * isFinishApp true, dismissing also ends the app through SkyFactoryUtil.killself.
 */
package com.obbetia.factory.dialog;

import android.content.Context;
import android.view.WindowManager;

import com.obbetia.factory.R;
import com.obbetia.factory.SkyFacSpecialKeyDialog;
import com.obbetia.factory.SkyMenuListener;
import com.obbetia.factory.util.SkyFactoryUtil;
import com.obbetia.logger.Logger;

public class HotkeyDialog extends FacDialog implements SkyMenuListener{
	private SkyFacSpecialKeyDialog busoffView;
	private String Key = null;
	/**
	 * Set only by the three-argument constructor; when true, dismiss ends the app after closing
	 * the window.
	 */
	private boolean finishSelf = false;
	public HotkeyDialog(Context context, String HotKey) {
		super(context, R.style.dialog);
		Key = HotKey;
		if(Key.equals("BusOff")){
			busoffView = new  SkyFacSpecialKeyDialog(context, SkyFacSpecialKeyDialog.VIEW_TYPE.BUS_OFF_VIEW ,HotkeyDialog.this);
		}else if(Key.equals("BarCode")){
			busoffView = new  SkyFacSpecialKeyDialog(context, SkyFacSpecialKeyDialog.VIEW_TYPE.BARCODE_VIEW ,HotkeyDialog.this);
		}
		setContentView(busoffView);
		// The system-alert window type lets the dialog sit above other windows, and the width and
		// height are then stretched to fill the screen.
		getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		WindowManager.LayoutParams lp2 = getWindow().getAttributes();
		lp2.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp2.height = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(lp2);
	}
	
	/**
	 * Same setup as the two-argument constructor, but it also records whether dismissing should
	 * end the app.
	 */
	public HotkeyDialog(Context context, String HotKey,boolean isFinishApp) {
		super(context, R.style.dialog);
		Key = HotKey;
		finishSelf = isFinishApp;
		if(Key.equals("BusOff")){
			busoffView = new  SkyFacSpecialKeyDialog(context, SkyFacSpecialKeyDialog.VIEW_TYPE.BUS_OFF_VIEW ,HotkeyDialog.this);
		}else if(Key.equals("BarCode")){
			busoffView = new  SkyFacSpecialKeyDialog(context, SkyFacSpecialKeyDialog.VIEW_TYPE.BARCODE_VIEW ,HotkeyDialog.this);
		}
		setContentView(busoffView);
		getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		WindowManager.LayoutParams lp2 = getWindow().getAttributes();
		lp2.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp2.height = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(lp2);
	}

	@Override
	public void onReleaseFocusToMenu(String whichView, boolean onMenu) {		
	}

	@Override
	public void onReleaseFocusFromMenu() {
		
	}

	@Override
	public void onToLeft() {
		
	}

	@Override
	public void onToRight() {
		
	}

	@Override
	public void onListItemClick(int current) {
		
	}

	@Override
	public void onMenuItemClick(String callId) {
		
	}

	@Override
	public void dismiss() {
		super.dismiss();
		Logger.i("jdoe hotkey dialog disminss");
		// killself runs only after super.dismiss has taken the window down.
		if(finishSelf){
			SkyFactoryUtil.killself();
		}
	}
	
}
