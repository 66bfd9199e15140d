/*
 * Shows one configuration value as an editable factory-menu row, reading it from
 * `SkyFactory.configService` and writing changes back. Range and enum items are stepped with
 * left/right and wrap around at either end. Input-value items open a dialog on left, right or
 * enter, and the dialog reports back through `onResult`. `updateUI` fills `curValue` and, on its
 * first call, `valueList`, so it must run before `decValue` or `incValue`. A write result of 1
 * refreshes only this row and 2 refreshes the whole scene, both here and in `onResult`.
 */
package com.obbetia.factory.factorymenu;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.obbetia.config.SkyConfigDefs;
import com.obbetia.config.SkyConfigType;
import com.obbetia.defines.SkyModuleDefs;
import com.obbetia.factory.FactoryCmdHandler;
import com.obbetia.factory.SkyFactory;
import com.obbetia.factory.dialog.IFacDialog;
import com.obbetia.factory.dialog.InputDialog;
import com.obbetia.factory.dialog.LongHexInputDialog;
import com.obbetia.factory.dialog.MacDialog;
import com.obbetia.factory.dialog.ProjectIdDialog;
import com.obbetia.factory.dialog.SafeModeView;
import com.obbetia.framework.SkyCmd;
import com.obbetia.logger.Logger;
import com.obbetia.factory.menu.MenuItem;
import com.obbetia.service.skycmd.CommonCmd;
import com.obbetia.utils.SkyDataComposer;
import com.obbetia.utils.SkyDataDecomposer;

public class SettingItemData extends SettingItem implements IFacDialog {

	public SettingItemData(Context context, MenuItem smi, Scene scene) {
		super(context, smi, scene);
	}

	@Override
	protected void initUI() {
	}

	@Override
	public void onFocusChange(View v, boolean arg1) {
		// Focused text is yellow; unfocused text returns to the same cyan that `setEnabled(true)`
		// uses.
		super.onFocusChange(v, arg1);
		if (arg1) {
			Logger.i("getFocus!!");
			txtValue.setTextColor(Color.argb(255, 255, 255, 0));
		} else {
			Logger.i("lostFocus!!");
			txtValue.setTextColor(Color.argb(255, 128, 255, 255));
		}
	}

	/**
	 * Wraps the value under the "current" key before writing it, and always returns true whatever
	 * the write result.
	 */
	protected boolean setValue(String value) {
		SkyDataComposer composer = new SkyDataComposer();

		composer.addValue("current", value);
		int r = SkyFactory.configService.setConfig(mSkyMenuItem.getMenuId(),
												   composer.toString());
		if(r == 1) {
			sync(mSkyMenuItem.getMenuId(), value);
			updateUI();
		} else if(r == 2) {
			mScene.updateScene();
		}
		
		// After a safe-mode change, the config is read back and the shared `SafeModeView` is shown
		// or hidden to match. `getInstance` may return null, so each branch checks for it.
		if(mSkyMenuItem.getIcon().equals("SafeMode"))
        {
			SafeModeView safemode = SafeModeView.getInstance(mContext);
			if(isSafeMode())
			{
				if(safemode != null)
					safemode.show();
			}
			else
			{
				if(safemode != null)
					safemode.dismiss();
			}
        }
		return true;
	}

	/**
	 * Steps the value down and writes it through `setValue`; it always returns an empty string.
	 * Other config types are left unchanged.
	 */
	public String decValue() {
		if (cfg.equals(SkyConfigType.SKY_CONFIG_RANGE.toString())) {
			int iValue = Integer.parseInt(curValue);
			// Range example with min 0, max 100, step 10: 35 becomes 25, 5 is clamped to 0, and 0
			// wraps to 100. With no step the value drops by 1.
			if (iValue <= Integer.parseInt(valueList[0])) {
				curValue = valueList[1];
			} else {
				if (ValueStep != null)
					curValue = String.valueOf(Math.max(iValue
							- Integer.parseInt(ValueStep), Integer.parseInt(valueList[0])));
				else
					curValue = String.valueOf(iValue - 1);
			}

			setValue(curValue);
		} else if (cfg.equals(SkyConfigType.SKY_CONFIG_ENUM.toString())) {
			int i;
			for (i = 0; i < valueList.length; i++) {
				if (valueList[i].equals(curValue))
					break;
			}

			// If `curValue` is not in the list, the loop ends with i equal to the length, so this
			// also picks the last entry, as it does when the value is at index 0.
			if (i > 0)
				curValue = valueList[i - 1];
			else
				curValue = valueList[valueList.length - 1];
			
			setValue(curValue);
		}
		return "";
	}

