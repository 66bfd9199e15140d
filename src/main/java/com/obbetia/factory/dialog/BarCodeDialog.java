/*
 * Builds and shows, from the constructor itself, an untitled dialog with a table of three label
 * and value rows, centered at half the screen width. The first two values come synchronously from
 * Provider.invoke, called by method name. The WiFi row starts with a placeholder text. A
 * background thread reads the WiFi MAC address, turning WiFi on for the read if needed, and posts
 * the result or a failure to mHandler. The handler then rewrites that row's value. Any key press
 * closes the dialog and finishes the ViewManager.
 */
package com.obbetia.factory.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.obbetia.factory.provider.Provider;
import com.obbetia.factory.staticdata.StaticMethod;
import com.obbetia.factory.view.ViewManager;

public class BarCodeDialog extends Dialog {
	private Context mContext = null;
	private TableLayout mTableLayout;
	private OneItem wifi;
	private RelativeLayout mRelativeLayout;
	private Provider providerDialog = new Provider();

	public BarCodeDialog(Context context) {
		super(context);
		mContext = context;
		mTableLayout = new TableLayout(mContext);
		// Column 1 holds the values, so they take up the spare width.
		mTableLayout.setColumnStretchable(1, true);
		mTableLayout.setBackgroundColor(0xAAAAAAAA);
		TableLayout.LayoutParams tableParams = new TableLayout.LayoutParams();
		tableParams.setMargins(20, 15, 20, 15);
		mTableLayout.addView(
				new OneItem(mContext, "BarCode : ", (String) providerDialog
						.invoke("GetBarCode", String.class)), tableParams);
		mTableLayout
				.addView(new OneItem(mContext, "MacAddr : ",
						(String) providerDialog.invoke("GetMacAddress",
								String.class)), tableParams);
		wifi = new OneItem(mContext, "WifiAddr : ", "读取中……");
		mTableLayout.addView(wifi, tableParams);
		initWifiMac();

		mRelativeLayout = new RelativeLayout(mContext);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				StaticMethod.getScreenWidth(mContext) / 2,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		mRelativeLayout.addView(mTableLayout, params);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(mRelativeLayout);
		show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		dismiss();
		ViewManager.getInstance().finish();
		return true;
	}

	/**
	 * One table row: a fixed title cell and a value cell that can be rewritten later.
	 */
	private class OneItem extends TableRow {

		private TextView mTitle = null;
		private TextView mValue = null;

		public OneItem(Context context, String title, String value) {
			super(context);
			mTitle = new TextView(context);
			mTitle.setText(title);
			mValue = new TextView(context);
			mValue.setText(value);
			addView(mTitle);
			addView(mValue);
		}

		public void updateTextValue(String value) {
			mValue.setText(value);
		}
	}

	/**
	 * Created in a field initializer with the no-argument Handler constructor, so it binds to the
	 * Looper of the thread that builds the dialog. arg1 of 1 carries the address in obj; arg1 of 0
	 * shows a fixed error text.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (1 == msg.arg1) {
				wifi.updateTextValue((String) msg.obj);
			} else if (0 == msg.arg1) {
				wifi.updateTextValue("此无线设备可能存在问题!!");
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * wifistate keeps the original WiFi state, so WiFi is switched off again only if this thread
	 * turned it on. If WiFi is off and enabling it fails, a failure message is sent at once.
	 */
	private void initWifiMac() {
		new Thread(new Runnable() {
			public void run() {
				WifiManager wifiManager = (WifiManager) mContext
						.getSystemService(Context.WIFI_SERVICE);
				Boolean wifistate = wifiManager.isWifiEnabled();
				if (wifistate || wifiManager.setWifiEnabled(true)) {
					String wifiMac = null;
					try {
						// poll the mac address, at most 11 attempts
						for (int i = 0; true; i++) {
							wifiMac = wifiManager.getConnectionInfo()
									.getMacAddress();
							// A null address or one of all zeros counts as not ready yet, and the
							// loop keeps polling.
							if (wifiMac != null
									&& !wifiMac.equals("00:00:00:00:00:00")) {
								Message msg = new Message();
								msg.arg1 = 1;
								msg.obj = wifiMac;
								mHandler.sendMessage(msg);
								if (!wifistate)
									wifiManager.setWifiEnabled(false);
								return;
							}
							// Reads happen for i from 0 through 10, which is 11 attempts about 500
							// ms apart, roughly 5 seconds, before the failure message is sent.
							if (i >= 10) {
								Message msg = new Message();
								msg.arg1 = 0;
								mHandler.sendMessage(msg);
								if (!wifistate)
									wifiManager.setWifiEnabled(false);
								return;
							}
							Thread.sleep(500);
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}else{
					Message msg = new Message();
					msg.arg1 = 0;
					mHandler.sendMessage(msg);
				}
			}
		}).start();
	}
}
