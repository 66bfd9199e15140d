/*
 * Base class for one row of the factory menu: a title and value text pair built from a MenuItem,
 * with focus colouring and a shared key handler. The static getInstance picks the concrete
 * subclass from the item's config type, and each constructor calls the subclass's initUI and
 * updateUI. onKey handles navigation and hotkeys itself and hands left, right and enter to the
 * abstract onKeyLeft, onKeyRight and onKeyEnter. Page jumps go back through the owning Scene.
 */
package com.obbetia.factory.factorymenu;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obbetia.config.SkyConfigType;
import com.obbetia.factory.SkyFactory;
import com.obbetia.factory.SkyMenuService;
import com.obbetia.factory.dialog.DirectiveDialog;
import com.obbetia.factory.dialog.HotkeyDialog;
import com.obbetia.factory.dialog.TextDialog;
import com.obbetia.factory.plugin.SkyPlugin;
import com.obbetia.factory.util.SkyFactoryUtil;
import com.obbetia.framework.SkyData;
import com.obbetia.logger.Logger;
import com.obbetia.factory.menu.MenuItem;
import com.obbetia.utils.SkyDataComposer;
import com.obbetia.utils.SkyDataDecomposer;
import com.obbetia.utils.SkySystemUtil;

import java.util.List;

abstract public class SettingItem extends LinearLayout implements View.OnKeyListener, View.OnFocusChangeListener
{
		/**
		 * Config type of this item's menu id, read once in the constructor; getInstance treats a
		 * null type as a command row.
		 */
		protected String cfg = "";
        protected TextView ItxtTitle = null;
        protected TextView txtValue = null;
    	protected MenuItem mSkyMenuItem = null;
        protected Context mContext = null;
		protected Scene mScene = null;
        protected String[] valueList = null;
        protected String curValue = null;
        protected String curValueHex = null;
        protected String ValueType = null;
        protected String ValueStep = null;
        protected String disValue = null;
        protected ProgressDialog mProgressDialog;
        Context iContext = null;
		
		/**
		 * Page numbers copied from the menu item; Back jumps to prevPageNo unless currentPageNo is
		 * 0.
		 */
		public int currentPageNo;
		public int prevPageNo;
		public int nextPageNo;

        private RelativeLayout.LayoutParams params;
        
		public SettingItem(Context context,MenuItem smi,Scene scene) {
			super(context);
			iContext = context;
			mScene = scene;
			mContext = context;
			mSkyMenuItem = smi;	

			ItxtTitle = new TextView(context);
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			ItxtTitle.setGravity(Gravity.LEFT);
			
			// Title size is 25 on 1920-wide screens and 17 otherwise, divided by
			// SkyFactoryUtil.getDiv() and truncated: a divisor of 2 gives 25/2 = 12.5, cast to 12.
			if(SkySystemUtil.getDisplayWidth(mContext) == 1920)
				ItxtTitle.setTextSize((int)(25.0F/SkyFactoryUtil.getDiv()));
			else
				ItxtTitle.setTextSize((int)(17.0F/SkyFactoryUtil.getDiv()));
			
			ItxtTitle.setSingleLine(true);			
			ItxtTitle.setPadding(10, 0, 0, 0);
			ItxtTitle.setText(SkyFactory.skyresmanager.getText(smi.getText()));
			ItxtTitle.setTextColor(Color.argb(0xff, 0x80, 0xff, 0xff));
			this.addView(ItxtTitle, lp);
			
			
			txtValue = new TextView(context);
			LayoutParams lp1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			txtValue.setGravity(Gravity.RIGHT);
			
			if(SkySystemUtil.getDisplayWidth(mContext) == 1920)
				txtValue.setTextSize((int)(25.0F/SkyFactoryUtil.getDiv()));
			else
				txtValue.setTextSize((int)(17.0F/SkyFactoryUtil.getDiv()));
			
			txtValue.setSingleLine(true);
			txtValue.setPadding(0, 0, 5, 0);
			txtValue.setTextColor(Color.argb(0xff, 0x80, 0xff, 0xff));
			// The title has no weight, so the weighted value view takes all leftover width and its
			// right gravity pushes the value to the right edge.
			lp1.weight = 16;
			this.addView(txtValue, lp1);
			
			
			this.setOnKeyListener(this);
			this.setOnFocusChangeListener(this);
			this.setFocusable(true);
			this.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			
			currentPageNo = smi.getCurrentPageNr();
			prevPageNo = smi.getPrevPageNr();
			nextPageNo = smi.getNextPageNr();
			cfg = SkyFactory.configService.getConfigType(smi.getMenuId());
			
			// initUI and updateUI run inside this super constructor, before the subclass's own
			// field initializers, so overrides must not depend on those fields.
			initUI();
			updateUI();
		}
		
		
		/**
		 * A focused row shows a yellow title and tells the Scene, which is how Scene.setFocus
		 * knows which row to restore; losing focus resets the title colour and clears the
		 * background.
		 */
		public void onFocusChange(View v,boolean hasFocus) {
			if (hasFocus) {
				Logger.i("getFocus!!");
				ItxtTitle.setTextColor(Color.argb(0xff, 0xff, 255, 0));
				mScene.onSettingItemChanged(this);
			} else {
				Logger.i("lostFocus!!");
				this.setBackgroundDrawable(null);
				ItxtTitle.setTextColor(Color.argb(0xff, 0x80, 0xff, 0xff));
			}
		}	
		
