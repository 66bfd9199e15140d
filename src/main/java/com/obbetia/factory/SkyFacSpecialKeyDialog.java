/*
 * A full-screen factory overlay shows one of three views chosen by VIEW_TYPE: a red "BUS OFF"
 * marker, a table of barcode, wired MAC and Wi-Fi MAC, or a red "M" marker for aging mode. The
 * constructor builds the UI at once. It then fetches the SkyFacPlugin instance on a background
 * thread and posts message 1, which fills in data and writes configuration on the handler's
 * thread. Key presses and exitFromSerial lead to exit methods, which write OFF to the config
 * service and to SkyShareData. removeView then either hands focus back to the menu listener or
 * dismisses the dialog.
 */
package com.obbetia.factory;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.obbetia.config.SkyConfigDefs.SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE;
import com.obbetia.factory.data.SkyShareData;
import com.obbetia.factory.util.SkyFactoryUtil;
import com.obbetia.logger.Logger;
import com.obbetia.utils.SkyDataComposer;
import com.obbetia.utils.SkyDataDecomposer;
import com.obbetia.utils.SkySystemUtil;

public class SkyFacSpecialKeyDialog extends RelativeLayout{

	/**
	 * Set to 1920 divided by the display width, and text sizes are divided by it; a 1280-wide
	 * display gives 1.5, so a size of 120 becomes 80. It stays 1.0 when the width reads as 0.
	 */
	private float scaleFactor = 1.0f;// 界面图片缩放系数,用来对view内字体设置缩放系数
	public enum VIEW_TYPE {
		BUS_OFF_VIEW,// busoff汇流排
		BARCODE_VIEW,// 条形码和mac地址
		M_MODE_VIEW// 高温老化
	}

	private Dialog mDialog = null;
	/**
	 * Static, so every instance shares it. It is null until the background thread in the
	 * constructor assigns it, and while it is null, reads return "" and writes are skipped.
	 */
	private static SkyFacPlugin mConfigService = null;//获取工厂模式设置运行变量信息
	private Context mContext;
	private VIEW_TYPE mViewType;// 弹框类型
	private RelativeLayout.LayoutParams params;
	/**
	 * specialOne and specialTwo count presses of 0 and 9 in M_MODE_VIEW to detect the exit
	 * sequence.
	 */
	private int specialOne = 0;
	private int specialTwo = 0;
	private facSpecialKeyDialogBroadcastReceiver mBRev = null;
	private TextView barcodeView = null;
	private TextView macView = null;
	private TextView wifiMacView = null;
	private boolean bCloudOri = false;

	public SkyFacSpecialKeyDialog(Context context, VIEW_TYPE type, Dialog dialog) {
		super(context);
		mContext = context;
		int width = SkySystemUtil.getDisplayWidth(context);
		int height = SkySystemUtil.getDisplayHeight(context);
		if (width != 0) {
			scaleFactor = 1920.0f / width;
		}

		params = new LayoutParams(width, height);
		setLayoutParams(params);
		setFocusable(true);
		requestFocus();
		this.mViewType = type;
		this.mDialog = dialog;

		// A Handler built with no Looper binds to the constructing thread, so the constructor must
		// run on a looper thread. Message 1 runs initData and setSpecialKeyConfig only after
		// mConfigService has been fetched.
		handler = new Handler() {
			public void handleMessage(Message msg) {
				if (msg.what == 1) {
					initData();
					setSpecialKeyConfig();
				}
			}
		};

		initUI(context);

		// getInstance runs off the constructing thread, and the handler message moves the
		// follow-up work back onto it.
		new Thread() {
			public void run() {
				mConfigService = SkyFacPlugin.getInstance();
				handler.sendEmptyMessage(1);
			}
		}.start();
	}

	private Handler handler = null;
	private SkyMenuListener skyMenuListener;

	/**
	 * @desc: 设置菜单监听事件
	 * @param SPL
	 */
	public void setMenulistener(SkyMenuListener SPL) {
		this.skyMenuListener = SPL;
	}