	/**
	 * Mirror of `decValue`: the range value rises by the step, clamped at max, and wraps to min
	 * once it is at or above max. The enum moves to the next entry.
	 */
	public String incValue() {
		if (cfg.equals(SkyConfigType.SKY_CONFIG_RANGE.toString())) {
			int iValue = Integer.parseInt(curValue);
			if (iValue >= Integer.parseInt(valueList[1])) {
				curValue = valueList[0];
			} else {
				if (ValueStep != null)
					curValue = String.valueOf(Math.min(Integer.parseInt(ValueStep)
							+ iValue, Integer.parseInt(valueList[1])));
				else
					curValue = String.valueOf(iValue + 1);
			}

			setValue(curValue);
		} else if (cfg.equals(SkyConfigType.SKY_CONFIG_ENUM.toString())) {
			int i;
			for (i = 0; i < valueList.length; i++) {
				if (valueList[i].equals(curValue))
					break;
			}

			// If `curValue` is first or absent, the loop leaves i at its index or at the length.
			// The last entry and an absent value both wrap to entry 0.
			if (i < valueList.length - 1)
				curValue = valueList[i + 1];
			else
				curValue = valueList[0];
			
			setValue(curValue);
		}
		return "";
	}

	@Override
	protected boolean onKeyLeft() {
		Logger.i("onKeyLeft  cfg="+cfg);
		// Input-value items have nothing to step, so both arrows open the same dialog as enter.
		if (cfg.equals(SkyConfigType.SKY_CONFIG_INPUT_VALUE.toString())) {
			onKeyEnter();
		} else {
			decValue();
		}
		return true;
	}

	@Override
	protected boolean onKeyRight() {
		Logger.i("onKeyRight  cfg="+cfg);
		if (cfg.equals(SkyConfigType.SKY_CONFIG_INPUT_VALUE.toString())) {
				onKeyEnter();
		} else {
			incValue();
		}
		return true;
	}

	@Override
	protected boolean onKeyEnter() {
		Logger.i("tester SettingItemData onKeyEnter");
		// Other config types ignore enter but still report the key as handled. "projectid" and
		// "tunerid" share `ProjectIdDialog`. Each dialog is given this item so it can call
		// `onResult`.
		if (cfg.equals(SkyConfigType.SKY_CONFIG_INPUT_VALUE.toString())) {
			if(mSkyMenuItem.getIcon().equals("macaddr")) {
				MacDialog d = new MacDialog(mContext, mSkyMenuItem, mScene);
				d.setIFacDialog(this);
				d.show();
			} else if(mSkyMenuItem.getIcon().equals("longhexdata")) {
				LongHexInputDialog d = new LongHexInputDialog(mContext, mSkyMenuItem, mScene, 4);
				d.setIFacDialog(this);
				d.show();
			} else if(mSkyMenuItem.getIcon().equals("projectid")) {
				ProjectIdDialog d = new ProjectIdDialog(mContext, mSkyMenuItem, mScene);
				d.setIFacDialog(this);
				d.show();
			} else if(mSkyMenuItem.getIcon().equals("tunerid")) {
				ProjectIdDialog d = new ProjectIdDialog(mContext, mSkyMenuItem, mScene);
				d.setIFacDialog(this);
				d.show();
			} else {
				InputDialog d = new InputDialog(mContext,
					  mSkyMenuItem.getMenuId(),SkyFactory.skyresmanager.getText(mSkyMenuItem.getText()));
				d.setIFacDialog(this);
				d.show();
			}
		}
		return true;
	}