		/**
		 * Parent-type items get no row and return null. Custom items and items with no config type
		 * become SettingItemCmd; range, enum and input-value types become SettingItemData, info
		 * becomes SettingItemInfo, and any other type falls back to SettingItemCmd. Example: a
		 * non-custom item whose config type is SKY_CONFIG_INFO yields a SettingItemInfo.
		 */
		public static SettingItem getInstance(Context context,MenuItem smi,Scene scene)
		{
			SettingItem item = null;
			
			if(!smi.getType().toString().equals("SKY_MENUITEM_PARENT"))	
			{			
	    		if(!smi.getType().toString().equals("SKY_MENUITEM_CUSTOM"))
	    		{  
	    			String configType = SkyFactory.configService.getConfigType(smi.getMenuId()); 
	    			Logger.i("curItemView:" + smi.getMenuId() + "configType:" + configType);
	    			if(configType == null)
	    				item = new SettingItemCmd(context,smi,scene);
	    			else {
	    				if(configType.equals(SkyConfigType.SKY_CONFIG_RANGE.toString()) || configType.equals(SkyConfigType.SKY_CONFIG_ENUM.toString()) || configType.equals(SkyConfigType.SKY_CONFIG_INPUT_VALUE.toString())) 
	    					item = new SettingItemData(context,smi,scene);
	    				else if (configType.equals(SkyConfigType.SKY_CONFIG_INFO.toString())) 
	    					item = new SettingItemInfo(context,smi,scene);
	    				else
	    					item = new SettingItemCmd(context,smi,scene);
	    			}  
	    		} else
	    		{
	    			item = new SettingItemCmd(context,smi,scene);
	    		}
			} 
	    	
			return item;
		}
		
