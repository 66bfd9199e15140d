/*
 * Routes the start-up "mode" code and later key presses. dealWithBroadCastKey either shows a
 * content view (menu, bus-off or aging), opens a dialog, or schedules a system function. onKeyDown
 * offers each key to that content view before handling Back and the codes that opened it. A static
 * instance, a hidden-items flag read by MenuView and a toggle for code 722 are shared across
 * calls.
 */
package com.obbetia.factory.view;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Toast;

import com.obbetia.factory.dialog.BarCodeDialog;
import com.obbetia.factory.dialog.CallFunctionDialog;
import com.obbetia.factory.provider.Provider;
import com.obbetia.factory.staticdata.FunctionManager;
import com.obbetia.factory.staticdata.StaticMethod;

import java.io.File;

//视图管理器

public class ViewManager {

	private static ViewManager mFactoryViewManager = null;//工程模式入口管理
	private Activity mActivity;
	private ViewGroup mContentView;
	/**
	 * Flipped on each 722 code; the value before the flip is passed to dreamPanel, so the first
	 * call passes false and the next passes true.
	 */
	private static Boolean mDreamPanel = false;
	/**
	 * The last code given to dealWithBroadCastKey; it is stored even for codes that reach default.
	 * onKeyDown uses it to close the activity when 705 or 706 arrives again.
	 */
	private int mKeyCode;
	private Provider provider = new Provider();
	public static boolean bShowHidden = false;

	public ViewManager(Activity activity) {
		mActivity = activity;
		FunctionManager.addProviderFunctions(activity);
		// Without a "mode" extra the code is 0, which does nothing and sets no content view.
		dealWithBroadCastKey(mActivity.getIntent().getIntExtra("mode", 0),
				true);
	}

	public static ViewManager creatInstance(Activity activity) {
		mFactoryViewManager = new ViewManager(activity);
		return mFactoryViewManager;
	}

	public static ViewManager getInstance() {
		return mFactoryViewManager;
	}

	public void finish() {
		mActivity.finish();
	}

