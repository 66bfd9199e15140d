/*
 * Switches the factory bus-off mode on through Provider as soon as the view is built, then shows a
 * centred red "BUSOFF" label over the whole screen until key 705 switches the mode off.
 */
package com.obbetia.factory.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbetia.factory.provider.Provider;
import com.obbetia.factory.staticdata.StaticMethod;

public class BusOffView extends LinearLayout {
	private Context mContext;
	private TextView mBusOffTextView;
	private Provider provider = new Provider();

	public BusOffView(Context context) {
		super(context);
		mContext = context;
		provider.invoke("SetBusoffMode", null, true);
		mBusOffTextView = new TextView(mContext);
		mBusOffTextView.setText("BUSOFF");
		mBusOffTextView.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		mBusOffTextView.setTextColor(Color.RED);
		mBusOffTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				StaticMethod.getOneWordSize(mContext) * 10);
		mBusOffTextView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));

		setBackgroundColor(Color.TRANSPARENT);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		addView(mBusOffTextView);
		requestFocus();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// After the mode is cleared, false passes 705 on to ViewManager.onKeyDown, which closes
		// the activity when 705 was the code that opened this view.
		case 705:
			provider.invoke("SetBusoffMode", null, false);
			return false;
		// Every other key, Back included, is consumed here, so ViewManager never acts on it.
		default:
			return true;
		}
	}
}
