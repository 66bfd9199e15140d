/*
 * A focusable one-digit hex view whose value stays in 0 to 15: up and down keys step it with
 * wraparound, and the key listener hands back to its IMyTextView owner on back and confirm keys.
 * Focus turns the text yellow and losing focus returns it to the default colour, so the user sees
 * which digit is being edited.
 */
package com.obbetia.factory.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public class MyTextView extends TextView implements View.OnKeyListener,View.OnFocusChangeListener{
	private IMyTextView iIMyTextView;
	private int value = 0;
	public MyTextView(Context context, IMyTextView listener, String v) {
		super(context);
		iIMyTextView = listener;
		value = Integer.parseInt(v, 16);
		setText(getValue());
		setOnKeyListener(this);
		setOnFocusChangeListener(this);
		setFocusable(true);
		setTextSize(40);
		setTextColor(Color.argb(255, 128, 255, 255)); 
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean used = true;
		
		// Key-up events are consumed without action, so each press acts once, on key-down.
		if (event.getAction() == KeyEvent.ACTION_UP) {
			return used;
		}
		
		switch (keyCode) {
		// Up wraps 15 to 0, so from f the digit becomes 0.
		case KeyEvent.KEYCODE_DPAD_UP:
			// 增大
			if (value < 0x00F) {
				value++;
			} else {
				value = 0x0000;
			}
			setText(getValue());
			break;
		// Down wraps 0 to 15, so from 0 the digit becomes f.
		case KeyEvent.KEYCODE_DPAD_DOWN:
			// 减小
			if (value > 0) {
				value--;
			} else {
				value = 0x00F;
			}
			setText(getValue());
			break;
		case KeyEvent.KEYCODE_BACK:
			iIMyTextView.onKeyBack();
			break;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			iIMyTextView.setValue();
			break;
		// Other keys are left unconsumed so left and right can still move focus between digits.
		default:
			used = false;
			break;
		}
		
		return used;
	}
	
	/**
	 * Gives one lowercase hex digit, e.g. 10 becomes "a"; the owner dialogs parse it back with
	 * radix 16.
	 */
	public String getValue() {
		return Integer.toHexString(value);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			setTextColor(Color.argb(255, 255, 255, 0)); 
		} else {
			setTextColor(Color.argb(255, 128, 255, 255)); 
		}
	}
}
