/*
 * Shows large white text on a translucent gray background in a title-less dialog that swallows
 * every key. It closes only through dismiss() or, with the three-argument constructor, after a
 * delay in milliseconds. The SkyMenuListener callbacks are empty, so menu events sent to it do
 * nothing.
 */
package com.obbetia.factory.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbetia.factory.SkyMenuListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TextDialog extends Dialog implements SkyMenuListener 
{
	private RelativeLayout.LayoutParams params;
	private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
	//dialog上的按键事件监听
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Even back is consumed here, so keys cannot close the dialog.
		return true;
	}
	
	//设置dialog上的文字内容
	public TextDialog( Context context,String text )
	{
		super( context );
		TextView mTextView = new TextView( context );
		mTextView.setText(text);
		mTextView.setTextColor( Color.WHITE );
		mTextView.setTextSize( 80 );	
		mTextView.setBackgroundColor( 0xaaaaaaaa );
		params = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT );
		params.addRule( RelativeLayout.CENTER_IN_PARENT );
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		this.addContentView(mTextView, params);
		// Nothing was scheduled, so shutting down leaves this dialog with no automatic dismissal.
		executor.shutdown();
	}
	
	//显示指定时间(毫秒)后自动关闭
	public TextDialog( Context context,String text,long time )
	{
		super( context );
		TextView mTextView = new TextView( context );
		mTextView.setText(text);
		mTextView.setTextColor( Color.WHITE );
		System.out.println("tobin text length = "+text.length());
		// Text over 18 characters drops from size 80 to 40; a 25-character message, for example,
		// is shown at 40.
		if(text.length() > 18)
			mTextView.setTextSize( 40 );
		else
			mTextView.setTextSize( 80 );
		mTextView.setBackgroundColor( 0xaaaaaaaa );
		params = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT );
		params.addRule( RelativeLayout.CENTER_IN_PARENT );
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
		// Timing starts when the dialog is built, not when it is shown; the delayed dismiss still
		// runs after the shutdown below.
		executor.schedule(runner, time, TimeUnit.MILLISECONDS);
		executor.shutdown();
	}

	@Override
	public void onListItemClick(int pos) {
		
	}

	@Override
	public void onMenuItemClick(String menuId) {
		
	}

	@Override
	public void onToLeft() {
		
	}

	@Override
	public void onToRight() {
		
	}

	@Override
	public void onReleaseFocusFromMenu() {
		
	}

	@Override
	public void onReleaseFocusToMenu(String type, boolean afterModify) {
		
	}
}