		@Override
		public boolean onKey(View arg0, int arg1, KeyEvent arg2) 
		{		
			final ProgressDialog mProgressDialog = new ProgressDialog(mContext);
			
			Handler mHandler = new Handler()
			{
			            public void handleMessage(Message msg) {
			            	mProgressDialog.dismiss();
			                    if(msg.what == 1)
			                    {
			                    	if(msg.arg1 == 1)
				                    {
				                    	TextDialog textDialog = new TextDialog(mContext, "调测恢复 OK",2000);
										textDialog.show();
										Message msg2 = obtainMessage(2);
				                    	sendMessageDelayed(msg2, 1000);
				                    }else if(msg.arg1 == 2)
				                    {
				                    	TextDialog textDialog = new TextDialog(mContext, "OUTSET OK",2000);
										textDialog.show();
										Message msg2 = obtainMessage(2);
				                    	sendMessageDelayed(msg2, 1000);
				                    }
			                    }else if(msg.what == 2)
			                    {
		                    		SkyFactoryUtil.rebootSystem();
						        	SkyFactoryUtil.killself();
			                    }
			                }
			        };
			Logger.d("trace in onKeyEnter ITEM DATA ~~~~~~arg1~~~~~" +arg1);
			Logger.d("trace arg2.getAction = " + arg2.getAction());	
			// Starts as true, so any case that does not reset it reports the key as consumed.
			boolean eventHandled = true;
			
			// Every action other than ACTION_UP, including repeats, runs the switch below.
			if(arg2.getAction() != KeyEvent.ACTION_UP)
			{  
				switch(arg1)
				{case KeyEvent.KEYCODE_0:
					
				case KeyEvent.KEYCODE_8:			

				case KeyEvent.KEYCODE_7:			

				case KeyEvent.KEYCODE_6:			

				case KeyEvent.KEYCODE_5:			

				case KeyEvent.KEYCODE_4:			

				case KeyEvent.KEYCODE_3:			

				case KeyEvent.KEYCODE_2:			

				// All ten digit keys share one block: KEYCODE_5 stores channel 5. Returning false
				// lets the event go on to other handlers.
				case KeyEvent.KEYCODE_1:					
				case KeyEvent.KEYCODE_9:	
				{					
					SkyDataComposer data = new SkyDataComposer();
					// The digit is the key code's offset from KEYCODE_0, which relies on the digit
					// key codes being consecutive.
					data.addValue("current", arg1 - KeyEvent.KEYCODE_0);					
					SkyFactory.configService.setConfig("SKY_CFG_TV_CHANNEL_NO", data.toString());					
					eventHandled = false;
				}
				break;							
				// Left and right always report handled, whatever the subclass hook returns.
				case KeyEvent.KEYCODE_DPAD_LEFT:
					onKeyLeft();
					eventHandled = true;
					break;
		
				case KeyEvent.KEYCODE_DPAD_RIGHT:
					onKeyRight();
					eventHandled = true;
					break;
					
				case KeyEvent.KEYCODE_DPAD_CENTER:
				case KeyEvent.KEYCODE_ENTER:		
					// Unlike left and right, Enter's result comes from the subclass, so a false
					// from onKeyEnter leaves the event unconsumed.
					eventHandled = onKeyEnter();				
   					break;
   					
				// Menu moves to the page after this one through the Scene's IScene callback.
				case KeyEvent.KEYCODE_MENU:
					mScene.toNextPage();
					eventHandled = true;
					break;
	
				case KeyEvent.KEYCODE_BACK:
					eventHandled = true;
					// On page 0 there is no previous page, so Back returns false and is left to
					// default handling.
					if(currentPageNo != 0)
						mScene.gotoPage(prevPageNo);
					else
						eventHandled = false;
					break;
					
					// Raw key code used as a hotkey: it writes CURRENTVAL 0 to
					// SKY_CFG_TV_FACTORY_RESETKEYMODE on a new thread, so the plugin call stays
					// off the UI thread and the key handler returns without waiting for it.
					case 701:
					Logger.i("trace FACTORY_RESET");
					SkyPlugin.getInstance();
					Toast toast1= Toast.makeText(iContext, "Hi,恢复调测中，请等待", Toast.LENGTH_LONG);
					toast1.show();
					new Thread(){
					    @Override
					    public void run() { 
							SkyData data = new SkyData();
							data.add("CURRENTVAL", String.valueOf(0));
						    SkyPlugin.getInstance().setConfig("SKY_CFG_TV_FACTORY_RESETKEYMODE", data);//恢复调测	
					     } 
					}.start();
					Toast toast2= Toast.makeText(iContext, "Hi, 恢复调测--->OK", Toast.LENGTH_LONG);
					toast2.show();
					eventHandled = true;
					break;
					
				// Same pattern for the factory release key: the background thread writes
				// SKY_CFG_TV_FACTORY_RELEASE and then calls killself once that write returns.
				case 704://出厂
					Logger.i("trace settingItem out set!!!!");
					
					SkyPlugin.getInstance();
					Toast toast3= Toast.makeText(iContext, "Hi,出厂中，请等待", Toast.LENGTH_LONG);
					toast3.show();
					new Thread(){
					    @Override
					    public void run() { 
							SkyData data = new SkyData();
							data.add("CURRENTVAL", String.valueOf(0));
						    SkyPlugin.getInstance().setConfig("SKY_CFG_TV_FACTORY_RELEASE", data);//出厂
							SkyFactoryUtil.killself();
					     } 
					}.start();
					Toast toast4= Toast.makeText(iContext, "Hi, 出厂中--->OK", Toast.LENGTH_LONG);
					toast4.show();

					eventHandled = true;
					break;
					
				case 705://BusOff										
				{
					
						// Opens the BusOff hotkey dialog but still returns false, so other
						// handlers also see the key.
						HotkeyDialog d = new HotkeyDialog(mContext, "BusOff");
						d.show();
						eventHandled = false;
					
				}
				
				break;	
				
				case 707:
				{
					// Each entry whose id is the auto-ADC item opens a DirectiveDialog, then the
					// page of the list's first entry is shown; a null or empty list leaves the key
					// unhandled.
					List<MenuItem> sceneItems = SkyMenuService.getMenuService().getFactoryMenuList("FACTORY_ADC");
					if(sceneItems != null && sceneItems.size() > 0)
					{
						int i=0;
						for(i=0;i<sceneItems.size();i++)
							if(sceneItems.get(i).getMenuId().equals("SKY_CFG_TV_FACTORY_ADC_AUTO_ADC"))
							{
								DirectiveDialog d = new DirectiveDialog(mContext, sceneItems.get(i).getMenuId());
								d.show();
							}
						if(i>=sceneItems.size())
							mScene.gotoPage(sceneItems.get(0).getCurrentPageNr());
						
						eventHandled = true;
					}
					else
						eventHandled = false;
				}
				
				break;		
				
				case 709:
				{
					// Shows the RF AGC page using the first entry's page number; with a null or
					// empty list nothing happens, but the key still counts as handled.
					List<MenuItem> sceneItems = SkyMenuService.getMenuService().getFactoryMenuList("FACTORY_RFAGC");
					if(sceneItems != null && sceneItems.size() > 0)
					{
						mScene.gotoPage(sceneItems.get(0).getCurrentPageNr());
						eventHandled = true;
					}
				}
				
				break;		
				case 723://WB
					{
						// Same lookup for the white-balance page.
						List<MenuItem> sceneItems = SkyMenuService.getMenuService().getFactoryMenuList("FACTORY_WB");
						if(sceneItems != null && sceneItems.size() > 0)
						{
							mScene.gotoPage(sceneItems.get(0).getCurrentPageNr());
							eventHandled = true;
						}
					}
				break;
				
				// Both key codes open the barcode dialog and return false.
				case 721:
				case 726:
					showBarcode();
					eventHandled = false;
					break;

				default:
					eventHandled = false;
					break;
				}
			}else {
				//receive keyup 
				
				if(arg1 == KeyEvent.KEYCODE_0 || arg1 == KeyEvent.KEYCODE_8
						||arg1 == KeyEvent.KEYCODE_3
						||arg1 == KeyEvent.KEYCODE_7
						||arg1 == KeyEvent.KEYCODE_6
						||arg1 == KeyEvent.KEYCODE_1
						||arg1 == KeyEvent.KEYCODE_2
						||arg1 == KeyEvent.KEYCODE_4
						||arg1 == KeyEvent.KEYCODE_9
						||arg1 == KeyEvent.KEYCODE_5){					
					
					// eventHandled is already true here, so every key-up returns true, digit or
					// not.
					eventHandled = true;
					
				}
			}
			return eventHandled;
		}
		/**
		 * Wraps the given value as the current field of a composed data string and writes it to
		 * the source-switch config.
		 */
		public void switchSource(String currentval)
		{
			SkyDataComposer data = new SkyDataComposer();
			data.addValue("current", currentval);					
			SkyFactory.configService.setConfig("SKY_CFG_TV_FACTORY_SETUP_SWITCH_SOURCE", data.toString());					
		}

