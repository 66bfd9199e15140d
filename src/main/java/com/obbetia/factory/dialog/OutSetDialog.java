/*
 * Shows a full-screen system-alert window with red centered text while a background thread polls
 * the property third.get.outset. When it reads "1", the thread posts OUTSET_OK so the Handler sets
 * the text to "OUTSET-->OK". The thread then sets bOutsetOK to enable the back key, and five
 * seconds later posts OUTSETVIEW_DISMISS, which ends the process through SkyFactoryUtil.killself.
 * The constructor starts the thread, so creating the dialog starts the polling.
 */
package com.obbetia.factory.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.os.SystemProperties;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbetia.factory.R;
import com.obbetia.factory.util.SkyFactoryUtil;
import com.obbetia.ui.SkyContext;
import com.obbetia.utils.SkySystemUtil;

public class OutSetDialog extends Dialog
{
	private static final String TAG = "OutSetDialog";
	private Dialog mDialog = null;
	private Context mContext = null;
	private float scaleFactor = 1.0f;

	private TextView mTextView = null;
	private OutSetView outsetView = null;
	private RelativeLayout.LayoutParams params;

	private String text = null;

	private static OutSetDialog instance = null;

	private Handler mHandler = null;
	private Thread mThread = null;
	private boolean bOutsetOK  = false;
	/**
	 * Starts null, which never equals "1", so the loop always reads the property at least once.
	 */
	private String outsetStatus = null;

	private static final int OUTSET_OK = 987654;
	private static final int OUTSETVIEW_DISMISS = 456789;

	public static OutSetDialog getInstance()
	{
		if(instance == null)
			instance = new OutSetDialog(SkyContext.context);

		return instance;
	}

	/**
	 * Keeps the text for OutSetView and updates the live TextView when one exists; MyHandler calls
	 * this on the Handler's thread.
	 */
	public void setText(String text)
	{
		this.text = text;

		if(mTextView != null)
			mTextView.setText(this.text);
	}

	class OutSetView extends RelativeLayout
	{
		public OutSetView(Context context)
		{
			super(context);

			int width = SkySystemUtil.getDisplayWidth(context);
			int height = SkySystemUtil.getDisplayHeight(context);

			if( width != 0 )
			{
				// Scales against a 1920-wide screen: a width of 1280 gives 1.5 and a text size of
				// 60/1.5 = 40 sp, while a zero width keeps 1.0 and so avoids division by zero.
				scaleFactor = 1920.0f / width;
			}

			params = new LayoutParams(width, height);
			setLayoutParams(params);
			setFocusable(true);
			requestFocus();

			mTextView = new TextView(context);
			mTextView.setText(text);
			mTextView.setTextColor(Color.RED);
			mTextView.setTextSize(60/scaleFactor);

			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			addView(mTextView, params);
		}
	}

	public OutSetDialog(Context context)
	{
		super(context,R.style.dialog);
		mContext = context;

		bOutsetOK = false;
		int display_width = SkySystemUtil.getDisplayWidth(context);
		int display_height = SkySystemUtil.getDisplayHeight(context);

		if( display_width != 0 )
			scaleFactor = 1920.0f / display_width;

		outsetView = new OutSetView(context);
		setContentView(outsetView);
		// TYPE_SYSTEM_ALERT draws above ordinary app windows; Android requires the
		// SYSTEM_ALERT_WINDOW permission for it.
		getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(lp);

		// A Handler made without a Looper binds to the constructing thread's Looper, so the dialog
		// must be built on a Looper thread, and the text change then runs there.
		mHandler = new MyHandler();
		// 轮询 third.get.outset，为 "1" 时提示完成，5 秒后退出
		mThread = new Thread()
		{
			@Override
			public void run()
			{
				while( !"1".equals( outsetStatus))
				{
					try
					{
						sleep(300);
					} 
					catch (Exception e)
					{
						e.printStackTrace();
					}

					outsetStatus=SystemProperties.get("third.get.outset");
					Log.v(TAG, "outsetStatus = "+outsetStatus);
				}

				if(mHandler != null)
					mHandler.sendEmptyMessage(OUTSET_OK);
				
				bOutsetOK = true;

				try
				{
					// If this sleep is interrupted, the dismiss message is never sent and only the
					// back key ends the process.
					sleep(5*1000);

					if(mHandler != null)
						mHandler.sendEmptyMessage(OUTSETVIEW_DISMISS);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		};

		mThread.start();
	}

	/**
	 * Returns true for every key, so none reaches the default Dialog handling; back ends the
	 * process only once bOutsetOK is set.
	 */
	@Override
	public boolean onKeyDown(int keycode,KeyEvent e)
	{
		if(e.getAction() == KeyEvent.ACTION_UP)
			return true;

		if( bOutsetOK == true)
		{
			switch ( keycode )
			{
				case KeyEvent.KEYCODE_BACK:
					SkyFactoryUtil.killself();
					break;
			}
		}
		
		return true;
	}

	private class MyHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			if (msg.what == OUTSET_OK)
			{
				Log.v(TAG, "OUTSET_OK");
				setText("OUTSET-->OK");
			}
			else if(msg.what == OUTSETVIEW_DISMISS)
			{
				SkyFactoryUtil.killself();
			}
		}
	}
}
