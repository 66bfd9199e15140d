/*
 * Wraps a shared TV platform object in static helpers that read and write single bytes of a
 * customer-data region in persistent storage, restore factory audio and picture defaults, and
 * toggle boot-time properties. TvInit creates the shared Tv instance lazily and runs one-time
 * startup steps on first success, and most methods call it first, so callers need no setup order.
 * Byte access goes through SSMReadCustomerDataNBytes and SSMWriteCustomerDataNBytes. These cache
 * the region start and length from the Tv object and add a caller offset taken from an enum
 * ordinal. Text helpers convert int buffers to and from delimited strings.
 */
package com.eltevio.api;

import android.amlogic.Tv;
import android.content.Context;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class TvCustomerAPI {
	public static final String CC_MAC_DELIMITER_EN = ":";
	public static final String CC_INT_STRING_DELIMITER = ",";
	public static final int CC_MAC_ADDR_LEN = 6;
	public static final int CC_E2PROM_DATE_LEN = 10;
	public static final int CC_BAR_CODE_LEN = 32;


	/**
	 * Listed warm, standard, cold, in the same order as colorTemperture_ind_buf, so an index found
	 * by GetUIBufferIndex in one array names the same entry in the other.
	 */
	public static Tv.color_temperature[] colorTemperture_buf = {
		Tv.color_temperature.COLOR_TEMP_WARM,
		Tv.color_temperature.COLOR_TEMP_STANDARD,
		Tv.color_temperature.COLOR_TEMP_COLD
	};

	public static int[] colorTemperture_ind_buf = {
		Tv.color_temperature.COLOR_TEMP_WARM.toInt(),
		Tv.color_temperature.COLOR_TEMP_STANDARD.toInt(),
		Tv.color_temperature.COLOR_TEMP_COLD.toInt()
	};

	/**
	 * These format strings double as mode selectors for transIntBufToString and
	 * transStringToIntBuf, which compare with equals, so callers must pass one of these exact
	 * constants.
	 */
	public static final String CC_RADIX_10_00 = "%d";
	public static final String CC_RADIX_10_02 = "%02d";
	public static final String CC_RADIX_16_00 = "%X";
	public static final String CC_RADIX_16_02 = "%02X";
	public static final String CC_RADIX_CH_00 = "%c";

	public static final int CC_EQ_BAND_COUNT = 6;
	/**
	 * Shared six-band buffer; AudioSSMFacRestoreDefault fills every band with 50 before handing it
	 * to the Tv object.
	 */
	private static int[] eq_gain_buf = {0, 0, 0, 0, 0, 0};

	private static Tv tv_inst = null;

	private static Context mContext = null;
	private static MessgeListener mMsgListener = null;

	private static final String TAG = "AMLapi";
	private static final String API_DBG_TAG = "TvCustomerAPI: ";

	/**
	 * -1 marks the region bounds as not yet known; each access refetches them while the start is
	 * negative or the length is not positive.
	 */
	private static int mCustomerDataStart = -1;
	private static int mCustomerDataLen = -1;

	/**
	 * The listener is created once and reused; every call hands it the newest context.
	 */
	public static void setContext(Context context) {
		mContext = context;

		if (mMsgListener == null)
		{
			mMsgListener = new MessgeListener();
		}
		mMsgListener.setContext(context);

		Log.i (TAG, API_DBG_TAG + "setContext: context is = " + context);
	}

	/**
	 * May return null when the singleton factory yields null, since TvInit only keeps a non-null
	 * instance.
	 */
	public static Tv getTvInst() {
		TvInit();
		return tv_inst;
	}

	/**
	 * tv_inst is assigned before the follow-up steps run, so the nested TvInit calls made by the
	 * byte reads below return at once instead of recursing. If instantiation yields null, nothing
	 * else runs and the next call retries.
	 */
	private static void TvInit() {
		if (tv_inst == null) {
			tv_inst = SingletonTv.instantiate();
			if (tv_inst != null) {
				handleFirstSetChildKeyLock();

				// Apply the factory main volume DTV lut buffer compensation when its switch is set
				if (SSMReadMainVolumeDTVLutBufferCompensationSwitch() == 0x55)
				{
					int tmp_val = SSMReadMainVolumeDTVLutBufferCompensationVal();
					// The stored byte is sign-extended, so the accepted range is -60..60; for
					// example a stored 61 is logged and replaced by 0 before the config is set.
					if (tmp_val > 60 || tmp_val < -60)
					{
						Log.e (TAG, API_DBG_TAG + "TvInit: " + "main volume dtv lut buffer compensation value (." +
									tmp_val + ") is overflow!!!");
						tmp_val = 0;
					}

					Log.d (TAG, API_DBG_TAG + "we will set config " + "audio.amp.mainvol.lutbuf.compensation.dtv" + " = " + tmp_val);
					tv_inst.MiscConfigSet ("audio.amp.mainvol.lutbuf.compensation.dtv", String.valueOf(tmp_val));
				}

				int chromaState = SSMReadFactoryChromaState();
				// Only states 0..11 are saved; a failed read returns -1 and is skipped.
				if (chromaState <= 11 && chromaState >= 0)
				{
					tv_inst.SSMSaveChromaStatus(chromaState);
				}
			}

		}
	}

	/**
	 * Makes the child-lock handling run at most once per process, even though TvInit may recreate
	 * the instance.
	 */
	private static int gHandledChildLockFlag = 0;
	private static int handleFirstSetChildKeyLock() {
		int tmp_ret = 0;

		if (gHandledChildLockFlag == 0)
		{
			gHandledChildLockFlag = 1;
			int tmp_flag = getChildKeyLockStatus();
			// A failed read (-1) or any value other than 0 or 1 falls back to 0.
			if (tmp_flag < 0 || tmp_flag > 1)
			{
				tmp_flag = 0;
			}
			tmp_ret = handleChildKeyLockStatus(tmp_flag);
		}
		else
		{
			tmp_ret = 0;
		}
		return tmp_ret;
	}


	private static int getChildKeyLockStatus() {
		int child_flag = SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_TV_CHILD_LOCK.ordinal());
		return child_flag;
	}

	/**
	 * Writes the on/off flag first, then the fixed key value 0x2d1, to two keypad module parameter
	 * files. Both helpers return 0, so the combined result is 0.
	 */
	private static int handleChildKeyLockStatus(int tmpflag) {

		int tmpRet = 0;
		tmpRet = setChildKeyLockSwitch(tmpflag);
		int tmpKeyValue = 0x2d1;
		tmpRet |= setChildKeyLockKeyValue(tmpKeyValue);

		return tmpRet;
	}

	/**
	 * One product name selects the CUSTOM_DATA_INFO_8A07 layout, where this switch sits at ordinal
	 * 7 instead of 8.
	 */
	private static int SSMReadMainVolumeDTVLutBufferCompensationSwitch() {
		int tmp_ret = 0;
		TvInit();
		if ("e06ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))) {
			tmp_ret = SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO_8A07.CC_FAC_MAINVOL_DTV_LUTBUF_COMP_SWITCH_OFFSET.ordinal());
		} else {
			tmp_ret = SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_MAINVOL_DTV_LUTBUF_COMP_SWITCH_OFFSET.ordinal());
		}
		return tmp_ret;
	}

	/**
	 * The value field is ordinal 8 in the alternate layout and 9 in the standard one. The byte
	 * cast makes stored 246 read as -10.
	 */
	private static int SSMReadMainVolumeDTVLutBufferCompensationVal() {
		int tmp_ret = 0;
		byte comp_val = 0;
		TvInit();
		if ("e06ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))) {
			comp_val =(byte) SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO_8A07.CC_FAC_MAINVOL_DTV_LUTBUF_COMP_VAL_OFFSET.ordinal());
		} else {
			comp_val =(byte) SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_MAINVOL_DTV_LUTBUF_COMP_VAL_OFFSET.ordinal());
		}
		tmp_ret = (int)comp_val;
		return tmp_ret;
	}

	public static int SSMReadFactoryChromaState() {
		int tmpRet = 0;
		tmpRet = SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_CHROMA_STATE.ordinal());
		return tmpRet;
	}

	/**
	 * @param offset: Offset based on customer data start offset
	 *
	 * @param val: single byte value
	 *
	 * @return Returns int
	 * -1 means Write failed.
	 * >=0 Write length (1)
	 *
	 * @description customer data write one byte
	**/
	public static int SSMWriteCustomerDataOneByte (int offset, int val) {

		// Only the first element of the four-slot buffer is written, since the length passed is 1.
		int tmp_ret = -1;
		int[] data_buf = {0, 0, 0, 0};

		data_buf[0] = val;
		tmp_ret = SSMWriteCustomerDataNBytes (offset, 1, data_buf);

		return tmp_ret;
	}

	/**
	 * @param offset: Offset based on customer data start offset
	 *
	 * @return Returns int
	 * <0 means Read failed.
	 * >=0 Read single byte value
	 *
	 * @description customer data read one byte
	**/
	public static int SSMReadCustomerDataOneByte (int offset) {

		int tmp_ret = -1;
		int[] data_buf = {0, 0, 0, 0};

		// Any negative result from the N-byte read collapses to -1; otherwise the first buffer
		// slot is the byte value.
		tmp_ret = SSMReadCustomerDataNBytes (offset, 1, data_buf);
		if (tmp_ret < 0)
		{
			tmp_ret = -1;
		}
		else
		{
			tmp_ret = data_buf[0];
		}

		return tmp_ret;
	}

	/**
	 * @param offset: Offset based on customer data start offset
	 *
	 * @param data_len: The customer data length
	 *
	 * @param data_buf: The data buffer
	 *
	 * @return Returns int
	 * -1 means Write failed.
	 * >=0 Write length (data_len)
	 *
	 * @description customer data write nbytes
	**/
	private static int SSMWriteCustomerDataNBytes (int offset, int data_len, int[] data_buf) {
		// Returns -1 when the region bounds are invalid or the offset is outside 0..length-1;
		// otherwise it returns whatever the Tv write returns. The absolute address is start plus
		// offset, so start 0x100 and offset 21 write at 0x115. The log string joins the values
		// with a trailing comma, for example "5,".
		int tmp_ret = -1;
		String tmp_str = "";

		TvInit();

		if (mCustomerDataStart < 0 || mCustomerDataLen <= 0)
		{
			mCustomerDataStart = tv_inst.SSMGetCustomerDataStart();
			mCustomerDataLen = tv_inst.SSMGetCustomerDataLen();
		}

		if (mCustomerDataStart >= 0 && mCustomerDataLen > 0)
		{
			if (offset >= 0 && offset < (mCustomerDataLen))
			{
				tmp_ret = tv_inst.SSMWriteNBytes (mCustomerDataStart + offset, data_len, data_buf);

				for (int i = 0; i < data_len; i++)
				{
					tmp_str = tmp_str + data_buf[i];
					tmp_str = tmp_str + CC_INT_STRING_DELIMITER;
				}

				Log.i (TAG, API_DBG_TAG + "SSMWriteCustomerDataNBytes write " + data_len + " bytes " + tmp_str);
			}
			else
			{
				Log.e (TAG, API_DBG_TAG + "write customer data offset error!!! offset = " +
					offset + " offset should between [0, " + mCustomerDataLen + "]");
			}
		}
		else
		{
			Log.e (TAG, API_DBG_TAG + "get customer start or length error. data start = " +
				mCustomerDataStart  + "data len = " +  mCustomerDataLen);
		}

		return tmp_ret;
	}


	/**
	 * @param offset: Offset based on customer data start offset
	 *
	 * @param data_len: The customer data length
	 *
	 * @param data_buf: The data buffer
	 *
	 * @return Returns int
	 * -1 means Read failed.
	 * >=0 Read length == data_len
	 *
	 * @description customer data read nbytes
	**/
	private static int SSMReadCustomerDataNBytes (int offset, int data_len, int[] data_buf) {

		// Same bounds logic as the write path. Callers take the values from data_buf after the
		// call, and only when the result is not negative.
		int tmp_ret = -1;
		String tmp_str = "";

		TvInit();

		if (mCustomerDataStart < 0 || mCustomerDataLen <= 0)
		{
			mCustomerDataStart = tv_inst.SSMGetCustomerDataStart();
			mCustomerDataLen = tv_inst.SSMGetCustomerDataLen();
		}

		if (mCustomerDataStart >= 0 && mCustomerDataLen > 0)
		{
			if (offset >= 0 && offset < (mCustomerDataLen))
			{
				tmp_ret = tv_inst.SSMReadNBytes (mCustomerDataStart + offset, data_len, data_buf);

				for (int i = 0; i < data_len; i++)
				{
					tmp_str = tmp_str + data_buf[i];
					tmp_str = tmp_str + CC_INT_STRING_DELIMITER;
				}

				Log.i (TAG, API_DBG_TAG + "SSMReadCustomerDataNBytes read " + data_len + " bytes " + tmp_str);
			}
			else
			{
				Log.e (TAG, API_DBG_TAG + "read customer data offset error!!! offset = " +
					offset + " offset should between [0, " + mCustomerDataLen + "]");
			}
		}
		else
		{
			Log.e (TAG, API_DBG_TAG + "get customer start or length error. data start = " +
				mCustomerDataStart  + "data len = " +  mCustomerDataLen);
		}

		return tmp_ret;
	}

	private static int setChildKeyLockSwitch(int tmpflag) {
		String tmp_str = String.valueOf (tmpflag);
		BufferedWriter bw = null;
		try {
			// The writer is closed in the finally block even if the write throws. Any IOException
			// is logged and swallowed, so the method returns 0 either way.
			bw = new BufferedWriter(new FileWriter("/sys/module/adc_keypad/parameters/ch_key_enable"));
			try {
				bw.write(tmp_str);
			} finally {
				bw.close();
			}
		} catch (IOException ioe) {
			Log.e (TAG, API_DBG_TAG + "handle child key lock switch error!");
		}
		return 0;
	}

	private static int setChildKeyLockKeyValue(int tmpKeyVal) {
		String tmp_str = String.valueOf (tmpKeyVal);
		BufferedWriter bw = null;
		try {
			// Same pattern as the switch file: errors are only logged and 0 is returned.
			bw = new BufferedWriter(new FileWriter("/sys/module/adc_keypad/parameters/ch_key_value"));
			try {
				bw.write(tmp_str);
			} finally {
				bw.close();
			}
		} catch (IOException ioe) {
			Log.e (TAG, API_DBG_TAG + "handle child key lock key value error!");
		}
		return 0;
	}

	/**
	 * A negative buf_size means the whole array. Each element is formatted and followed by the
	 * delimiter, and the final delimiter is cut off. For example "%02X", 3, {1, 171, 47}, ":"
	 * gives "01:AB:2F"; a buf_size of 0 gives "".
	 */
	public static String transIntBufToString (String radix, int buf_size, int[] tmp_buf, String str_delimiter) {
		String ret_str = "";
		if (buf_size < 0)
		{
			buf_size = tmp_buf.length;
		}

		for (int i = 0; i < buf_size; i++)
		{

			if (radix.equals(CC_RADIX_10_00) ||
				radix.equals(CC_RADIX_10_02) ||
				radix.equals(CC_RADIX_16_00) ||
				radix.equals(CC_RADIX_16_02))
			{
				ret_str = ret_str + String.format (radix, tmp_buf[i]);
			}
			else if (radix.equals(CC_RADIX_CH_00))
			{
				// In character mode anything other than a letter, digit or hyphen is shown as a
				// space.
				char tmp_ch = 0x20;
				if (tmp_buf[i] >= 'A' && tmp_buf[i] <= 'Z' ||
					tmp_buf[i] >= 'a' && tmp_buf[i] <= 'z' ||
					tmp_buf[i] == '-' ||
					tmp_buf[i] >= '0' && tmp_buf[i] <= '9')
				{
					tmp_ch = (char)tmp_buf[i];
				}

				ret_str = ret_str + String.format (radix, tmp_ch);

			}

			ret_str = ret_str + str_delimiter;
		}


		if (str_delimiter.length() > 0)
		{
			int tmp_val = ret_str.length() - str_delimiter.length();
			if (tmp_val > 0)
			{
				ret_str = ret_str.substring (0, tmp_val);
			}
		}

		return ret_str;
	}

	/**
	 * With an empty delimiter the string is split into single characters. Otherwise String.split
	 * treats the delimiter as a regular expression; ":" and "," match literally. For example "%X",
	 * "0A:1B", ":" gives {10, 27}.
	 */
	public static int[] transStringToIntBuf (String radix, String dataStr, String str_delimiter) {
		int[] ret_buf;
		String[] strarray;

		if (str_delimiter.equals(""))
		{
			strarray = new String[dataStr.length()];
			for (int i = 0; i < dataStr.length(); i++)
			{
				strarray[i] = dataStr.substring(i, i + 1);
			}
		}
		else
		{
			strarray = dataStr.split(str_delimiter);
		}

		ret_buf = new int[strarray.length];
		for (int i = 0; i < strarray.length; i++)
		{

			if (radix.equals(CC_RADIX_10_00) ||
				radix.equals(CC_RADIX_10_02))
			{
				// Integer.valueOf throws NumberFormatException on a token that is not a valid
				// number in the chosen base, including an empty token.
				ret_buf[i] = Integer.valueOf(strarray[i], 10);
			}
			else if (radix.equals(CC_RADIX_16_00) ||
				radix.equals(CC_RADIX_16_02))
			{
				ret_buf[i] = Integer.valueOf(strarray[i], 16);
			}
			else if (radix.equals(CC_RADIX_CH_00))
			{
				// Character mode stores the first character of each token narrowed to a byte; an
				// unrecognised radix leaves the slot 0.
				ret_buf[i] = (byte)strarray[i].charAt(0);
			}
		}

		return ret_buf;
	}

	/**
	 * Returns the first index holding tmp_val. A miss also returns 0, so a miss cannot be told
	 * apart from a match at index 0; for example, a value absent from colorTemperture_ind_buf maps
	 * to warm.
	 */
	public static int GetUIBufferIndex (int tmp_val, int[] ui_buf) {
		int ret_val = 0;

		int i = 0;
		for (i = 0; i < ui_buf.length; i++)
		{
			if (tmp_val == ui_buf[i])
			{
				break;
			}
		}
		if (i >= ui_buf.length)
		{
			ret_val = 0;
		}
		else
		{
			ret_val = i;
		}
		return ret_val;
	}

	/**
	 * An interrupt ends the sleep early; it is logged and not rethrown.
	 */
	public static void DelayMs (int ms) {
		try {
			TimeUnit.MILLISECONDS.sleep(ms);
		} catch(InterruptedException e) {
			Log.i (TAG, API_DBG_TAG + "delay error!!");
			e.printStackTrace();
		}
	}

	/**
	 * A null context is only logged, and the resets still run. This path restores picture and
	 * audio defaults, then turns the single key and automatic upgrade on, sets stand_by off, sets
	 * the serial port flag and disables serial commands. It returns 0 regardless of the individual
	 * results.
	 */
	public static int SSMReprocessInit() {
		TvInit();

		if (mContext == null)
		{
			Log.e (TAG, API_DBG_TAG + "SSMResoreAgingModeDefault context is null.");
		}

		VppSSMFacRestoreDefault();
		AudioSSMFacRestoreDefault();

		SSMSaveFactorySingleKey (Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON.toInt());
		// enable automatic upgrade
		setAutoUpgradeSwitch(true);
		tv_inst.MiscPropertySet ("ubootenv.var.stand_by", "off");
		//enable serial port
		tv_inst.FactorySSMSaveSerialOnOffFlag (1);
		//disable serial command
		tv_inst.MiscPropertySet ("ubootenv.var.console_debug", "off");
		tv_inst.SSMSaveSerialCmdSwitchStatus (0);

		return 0;
	}

	/**
	 * Does not call TvInit, so it reports "NULL" until something else has created the instance.
	 */
	public static String getCurrentInstantId() {
		if (tv_inst == null)
		{
			return "NULL";
		}

		return tv_inst.toString();
	}

	public static String getCurrentListenerId() {
		if (mMsgListener == null)
		{
			return "NULL";
		}

		return mMsgListener.toString();
	}

	/**
	 * Writes the byte at ordinal 0 of the standard layout.
	 */
	public static int SSMSaveFactorySingleKey (int val) {
		int tmp_ret = -1;

		tmp_ret = SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_SINGLE_KEY_OFFSET.ordinal(), val);

		return tmp_ret;
	}

	//autoUpgrade
	public static int setAutoUpgradeSwitch(boolean bOn) {
		TvInit();
		int ret_val = 0;

		if (null != tv_inst) {
			if (bOn) {
				if("h02ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) ||
					"h01ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) ||
					"h21ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) ||
					"h24ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) ||
					"h25ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) ||
					"h26ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) ||
					"h28ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")))
				{
					ret_val = tv_inst.MiscPropertySet("ubootenv.var.bootfusb", "on");
				}
				else
				{
					ret_val = tv_inst.MiscPropertySet("ubootenv.var.usbboot", "1");
				}
			} else {
				if("h02ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) ||
					"h01ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) ||
					"h21ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) ||
					"h24ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) ||
					"h25ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) ||
					"h26ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) ||
					"h28ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")))
				{
					ret_val= tv_inst.MiscPropertySet("ubootenv.var.bootfusb", "off");
				}
				else
				{
					ret_val= tv_inst.MiscPropertySet("ubootenv.var.usbboot", "0");
				}
			}
		}
		return ret_val;
	}

	/**
	 * Unlike SSMReprocessInit, this follows the audio and picture reset with setMiscValues, which
	 * switches the factory-only features back off.
	 */
	public static int SSMRestoreFactoryOutDefalut () {
		TvInit();

		if (mContext == null)
		{
			Log.e (TAG, API_DBG_TAG + "SSMRestoreFactoryOutDefalut context is null.");
		}

		VppSSMFacRestoreDefault();
		AudioSSMFacRestoreDefault();

		setMiscValues();

		return 0;
	}

	private static int VppSSMFacRestoreDefault() {
		TvInit();
		//vpp data
		return tv_inst.SetVppParamDefault();
	}

	/**
	 * Each setting is applied and then saved with the same value. Volume is set to 20, levels to
	 * 50, and the effect switches are turned off.
	 */
	private static int AudioSSMFacRestoreDefault() {
		TvInit();
		//audio data
		tv_inst.SetAudioMasterVolume(20);
		tv_inst.SaveCurAudioMasterVolume(20);

		//audio_Balance
		tv_inst.SetAudioBalance(50);
		tv_inst.SaveCurAudioBalance(50);

		//audio_SupperBass_Switch
		tv_inst.SetAudioSupperBassSwitch(Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_OFF.toInt());
		tv_inst.SaveCurAudioSupperBassSwitch(Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_OFF.toInt());

		//audio_SupperBass_Volume
		tv_inst.SetAudioSupperBassVolume(50);
		tv_inst.SaveCurAudioSupperBassVolume(50);

		//audio_SRS_Surround
		tv_inst.SetAudioSRSSurround(Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_OFF.toInt());
		tv_inst.SaveCurAudioSrsSurround(Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_OFF.toInt());

		//audio_SRS_DialogClarity
		tv_inst.SetAudioSrsDialogClarity(Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_OFF.toInt());
		tv_inst.SaveCurAudioSrsDialogClarity(Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_OFF.toInt());

		//audio_SRS_TruBass
		tv_inst.SetAudioSrsTruBass(Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_OFF.toInt());
		tv_inst.SaveCurAudioSrsTruBass(Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_OFF.toInt());

		//audio_Bass
		tv_inst.SetAudioBassVolume(50);
		tv_inst.SaveCurAudioBassVolume(50);

		//audio_Treble
		tv_inst.SetAudioTrebleVolume(50);
		tv_inst.SaveCurAudioTrebleVolume(50);

		//audio_WallEffect
		tv_inst.SetAudioWallEffect(Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_OFF.toInt());
		tv_inst.SaveCurAudioWallEffect(Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_OFF.toInt());

		//audio_EQ_mode
		for (int i = 0; i < CC_EQ_BAND_COUNT; i++)
		{
			eq_gain_buf[i] = 50;
		}

		tv_inst.SetAudioEQGain(eq_gain_buf);
		tv_inst.SaveCurAudioEQGain(eq_gain_buf);

		//audio_surround_mode
		tv_inst.SetAudioSoundMode(Tv.Sound_Mode.SOUND_MODE_STD);
		tv_inst.SaveCurAudioSoundMode(Tv.Sound_Mode.SOUND_MODE_STD.toInt());

		// Runs last so a held mute key does not keep the restored volume silent.
		HandleMuteKeyStatus();

		return 0;
	}

	/**
	 * Copies the four factory backlight bytes into the matching customer bytes; the standard value
	 * is also saved for the current input source. A failed read would copy -1.
	 */
	private static void setMiscValues() {
		TvInit();
		int tempBack = SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_BACKLIGHT_STANDARD.ordinal());
		tv_inst.SaveBacklight(tempBack,tv_inst.GetSrcInputType());
		SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_CUSTOMER_BACKLIGHT_STANDARD.ordinal(), tempBack);

		tempBack = SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_BACKLIGHT_DIM.ordinal());
		SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_CUSTOMER_BACKLIGHT_DIM.ordinal(), tempBack);

		tempBack = SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_BACKLIGHT_VIVID.ordinal());
		SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_CUSTOMER_BACKLIGHT_VIVID.ordinal(), tempBack);

		tempBack = SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_BACKLIGHT_USER.ordinal());
		SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_CUSTOMER_BACKLIGHT_USER.ordinal(), tempBack);

		SSMSaveFactorySingleKey (Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF.toInt());
		// disable automatic upgrade
		setAutoUpgradeSwitch(false);
		//disable serial port
		tv_inst.FactorySSMSaveSerialOnOffFlag (0);

		// REMEMBER is ordinal 0, so the power-on channel is stored as 0.
		tv_inst.SSMSavePowerOnOffChannel (AML_BOOT_SOURCE_VALUE.REMEMBER.ordinal());
		// Local dimming is enabled with the dream panel off only when both the flag byte and the
		// default byte equal 0x8a. Any other pair, including failed reads, selects scene mode with
		// dimming off.
		if (SSMReadLocalDimmingFlag() == 0x8a &&
			SSMReadLocaldimmingDefValue() == 0x8a)
		{
			tv_inst.SetDreamPanel (Tv.dream_panel_mode.DREAM_PANEL_OFF);
			tv_inst.SetLocalDimingOnoff (1);
		}
		else
		{
			tv_inst.SetDreamPanel (Tv.dream_panel_mode.DREAM_PANEL_SCENE);
			tv_inst.SetLocalDimingOnoff (0);
		}
		tv_inst.SSMSaveUsingDefaultHDCPKeyFlag (Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF.toInt());

		tv_inst.MiscPropertySet ("persist.service.adb.enable", "0");
		tv_inst.SSMSaveAdbSwitchStatus (0);
		//disable serial command
		tv_inst.MiscPropertySet ("ubootenv.var.console_debug", "off");
		tv_inst.SSMSaveSerialCmdSwitchStatus (0);

		tv_inst.MiscPropertySet ("ubootenv.var.stand_by", "on");
		// Clears the source-key and boot-option bytes, which sit at ordinals 24 and 25 of the
		// standard layout.
		SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_CUSTOMER_STB_SOURCE_KEY_OFFSET.ordinal(), 0);
		SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_BOOT_OPTION.ordinal(), 0);
	}

	/**
	 * Only a mute key reported down is changed, and it is set to up; any other state is left as
	 * is.
	 */
	private static void HandleMuteKeyStatus() {
		TvInit();
		if (tv_inst.GetAudioMuteKeyStatus() == Tv.CC_AUDIO_MUTE_KEY_STATUS.CC_MUTE_KEY_DOWN.toInt()) {
			tv_inst.SetAudioMuteKeyStatus(Tv.CC_AUDIO_MUTE_KEY_STATUS.CC_MUTE_KEY_UP.toInt());
		}
	}

	/**
	 * The flag is ordinal 9 in the alternate layout and 7 in the standard one. The default value
	 * read below is ordinal 12 in both.
	 */
	private static int SSMReadLocalDimmingFlag() {
		int tmp_ret = 0;
		TvInit();
		if ("e06ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))) {
			tmp_ret = SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO_8A07.CC_FAC_LOCALDIMMING_FLAG.ordinal());
		} else {
			tmp_ret = SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_LOCALDIMMING_FLAG.ordinal());
		}
		return tmp_ret;
	}

	private static int SSMReadLocaldimmingDefValue() {
		int tmp_ret = 0;
		tmp_ret = SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_LOCALDIMMING_DEF_VALUE.ordinal());
		return tmp_ret;
	}

	/**
	 * Restores picture and audio only, leaving boot, serial and backlight settings untouched.
	 */
	public static int SSMResoreAgingModeDefault() {
		TvInit();

		if (mContext == null)
		{
			Log.e (TAG, API_DBG_TAG + "SSMResoreAgingModeDefault context is null.");
		}
		VppSSMFacRestoreDefault();
		AudioSSMFacRestoreDefault();

		return 0;
	}

	/**
	 * Reads the same product-dependent property that setAutoUpgradeSwitch writes and normalises it
	 * to "1" or "0". A missing property reads as "" and gives "0".
	 */
	public static String getAutoUpgradeSwitch(){
		String ret_str = "0";
		TvInit();

		if("h02ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) ||
			"h01ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) ||
			"h21ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) ||
			"h24ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) ||
			"h25ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) ||
			"h26ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) ||
			"h28ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")))
		{
			if(tv_inst.MiscPropertyGet("ubootenv.var.bootfusb", "").equals("on"))
			{
				ret_str = "1";
			}
			else
			{
				ret_str = "0";
			}
		}
		else
		{
			if(tv_inst.MiscPropertyGet("ubootenv.var.usbboot", "").equals("1"))
			{
				ret_str = "1";
			}
			else
			{
				ret_str = "0";
			}
		}

		return ret_str;
	}


	/**
	 * Only the ordinal is stored, so the declaration order is the stored encoding: REMEMBER is 0
	 * and PC is 11.
	 */
	public enum AML_BOOT_SOURCE_VALUE {
		REMEMBER,
		HOME,
		ATV,
		DTVAPK,
		DTVDTMBAPK,
		AV1,
		AV2,
		YUV,
		HDMI1,
		HDMI2,
		HDMI3,
		PC;
	}

	/**
	 * Each ordinal is a byte offset inside the customer region; for example CC_TV_CHILD_LOCK is
	 * 21. Inserting or reordering entries shifts every later offset away from data already stored.
	 */
	public enum CUSTOM_DATA_INFO {
		CC_FAC_SINGLE_KEY_OFFSET,
		CC_FAC_ON_LINE_MUSIC_OFFSET,
		CC_FAC_EMC_SPREADEN_OFFSET,
		CC_FAC_SEARCH_NAVIGATION,
		CC_FAC_SERIAL_COM_ONOFF,
		CC_FAC_KEY_SOUND_ONOFF,
		CC_FAC_DREAMPAENL_FACTOR,
		CC_FAC_LOCALDIMMING_FLAG,
		CC_FAC_MAINVOL_DTV_LUTBUF_COMP_SWITCH_OFFSET,
		CC_FAC_MAINVOL_DTV_LUTBUF_COMP_VAL_OFFSET,
		CC_FAC_ADC_COUNTER,
		CC_FAC_ADC_STATUS,
		CC_FAC_LOCALDIMMING_DEF_VALUE,
		CC_FAC_BACKLIGHT_STANDARD,
		CC_FAC_BACKLIGHT_DIM,
		CC_FAC_BACKLIGHT_VIVID,
		CC_FAC_BACKLIGHT_USER,
		CC_CUSTOMER_BACKLIGHT_STANDARD,
		CC_CUSTOMER_BACKLIGHT_DIM,
		CC_CUSTOMER_BACKLIGHT_VIVID,
		CC_CUSTOMER_BACKLIGHT_USER,
		CC_TV_CHILD_LOCK,
		CC_FAC_CHROMA_STATE,
		CC_DTV_STATE,
		CC_CUSTOMER_STB_SOURCE_KEY_OFFSET,
		CC_BOOT_OPTION;
	}
	/**
	 * Same names in a different order: the volume compensation switch and value come before the
	 * local dimming flag, at 7, 8 and 9. There is no source-key entry, so CC_BOOT_OPTION is 24
	 * here.
	 */
	public enum CUSTOM_DATA_INFO_8A07 {
		CC_FAC_SINGLE_KEY_OFFSET,
		CC_FAC_ON_LINE_MUSIC_OFFSET,
		CC_FAC_EMC_SPREADEN_OFFSET,
		CC_FAC_SEARCH_NAVIGATION,
		CC_FAC_SERIAL_COM_ONOFF,
		CC_FAC_KEY_SOUND_ONOFF,
		CC_FAC_DREAMPAENL_FACTOR,
		CC_FAC_MAINVOL_DTV_LUTBUF_COMP_SWITCH_OFFSET,
		CC_FAC_MAINVOL_DTV_LUTBUF_COMP_VAL_OFFSET,
		CC_FAC_LOCALDIMMING_FLAG,
		CC_FAC_ADC_COUNTER,
		CC_FAC_ADC_STATUS,
		CC_FAC_LOCALDIMMING_DEF_VALUE,
		CC_FAC_BACKLIGHT_STANDARD,
		CC_FAC_BACKLIGHT_DIM,
		CC_FAC_BACKLIGHT_VIVID,
		CC_FAC_BACKLIGHT_USER,
		CC_CUSTOMER_BACKLIGHT_STANDARD,
		CC_CUSTOMER_BACKLIGHT_DIM,
		CC_CUSTOMER_BACKLIGHT_VIVID,
		CC_CUSTOMER_BACKLIGHT_USER,
		CC_TV_CHILD_LOCK,
		CC_FAC_CHROMA_STATE,
		CC_DTV_STATE,
		CC_BOOT_OPTION;
	}

}
