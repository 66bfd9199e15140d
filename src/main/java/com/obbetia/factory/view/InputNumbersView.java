/*
 * Edits a string one character at a time, with one OneInputNumberView cell per character, each
 * parsed in base maxValue. getDisplayValue rebuilds the string from the cell values and keeps each
 * ':' where it was.
 */
package com.obbetia.factory.view;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class InputNumbersView extends LinearLayout{
	private int mDigit;
	private int mMaxValue;
	private OneInputNumberView[] mOneInputNumberViews;
	private String mDisplayValue;

	public InputNumbersView(Context context,View.OnKeyListener onKeyListener,String displayValue,int maxValue) {
		super(context);

		mMaxValue = maxValue;
		mDisplayValue = displayValue;
		mDigit = mDisplayValue.length();
		mOneInputNumberViews = new OneInputNumberView[mDigit];
		Log.i("zh","MMMMMMMMMMMMMMMMMMMMMM"+mDisplayValue);
		for (int i = 0; i < mDigit; i++) {
			Log.i("zh","mDigit"+mDigit+"IIIIIIIIIIIIIIIII"+mMaxValue);
			mOneInputNumberViews[i] = new OneInputNumberView(context,
					onKeyListener, mMaxValue, 0);
			if(mDisplayValue.charAt(i)==':'){
				
			}else{
				// Each non-colon character must be a valid digit in base mMaxValue, or parseInt
				// throws. Colon cells are still created, but they keep value 0 and show no text.
				mOneInputNumberViews[i].setDisplayValue(Integer.parseInt(mDisplayValue.substring(i, i+1),mMaxValue));
			}
			addView(mOneInputNumberViews[i]);
		}
		setGravity(Gravity.CENTER_HORIZONTAL);
	}

	public String getDisplayValue() {
		// Colon positions come from the previous result. For example, "12:30" with its second
		// digit stepped up returns "13:30", and any value held in the colon cell is ignored.
		String shownValue = mDisplayValue;
		mDisplayValue = "";
		for (int i = 0; i < mDigit; i++) {
			if(shownValue.charAt(i)==':'){
				mDisplayValue += ":";
			}else{
				mDisplayValue += Integer.toString(mOneInputNumberViews[i]
						.getDisplayValue(),mMaxValue);
			}
		}
		return mDisplayValue;
	}
}
