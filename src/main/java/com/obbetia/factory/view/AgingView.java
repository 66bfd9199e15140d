/*
 * Shows a large red, right-aligned "M" filling the screen, while a background thread sets the
 * volume to 75 and then switches the factory warm mode on through Provider. Key 704 or 706
 * switches that mode off again.
 */
package com.obbetia.factory.view;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbetia.factory.provider.Provider;
import com.obbetia.factory.staticdata.FunctionManager;
import com.obbetia.factory.staticdata.StaticMethod;

public class AgingView extends LinearLayout {
	private Context mContext;
	private TextView mAgingTextView;
	private Provider provider = new Provider();

	public AgingView(Context context) {
		super(context);
		mContext = context;
		// The work runs on its own thread, so the threadSleep(500) pause between setting the
		// volume and enabling warm mode does not hold up building the view.
		Thread thread = new Thread() {
			public void run() {
				FunctionManager.getSystemFunction("setVolume").execute(75);
				StaticMethod.threadSleep(500);
				provider.invoke("SetFacWarmMode", null, true);
				Log.i("hanru", "AgingView SetFacWarmMode");
			}
		};
		thread.start();

		mAgingTextView = new TextView(mContext);
		mAgingTextView.setText("M");
		mAgingTextView.setGravity(Gravity.RIGHT);
		mAgingTextView.setTextColor(Color.RED);
		mAgingTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, StaticMethod.getOneWordSize(mContext) * 10);
		mAgingTextView.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));



		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));


		addView(mAgingTextView);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Returning false lets ViewManager.onKeyDown handle the key next; for 706 it closes the
		// activity if 706 opened this view, while 704 falls through unhandled.
		case 704:
		case 706:
			provider.invoke("SetFacWarmMode", null, false);
			return false;
		default:
			return true;
		}
	}
}
