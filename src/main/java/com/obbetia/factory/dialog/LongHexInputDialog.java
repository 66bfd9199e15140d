/*
 * Edits an integer config value as byteCount*2 hex digits, one MyTextView per digit, with this
 * dialog as each digit's IMyTextView. The constructor splits the current value into nibbles,
 * lowest first, and lays them out highest first with a space after each byte. Pressing center or
 * enter on any digit calls setValue, which rebuilds the integer from the digits and stores it as a
 * decimal string; back dismisses.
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

public class LongHexInputDialog extends FacDialog implements IMyTextView{
	private MyTextView[] dataTextView;
	private int byteCount = 4;
	private MenuItem pSkyMenuItem = null;
	private Scene   mScene = null;
	
	private LinearLayout mLinearLayout1;
	private LinearLayout mLinearLayout2;
	
	public LongHexInputDialog(Context context, MenuItem smi, Scene scene,int count) {
		super(context);
		pSkyMenuItem = smi;
		mScene = scene;
		byteCount = count;
		// Index 0 holds the least significant nibble and the last index the most significant.
		dataTextView = new MyTextView[byteCount * 2];
		
		mLinearLayout1 = new LinearLayout(context);
		mLinearLayout2 = new LinearLayout(context);
		
		String strDef = SkyFactory.configService.getConfig(pSkyMenuItem.getMenuId());   // 获取配置项值
		SkyDataDecomposer sdd = new SkyDataDecomposer(strDef);
		int curValue = sdd.getIntValue("current");
		// Each pass takes the low four bits and shifts them away; e.g. count 2 and current 4779
		// (0x12AB) give digits b, a, 2, 1.
		for (int i = 0; i < dataTextView.length; i++) {
			int onedigtal = curValue & 0x0F;
			curValue =  curValue >> 4;
		
			String digtalDisplay = Integer.toHexString(onedigtal);
			dataTextView[i] = new MyTextView(context, this, digtalDisplay);	
		}
		
		// Walking from the top index shows the most significant digit first; a space follows each
		// even index, so 0x12AB appears as "12 ab ".
		for (int i = (dataTextView.length - 1); i >= 0; i--) {
			mLinearLayout1.addView(dataTextView[i]);
			if (i % 2 == 0) {
				TextView t = new TextView(context);
				t.setText(" ");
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
		int curValue = 0;
		// Rebuilds from the top digit down; for digits b, a, 2, 1 this gives 0x1, 0x12, 0x12a,
		// 0x12ab = 4779.
		for (int i = (dataTextView.length - 1); i >= 0; i--) {
			int onedigtal = Integer.parseInt(dataTextView[i].getValue(), 16);
			curValue =  (curValue << 4) + onedigtal;
		}
		// The value is stored in decimal, matching how the constructor reads it back with
		// getIntValue.
		String v = String.valueOf(curValue);
		setConfig(pSkyMenuItem.getMenuId(), v);
		dismiss();
	}
}
