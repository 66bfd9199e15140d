/*
 * Lets the user edit a number in an InputNumbersView and applies it through a CallFunctionDialog.
 * function[0] reads the current value; its runtime class decides how the edited string is
 * converted back. function[1] receives the converted value. The dialog shows itself from the
 * constructor, and keys from the input view come back through onKey.
 */
package com.obbetia.factory.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbetia.factory.provider.Function;
import com.obbetia.factory.staticdata.StaticMethod;
import com.obbetia.factory.view.InputNumbersView;

public class InputNumberDialog extends Dialog implements View.OnKeyListener {

	private InputNumbersView mInputNumbersView;
	private LinearLayout mContentView;
	private Class<?> mValueType;
	private CallFunctionDialog mCallFunctionDialog;
	private int mMaxValue;
	private int mDigit;

	/**
	 * The function array needs at least two entries, and function[0] must return a non-null value;
	 * otherwise getClass throws before the dialog is built.
	 */
	public InputNumberDialog(Context context, Function[] function, int digit,
			int max) {
		super(context);
		mMaxValue = max;
		mDigit = digit;
		mCallFunctionDialog = new CallFunctionDialog(context, function[1]);
		Object obj = function[0].execute();// 获取到的值
		mValueType = obj.getClass();
		String displayvalue = StaticMethod.ObjectToString(obj, mValueType,
				mMaxValue);
		mInputNumbersView = new InputNumbersView(context, this,
				StaticMethod.addZeros(displayvalue, mDigit), mMaxValue);
		TextView titleview = new TextView(context);
		titleview.setText("    左右键切换\n    上下键修改\n    确定键设置");
		titleview.setFocusable(false);
		titleview.setTextColor(Color.argb(0xff, 255, 255, 255));// 文字色
		mContentView = new LinearLayout(context);
		mContentView.setOrientation(LinearLayout.VERTICAL);
		mContentView.addView(titleview);
		mContentView.addView(mInputNumbersView);
		this.setTitle("   请输入   ");
		setContentView(mContentView);
		show();
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean ret = true;
		// Acts on key-down and repeat events but not on key-up, so a press triggers once, not
		// twice.
		if (event.getAction() != KeyEvent.ACTION_UP) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_ENTER:
				// The display string is converted back to the original value type before the call.
				// The dialog is dismissed right away while the progress dialog runs on its own.
				mCallFunctionDialog.call(StaticMethod.StringToObject(
						mInputNumbersView.getDisplayValue(), mValueType,
						mMaxValue));
				dismiss();
				break;
			case KeyEvent.KEYCODE_BACK:
				dismiss();
				break;
			// Returning false lets the input view handle the arrow keys.
			default:
				ret = false;
				break;
			}
		}
		return ret;
	}
}
