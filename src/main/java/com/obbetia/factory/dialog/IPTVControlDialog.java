/*
 * Lets the user choose whether DTV uses IP live TV ("ip") or ordinary digital TV ("dvbcip") with
 * one checkbox, then writes the choice to the general config. The checkbox listener keeps dtv4IPTV
 * and the status label in step; the OK button stores the choice in shared data, saves the config
 * on a worker thread, and posts a message that the handler turns into a result toast-style
 * TextDialog. The initial checkbox state comes from the last saved shared value, or from the DTV
 * config entry when no shared value exists.
 */
package com.obbetia.factory.dialog;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbetia.config.SkyGeneralConfig;
import com.obbetia.factory.data.SkyShareData;
import com.obbetia.factory.util.GeneralConfigControl;
import com.obbetia.factory.util.SkyFactoryUtil;
import com.obbetia.logger.Logger;

import java.util.List;

public class IPTVControlDialog extends FacDialog {
	private CheckBox isIPTV;
	List<SkyGeneralConfig> generalConfigData = null;
	String dbversion = null;
	String dbName = null;
	/**
	 * Shared-data key holding "true" or "false" from the last OK press; initData prefers it over
	 * the config file.
	 */
	private static final String LAST_ISIPTV = "lastIsIPTV";
	
	private static final String DTV = "DTV";
	
	private LinearLayout mLinearLayout1;
	private LinearLayout mLinearLayout2;
	private TextView textView4DTV;
	private Button BtnOK;
	private TextDialog textDialog;
	private Context thisContext;
	/**
	 * Mirrors the checkbox; written only by checkboxCheckListener and read when OK is pressed.
	 */
	private boolean dtv4IPTV = false;
	
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mProgressDialog.setTitle("处理中");
			mProgressDialog.setMessage("请稍候...");
			mProgressDialog.show();
			// The shared value is written on the UI thread before the worker starts, so reopening
			// the dialog shows this choice even before the XML is saved.
			SkyShareData.setSharedValue(LAST_ISIPTV, dtv4IPTV ? "true" : "false");
			Thread cpFile = new Thread(new Runnable() {

				@Override
				public void run() {
					GeneralConfigControl.getInstance().setValue(DTV,
							dtv4IPTV ? "ip" : "dvbcip");
					GeneralConfigControl.getInstance().saveXML();
					// Dropping any pending message first means quick repeated presses yield one
					// result dialog instead of several.
					setDoneHandler.removeMessages(1);
					Message msg = setDoneHandler.obtainMessage(1);
					msg.arg1 = 1;
					// The 3.5 s delay keeps the progress dialog visible before the handler
					// replaces it with the result text.
					setDoneHandler.sendMessageDelayed(msg, 3500);
				}
			});
			cpFile.start();
			return;
		}
	};
	
	@SuppressLint("HandlerLeak")
	private Handler setDoneHandler = new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			mProgressDialog.dismiss();
			// arg1 == 1 shows the success text for 1500 ms; any other value shows the failure text
			// for 2000 ms.
			if (1 == msg.arg1) {
				textDialog = new TextDialog(mContext, "设置成功", 1500);
			} else {
				textDialog = new TextDialog(mContext, "设置失败\n此区域没有测试服务器", 2000);
			}
			textDialog.show();
		};
	};
	
	public IPTVControlDialog(Context context) {
		super(context);
		thisContext = context;
		mProgressDialog =new ProgressDialog(mContext);
		// initUI must run before initData: initData calls setChecked, and the checkbox listener
		// attached in initUI then updates the label and dtv4IPTV; leaving the box unchecked fires
		// no change, so the label keeps its default dvbc text.
		initUI();
		initData();
	}

	@SuppressWarnings("deprecation")
	public void initUI() {
		mLinearLayout1 = new LinearLayout(thisContext);
		mLinearLayout2 = new LinearLayout(thisContext);
		mLinearLayout1.setOrientation(LinearLayout.VERTICAL);
		mLinearLayout2.setOrientation(LinearLayout.VERTICAL);
		textView4DTV = new TextView(thisContext);
		textView4DTV.setText("当前选择:DTV = dvbc");
		textView4DTV.setTextSize(25);
		isIPTV = new CheckBox(thisContext);
		isIPTV.setOnCheckedChangeListener(new checkboxCheckListener());
		BtnOK = new Button(thisContext);
		BtnOK.setText("确定");
		BtnOK.setOnClickListener(listener);

		mLinearLayout1.addView(textView4DTV);
		mLinearLayout1.addView(isIPTV);

		TextView t1 = new TextView(thisContext);
		t1.setText("勾选表示选择使用 IP直播数字电视\n不勾选表示选择 普通数字电视\n点击确定进行设置！\n设置完成后需手动重启生效!!\n");
		t1.setFocusable(false);
		t1.setTextSize(25);
		t1.setTextColor(Color.argb(255, 255, 255, 255)); 
		mLinearLayout2.addView(t1);
		mLinearLayout2.addView(mLinearLayout1);
		mLinearLayout2.addView(BtnOK);
		
		setTitle("请选择...");
		setContentView(mLinearLayout2);
	}

	private void initData() {
		Logger.i("jdoe initData");
		boolean dtv;
		String value = SkyShareData.getSharedValue(LAST_ISIPTV);
		Logger.i("jdoe value = " + value);
		// A null or empty shared value means OK was never pressed, so the state falls back to the
		// DTV config entry.
		if (value == null || value.equals("")) {
			dtv = false;
			String string = SkyGeneralConfig.getConfig(DTV);
			if (string != null) {
				// The comparison ignores case, so "IP" or "Ip" also checks the box; a missing
				// entry leaves it unchecked.
				dtv = string.toLowerCase().equals("ip");
			}
			Logger.i("jdoe dtvState = " + dtv);
			if(dtv){
				isIPTV.setChecked(true);
			}else{
				isIPTV.setChecked(false);
			}
		}else {
			if(value.equals("true")){
				isIPTV.setChecked(true);
			}else{
				isIPTV.setChecked(false);
			}
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Logger.i("jdoe userSet keyCode = " + keyCode);
        switch (keyCode) {
            // Back ends the whole app through killself before the default key handling runs.
            case KeyEvent.KEYCODE_BACK:
				Logger.i("jdoe leave userSet");
				SkyFactoryUtil.killself();
            	break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
	}
	
	class checkboxCheckListener implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Only reacts to the isIPTV checkbox, the one box this listener is attached to.
			if(buttonView.equals(isIPTV)){
				Logger.i("jdoe onCheckedChanged isIPTV");
				if(isChecked){
					textView4DTV.setText("当前选择:DTV = IPTV");
					dtv4IPTV = true;
				}else{
					textView4DTV.setText("当前选择:DTV = dvbc");
					dtv4IPTV = false;
				}
			}
		}
		
	}
}
