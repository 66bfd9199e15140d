/*
 * Edits a MAC-address config value as twelve hex digit views, two per byte, with this dialog
 * receiving each digit's back and confirm keys. The constructor reads the "current" field, splits
 * it on colons into six parts and shows each byte as high then low digit with colons between
 * bytes. setValue joins the digits back into six colon-separated hex bytes, stores them with
 * setConfig and dismisses.
 */
package com.obbetia.factory.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbetia.factory.SkyFactory;
import com.obbetia.factory.factorymenu.Scene;
import com.obbetia.factory.menu.MenuItem;
import com.obbetia.utils.SkyDataDecomposer;

public class MacDialog extends FacDialog implements IMyTextView {
	/**
	 * Twelve slots: for byte i, index 2i holds the low nibble and 2i+1 the high nibble, the
	 * reverse of the on-screen order.
	 */
	private MyTextView[] macTextView = new MyTextView[12];
	private MenuItem pSkyMenuItem = null;
	private Scene   mScene = null;
	private static final int MACLEN = 6;
	private LinearLayout mLinearLayout1;
	private LinearLayout mLinearLayout2;
	
	public MacDialog(Context context, MenuItem smi, Scene scene) {
		super(context);
		pSkyMenuItem = smi;
		mScene = scene;
		
		mLinearLayout1 = new LinearLayout(context);
		mLinearLayout2 = new LinearLayout(context);
		
		String strDef = SkyFactory.configService.getConfig(pSkyMenuItem.getMenuId());   // 获取配置项值
		SkyDataDecomposer sdd = new SkyDataDecomposer(strDef);
		// The loop reads the first six colon-separated parts, so the stored string needs at least
		// six parts, each valid hex.
		String mac[] = sdd.getStringValue("current").split(":");
		for (int i = 0; i < MACLEN; i++) {
			// "0A" gives the high nibble "0" and the low nibble "a".
			String highNibble = Integer.toHexString(Integer.parseInt(mac[i],16) / 16);
			String lowNibble = Integer.toHexString(Integer.parseInt(mac[i],16) % 16);
			MyTextView lowView = new MyTextView(context, this, lowNibble);
			MyTextView highView = new MyTextView(context, this, highNibble);
			// Array order (low, high) differs from the layout order (high, low); setValue relies
			// on the array order.
			macTextView[i*2] = lowView;
			macTextView[i*2+1] = highView;
			
			mLinearLayout1.addView(highView);
			mLinearLayout1.addView(lowView);
			if (i < 5) {
				TextView t = new TextView(context);
				t.setText(":");
				t.setFocusable(false);
				t.setTextSize(40);
				mLinearLayout1.addView(t);
			}
		}
		
		mLinearLayout2.setOrientation(LinearLayout.VERTICAL);
		TextView t1 = new TextView(context);
		t1.setText("左、右键切换\n上、下键修改\n确定键设置！");
		t1.setFocusable(false);
		t1.setTextSize(25);
		t1.setTextColor(Color.argb(255, 255, 255, 255)); 
		mLinearLayout2.addView(t1);
		mLinearLayout2.addView(mLinearLayout1);
		
		setTitle("请输入。。。");
		setContentView(mLinearLayout2);
	}

	@Override
	public void onKeyBack() {
		dismiss();
	}
	
	@Override
	public void setValue() {
		String v = "";
		// Reads both nibbles of each byte from their array slots and recombines them; e.g. high 3
		// and low c give 3*16+12 = 60, written as "3c".
		for (int i = 0; i < MACLEN; i++) {
			int lowNibble = Integer.parseInt(macTextView[i*2].getValue(),16);
			int highNibble = Integer.parseInt(macTextView[i*2+1].getValue(),16);
				
			v = v + Integer.toHexString(highNibble*16+lowNibble);
			if (i < 5) {
				v = v + ":";
			}
		}
		
		setConfig(pSkyMenuItem.getMenuId(), v);
		dismiss();
	}

}
