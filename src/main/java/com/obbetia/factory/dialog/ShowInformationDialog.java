/*
 * Shows a text in an untitled dialog and can close it after a given delay. Text longer than 18
 * characters gets size 40; shorter text gets size 80. showSomeTime starts a thread that sleeps for
 * the given milliseconds, sets the completion flag, and dismisses the dialog. isShowCompleted lets
 * callers poll that flag.
 */
package com.obbetia.factory.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbetia.factory.staticdata.StaticMethod;

public class ShowInformationDialog extends Dialog {

	/**
	 * Volatile because the timer thread writes it while other threads read it; it stays false
	 * until a timed show has finished.
	 */
	private volatile Boolean mIsCompleted = false;

	public ShowInformationDialog(Context context, String information) {
		super(context);
		TextView context_TextView = new TextView(context);
		context_TextView.setText(information);
		context_TextView.setTextColor(Color.WHITE);
		context_TextView.setBackgroundColor(0xAAAAAAAA);
		if (information.length() > 18) {
			context_TextView.setTextSize(40);
		} else {
			context_TextView.setTextSize(80);
		}
		RelativeLayout.LayoutParams RelativeLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		RelativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		addContentView(context_TextView, RelativeLayoutParams);
	}

	/**
	 * The timer thread starts before show(), and the delay is measured from thread start, not from
	 * the moment the dialog appears.
	 */
	public void showSomeTime(final long time) {
		Thread thread = new Thread() {
			@Override
			public void run() {
				mIsCompleted = false;
				StaticMethod.threadSleep(time);
				mIsCompleted = true;
				dismiss();
			}
		};
		thread.start();
		show();
	}

	public Boolean isShowCompleted() {
		return mIsCompleted;
	}
}
