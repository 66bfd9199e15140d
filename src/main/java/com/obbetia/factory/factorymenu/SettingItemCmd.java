/*
 * Menu row for command-style items that show no value of their own: Enter opens a dialog, launches
 * an app or jumps to a page, depending on the item's type, config type and icon string. Left and
 * right repeat Enter only for single-type configs, and every key hook returns false. Dialogs
 * opened here get this row as their IFacDialog and report back through onResult, which refreshes
 * the row or the whole Scene.
 */
package com.obbetia.factory.factorymenu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.view.View;

import com.obbetia.config.SkyConfigType;
import com.obbetia.factory.SkyFactory;
import com.obbetia.factory.dialog.ColorCoordinate;
import com.obbetia.factory.dialog.ConfigDialog;
import com.obbetia.factory.dialog.DirectiveDialog;
import com.obbetia.factory.dialog.EntryPointDialog;
import com.obbetia.factory.dialog.IFacDialog;
import com.obbetia.factory.dialog.PasswordDialog;
import com.obbetia.logger.Logger;
import com.obbetia.factory.menu.MenuItem;
import com.obbetia.ui.SkyContext;

import java.util.List;

public class SettingItemCmd extends SettingItem implements IFacDialog {
		
	public SettingItemCmd(Context context,MenuItem smi,Scene scene) {
		super(context,smi,scene);
	}

	/**
	 * No extra views: the row keeps only the title and value text views from SettingItem.
	 */
	protected void initUI() {
		
		
	}
	
	@Override
	public void updateUI() {
		
	
	}

	
	@Override
	public void onFocusChange(View v,boolean hasFocus) {
		super.onFocusChange(v,hasFocus);
		
		if (hasFocus) {
			Logger.i("getFocus!!");
			txtValue.setTextColor(Color.argb(0xff, 0xff, 255, 0));
		} else {
			Logger.i("lostFocus!!");
			txtValue.setTextColor(Color.argb(0xff, 0x80, 0xff, 0xff));
		}
	}
	
	
	/**
	 * Only single-type configs react to left; the return is ignored by SettingItem.onKey, which
	 * marks the key handled.
	 */
	@Override
	protected boolean onKeyLeft() {
    	String ct = SkyFactory.configService.getConfigType(mSkyMenuItem.getMenuId());
		// 单进单出是左右键盘功能
    	if(SkyConfigType.SKY_CONFIG_SINGLE.toString().equals(ct))
    		onKeyEnter();
		return false;
	}
	
	@Override
	protected boolean onKeyRight() {
    	String ct = SkyFactory.configService.getConfigType(mSkyMenuItem.getMenuId());
		// 单进单出是左右键盘功能
    	if(SkyConfigType.SKY_CONFIG_SINGLE.toString().equals(ct))
    		onKeyEnter();
		return false;
	}

	@Override
	protected boolean onKeyEnter() {
		Logger.i("trace SettingItemCmd onKeyEnter");
		// Non-custom items branch on config type; custom items open a password dialog when
		// getIconSelected is non-empty and otherwise go straight to nextPageNo.
		if(!mSkyMenuItem.getType().toString().equals("SKY_MENUITEM_CUSTOM"))
    	{
    		String ct = SkyFactory.configService.getConfigType(mSkyMenuItem.getMenuId());
    		// 单进单出
        	if(SkyConfigType.SKY_CONFIG_SINGLE.toString().equals(ct))
        	{    
        		if (mSkyMenuItem.getType().toString().equals("SKY_MENUITEM_CONFIG")) {
	    			ConfigDialog d = new ConfigDialog(mContext,mSkyMenuItem);
	                d.setIFacDialog(this);
	                d.show();		    		                
        		} else if(mSkyMenuItem.getType().toString().equals("SKY_MENUITEM_DIRECTIVE")) {
                    DirectiveDialog d = new DirectiveDialog(mContext,mSkyMenuItem.getMenuId());
                    d.setIFacDialog(this);
                    d.show();   
        		}
        		
	    	} 
        	else 
        	{
        		// Other config types are told apart by the icon string, which selects a dialog or,
        		// for PackageInstaller, starts the installer activity only if that package is
        		// installed.
        		if(mSkyMenuItem.getIcon().equals("EnterPoint"))	{
	        		Logger.i("trace equals('EnterPoint')");
        			EntryPointDialog ed = new EntryPointDialog(mContext);
	    			ed.setIFacDialog(this);
	    			ed.show();    				        			
	        	} 
	        	else if(mSkyMenuItem.getIcon().equals("ColorCoordinate"))
	        	{
	        		Logger.i("trace equals('ColorCoordinate')");
	        		ColorCoordinate cc = new ColorCoordinate(mContext);
	        		cc.setIFacDialog(this);
	        		cc.show();

	        	} else if(mSkyMenuItem.getIcon().equals("PackageInstaller")) {

					if(checkAppInstalled(SkyContext.context, "com.obbetia.rd2")){
						Intent intent = new Intent();
						ComponentName cn=new ComponentName("com.obbetia.rd2","com.obbetia.rd2.RD2PackageInstaller");
						intent.setComponent(cn);
						SkyContext.context.startActivity(intent);
					}
        		}
        	}
    	} 
    	else 
    	{
    		String IconSelected = mSkyMenuItem.getIconSelected().toString();

   			Logger.d("curItemView:" + mSkyMenuItem.getMenuId() + "IconSelected:" + IconSelected);
			if(!IconSelected.equals("")) {
	    		PasswordDialog d = new PasswordDialog(mContext,mSkyMenuItem,mScene);
	    		d.setIFacDialog(this);
	    		d.show();
			}  else {
				mScene.gotoPage(nextPageNo);
			}
    		
    	}
    	
		
		// Always false, so SettingItem.onKey reports Enter as unhandled.
		return false;
	}

	@Override
	public void onResult(int result) {
		// Result 1 refreshes this row, which does nothing here because updateUI is empty; result 2
		// refreshes every row of the Scene; any other value is ignored.
		if(result == 1)
			updateUI();
		else if(result == 2)
			mScene.updateScene();
		
	}
	/**
	 * Linear scan of all installed packages; a null list counts as not installed.
	 */
	public boolean checkAppInstalled(Context context, String packageName) {
        List<PackageInfo> mPackageInfo = context.getPackageManager().getInstalledPackages(0);
        if(mPackageInfo != null) {
            for (int i = 0; i < mPackageInfo.size(); i++) {
                String tempName = mPackageInfo.get(i).packageName;
                if(tempName != null && tempName.equals(packageName)) {
                    System.out.println("chk Package[" + packageName + "]:is installed.");
                    return true;
                }
            }
            return false;
        }else {
            return false;
        }
    }
}
