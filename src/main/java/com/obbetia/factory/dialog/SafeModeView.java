/*
 * Shows large white text in a title-less dialog pinned to the top-left of the screen, by default
 * the "安全模式" label through the shared getInstance dialog. Back is swallowed, and key code 700
 * either ends the process or dismisses the dialog, depending on
 * SkytvosSettingByOther.safemode_bootfromOtherActivity. The three-argument constructor also
 * dismisses itself after a delay.
 */
package com.obbetia.factory.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbetia.factory.SkytvosSettingByOther;
import com.obbetia.factory.util.SkyFactoryUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SafeModeView extends Dialog 
{
	private RelativeLayout.LayoutParams params;
	private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
	public static SafeModeView instance = null;
	
	/**
	 * The context is used only when the shared instance is first created; later calls return it
	 * unchanged.
	 */
	public static SafeModeView getInstance( Context context )
	{
		if( instance == null )
			instance = new SafeModeView( context );
		
		return instance;
	}
	
	//dialog上的按键事件监听
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		switch (keyCode) 
		{
			// Breaking out reaches the final return true, so back is consumed and cannot close the
			// dialog.
			case KeyEvent.KEYCODE_BACK:
				break;				
			case 700:
				if( SkytvosSettingByOther.safemode_bootfromOtherActivity)
				{
					SkyFactoryUtil.killself();
				}
				else
				{
					dismiss();
				}
				break;
			default:
				return super.onKeyDown( keyCode, event );
		}
		
		return true;
	}
	
	//设置dialog上的文字内容
	public SafeModeView( Context context )
	{
		super( context );
		TextView mTextView = new TextView( context );
		mTextView.setText("安全模式");
		mTextView.setTextColor( Color.WHITE );
		mTextView.setTextSize( 80 );	
		
		params = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT );
		getWindow().setGravity( Gravity.TOP | Gravity.LEFT );
		// Window features must be requested before content is added, so this has to stay ahead of
		// addContentView.
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		this.addContentView(mTextView, params);
	}
	
	public SafeModeView( Context context,String text )
	{
		super( context );
		TextView mTextView = new TextView( context );
		mTextView.setText(text);
		mTextView.setTextColor( Color.WHITE );
		mTextView.setTextSize( 80 );	
		
		params = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT );
		getWindow().setGravity( Gravity.TOP | Gravity.LEFT );
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		this.addContentView(mTextView, params);
	}
	
	//显示指定时间(毫秒)后自动关闭
	public SafeModeView( Context context,String text,long time )
	{
		super( context );
		TextView mTextView = new TextView( context );
		mTextView.setText(text);
		mTextView.setTextColor( Color.WHITE );
		System.out.println("tobin text length = "+text.length());
		// Longer text gets a smaller size: 20 characters give 40, while 18 give 80.
		if(text.length() > 18)
			mTextView.setTextSize( 40 );
		else
			mTextView.setTextSize( 80 );
		
		params = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT );
		getWindow().setGravity( Gravity.TOP | Gravity.LEFT );
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		this.addContentView(mTextView, params);
		Runnable runner = new Runnable()
		{
			@Override
			public void run() 
			{
				dismiss();
			}
			
		};
		// The countdown starts at construction, not at show(). Dialog.dismiss may run off the UI
		// thread because it posts to the dialog's own handler.
		executor.schedule(runner, time, TimeUnit.MILLISECONDS);
		// Shutting down still lets the delayed dismiss run, after which the executor's thread
		// ends.
		executor.shutdown();
	}
}