	@Override
	public void updateUI() {
		String str = SkyFactory.configService.getConfig(mSkyMenuItem
				.getMenuId());
		SkyDataDecomposer decomposer = new SkyDataDecomposer(str);
		curValue = decomposer.getStringValue("current");

		ValueType = decomposer.getStringValue("type");
		ValueStep = decomposer.getStringValue("step");
		disValue = decomposer.getStringValue("disvalue");

		// A disabled item stores "@string/" followed by the disable state name. The row then shows
		// `disValue` when the config has one, otherwise "0".
		if (curValue.equals("@string/"
				+ SkyConfigDefs.SKY_CFG_COMMON_STATE.SKY_CFG_COMMON_STATE_DISABLE
						.toString())) {
			setEnabled(false);

			txtValue.setText("0");
			if (disValue != null) {
				txtValue.setText(disValue);
			}
		} else {
			// `setEnabled(true)` sets the text to cyan, so it is skipped while focused to keep the
			// yellow focus colour.
			if (!isFocused()) {
				setEnabled(true);
			}

			if (cfg.equals(SkyConfigType.SKY_CONFIG_RANGE.toString())) {
				// The bounds are read only while `valueList` is still null, so later calls keep
				// the first min and max.
				if (valueList == null) {
					valueList = new String[2];
					valueList[0] = decomposer.getStringValue("min");
					valueList[1] = decomposer.getStringValue("max");
				}

				if (ValueType != null && ValueType.equals("HEX")) {
					// The stored value is decimal; for example "255" is shown as "ff".
					curValueHex = Integer.toHexString(Integer.parseInt(curValue));
					txtValue.setText(curValueHex);
				} else {
					txtValue.setText(curValue);
				}

			} else if (cfg.equals(SkyConfigType.SKY_CONFIG_ENUM.toString())) {
				if (valueList == null) {
					// The list is built from keys "enum0" up to "enum" + (enumCount - 1), once
					// only. Entries are resource keys, and the display resolves them through
					// `skyresmanager`.
					valueList = new String[decomposer.getIntValue("enumCount")];
					for (int i = 0; i < decomposer.getIntValue("enumCount"); i++) {
						valueList[i] = decomposer.getStringValue(String.format(
								"enum%d", i));
					}
				}

				txtValue.setText(SkyFactory.skyresmanager.getText(curValue));
			} else if (cfg.equals(SkyConfigType.SKY_CONFIG_INPUT_VALUE.toString())) {
				if (ValueType != null && ValueType.equals("HEX")) {
					curValueHex = Integer.toHexString(Integer.parseInt(curValue));
					txtValue.setText(curValueHex);
				} else {
					txtValue.setText(curValue);
				}
			} else {
				txtValue.setText(curValue);
			}
		}
	}

	@Override
	public void onResult(int r) {
		if(r == 1) {
			updateUI();
		} else if(r == 2) {
			mScene.updateScene();
		}
	}
	
	/**
	 * Enabled text is cyan and disabled text grey. Focusability follows the enabled state, so a
	 * disabled row cannot take focus.
	 */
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

	protected void sync(String id, String value) {
		if(this.mSkyMenuItem.getMenuId().equals("SKY_CFG_TV_FACTORY_SETUP_RING_DISAPPEAR")) {
			SkyCmd command = CommonCmd.setEnvCmd("RING_DISAPPEAR_TIME", value.substring("@string/".length()));
			FactoryCmdHandler.getInstance().sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, command);
		}
	}
		
	public static boolean isSafeMode()
    {
		SkyDataDecomposer decomposer = new SkyDataDecomposer(SkyFactory.configService.getConfig("SKY_CFG_TV_FACTORY_SETUP_SAFEMODE"));
        String safemode = decomposer.getStringValue("current");
        String[] result = safemode.split("/");
        System.out.println("safemode 111 " + result[1]);
        System.out.println("safemode 222 " + SkyConfigDefs.SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE.SKY_CFG_TV_ON_MODE.toString());
        if(result[1].equals(SkyConfigDefs.SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE.SKY_CFG_TV_ON_MODE.toString()))
        {
        	 return true;
        }
        return false;
    }
}