        /**
         * initUI builds subclass views once; updateUI refreshes them and is also called for every
         * row by Scene.updateScene.
         */
        protected abstract void initUI();
        public abstract void updateUI();
        
		/**
		 * The return values of the left and right hooks are ignored by onKey; only onKeyEnter's
		 * result is passed on.
		 */
		protected abstract boolean onKeyLeft();
		protected abstract boolean onKeyRight();
		protected abstract boolean onKeyEnter();
		

		
		/**
		 * A disabled row turns its title grey and is also made unfocusable, which makes
		 * Scene.setFocus skip it.
		 */
		@Override
		public void setEnabled(boolean enabled) {
			if (ItxtTitle != null) {
				if (enabled) {
					ItxtTitle.setTextColor(Color.argb(0xff, 0x80, 0xff, 0xff));
				} else {
					ItxtTitle.setTextColor(Color.argb(0xff, 0x80, 0x80, 0x80));
				}
			}
			super.setEnabled(enabled);
			super.setFocusable(enabled);
		}
		private static long lastTime = 0;
		private static long currTime = 0;
		private static int minKeyInterval = 180;		
		private static boolean reduceInterval = false;; 
		private void recordInterval()	{
			currTime = System.currentTimeMillis();
			long interval = currTime - lastTime;
			if(interval<minKeyInterval)		{
				lastTime = currTime;
				reduceInterval = true;		
			}		else	{
				lastTime = currTime;
				reduceInterval = false;
			}	
		}
		private void showBarcodeByCombKey()	{
			if(reduceInterval){
				reduceInterval = false;

				String strDef = SkyFactory.configService.getConfig("SKY_CFG_TV_VOLUME");
				int curValue = new SkyDataDecomposer(strDef).getIntValue("current");
				if(curValue == 0){
					showBarcode();
				}
				
			}
		}

