/*
 * Exposes factory-menu settings of the TV through one string-dispatched invoke method. Each "Get…"
 * or "Set…" name maps onto calls on the Tv instance, TvCustomerAPI customer data, system or
 * bootloader properties, files, or Android services. creatTvManager has to run first: it stores
 * the Tv handle and Context in static fields that nearly every branch dereferences. An EEPROM byte
 * editor keeps its page, offset and staged data byte in static fields between calls. Overscan
 * values go through two handleOverscan overloads. Setters and unmatched names return null; getters
 * return boxed Boolean, Integer or String values.
 */
package com.obbetia.factory.provider;

import android.amlogic.Tv;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.SystemProperties;
import android.util.Log;

import android.amlogic.TvCustomerAPI;
import com.obbetia.factory.staticdata.StaticMethod;
import com.obbetia.framework.skysdk.plugins.SkyPluginParam;
import com.elraro.system.plugin.TCConfigPlugin;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class Provider {

	/**
	 * Shared Tv handle set by creatTvManager; it stays null until then, so invoke branches that
	 * use it throw NullPointerException if called earlier.
	 */
	public static Tv tv_inst = null;

	/**
	 * Tracks whether CopyLog last started or stopped the log service; it is only this class's own
	 * toggle, not a query of the service.
	 */
	private static Boolean logService = false;

	/**
	 * Context kept for starting and stopping the log service and for launching the barcode
	 * activity.
	 */
	private static Context configContext;

	/**
	 * EEPROM page for the byte editor; the address used everywhere is page * 256 + offset.
	 */
	private static int EEPPage = 0;

	private static int EEPOffset = 0;

	/**
	 * Staged EEPROM byte: read when page or offset changes, replaced by SetEEPData, written to the
	 * device only by SaveEEPData.
	 */
	private static int EEPData = 0;

	public void creatTvManager(Context c) {
		TvCustomerAPI.setContext(c);
		tv_inst = TvCustomerAPI.getTvInst();
		configContext = c;

		// Preloads the staged byte from address 0 * 256 + 0 = 0 while page and offset still hold
		// their initial zeros.
		EEPData = tv_inst.SSMReadOneByte(EEPPage * 256 + EEPOffset);
	}

	public Object invoke(String functionname, Class<?> returntype, Object... parameters) {
		if (functionname.equals("GetFacSingleKey")) {
			// Customer data byte 1 means on; any other stored value reads as false.
			return 1 == TvCustomerAPI.SSMReadCustomerDataOneByte(TvCustomerAPI.CUSTOM_DATA_INFO.CC_FAC_SINGLE_KEY_OFFSET.ordinal()) ? true : false;
		} else if (functionname.equals("SetFacSingleKey")) {
			TvCustomerAPI.SSMWriteCustomerDataOneByte(
					TvCustomerAPI.CUSTOM_DATA_INFO.CC_FAC_SINGLE_KEY_OFFSET.ordinal(),
					((Boolean) parameters[0]) == true ? 1 : 0);
			return null;
		} else if (functionname.equals("GetHDCPSource")) {
			// Compares against the integer form of the switch-on enum, so only that exact stored
			// value reports true.
			return Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON.toInt() == tv_inst
					.SSMReadUsingDefaultHDCPKeyFlag() ? true : false;

		} else if (functionname.equals("SetHDCPSource")) {
			tv_inst.SSMSaveUsingDefaultHDCPKeyFlag(((Boolean) parameters[0]) == true ? 1 : 0);
			return null;
		} else if (functionname.equals("GetUBOOTSwitch")) {
			// The auto-upgrade switch is reported as a string; only "1" counts as on.
			return "1".equals(TvCustomerAPI.getAutoUpgradeSwitch()) ;
		} else if (functionname.equals("SetUBOOTSwitch")) {
			TvCustomerAPI.setAutoUpgradeSwitch((Boolean) parameters[0]);
			return null;
		} else if (functionname.equals("GetPanelName")) {
			return tv_inst.SSMReadPanelType();
		} else if (functionname.equals("SetPanelName")) {
			tv_inst.SSMSavePanelType((Integer) (parameters[0]));
			// Besides saving the panel type, this sets a persistent property, so changing the
			// panel also affects that menu flag.
			tv_inst.MiscPropertySet("persist.sky.build.remove_menu", "true");
			return null;
		} else if (functionname.equals("GetUartMode")) {
			return tv_inst.FactorySSMGetSerialOnOffFlag() == 1;
		} else if (functionname.equals("SetUartMode")) {
			boolean status = ((Boolean) parameters[0]) == true;

			//同时修改串口输出状态
			tv_inst.FactorySSMSaveSerialOnOffFlag(status ? 1 : 0);
			// Turning UART on also sets console debug off and the serial command switch off, so
			// UART mode and console mode are not left on together.
			if (status)
			{
				tv_inst.MiscPropertySet("ubootenv.var.console_debug", "off");
				tv_inst.SSMSaveSerialCmdSwitchStatus(Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF.toInt());
			}

			return null;
		} else if (functionname.equals("GetConsoleMode"))
		{
			return (1 ==  tv_inst.SSMReadSerialCmdSwitchStatus()) ? true : false;
		}
		else if (functionname.equals("SetConsoleMode"))
		{
			// Enabling the console clears the UART flag first, the mirror of SetUartMode;
			// disabling only turns console output and the command switch off and leaves the UART
			// flag untouched.
			if (((Boolean) parameters[0]) == true)
			{
				tv_inst.FactorySSMSaveSerialOnOffFlag(Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF.toInt());
				//修改串口输出
				tv_inst.MiscPropertySet("ubootenv.var.console_debug", "ttyS0,115200n8");
				tv_inst.SSMSaveSerialCmdSwitchStatus(1);
			}
			else {		
				tv_inst.MiscPropertySet("ubootenv.var.console_debug", "off");
				tv_inst.SSMSaveSerialCmdSwitchStatus(0);
			}
			return null;
		}
		else if (functionname.equals("GetMacAddress")) {
			int mac_addr_buf[] = { 0, 0, 0, 0, 0, 0 };
			tv_inst.SSMReadMacAddress(mac_addr_buf);
			// The six MAC entries are passed with format "%02X" and a ":" separator to build the
			// displayed string.
			String userinputstr = TvCustomerAPI.transIntBufToString("%02X", 6, mac_addr_buf, ":");
			return userinputstr;
		} else if (functionname.equals("SetMacAddress")) {
			String userinputstr = (String) (parameters[0]);
			// The string is parsed back with the same format and separator; an empty result skips
			// the save, so an unparsable input changes nothing.
			int tmp_buf[] = TvCustomerAPI.transStringToIntBuf("%02X",userinputstr, ":");
			if (tmp_buf.length > 0)
				tv_inst.SSMSaveMacAddress(tmp_buf);
			return null;
		} else if (functionname.equals("GetBootcodeVersion")) {
			return tv_inst.MiscGetUbootVersion();
		} else if (functionname.equals("GetEEPROMdate")) {
			int e2prom_date_buf[] = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
			tv_inst.SSMReadDeviceDate(e2prom_date_buf);
			// The ten date entries are formatted with "%c" and no separator, so each stored int is
			// rendered as one character.
			String userinputstr = TvCustomerAPI.transIntBufToString("%c", 10,
					e2prom_date_buf, "");
			return userinputstr;
		}
		else if (functionname.equals("GetADCStatus")) {
			int ret = TvCustomerAPI.SSMReadCustomerDataOneByte(
					TvCustomerAPI.CUSTOM_DATA_INFO.CC_FAC_ADC_STATUS.ordinal()) ;
			// 0x55 maps to the success text and 0x02 to the failure text; every other byte,
			// including 0, maps to the not-calibrated text.
			if (ret == 0x55) return "成功";
			else if (ret == 0x02) return "失败";
			else return "未校正";
		}
		else if (functionname.equals("GetColorTemp")) {

			// Reads the color temperature of the current source and converts it to a menu index
			// through the index table; SetColorTemp goes the other way through
			// colorTemperture_buf.
			return TvCustomerAPI.GetUIBufferIndex(tv_inst.GetColorTemperature(tv_inst
				.GetSrcInputType()),TvCustomerAPI.colorTemperture_ind_buf);
		
		} else if (functionname.equals("SetColorTemp")) {
			// parameters[0] is a menu index into colorTemperture_buf; an index outside the array
			// throws ArrayIndexOutOfBoundsException.
			tv_inst.SetColorTemperature(TvCustomerAPI.colorTemperture_buf[(Integer) parameters[0]], tv_inst
					.GetSrcInputType());
			return null;
		} else if (functionname.equals("ResetColorTemp")) {
			tv_inst.FactoryResetColorTemp();
			return null;
		} else if (functionname.equals("GetColorTempDataR")) {
			
			// Each gain and offset getter and setter below works on the current input source and
			// the color temperature currently chosen for it, so values edited here apply only to
			// that pair.
			Tv.Source_Input_Type stp = tv_inst.GetSrcInputType();
			return tv_inst.FactoryGetColorTemp_Rgain((stp.toInt()), tv_inst
					.GetColorTemperature(stp));
		} else if (functionname.equals("GetColorTempDataG")) {
			
			Tv.Source_Input_Type stp = tv_inst.GetSrcInputType();
			return tv_inst.FactoryGetColorTemp_Ggain((stp.toInt()), tv_inst
					.GetColorTemperature(stp));
		} else if (functionname.equals("GetColorTempDataB")) {
			
			Tv.Source_Input_Type stp = tv_inst.GetSrcInputType();
			return tv_inst.FactoryGetColorTemp_Bgain((stp.toInt()), tv_inst
					.GetColorTemperature(stp));
		} else if (functionname.equals("GetColorTempDataRO")) {
			
			Tv.Source_Input_Type stp = tv_inst.GetSrcInputType();
			return tv_inst.FactoryGetColorTemp_Roffset((stp.toInt()), tv_inst
					.GetColorTemperature(stp));
		} else if (functionname.equals("GetColorTempDataGO")) {
			
			Tv.Source_Input_Type stp = tv_inst.GetSrcInputType();
			return tv_inst.FactoryGetColorTemp_Goffset((stp.toInt()), tv_inst
					.GetColorTemperature(stp));
		} else if (functionname.equals("GetColorTempDataBO")) {
			
			Tv.Source_Input_Type stp = tv_inst.GetSrcInputType();
			return tv_inst.FactoryGetColorTemp_Boffset((stp.toInt()), tv_inst
					.GetColorTemperature(stp));
		} else if (functionname.equals("SetColorTempDataR")) {
			
			Tv.Source_Input_Type stp = tv_inst.GetSrcInputType();
			tv_inst.FactorySetColorTemp_Rgain(stp.toInt(), tv_inst
					.GetColorTemperature(stp), ((Integer) parameters[0]));
		return null;
		} else if (functionname.equals("SetColorTempDataG")) {
			
			Tv.Source_Input_Type stp = tv_inst.GetSrcInputType();
			tv_inst.FactorySetColorTemp_Ggain(stp.toInt(), tv_inst
					.GetColorTemperature(stp), ((Integer) parameters[0]));
		return null;
		} else if (functionname.equals("SetColorTempDataB")) {
			Tv.Source_Input_Type stp = tv_inst.GetSrcInputType();
			tv_inst.FactorySetColorTemp_Bgain(stp.toInt(), tv_inst
					.GetColorTemperature(stp), ((Integer) parameters[0]));
		return null;
		} else if (functionname.equals("SetColorTempDataRO")) {
			
			Tv.Source_Input_Type stp = tv_inst.GetSrcInputType();
			tv_inst.FactorySetColorTemp_Roffset(stp.toInt(), tv_inst
					.GetColorTemperature(stp), ((Integer) parameters[0]));
		return null;
		} else if (functionname.equals("SetColorTempDataGO")) {
			
			Tv.Source_Input_Type stp = tv_inst.GetSrcInputType();
			tv_inst.FactorySetColorTemp_Goffset(stp.toInt(), tv_inst
					.GetColorTemperature(stp), ((Integer) parameters[0]));
		return null;
		} else if (functionname.equals("SetColorTempDataBO")) {
			
			Tv.Source_Input_Type stp = tv_inst.GetSrcInputType();
			tv_inst.FactorySetColorTemp_Boffset(stp.toInt() , tv_inst
					.GetColorTemperature(stp), ((Integer) parameters[0]));
		return null;
		}
		 else if(functionname.equals("RestoreSysDefSetting")){
			// Restores factory-out defaults, then removes both custom boot media files if present,
			// then waits one second before returning.
			TvCustomerAPI.SSMRestoreFactoryOutDefalut();
			File bootvideo = new File("/data/local/bootanimation.zip");
			File hotlogovedio = new File("/data/local/bootvideo.ts");
			deleteFile(bootvideo);
			deleteFile(hotlogovedio);
			StaticMethod.threadSleep(1000L);
			return null;
		} else if (functionname.equals("SetFacWarmMode")) 
		{
			// On: stores aging mode, restores aging defaults and shows test pattern 4, logged as
			// white screen.
			if ((Boolean)parameters[0] == true)
			{
				tv_inst.SSMSaveAgingMode
					(Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON.toInt());
				TvCustomerAPI.SSMResoreAgingModeDefault();
				Log.i("sqf", "white screen");
				tv_inst.FactorySetTestPattern(4);
			}
			else {
				// Off: stores aging mode off; pattern 0 (logged as disabling the white screen) is
				// used only for a stable signal, otherwise pattern 3, logged as blue screen.
				tv_inst.SSMSaveAgingMode
					(Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF.toInt());
				//信号不稳定时显示蓝屏
				if (tv_inst.GetCurrentSignalInfo().status.equals(Tv.tvin_sig_status_t.TVIN_SIG_STATUS_STABLE))
				{
					Log.i("sqf", "disable white screen");
					tv_inst.FactorySetTestPattern(0);
				}
				else
				{
					Log.i("sqf", "blue screen");
					tv_inst.FactorySetTestPattern(3);
				}
			}
			return null;
		}else if (functionname.equals("GetFacWarmMode")) {
			return tv_inst.SSMReadAgingMode() == Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON.toInt() ? true : false;
		} else if (functionname.equals("GetPanelIndex")) {
			return 1;
		} else if (functionname.equals("SetPanelIndex")) {
			return null;
		} else if (functionname.equals("GetCopyLog")) {
			return logService;
		} else if (functionname.equals("CopyLog")) {
			// Flips the flag first, so the first call starts the service and the next one stops
			// it.
			logService = !logService;
			if (logService == true) {
				Intent myIntent = new Intent("android.intent.action.logrecord");
				configContext.startService(myIntent);
				Log.i("sqf", "good, log record started");
			}
			else {
				Intent myIntent = new Intent("android.intent.action.logrecord");
				configContext.stopService(myIntent);
				Log.i("sqf", "good, log record stopped");
			}
			return null;
		} else if (functionname.equals("SetBusoffMode")) {
			// true selects bus off and false bus on; this branch has no return and ends at the
			// final return null.
			tv_inst.SSMSetBusStatus(((Boolean) parameters[0]) == true
					? Tv.CC_SSM_BUS_STATUS.CC_SSM_BUS_OFF.toInt()
					: Tv.CC_SSM_BUS_STATUS.CC_SSM_BUS_ON.toInt());
		} else if (functionname.equals("GetBusoffMode")) {
			return (tv_inst.SSMGetBusStatus() == Tv.CC_SSM_BUS_STATUS.CC_SSM_BUS_OFF
					.toInt()) ? true : false;
		} else if (functionname.equals("GetPanelFlipMirror")) {
			return 0;
		} else if (functionname.equals("SetPanelFlipMirror")) {

			return null;
		} else if (functionname.equals("GetSerialCode")) {
			return SystemProperties.get("third.get.barcode");
		} else if (functionname.equals("GetCurSource")) {
			return getCurSource();
		} else if (functionname.equals("SetCurSource")) {
			
			return null;
		}

		else if (functionname.equals("outset")) {
			// Same restore and file removal as RestoreSysDefSetting, but it sleeps before deleting
			// and three more seconds after, and falls through to the final return null.
			TvCustomerAPI.SSMRestoreFactoryOutDefalut();
			StaticMethod.threadSleep(1000L);
			File bootvideo = new File("/data/local/bootanimation.zip");
			File hotlogovedio = new File("/data/local/bootvideo.ts");
			deleteFile(bootvideo);
			deleteFile(hotlogovedio);
			StaticMethod.threadSleep(3000L);
		} else if (functionname.equals("factoryreset")) {			
			// Uses reprocess init instead of factory-out restore, removes boot media, then turns
			// Bluetooth on only when an adapter exists and is off.
			TvCustomerAPI.SSMReprocessInit();
			File bootvideo = new File("/data/local/bootanimation.zip");
			File hotlogovedio = new File("/data/local/bootvideo.ts");
			deleteFile(bootvideo);
			deleteFile(hotlogovedio);
			
			// 蓝牙未打开时打开蓝牙
			BluetoothAdapter bAdapt = BluetoothAdapter.getDefaultAdapter();
			if(bAdapt != null && bAdapt.isEnabled() == false)
			{
				Log.i("sqf", "open bluetooth.");
				bAdapt.enable();
			}
		}
		else if (functionname.equals("ReprocessInit")) {
			TvCustomerAPI.SSMReprocessInit();
			return null;
		}
		else if (functionname.equals("Get3DState")){
			// Returns 0 only when the 3D mode equals the ordinal of MODE_3D_CLOSE, 1 for any other
			// mode.
			return tv_inst.Get3DMode() == Tv.Mode_3D.MODE_3D_CLOSE.ordinal()?0:1;
		}
		else if (functionname.equals("SetScalerAutoColor")) {
			tv_inst.RunADCAutoCalibration();
	        // Waits three seconds after starting ADC calibration before returning to the caller.
	        TvCustomerAPI.DelayMs(3000);
			return null;
		}
		else if (functionname.equals("GetPoweronMode")) {
			// Falls back to "on" when the bootloader property is unset; "on" maps to 0 and any
			// other value to 1.
			String mode = tv_inst.MiscPropertyGet("ubootenv.var.stand_by","on");
			return "on".equals(mode) ? 0 : 1;
		}
		else if (functionname.equals("SetPoweronMode")) {
			// 0 stores "on" and every other integer stores "off".
			String modes = (Integer) parameters[0] == 0 ? "on" : "off";
			tv_inst.MiscPropertySet("ubootenv.var.stand_by", modes);
			return null;
		}
		else if (functionname.equals("GetStandByMode")) {
			return tv_inst.SSMReadSysRebootMode() ==1;
		} else if (functionname.equals("SetStandByMode")) {
			tv_inst.SSMSaveSysRebootMode(((Boolean) parameters[0]) == true ? 1 : 0);
			return null;
		}
		else if (functionname.equals("GetAdbMode")) {
			return tv_inst.SSMReadAdbSwitchStatus();
		}
		else if (functionname.equals("SetAdbMode"))
		{
			tv_inst.SSMSaveAdbSwitchStatus((Integer)parameters[0]);
			// The same integer is saved in SSM and written as its decimal string to the persistent
			// adb property.
			tv_inst.MiscPropertySet("persist.service.adb.enable", String.valueOf((Integer) parameters[0]));
			return null;	
		}
		else if (functionname.equals("GetEEPPage")) {
			return EEPPage;
		}
		else if (functionname.equals("SetEEPPage")) {
			EEPPage = (Integer) parameters[0];
			// Changing page or offset rereads the byte at the new address, discarding any staged
			// value not yet saved. Example: page 2, offset 16 reads address 2 * 256 + 16 = 528.
			EEPData = tv_inst.SSMReadOneByte(EEPPage * 256 + EEPOffset);
			return null;
		}
		else if (functionname.equals("GetEEPOffset")) {

			return EEPOffset;
		}
		else if (functionname.equals("SetEEPOffset")) {

			EEPOffset = (Integer) parameters[0];
			EEPData = tv_inst.SSMReadOneByte(EEPPage * 256 + EEPOffset);
			return null;
		}
		else if (functionname.equals("GetEEPData")) {

			return EEPData;
		}
		else if (functionname.equals("SetEEPData")) {

			EEPData = (Integer) parameters[0];
			return null;
		}
		else if (functionname.equals("SaveEEPData")) {

			// Writes the staged byte to page * 256 + offset; SetEEPData alone changes nothing on
			// the device.
			tv_inst.SSMWriteOneByte(EEPPage * 256 + EEPOffset, EEPData);
			return null;
		}
		else if (functionname.equals("InitEeprom")) {

			tv_inst.SSMInitDevice();
			return null;
		}
		else if (functionname.equals("ReadEEPToFile")) {
			DataOutputStream out = null;
			// Candidate mount points are tried in this order; only the first one that is a
			// directory is used.
			String[] availablePaths = {"/mnt/sda1", "/mnt/sdb1", "/mnt/sdc1", "/mnt/sdd1","/mnt/sdcard"};
			File availableFile = new File("");
			
			int i = 0;
			for(; i < availablePaths.length; i++)
			{
				File tmp = new File(availablePaths[i]);
				if(tmp.isDirectory())
				{
					Log.i("sqf", "ready to write file to path : " +  availablePaths[i]);
					try {
						out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(tmp + "/e2prom.bin")));
						
						// Reads the first 4096 EEPROM bytes as ints and keeps only the low 8 bits
						// of each when casting to byte.
						int[] r_data_buf = new int[4096];
						byte[] w_data_buf = new byte[4096];
						tv_inst.SSMReadNBytes(0, 4096, r_data_buf);
						for(int j = 0; j < 4096; j++)
						{
							w_data_buf[j] = (byte) r_data_buf[j];
						}
						out.write(w_data_buf, 0, 4096);
						
						out.close();

					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						if (out != null) {
							try { out.close(); } catch (Exception e) { e.printStackTrace(); }
						}
					}
					// Breaks after the first directory whether or not the write succeeded, so
					// later paths are not tried.
					break;
				}
			}
			// i reaches the array length only if no candidate was a directory.
			if(i==availablePaths.length)
			{
				Log.w("sqf", "no path found");
			}
			/**
			 * 读取eprom数据，写入到本地文件
			 */
			return null;
		}
		else if (functionname.equals("WriteFileToEEP")) {
			DataInputStream in = null;
			String[] availablePaths = {"/mnt/sda1", "/mnt/sdb1", "/mnt/sdc1", "/mnt/sdd1","/mnt/sdcard"};
			File availableFile = new File("");
			
			int i = 0;
			for(; i < availablePaths.length; i++)
			{
				// Searches the same mount points for an existing regular file named e2prom.bin and
				// uses the first match.
				File tmp = new File(availablePaths[i] + "/e2prom.bin");
				if(tmp.exists() && tmp.isFile())
				{
					Log.i("sqf", "ready to read file from path : " +  availablePaths[i]);
					try {
						in = new DataInputStream(new BufferedInputStream(new FileInputStream(tmp.toString())));
						
						byte[] r_data_buf = new byte[4096];
						int[] w_data_buf = new int[4096];
						in.readFully(r_data_buf, 0, 4096);
						in.close();
						for(int j = 0; j < 4096; j++)
						{
							// The cast sign-extends, so file bytes 0x80 to 0xFF arrive as negative
							// ints. A file shorter than 4096 bytes fails the read and nothing is
							// written.
							w_data_buf[j] = (int) r_data_buf[j];
						}
						tv_inst.SSMWriteNBytes(0,4096,w_data_buf);

					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						if (in != null) {
							try { in.close(); } catch (Exception e) { e.printStackTrace(); }
						}
					}
					// As in ReadEEPToFile, a failed read at the first matching file does not move
					// on to later paths.
					break;
				}
			}
			if(i==availablePaths.length)
			{
				Log.w("sqf", "no file found");
			}
			/**
			 * 读取本地文件。写入eprom中
			 */
			return null;
		}
		else if (functionname.equals("GetHSize")) {
			// Each size or position name maps to one edge of the overscan window: HE and VE for
			// size, HS and VS for position.
			return handleOverscan(OVERSCAN.HE);
		}
		else if (functionname.equals("SetHSize")) {
			handleOverscan(OVERSCAN.HE,(Integer) parameters[0]);
			return null;
		}
		else if (functionname.equals("GetHPosition")) {
			return handleOverscan(OVERSCAN.HS);
		}
		else if (functionname.equals("SetHposition")) {
			handleOverscan(OVERSCAN.HS,(Integer) parameters[0]);
			return null;
		}
		else if (functionname.equals("GetVSize")) {
			return handleOverscan(OVERSCAN.VE);
		}
		else if (functionname.equals("SetVSize")) {
			handleOverscan(OVERSCAN.VE,(Integer) parameters[0]);
			return null;
		}
		else if (functionname.equals("GetVPosition")) {
			return handleOverscan(OVERSCAN.VS);
		}
		else if (functionname.equals("SetVPosition")) {
			handleOverscan(OVERSCAN.VS,(Integer) parameters[0]);
			return null;
		}
		else if (functionname.equals("GetOption")) {
			int value = tv_inst.SSMReadNonStandardStatus();
			int index = (Integer) parameters[0];
			// Isolates bit index of the non-standard status. A cleared bit means true. Example:
			// value 5 (binary 101), index 1 gives (5 & 2) >> 1 = 0, so true.
			int op = (value & (1 << index)) >> index;
			return op == 0;
		}
		else if (functionname.equals("SetOption")) {
			int value = tv_inst.SSMReadNonStandardStatus();
			int index = (Integer) parameters[1];
			// Inverted storage: true writes 0 into the bit, false writes 1.
			int op = (Boolean)parameters[0] == true ? 0 : 1;
			// Clears bit index, then adds the new bit. Example: value 5, index 2, true gives 5 &
			// ~4 = 1, plus 0 = 1.
			int filter = ~(1<<index);
			value &= filter;
			value += op << index;
			tv_inst.SSMSaveNonStandardStatus(value);
			return null;
		}
		else if (functionname.equals("inputBarcode"))
		{
		    Intent intent = new Intent("barcodeinput.intent.action.BarcodeInputActivity");
		    configContext.startActivity(intent);
			return null;
		}
		else if (functionname.equals("GetBarCode")) {
			// Thirty-two entries are read and formatted with "%c", one character each.
			int bar_code_buf[] = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
					0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
			tv_inst.SSMReadBarCode(bar_code_buf);
			String userinputstr = TvCustomerAPI.transIntBufToString("%c", 32,
					bar_code_buf, "");
			return userinputstr;
		} 
		else if (functionname.equals("saveBarcode")) {
			String s =(String) parameters[0];
			// Parsed with "%c" and no separator; an empty result skips the save.
			int tmp_buf[] = TvCustomerAPI.transStringToIntBuf("%c",s, "");
			if (tmp_buf.length > 0)
				tv_inst.SSMSaveBarCode(tmp_buf);
			return null;
		}
		else if (functionname.equals("GetDreamPanelFactor")) {
			return TvCustomerAPI.SSMReadCustomerDataOneByte(TvCustomerAPI.CUSTOM_DATA_INFO.CC_FAC_DREAMPAENL_FACTOR.ordinal());
		}
		else if (functionname.equals("SetDreamPanelFactor")) {
			int value =(Integer)parameters[0]; 
			TvCustomerAPI.SSMWriteCustomerDataOneByte(TvCustomerAPI.CUSTOM_DATA_INFO.CC_FAC_DREAMPAENL_FACTOR.ordinal(), value);
			return null;
		}
		// Reached by unknown names and by branches that have no return of their own.
		return null;

	}

	/**
	 * Wraps the value in a SkyPluginParam under CURRENTVAL and reads it back as an Integer.
	 */
	public Integer getIntValue(Integer a) {
		SkyPluginParam params = new SkyPluginParam();
		params.add(Provider.CURRENTVAL, a);
		return params.get(Provider.CURRENTVAL, Integer.class);
	}

	/**
	 * Key shared with the plugin config, under which getIntValue stores the selected menu index.
	 */
	public static final String CURRENTVAL = TCConfigPlugin.MENU_SELECT_INDEX_KEY;

	/**
	 * Fixed list of eight source ids: 0 to 4, then 9, 10 and 11.
	 */
	public ArrayList<Integer> getNewSourceList() {
		ArrayList<Integer> souListNew = new ArrayList<Integer>();
		souListNew.add(0);
		souListNew.add(1);
		souListNew.add(2);
		souListNew.add(3);
		souListNew.add(4);
		souListNew.add(9);
		souListNew.add(10);
		souListNew.add(11);
		return souListNew;
	}

	public int getCurSource() {
		int curSource = 0;
		if(curSource >= 9 && curSource <= 11)
			curSource -= 4;
		return  curSource ;
	}

	//删除开机画面文件
	private void deleteFile(File file)
	{
		// The boolean result of delete is ignored, so a failed delete is silent.
		if(file.exists())
		{
			file.delete();
		}
	}

	/**
	 * Selects one edge of the overscan window: horizontal or vertical start and end.
	 */
	private enum OVERSCAN
	{
		HS,
		HE,
		VS,
		VE
	}

	/**
	 * Fetches the overscan window for the current source and signal format, always with 3D
	 * disabled and 2D transmission format, and returns the chosen edge.
	 */
	private int handleOverscan(OVERSCAN s)
	{
		int result = 0;
		Tv.Source_Input_Type stp = tv_inst.GetSrcInputType();
		Tv.tvin_info_t t = tv_inst.GetCurrentSignalInfo();
		Tv.tvin_cutwin_t ss = tv_inst.FactoryGetOverscanParams(stp, t.fmt, Tv.Tvin_3d_Status.STATUS3D_DISABLE, 
				Tv.tvin_trans_fmt.TVIN_TFMT_2D);
		switch (s) {
		case HS:
			result = ss.hs;
			break;
		case HE:
			result = ss.he;
			break;
		case VS:
			result = ss.vs;
			break;
		case VE:
			result = ss.ve;
			break;
		default:
			Log.e("sqf", "overscan get out of bound");
			break;
		}
		return result;
	}
	
	/**
	 * Read-modify-write: fetches the full window for the current source and format, replaces one
	 * edge, and saves it back, so the other three edges keep their values.
	 */
	private void handleOverscan(OVERSCAN s, int data)
	{
		Tv.Source_Input_Type stp = tv_inst.GetSrcInputType();
		Tv.tvin_info_t t = tv_inst.GetCurrentSignalInfo();
		Tv.tvin_cutwin_t ss = tv_inst.FactoryGetOverscanParams(stp, t.fmt, Tv.Tvin_3d_Status.STATUS3D_DISABLE, 
				Tv.tvin_trans_fmt.TVIN_TFMT_2D);
		switch (s) {
		case HS:
			ss.hs = data;
			break;
		case HE:
			ss.he = data;
			break;
		case VS:
			ss.vs = data;
			break;
		case VE:
			ss.ve = data;
			break;
		default:
			Log.e("sqf", "overscan set out of bound");
			break;
		}
		// Saves with the same source, format, 3D status and transmission format used for the read,
		// so the write targets the same entry.
		tv_inst.FactorySetOverscanParams(stp, t.fmt, Tv.Tvin_3d_Status.STATUS3D_DISABLE, 
				Tv.tvin_trans_fmt.TVIN_TFMT_2D, ss);
		
	}
}