	/**
	 * Wraps strParam under the key "current". Returns false only when the plugin exists and its
	 * setConfig returns 0. When the plugin is null it writes nothing yet still returns true.
	 */
	public boolean setConfig(String cmd, String strParam) {
		boolean bRet = false;
		SkyDataComposer skydata = new SkyDataComposer();
		skydata.addValue("current", strParam);
		if (mConfigService != null) {
			if (mConfigService.setConfig(cmd, skydata.toString()) == 0) {
				bRet = false;
			} else {
				bRet = true;
			}
		} else {
			bRet = true;
		}
		return bRet;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// In bus-off mode only key 705 exits, and every key is consumed by the final return true.
		if (mViewType == VIEW_TYPE.BUS_OFF_VIEW) {
			switch (keyCode) {
			case 705:
				exitBusOffMode();
				break;
			default:
				break;
			}
		} else if (mViewType == VIEW_TYPE.BARCODE_VIEW) {
			// Left and volume-down are consumed with no effect; any other key closes the barcode
			// view.
			if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
					|| keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			} else {
				removeView();
			}
		} else {
			if (mViewType == VIEW_TYPE.M_MODE_VIEW) {
				switch (keyCode) {
				// The exit is checked only on a 9 press, when both counts are exactly 2. For
				// example, 0,9,0,9 gives one=1, two=1, one=2, two=2 and exits, while 9,9,0,0 never
				// does. A fourth press of either key resets both counts.
				case KeyEvent.KEYCODE_0:
					specialOne++;
					if (specialOne > 3) {
						specialOne = 0;
						specialTwo = 0;
					}
					break;

				case KeyEvent.KEYCODE_9:
					specialTwo++;
					if (specialTwo > 3) {
						specialOne = 0;
						specialTwo = 0;
					}
					if ((specialOne == 2) && (specialTwo == 2)) {
						specialOne = 0;
						specialTwo = 0;
						exitAgingMode();
					}
					break;

				// Power and 704 exit aging mode and still pass the key to the default handling;
				// 706 exits and consumes the key.
				case KeyEvent.KEYCODE_POWER:
				case 704:
					exitAgingMode();
					return super.onKeyDown(keyCode, event);
					
				case 706:
					exitAgingMode();
					break;

				// Any other key breaks the sequence, so both counts restart.
				default:
					specialOne = 0;
					specialTwo = 0;
					break;
				}

			} else {
				return super.onKeyDown(keyCode, event);
			}
		}
		return true;
	}

	/**
	 * The table's width of half the display depends on the layout params the constructor sets
	 * before this call. Column 1 stretches so the values take up the remaining width.
	 */
	private void initUI(Context context) {
		switch (mViewType) {
		case BUS_OFF_VIEW: {
			TextView busOff = new TextView(context);
			busOff.setText("BUS OFF");
			busOff.setTextColor(Color.RED);
			busOff.setTextSize(120 / scaleFactor);
			params = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			addView(busOff, params);
		}
			break;
		case BARCODE_VIEW: {
			TableLayout tableLayout = new TableLayout(context);
			tableLayout.setColumnStretchable(1, true);
			tableLayout.setBackgroundColor(0xAAAAAAAA);

			TableRow tableRow1 = new TableRow(context);
			MyTextView barCode = new MyTextView(context);
			barCode.setText("BAR CODE:");
			barcodeView = new MyTextView(context);
			tableRow1.addView(barCode);
			tableRow1.addView(barcodeView);
			TableLayout.LayoutParams params_1 = new TableLayout.LayoutParams();
			params_1.setMargins(20, 15, 20, 15);
			tableLayout.addView(tableRow1, params_1);

			TableRow tableRow2 = new TableRow(context);
			MyTextView macAddr = new MyTextView(context);
			macAddr.setText("MAC ADDR:");
			macView = new MyTextView(context);
			tableRow2.addView(macAddr);
			tableRow2.addView(macView);
			tableLayout.addView(tableRow2, params_1);

			TableRow tableRow3 = new TableRow(context);
			MyTextView wifiMac = new MyTextView(context);
			wifiMac.setText("WIFI MAC:");
			wifiMacView = new MyTextView(context);
			tableRow3.addView(wifiMac);
			tableRow3.addView(wifiMacView);
			tableLayout.addView(tableRow3, params_1);
			
			params = new RelativeLayout.LayoutParams(
					this.getLayoutParams().width / 2, LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			addView(tableLayout, params);
		}
			break;

		case M_MODE_VIEW: {
			TextView mView = new TextView(context);
			mView.setText("M");
			mView.setTextColor(Color.RED);
			mView.setTextSize(120 / scaleFactor);
			params = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			addView(mView, params);
		}
			break;

		default:
			break;
		}
	}

	/**
	 * Bus-off and aging views mark their shared mode value ON. The barcode view starts the Wi-Fi
	 * MAC lookup and reads the barcode and wired MAC from the config service.
	 */
	private void initData() {
		switch (mViewType) {
		case BUS_OFF_VIEW:
			SkyShareData.setSharedValue("busoffMode",
					SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE.SKY_CFG_TV_ON_MODE
							.toString());
			break;
		case BARCODE_VIEW:
			initWifiMac();
			barcodeView.setText(getConfigStringValue("SKY_CFG_TV_FACTORY_VERSIONINFO_BARCODE"));
			macView.setText(getConfigStringValue("SKY_CFG_TV_FACTORY_SETUP_MACADDR"));
			break;
		case M_MODE_VIEW:
			SkyShareData.setSharedValue("agingMode",
					SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE.SKY_CFG_TV_ON_MODE
							.toString());
			break;
		default:
			break;
		}
	}

	/**
	 * Returns "" when the plugin is not yet available. Otherwise it returns the "current" field
	 * decoded from the plugin's config string.
	 */
	private String getConfigStringValue(String strCfg) {
		String result = "";
		if (mConfigService == null) {
			Logger.i("wya mConfigService is null !!!");
		}
		if (mConfigService != null) {
			SkyDataDecomposer skyDataDecomposer = new SkyDataDecomposer(
					mConfigService.getConfig(strCfg));
			result = skyDataDecomposer.getStringValue("current");
			Logger.info("wya SkyFacSpecialKeyDialog.result = " + result);
		}
		return result;
	}

	/**
	 * Only bus-off writes ON to the config service when opened; aging mode sets just the shared
	 * value in initData.
	 */
	private void setSpecialKeyConfig() {
		switch (mViewType) {
		case BUS_OFF_VIEW:
			setConfig("SKY_CFG_TV_FACTORY_BUSOFF",
					SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE.SKY_CFG_TV_ON_MODE
							.toString());
			break;
		default:
			break;
		}
	}
	

	/**
	 * The receiver is unregistered only for M_MODE_VIEW. A set menu listener takes priority, and
	 * the dialog is dismissed only when there is none.
	 */
	private void removeView() {
		if (mViewType == VIEW_TYPE.M_MODE_VIEW) {
			unRegistBroadcastReceiver();
		}
		
		if (skyMenuListener != null) {
			skyMenuListener.onReleaseFocusToMenu(
					Constant.FAC_SPECIAL_KEY_DIALOG, false);
		} else {
			if (mDialog != null) {
				mDialog.dismiss();
			}
		}
		
		if (bCloudOri) {
			// 大数据推荐打开
			Intent intent = new Intent("com.obbetia.cloudrecommend ");
			intent.putExtra("showrecommed", true);   
			mContext.sendBroadcast(intent);
		}
	}

	/**
	 * Writes OFF to both the config service and SkyShareData before closing, so both views of the
	 * mode agree.
	 */
	private void exitAgingMode() {
		setConfig("SKY_CFG_TV_FACTORY_AGINGMODE",
				SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE.SKY_CFG_TV_OFF_MODE.toString());
		SkyShareData.setSharedValue("agingMode",
				SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE.SKY_CFG_TV_OFF_MODE.toString());
		removeView();
	}

	private void exitBusOffMode() {
		setConfig("SKY_CFG_TV_FACTORY_BUSOFF",
				SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE.SKY_CFG_TV_OFF_MODE.toString());
		SkyShareData.setSharedValue("busoffMode",
				SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE.SKY_CFG_TV_OFF_MODE.toString());
		removeView();
	}

	private class facSpecialKeyDialogBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String intentAction = intent.getAction();
			if ("com.android.sky.SendHotKey"
					.equals(intentAction)) {
				int specialKey = intent.getIntExtra("specialKey", 0);
				Logger.info("facSpecialKeyDialogBroadcastReceiver received specialKey: "
						+ specialKey);
				// When specialKey is 28 it writes ON to the clean-aging-flag config; any other
				// value is only logged.
				if (specialKey == 28) {
					setConfig("SKY_CFG_TV_FACTORY_CLEAN_AGING_FLAG",
							SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE.SKY_CFG_TV_ON_MODE
									.toString());
				}
			}
		}
	}

	/**
	 * Keeps the receiver in mBRev so that unRegistBroadcastReceiver can remove it.
	 */
	private void initFacSpecialKeyDialogBroadcastReceiver() {
		mBRev = new facSpecialKeyDialogBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.android.sky.SendHotKey");
		mContext.registerReceiver(mBRev, intentFilter);
		Logger.info("facSpecialKeyDialogBroadcastReceiver registed.");
	}

	private void unRegistBroadcastReceiver() {
		// The null check and the reset to null make repeated calls harmless.
		if (mBRev != null) {
			mContext.unregisterReceiver(mBRev);
			mBRev = null;
			Logger.info("facSpecialKeyDialogBroadcastReceiver unregisted.");
		}
	}

	public void exitFromSerial(VIEW_TYPE type) {
		// Acts only when the requested type matches this overlay's type, so a serial command for
		// another view leaves this one open.
		if (mViewType == type) {
			if (mViewType == VIEW_TYPE.M_MODE_VIEW) {
				exitAgingMode();
			} else if (mViewType == VIEW_TYPE.BARCODE_VIEW) {
				removeView();
			} else if (mViewType == VIEW_TYPE.BUS_OFF_VIEW) {
				exitBusOffMode();
			}
		} else {
			Logger.d("serial, type does not match, do not remove");
		}
	}
	
	/**
	 * Turns Wi-Fi on if it is off, then polls the MAC every 500 ms. A null or all-zero address
	 * counts as a failed read. After the 11th failed read (i reaches 11, about 5 s of sleeps) it
	 * reports failure with arg1 0; a good read reports arg1 1. Both paths switch Wi-Fi off
	 * afterwards.
	 */
	public void initWifiMac(){
		new Thread(new Runnable() {//子线程
			
			@Override
			public void run() {
				int i = 0;
				WifiManager wm = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
				if(wm.isWifiEnabled() == false){
					Logger.i("mikan setWifiEnabled(true)");
					wm.setWifiEnabled(true);
				}
				try {
					while(true){
						String mom = null;
						WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
						mom = wifiManager.getConnectionInfo().getMacAddress();//原生的获取方法,此方法需要开wifi
						
						if(mom != null && !mom.equals("00:00:00:00:00:00")){
							Logger.i("mikan getMacAddress != null!!! === " + mom);  
							Message msg = new Message();
							msg.arg1 = 1;
							mHandler.sendMessage(msg);
							
							// Wi-Fi is switched off after a read, even if it was on before.
							if(wm.isWifiEnabled() ==  true ){
								wm.setWifiEnabled(false);
							}
							break;
						}else{
							Logger.i("mikan wifiMac === " + mom + " i = " + i);  
							i++;
							if (i > 10) {
								Message msg = new Message();
								msg.arg1 = 0;
								mHandler.sendMessage(msg);
								if(wm.isWifiEnabled() ==  true ){
									wm.setWifiEnabled(false);
								}
								break;
							}
						}
						Thread.sleep(500);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Created by a field initializer during construction, so it binds to the constructing thread.
	 * On success it reads the MAC again here rather than taking it from the message.
	 */
	Handler mHandler = new Handler() {// 接收到消息后处理
		public void handleMessage(Message msg) {
			Logger.i("mikan getMessage");
			if(1 == msg.arg1){
				WifiManager wifiManager = (WifiManager)mContext.getSystemService(Context.WIFI_SERVICE);
				wifiMacView.setText(wifiManager.getConnectionInfo().getMacAddress());
			}else if(msg.arg1 == 0){
				wifiMacView.setText("此无线设备可能存在问题!!");
			}
			super.handleMessage(msg);
		}
	};
	
	/**
	 * Text size is 35 divided by SkyFactoryUtil.getDiv(), cut to an int, then divided by
	 * scaleFactor. "Please Wait" stays shown until the data arrives.
	 */
	private class MyTextView extends TextView {
		public MyTextView(Context context) {
			super(context);
			int textSize = (int) (35.0f / SkyFactoryUtil.getDiv());
			setTextSize(textSize / scaleFactor);
			setTextColor(Color.WHITE);
			setText("Please Wait");
		}
	}
}