		/**
		 * Used by key codes 721 and 726 to open the barcode hotkey dialog.
		 */
		private void showBarcode()	{
            HotkeyDialog Bar = new HotkeyDialog(mContext, "BarCode");
			Bar.show();
		}
		
		private void factoryReset()	{
			System.out.println("settingitem-------receice facreset!!!!");
			SkyPlugin.getInstance();
			System.out.println("settingitem------->>>>>>>rst reset  toast1!!!!");
			Toast toast1= Toast.makeText(iContext, "Hi,恢复调测中，请等待", Toast.LENGTH_LONG);
			toast1.show();
			
			 
			new Thread(){
			    @Override
			    public void run() { 
					SkyData data = new SkyData();
					data.add("CURRENTVAL", String.valueOf(0));
				    SkyPlugin.getInstance().setConfig("SKY_CFG_TV_FACTORY_RESETKEYMODE", data);//恢复调测	
			     } 
			}.start();
			Toast toast2= Toast.makeText(iContext, "Hi, 恢复调测--->OK", Toast.LENGTH_LONG);
			toast2.show();
		}
		
		private void factoryOutset()	{
			SkyPlugin.getInstance();
			Toast toast1= Toast.makeText(iContext, "Hi,出厂中，请等待", Toast.LENGTH_LONG);
			toast1.show();	
			 
			new Thread(){
			    @Override
			    public void run() { 
					SkyData data = new SkyData();
					data.add("CURRENTVAL", String.valueOf(0));
				    SkyPlugin.getInstance().setConfig("SKY_CFG_TV_FACTORY_RELEASE", data);//出厂	
			     } 
			}.start();
			Toast toast2= Toast.makeText(iContext, "Hi, 出厂中--->OK", Toast.LENGTH_LONG);
			toast2.show();
		}
			
}
