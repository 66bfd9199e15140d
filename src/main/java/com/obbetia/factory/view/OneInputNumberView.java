/*
 * A focusable text cell holding one number shown in hex. Up and Down step it through a wrapping
 * range from the minimum to one below the maximum, and all other keys go to the caller's listener.
 * The text turns yellow while the cell has focus.
 */
package com.obbetia.factory.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.obbetia.factory.staticdata.StaticMethod;

public class OneInputNumberView extends TextView implements View.OnKeyListener,
		View.OnFocusChangeListener {
	private OnKeyListener mOnKeyListener;
	private int mMaxValue;
	private int mValue = 0;
	private int mMinValue;

	public OneInputNumberView(Context context, OnKeyListener onKeyListener,
			int maxValue, int minValue) {
		super(context);
		mOnKeyListener = onKeyListener;
		// The maximum is capped at 16, so every value fits in one hex digit, and the minimum is
		// raised to at least 0.
		mMaxValue = maxValue > 16 ? 16 : maxValue;
		mMinValue = minValue < 0 ? 0 : minValue;
		setFocusable(true);
		setTextSize(TypedValue.COMPLEX_UNIT_PX,
				StaticMethod.getOneWordSize(context));
		setOnKeyListener(this);
		setOnFocusChangeListener(this);
	}

	public void setDisplayValue(int value) {
		mValue = value;
		setText(Integer.toHexString(mValue));
	}
	public int getDisplayValue() {
		return mValue;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			this.setTextColor(Color.argb(255, 255, 255, 0));
		} else {
			this.setTextColor(Color.argb(255, 128, 255, 255));
		}
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Key-up events are consumed with no action, so each press changes the value only once.
		if (event.getAction() == KeyEvent.ACTION_UP) {
			return true;
		}
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			// With a maximum of 10 and a minimum of 0, Up on 9 wraps to 0 and Down on 0 wraps to
			// 9.
			if (mValue < mMaxValue - 1)
				mValue++;
			else
				mValue = mMinValue;
			setText(Integer.toHexString(mValue));
			return true;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			if (mValue > mMinValue)
				mValue--;
			else
				mValue = mMaxValue - 1;
			setText(Integer.toHexString(mValue));
			return true;
		default:
			// A false from the outer listener is passed back so the key can be handled further.
			if (!mOnKeyListener.onKey(v, keyCode, event))
				return false;
		}

		return true;
	}
}