	public Boolean onKeyDown(int keyCode, KeyEvent event) {
		// Content views see keys first; a true result stops the key here, and a false result lets
		// the switch below handle it.
		if (mContentView != null && mContentView.onKeyDown(keyCode, event))
			return true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:

			Log.i("RRR", "ViewManager******************");
			mActivity.finish();
			return true;
		case 705:
		case 706:
			if (mKeyCode == keyCode) {
				mActivity.finish();
				return true;
			}
			break;
		default:
			break;
		}
		return false;
	}
	public Boolean dealWithBroadCastKey(int keyCode, Boolean firstStart) {
		mKeyCode = keyCode;
		switch (keyCode) {
		case 164:
			// On first start, 164 opens the barcode dialog; later arrivals return false with no
			// action, unlike 726, which always opens it.
			if (firstStart) {
				new BarCodeDialog(mActivity);
				return true;
			}
			return false;
		case 726:
			new BarCodeDialog(mActivity);
			return true;
		case 701:// 恢复出厂设置
            CallFunctionDialog mResetCallFunctionDialog = new CallFunctionDialog(
            		mActivity, FunctionManager.SingleKey_FactoryReSet, "调测恢复", "请稍后……");
            mResetCallFunctionDialog.call();
            // This worker spins until the reset call reports completion, then closes the activity
            // only on first start.
            Thread thread1 = new Thread() {
				public void run() {
					while (!mResetCallFunctionDialog.isCallCompleted()) {

					}
					if (firstStart) {
						mActivity.finish();
					}

				}
			};
			thread1.start();
			return true;
		case 704:
			CallFunctionDialog mOutSetCallFunctionDialog = new CallFunctionDialog(
					mActivity, FunctionManager.SingleKey_OutSet, "出厂中",
					"请稍后……");
			mOutSetCallFunctionDialog.setCompletedDisplayTextTime("OutSet OK",
					5000);
			mOutSetCallFunctionDialog.call();
			// Unlike the reset case, this always closes the activity, once the completion text has
			// finished showing.
			Thread thread = new Thread() {
				public void run() {
					while (!mOutSetCallFunctionDialog.isShowCompleted()) {
					}
					mActivity.finish();

				}
			};

			thread.start();
			return true;
		case 705:
			mContentView = new BusOffView(mActivity);
			mActivity.setContentView(mContentView);
			return true;
		case 706:
			mContentView = new AgingView(mActivity);
			mActivity.setContentView(mContentView);
			return true;
		case 700:
			if (firstStart) {
				mContentView = MenuView.CreatInstance(mActivity);
				mActivity.setContentView(mContentView);
			} else {

				mActivity.finish();
			}
			// Returns false in both branches, even after the menu is shown.
			return false;
		case KeyEvent.KEYCODE_BACK:
		case 165:
			if (firstStart) {
				mContentView = MenuView.CreatInstance(mActivity);
				mActivity.setContentView(mContentView);
				return true;
			}
			return false;
		case 722:
        // Cases that only schedule a function with delay 300 break out to the tail below, which
        // closes the activity on first start and returns true.
        StaticMethod.delayExecute(FunctionManager.getSystemFunction("dreamPanel"), 300, mDreamPanel);
        mDreamPanel = !mDreamPanel ? true : false;
        break;
		case 721:
			StaticMethod.delayExecute(FunctionManager.getSystemFunction("connectEth"), 300);
			break;
		case 727:
			StaticMethod.delayExecute(FunctionManager.getSystemFunction("connectWifi"), 300);
			break;
		case 720:
			StaticMethod.delayExecute(FunctionManager.getSystemFunction("showLocalBrowser"), 300);
			break;
		case 708:
			StaticMethod.delayExecute(FunctionManager.getSystemFunction("switchSource"), 300, "AV@0");
			break;
		case 710:
			StaticMethod.delayExecute(FunctionManager.getSystemFunction("switchSource"), 300, "AV@1");
			break;
		case 716:
			
			StaticMethod.delayExecute(FunctionManager.getSystemFunction("switchSource"), 300, "HDMI@0");
			
			break;
		case 717:
			StaticMethod.delayExecute(FunctionManager.getSystemFunction("switchSource"), 300, "HDMI@1");
			break;
		case 718:
			StaticMethod.delayExecute(FunctionManager.getSystemFunction("switchSource"), 300, "HDMI@2");
			break;
		case 702:
			StaticMethod.delayExecute(FunctionManager.getSystemFunction("sourceAddReduce"), 300, true);
			break;
		case 703:
			StaticMethod.delayExecute(FunctionManager.getSystemFunction("sourceAddReduce"), 300, false);
			break;
		case 729:		
			// Once the USB path exists, the log copy is polled after each threadSleep(1000).
			// Polling ends after 60 polls or when the finished marker file appears, and either way
			// it interrupts the dialog's call thread and closes the activity.
			if (!(new File("/mnt/usb/sda1").exists())) {
				Toast.makeText(mActivity, "请插入U盘", Toast.LENGTH_LONG).show();
			} else {
				if (new File("/mnt/usb/sda1").exists()) {
					CallFunctionDialog mLogcatCallFunctionDialog = new CallFunctionDialog(
							mActivity, FunctionManager.SingleKey_LogCat,
							"拷贝log中", "请稍后……");
					
					mLogcatCallFunctionDialog.call();
					Thread thread3 = new Thread() {
						public void run() {
							boolean flag = true;
							int count =0;
							while (flag) {
								StaticMethod.threadSleep(1000);
								count++;
								if (count>=60) {
									Log.i("log", "time out!");
									CallFunctionDialog.callthread.interrupt();
									mActivity.finish();
									flag = false;	
								}		
								
								if ((new File("/mnt/usb/sda1/log/finished").exists())) {
									Log.i("log", "file exist");
									CallFunctionDialog.callthread.interrupt();
									mActivity.finish();
									flag = false;
									break;
								}
							}
						}
					};
					thread3.start();
				}
			}
			return true;
		case 0:
			return true;
		default:
			// Unknown codes close the activity on first start and return false.
			if (firstStart) {
				mActivity.finish();
			}

			return false;
		}
		if (firstStart) {
			mActivity.finish();
		}
		return true;
	}
}
