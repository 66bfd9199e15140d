/*
 * Runs a Function on a background thread while a progress dialog is showing, then reports success
 * or failure on the main thread. call() clears the completion flag, shows the dialog, and starts
 * the worker. The worker reduces the return value to 1 or 0 and sends it to setDoneHandler. The
 * handler shows a toast, refreshes the MenuView scene on success, and optionally shows a
 * ShowInformationDialog for mTime milliseconds. It then marks the call complete and dismisses.
 * Callers can poll isCallCompleted and isShowCompleted.
 */
package com.obbetia.factory.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.obbetia.factory.provider.Function;
import com.obbetia.factory.view.MenuView;

public class CallFunctionDialog extends ProgressDialog {

	private Context mContext = null;
	private Function mFunction = null;
	/**
	 * Static, so it holds only the thread from the most recent call across all instances.
	 */
	public static Thread callthread = null;
	private String mTitle;
	private String mMessage;
	private volatile ShowInformationDialog mShowInformationDialog = null;
	private volatile Boolean mIsCompleted;
	private String mCompletedDisplayText = null;
	/**
	 * Milliseconds the completion text stays up; setCompletedDisplayTextTime can change it.
	 */
	private long mTime = 1000;

	public CallFunctionDialog(Context context, Function function) {
		super(context);
		mContext = context;
		mFunction = function;
		mTitle = "处理中";
		mMessage = "请稍后……";
	}

	public CallFunctionDialog(Context context, Function function, String title,
			String message) {
		super(context);
		mContext = context;
		mFunction = function;
		mTitle = title;
		mMessage = message;
	}

	public void call(final Object... parameters) {
		mIsCompleted = false;
		setTitle(mTitle);
		setMessage(mMessage);
		show();
		callthread = new Thread() {
			public void run() {
				int result = 0;
				Object returnvalue = mFunction.execute(parameters);
				Message msg = setDoneHandler.obtainMessage(1);
				// A null return counts as success, and a Boolean maps true to 1. Any other return
				// value must be an Integer, where nonzero maps to 1; another type would throw a
				// ClassCastException on the cast.
				if (returnvalue == null) {
					msg.arg1 = 1;
				} else if (returnvalue.getClass() == Boolean.class) {
					msg.arg1 = (((Boolean) returnvalue).booleanValue()) ? 1
							: result;
				} else {
					msg.arg1 = (((Integer) returnvalue).intValue() != 0) ? 1
							: result;
				}
				// Drops any result still queued from an earlier call, so only this result is
				// handled.
				setDoneHandler.removeMessages(1);
				setDoneHandler.sendMessageDelayed(msg, 0);
			}
		};
		callthread.start();
	}

	private Handler setDoneHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.arg1 == 0) {
				Toast.makeText(mContext, "设置失败！", Toast.LENGTH_SHORT).show();
			} else if (msg.arg1 == 1) {
				Toast.makeText(mContext, "设置成功！", Toast.LENGTH_SHORT).show();
				if (MenuView.getInstance() != null) {
					MenuView.getInstance().UpDateCurrentScene();
				}
			}
			if (mCompletedDisplayText != null) {
				mShowInformationDialog = new ShowInformationDialog(mContext,
						mCompletedDisplayText);
				mShowInformationDialog.showSomeTime(mTime);
			}
			mIsCompleted = true;
			dismiss();
		};
	};

	/**
	 * Returns null before the first call(), because the Boolean field has no initial value.
	 */
	public Boolean isCallCompleted() {
		return mIsCompleted;
	}

	/**
	 * Stays false unless completion text was set and its dialog has been created.
	 */
	public Boolean isShowCompleted() {
		if (mShowInformationDialog == null) {
			return false;
		}
		return mShowInformationDialog.isShowCompleted();
	}

	public void setCompletedDisplayText(String text) {
		mCompletedDisplayText = text;
	}

	public void setCompletedDisplayTextTime(String text, long time) {
		mCompletedDisplayText = text;
		mTime = time;
	}
}
