/*
 * Shows one configuration value as a read-only factory-menu row. Its key handlers consume left,
 * right and enter without changing anything, and its enabled colours match the editable rows.
 */
package com.obbetia.factory.factorymenu;

import android.content.Context;
import android.graphics.Color;

import com.obbetia.config.SkyConfigDefs;
import com.obbetia.factory.SkyFactory;
import com.obbetia.logger.Logger;
import com.obbetia.factory.menu.MenuItem;
import com.obbetia.utils.SkyDataDecomposer;

public class SettingItemInfo extends SettingItem {
	public SettingItemInfo(Context context, MenuItem smi, Scene scene) {
		super(context, smi, scene);
		
		Logger.i("SettingItemInfo");
	}

	@Override
	public void updateUI() {
		// The value is compared with the bare disable state name, without an "@string/" prefix.
		// When disabled, `disValue` replaces the text only if the config has one, and the row
		// turns grey and unfocusable.
		SkyDataDecomposer decomposer = new SkyDataDecomposer(SkyFactory.configService.getConfig(mSkyMenuItem
				.getMenuId()));
		String v = decomposer.getStringValue("current");
		disValue = decomposer.getStringValue("disvalue");		
		if(v.equals(SkyConfigDefs.SKY_CFG_COMMON_STATE.SKY_CFG_COMMON_STATE_DISABLE.toString())) {
			if(disValue  != null) {
				v = disValue;
			}
			
			setEnabled(false);
		}

		txtValue.setText(v);
		Logger.i("SettingItemInfo v:" + v);
	}

	@Override
	protected void initUI() {
	}

	@Override
	protected boolean onKeyLeft() {
		return true;
	}

	@Override
	protected boolean onKeyRight() {
		return true;
	}

	@Override
	protected boolean onKeyEnter() {
		return true;
	}

	@Override
	public void setEnabled(boolean b) {
		if (txtValue != null) {
			if(b) {
				txtValue.setTextColor(Color.argb(255, 128, 255, 255));
			} else {
				txtValue.setTextColor(Color.argb(255, 128, 128, 128));
			}
		}
		
		super.setEnabled(b);
		
		super.setFocusable(b);
	}
}
