package android.amlogic;
import android.util.Log;
import java.text.DecimalFormat;

public class TvCustomerAPI
{
	private static Tv tv_inst = null;
	private static MessgeListener mMsgListener = null;
	public static Tv.CC_COM_SWITCH_STATUS mSoundSeperate = Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF;
	private static String mLocalDimmingDemo = "0";
	private static String mBaseColorDemoMode = "0";
	private static int mTvChannelEditFirstNo = -1;
	/**
	 * Order matters. getConfig passes this array, with the value read back from the device, to
	 * GetUIBufferIndex, so reordering entries changes the number returned to the caller.
	 */
	private static int[] band_std_ind_buf = {Tv.CC_ATV_BAND_STANDARD.CC_ATV_BAND_VHFL.toInt(),
		Tv.CC_ATV_BAND_STANDARD.CC_ATV_BAND_VHFH.toInt(), Tv.CC_ATV_BAND_STANDARD.CC_ATV_BAND_UHF.toInt()};
	/**
	 * Order is significant for the GetUIBufferIndex lookup: warm, standard, cold.
	 */
	private static int[] colorTemperture_ind_buf = {Tv.color_temperature.COLOR_TEMP_WARM.toInt(),
		Tv.color_temperature.COLOR_TEMP_STANDARD.toInt(), Tv.color_temperature.COLOR_TEMP_COLD.toInt()};
	/**
	 * Order is significant for the GetUIBufferIndex lookup of the picture mode.
	 */
	private static int[] imageMode_ind_buf = {Tv.Pq_Mode.PQ_MODE_STANDARD.toInt(), Tv.Pq_Mode.PQ_MODE_BRIGHT.toInt(),
		Tv.Pq_Mode.PQ_MODE_SOFTNESS.toInt(), Tv.Pq_Mode.PQ_MODE_USER.toInt()};
	/**
	 * Shared by both AV color system queries, so a change here affects both.
	 */
	private static int[] cvbs_std_ind_buf = {Tv.tvin_color_system_e.COLOR_SYSTEM_AUTO.toInt(),
		Tv.tvin_color_system_e.COLOR_SYSTEM_PAL.toInt(), Tv.tvin_color_system_e.COLOR_SYSTEM_NTSC.toInt()};
	/**
	 * Order is significant for the GetUIBufferIndex lookup of the 3D-to-2D mode.
	 */
	private static int[] mode3d_2d_ind_buf = {Tv.Mode_3D_2D.MODE_3D_2D_CLOSE.toInt(),
		Tv.Mode_3D_2D.MODE_3D_2D_LEFT.toInt(), Tv.Mode_3D_2D.MODE_3D_2D_RIGHT.toInt()};
	/**
	 * Shared scratch buffer, overwritten by every equalizer read. Five slots have their own config
	 * names, and all six are joined by CMD_CFG_TV_EQUALIZER.
	 */
	private static int[] eq_gain_buf = {0, 0, 0, 0, 0, 0};
	/**
	 * Six entries, formatted with %02X and joined by ':' in the MAC address branch.
	 */
	private static int[] mac_addr_buf = {0, 0, 0, 0, 0, 0};
	/**
	 * Ten entries, formatted with %c and joined with no separator in the EEPROM date branch.
	 */
	private static int[] e2prom_date_buf = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	/**
	 * Thirty-two entries, formatted with %c and joined with no separator in the bar code branch.
	 */
	private static int[] bar_code_buf = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
		0, 0, 0, 0, 0, 0};

	/**
	 * Returns the current value for a config name as a string. Names not matched below, and the
	 * branches marked "nothing to return", give "". configName must not be null, or the first
	 * equals call throws.
	 */
	public static String getConfig(String configName)
	{
		String ret_str="";
		Log.i("AMLapi", "TvCustomerAPI: getConfig: configName = " + configName);

		// tv_inst starts null and is dereferenced right after this, so TvInit has to leave it set.
		TvInit();

		// The listener is created once and kept in the static field for later calls.
		if (mMsgListener == null)
		{
			mMsgListener = new MessgeListener();
		}

		int ret_val = 0;
		int para_val_1 = 0;

		/* get some values in advance */
		Tv.Source_Input_Type souceInputType = tv_inst.GetSrcInputType();
		// Both reads run for every config name, even ones that ignore them. The VGA and overscan
		// branches depend on tvinInfoT.fmt.
		Tv.tvin_info_t tvinInfoT = tv_inst.GetCurrentSignalInfo();


		// tv start: nothing to return
		if(configName.equals("CMD_CFG_TV_START"))
		{
		}

		// tv stop
		else if(configName.equals("CMD_CFG_TV_STOP"))
		{
			// The stop query returns the current TV status rather than nothing.
			ret_str = String.valueOf(tv_inst.GetTvStatus());
		}

		// tv source select
		else if(configName.equals("CMD_CFG_TV_SOURCE_SELECT"))
		{
			ret_str = getLastSelectedSource();
		}

		// source input type
		else if(configName.equals("CMD_CFG_TV_INPUT_SRC_TYPE"))
		{
			// Any source type not listed falls back to "5", the same code as MPEG.
			if(souceInputType == Tv.Source_Input_Type.SOURCE_TYPE_TV)
				ret_str = "0";
			else if(souceInputType == Tv.Source_Input_Type.SOURCE_TYPE_AV)
				ret_str = "1";
			else if(souceInputType == Tv.Source_Input_Type.SOURCE_TYPE_COMPONENT)
				ret_str = "2";
			else if(souceInputType == Tv.Source_Input_Type.SOURCE_TYPE_HDMI)
				ret_str = "3";
			else if(souceInputType == Tv.Source_Input_Type.SOURCE_TYPE_VGA)
				ret_str = "4";
			else if(souceInputType == Tv.Source_Input_Type.SOURCE_TYPE_MPEG)
				ret_str = "5";
			else if (souceInputType == Tv.Source_Input_Type.SOURCE_TYPE_DTV)
				ret_str = "6";
			else
				ret_str = "5";
		}

		// get volume
		else if(configName.equals("CMD_CFG_TV_VOLUME"))
		{
			ret_str = String.valueOf(tv_inst.GetCurAudioMasterVolume());
		}

		// get audio balance
		else if(configName.equals("CMD_CFG_TV_BALANCE"))
		{
			// On these five product names the balance is reported as 50 minus the stored value,
			// elsewhere as the stored value minus 50, so a raw 60 reads as -10 on these boards and
			// 10 on all others. The property is read once per comparison, up to five times.
			if("h02ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))
				|| "h01ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))
				|| "h21ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))
				|| "h26ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))
				|| "h28ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")))
			{
				ret_val = ( 50 - tv_inst.GetCurAudioBalance());
			}
			else
			{
				ret_val = (tv_inst.GetCurAudioBalance() - 50);
			}
			ret_str = String.valueOf(ret_val);

		}

		// subwoofer(supper bass)
		else if(configName.equals("CMD_CFG_TV_SUBWOOFER"))
		{
			ret_val = tv_inst.GetCurAudioSupperBassSwitch();
			// For this and the other switch branches, only the exact ON value gives "1". Any other
			// value, including an error return, gives "0".
			if(ret_val == Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_ON.toInt())
				ret_str = "1";
			else
				ret_str = "0";
		}

		// subwoofer volume (supper bass)
		else if(configName.equals("CMD_CFG_TV_SUBWOOFER_VOLUME"))
		{
			ret_str = String.valueOf(tv_inst.GetCurAudioSupperBassVolume());
		}

		// get Audio Mute Key status
		else if(configName.equals("CMD_CFG_TV_AUDIO_MUTE"))
		{
			ret_val = tv_inst.GetAudioMuteKeyStatus();
			if(ret_val == Tv.CC_AUDIO_MUTE_KEY_STATUS.CC_MUTE_KEY_DOWN.toInt())
				ret_str = "1";
			else
				ret_str = "0";
		}

		// get audio bass
		else if(configName.equals("CMD_CFG_TV_BASS"))
		{
			ret_str = String.valueOf(tv_inst.GetAudioBassVolume());
		}

		// get audio treble
		else if(configName.equals("CMD_CFG_TV_TREBLE"))
		{
			ret_str = String.valueOf(tv_inst.GetAudioTrebleVolume());
		}

		// get audio SurroundSound
		else if(configName.equals("CMD_CFG_TV_SURROUND"))
		{
			ret_val = tv_inst.GetCurAudioSRSSurround();
			if(ret_val == Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_ON.toInt())
				ret_str = "1";
			else
				ret_str = "0";
		}

		// get audio sound clarity
		else if(configName.equals("CMD_CFG_TV_SOUND_CLARITY"))
		{
			ret_val = tv_inst.GetCurAudioSrsDialogClarity();
			if(ret_val == Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_ON.toInt())
				ret_str = "1";
			else
				ret_str = "0";
		}

		// get audio trubass
		else if(configName.equals("CMD_CFG_TV_TRUBASS"))
		{
			ret_val = tv_inst.GetCurAudioSrsTruBass();
			if(ret_val == Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_ON.toInt())
				ret_str = "1";
			else
				ret_str = "0";
		}

		// Get Audio EQ Gain (eq_100,300,1k,3k,10k,etc.)
		else if(configName.equals("CMD_CFG_TV_EQUALIZER"))
		{
			tv_inst.GetAudioEQGain(eq_gain_buf);
			// All six gains are joined with ',' using %d.
			ret_str = transIntBufToString("%d", 6, eq_gain_buf, ",");
		}
		else if(configName.equals("CMD_CFG_TV_EQUALIZER_100HZ"))
		{
			tv_inst.GetAudioEQGain(eq_gain_buf);
			// Each single-band branch refreshes the whole buffer before reading its own slot, so
			// it never returns a stale gain.
			ret_str = String.valueOf(eq_gain_buf[0]);
		}
		else if(configName.equals("CMD_CFG_TV_EQUALIZER_300HZ"))
		{
			tv_inst.GetAudioEQGain(eq_gain_buf);
			ret_str = String.valueOf(eq_gain_buf[1]);
		}
		else if(configName.equals("CMD_CFG_TV_EQUALIZER_1KHZ"))
		{
			tv_inst.GetAudioEQGain(eq_gain_buf);
			ret_str = String.valueOf(eq_gain_buf[2]);
		}
		else if(configName.equals("CMD_CFG_TV_EQUALIZER_3KHZ"))
		{
			tv_inst.GetAudioEQGain(eq_gain_buf);
			ret_str = String.valueOf(eq_gain_buf[3]);
		}
		else if(configName.equals("CMD_CFG_TV_EQUALIZER_10KHZ"))
		{
			tv_inst.GetAudioEQGain(eq_gain_buf);
			ret_str = String.valueOf(eq_gain_buf[4]);
		}

		// sound mode
		else if(configName.equals("CMD_CFG_TV_SOUND_MODE"))
		{
			ret_str = String.valueOf(GetUIBufferIndex(tv_inst.GetCurAudioSoundMode(),soundmode_ind_buf));
		}

		// get audio spdif output mode
		else if(configName.equals("CMD_CFG_TV_SOUND_SPDIF"))
		{
			// The mapping is inverted: an interface result of 1 is reported as "0", and any other
			// result, error codes included, as "1".
			if(tv_inst.TvITFExecute("GetCurAudioSPDIFMode") == 1)
				ret_str = "0";
			else
				ret_str = "1";
		}

		// power on off music
		else if(configName.equals("CMD_CFG_TV_POWER_ONOFF_MUSIC"))
		{
			ret_val = tv_inst.SSMReadPowerOnMusicSwitch();
			if(ret_val == Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON.toInt())
				ret_str = "1";
			else
				ret_str = "0";
		}

		// power on off music volume
		else if(configName.equals("CMD_CFG_TV_POWER_ONOFF_MUSIC_VOLUME"))
		{
			ret_str = String.valueOf(tv_inst.SSMReadPowerOnMusicVolume());
		}

		// key volume: nothing to return
		else if(configName.equals("CMD_CFG_TV_KEY_VOLUME"))
		{
		}

		// wall sound effects
		else if(configName.equals("CMD_CFG_TV_WALL_SOUND_EFFECTS"))
		{
			ret_val = tv_inst.GetCurAudioWallEffect();
			if(ret_val == Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_ON.toInt())
				ret_str = "1";
			else
				ret_str = "0";
		}

		// volume compensation
		else if(configName.equals("CMD_CFG_TV_VOL_COMPENSATION"))
		{
			ret_str = String.valueOf(tv_inst.GetAudioVolumeCompensationVal());
		}

		// avl: nothing to return
		else if(configName.equals("CMD_CFG_TV_AVL"))
		{
		}

		// get brightness
		else if(configName.equals("CMD_CFG_TV_BRIGHTNESS"))
		{
			ret_str = String.valueOf(tv_inst.GetBrightness(souceInputType));
		}

		// contrast
		else if(configName.equals("CMD_CFG_TV_CONTRAST"))
		{
			ret_str = String.valueOf(tv_inst.GetContrast(souceInputType));
		}

		// color
		else if(configName.equals("CMD_CFG_TV_COLOR"))
		{
			ret_str = String.valueOf(tv_inst.GetSatuation(souceInputType));
		}

		// hue
		else if(configName.equals("CMD_CFG_TV_HUE"))
		{
			ret_str = String.valueOf(tv_inst.GetHue(souceInputType));
		}

		// sharpness
		else if(configName.equals("CMD_CFG_TV_SHARPNESS"))
		{
			ret_str = String.valueOf(tv_inst.GetSharpness(souceInputType));
		}

		// Color Temperature
		else if(configName.equals("CMD_CFG_TV_COLOR_TEMPERATURE"))
		{
			ret_str = String.valueOf(GetUIBufferIndex(tv_inst.GetColorTemperature(souceInputType), colorTemperture_ind_buf));
		}

		// DNR
		else if(configName.equals("CMD_CFG_TV_DNR"))
		{
			ret_str = String.valueOf(GetUIBufferIndex(tv_inst.GetNoiseReductionMode(souceInputType), noiseStatus_ind_buf));
		}

		// get display mode
		else if(configName.equals("CMD_CFG_TV_DISPLAY_MODE"))
		{
			ret_str = String.valueOf(GetUIBufferIndex(tv_inst.GetDisplayMode(souceInputType), disMode_ind_buf));
		}

		// Image Mode
		else if(configName.equals("CMD_CFG_TV_PICTURE_MODE"))
		{
			ret_str = String.valueOf(GetUIBufferIndex(tv_inst.GetPQMode(souceInputType), imageMode_ind_buf));
		}

		// AV color system
		else if(configName.equals("CMD_CFG_TV_AV_COLOR_SYSTEM"))
		{
				ret_str = String.valueOf(GetUIBufferIndex(tv_inst.GetCVBSStd(), cvbs_std_ind_buf));
		}

		else if (configName.equals("CMD_CFG_TV_AV_REAL_COLOR_SYSTEM"))
		{
			ret_str = String.valueOf(GetUIBufferIndex(tv_inst.ATVGetRealVideoStandard(), cvbs_std_ind_buf));
		}

		// signal message
		else if(configName.equals("CMD_CFG_TV_TIMING_MESSAGE"))
		{
			ret_str = MessgeListener.GetSignalFormatString();
		}

		// select program channel: nothing to return
		else if(configName.equals("CMD_CFG_TV_SELECT_CHANNEL"))
		{
		}

		// channel NO.
		else if(configName.equals("CMD_CFG_TV_CHANNEL_NO"))
		{
			ret_str = String.valueOf(tv_inst.ATVReadCurrentChannelID());
		}

		// program skip
		else if(configName.equals("CMD_CFG_TV_CHANNEL_SKIP"))
		{
			// Per-channel reads always use the channel that is current at the time of the call.
			para_val_1 = tv_inst.ATVReadCurrentChannelID();
			ret_val = tv_inst.ATVReadChannelJump(para_val_1);
			if(ret_val == Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_ON.toInt())
				ret_str = "1";
			else
				ret_str = "0";
		}

		// channel freq
		else if(configName.equals("CMD_CFG_TV_CHANNEL_FREQ"))
		{
			para_val_1 = tv_inst.ATVReadCurrentChannelID();
			ret_val = tv_inst.ATVReadChannelFrequency(para_val_1);
			// DecimalFormat built from a pattern uses the default locale's symbols, so the decimal
			// separator can be a comma on some locales. Callers parsing this string must allow for
			// that.
			DecimalFormat df = new DecimalFormat( "0.00");
        	// The frequency is divided by 1,000,000 and shown with two decimals, e.g. 471250000
        	// gives "471.25" and 55250000 gives "55.25". The int return keeps the input below
        	// 2147483647.
        	ret_str = String.valueOf(df.format((double) ret_val / 1000000));
		}

		// color sys
		else if(configName.equals("CMD_CFG_TV_COLOR_SYSTEM"))
		{
			para_val_1 = tv_inst.ATVReadCurrentChannelID();
			ret_str = String.valueOf(GetUIBufferIndex(tv_inst.ATVReadChannelVideoStandard(para_val_1), video_std_ind_buf));
		}

		// sound system
		else if(configName.equals("CMD_CFG_TV_SOUND_SYSTEM"))
		{
			para_val_1 = tv_inst.ATVReadCurrentChannelID();
			ret_str = String.valueOf(GetUIBufferIndex(tv_inst.ATVReadChannelAudioStandard(para_val_1), audio_std_ind_buf));
		}

		// auto search
		else if(configName.equals("CMD_CFG_TV_AUTO_SEARCH"))
		{
			// Auto and manual search report the same search status, so either name gives "1" while
			// any search is running.
			ret_val = tv_inst.ATVGetChannelSearchStatus();
			if(ret_val == Tv.CC_ATV_SEARCH_STATUS_INFO.CC_ATV_SEARCH_STATUS_SEARCHING.toInt() )
				ret_str = "1";	// searching
			else
				ret_str = "0";	// not searching
		}

		// manual search
		else if(configName.equals("CMD_CFG_TV_MANUAL_SEARCH"))
		{
			ret_val = tv_inst.ATVGetChannelSearchStatus();
			if (ret_val == Tv.CC_ATV_SEARCH_STATUS_INFO.CC_ATV_SEARCH_STATUS_SEARCHING.toInt())
				ret_str = "1";	// searching
			else
				ret_str = "0";	// not searching
		}

		// band
		else if(configName.equals("CMD_CFG_TV_BAND"))
		{
			para_val_1 = tv_inst.ATVReadCurrentChannelID();
			ret_str = String.valueOf(GetUIBufferIndex(tv_inst.ATVReadChannelFreqBand(para_val_1),band_std_ind_buf));
		}

		// volume compensation 2
		else if(configName.equals("CMD_CFG_TV_VOLUME_COMP"))
		{
			para_val_1 = tv_inst.ATVReadCurrentChannelID();
			ret_str = String.valueOf(tv_inst.ATVReadChannelVolumeCompensation(para_val_1));
		}

		// ca buffer size
		else if(configName.equals("CMD_CFG_TV_FACTORY_CA_BUFFERSIZE"))
		{
			ret_str = String.valueOf(tv_inst.SSMReadCABufferSize());
		}

		// channel alternation: nothing to return
		else if(configName.equals("CMD_CFG_TV_CHANNEL_ALTERNATION"))
		{
		}

		// fine tune
		else if(configName.equals("CMD_CFG_TV_FINE_TUNE"))
		{
			para_val_1 = tv_inst.ATVReadCurrentChannelID();
			// FINE_TUNE and CHANNEL_AFT_STATE read the same flag and give the same answer.
			ret_val = tv_inst.ATVReadChannelFineTuneFlag(para_val_1);
			if(ret_val == Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_ON.toInt())
				ret_str = "1";
			else
				ret_str = "0";
		}

		// AFT
		else if(configName.equals("CMD_CFG_TV_CHANNEL_AFT_STATE"))
		{
			para_val_1 = tv_inst.ATVReadCurrentChannelID();
			ret_val = tv_inst.ATVReadChannelFineTuneFlag(para_val_1);
			if(ret_val == Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_ON.toInt())
				ret_str = "1";
			else
				ret_str = "0";
		}

		// program edit exchang channel info: nothing to return
		else if(configName.equals("CMD_CFG_TV_PROGRAM_EDIT_EXCHANGE_CHANNEL_INFO"))
		{
		}

		// program edit first channel no
		else if(configName.equals("CMD_CFG_TV_PROGRAM_EDIT_FIRST_CHANNEL_NO"))
		{
			// Besides returning the channel, this stores it in mTvChannelEditFirstNo, so the read
			// has a side effect.
			mTvChannelEditFirstNo = tv_inst.ATVReadCurrentChannelID();
			ret_str = String.valueOf(mTvChannelEditFirstNo);
		}

		// 3d
		else if(configName.equals("CMD_CFG_TV_3D_MODE"))
		{
			ret_str = String.valueOf(GetUIBufferIndex(tv_inst.Get3DMode(), Mode3d_ind_buf));
		}

		else if(configName.equals("CMD_CFG_TV_3D_DEPTH"))
		{
			ret_str = String.valueOf(tv_inst.Get3DDepth());
		}

		else if(configName.equals("CMD_CFG_TV_3D_LR_SWAP"))
		{
			if(tv_inst.Get3DLRSwith() == 1)
				ret_str = "1";
			else
				ret_str = "0";
		}

		else if(configName.equals("CMD_CFG_TV_3D_TO_2D"))
		{
			ret_str = String.valueOf(GetUIBufferIndex(tv_inst.Get3DTo2DMode(), mode3d_2d_ind_buf));
		}

		else if (configName.equals("CMD_CFG_DTV_3D_MODE") || configName.equals("CMD_CFG_DTV_3D_TO_2D"))
		{

		}

		else if(configName.equals("CMD_CFG_TV_3D_STATUS"))
		{
			// Always reported as "1", with no device query.
			ret_str = "1";
		}

		// vga auto adjust
		else if(configName.equals("CMD_CFG_TV_VGA_AUTO_ADJUST"))
		{
			ret_val = tv_inst.GetVGAAutoAdjustStatus();
			// START maps to "0", PROCESSING to "1", and every other status, finished or error, to
			// "2".
			if (ret_val == Tv.tvin_vga_auto_adjust_status_t.TV_VGA_AUTO_ADJUST_STATUS_START.toInt())
			{
				ret_str = "0";
			}
			else if (ret_val == Tv.tvin_vga_auto_adjust_status_t.TV_VGA_AUTO_ADJUST_STATUS_PROCESSING.toInt())
			{
				ret_str = "1";
			}
			else
			{
				ret_str = "2";
			}
		}

		// vga h pos
		else if(configName.equals("CMD_CFG_TV_VGA_H_POSITION"))
		{
			ret_str = String.valueOf(tv_inst.GetVGAHPos(tvinInfoT.fmt));
		}

		// vga v pos
		else if(configName.equals("CMD_CFG_TV_VGA_V_POSITION"))
		{
			ret_str = String.valueOf(tv_inst.GetVGAVPos(tvinInfoT.fmt));
		}

		// vga phase
		else if(configName.equals("CMD_CFG_TV_VGA_PHASE"))
		{
			ret_str = String.valueOf(tv_inst.GetVGAPhase(tvinInfoT.fmt));
		}

		// vga frequency
		else if(configName.equals("CMD_CFG_TV_VGA_FREQUENCY"))
		{
			ret_str = String.valueOf(tv_inst.GetVGAClock(tvinInfoT.fmt));
		}

		// language
		else if(configName.equals("CMD_CFG_TV_LANGUAGE"))
		{
			ret_str = String.valueOf(tv_inst.SSMReadSystemLanguage());
		}

		// sleep timer
		else if(configName.equals("CMD_CFG_TV_SLEEP_TIMER"))
		{
			ret_str = String.valueOf(tv_inst.SSMReadSystemSleepTimer());
		}

		// factory aging mode
		else if(configName.equals("CMD_CFG_TV_FACTORY_AGINGMODE"))
		{
			ret_val = tv_inst.SSMReadAgingMode();
			if(ret_val == Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON.toInt())
				ret_str = "1";
			else
				ret_str = "0";
		}

		// child lock
		else if(configName.equals("CMD_CFG_TV_CHILD_LOCK"))
		{
			if (getChildKeyLockStatus() == 1)
				ret_str = "1";
			else
				ret_str = "0";
		}

		// boot source
		else if(configName.equals("CMD_CFG_TV_BOOT_SOURCE"))
		{
			ret_str = String.valueOf(tv_inst.SSMReadPowerOnOffChannel());
		}

		// local dimming mode
		else if(configName.equals("CMD_CFG_TV_LOCAL_DIMMING_MODE"))
		{
			if(tv_inst.SSMReadLocalDimingStatus() == 1)
				ret_str = "1";
			else
				ret_str = "0";
		}

		// local dimming demo
		else if(configName.equals("CMD_CFG_TV_LOCAL_DIMMING_DEMO"))
		{
			// Returns the cached static string, default "0", with no device query.
			ret_str = mLocalDimmingDemo;
		}

		// factory localdimming enable/disable
		else if(configName.equals("CMD_CFG_TV_FACTORY_LOCALDIMMING_SWITCH"))
		{
			ret_val = SSMReadLocalDimmingFlag();
			// Enabled only when the stored flag equals the 0x8a marker. Any other byte, including
			// an unwritten one, reads as "0".
			if(ret_val == 0x8a)
				ret_str = "1";
			else
				ret_str = "0";
		}

		// magic picture III (base color mode)
		else if(configName.equals("CMD_CFG_TV_MAGIC_PICTURE_III"))
		{
			ret_str = String.valueOf(GetUIBufferIndex(tv_inst.GetBaseColorMode(), base_color_mode_ind_buf));
		}

		// base color demo mode
		else if(configName.equals("CMD_CFG_TV_MAGIC_PICTURE_III_COLOR_DEMO_MODE"))
		{
			// Returns the cached static string, default "0", with no device query.
			ret_str = mBaseColorDemoMode;
		}

		// Dream Panel mode
		else if(configName.equals("CMD_CFG_TV_DREAM_PANEL_MODE"))
		{
			ret_str = String.valueOf(GetUIBufferIndex(tv_inst.GetDreamPanel(), dreamPanelMode_ind_buf));
		}

		// dream panel demo flag
		else if(configName.equals("CMD_CFG_TV_DREAM_PANEL_DEMO_FLAG"))
		{
			if (tv_inst.DreamPanelGetDemoFlag() == 1)
				ret_str = "1";
			else
				ret_str = "0";
		}

		// get ManualBacklightAdjust
		else if(configName.equals("CMD_CFG_TV_MANUAL_BACKLIGHT_ADJUST"))
		{
			ret_str = String.valueOf(tv_inst.GetBacklight(souceInputType));
		}

		// backlight standard
		else if(configName.equals("CMD_CFG_TV_FACTORY_BACKLIGHT_STANDARD"))
		{
			// The byte offset is the enum constant's ordinal, so reordering or inserting constants
			// in CUSTOM_DATA_INFO changes which stored byte each backlight, ADC or other read
			// returns.
			ret_str = String.valueOf(SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_BACKLIGHT_STANDARD.ordinal()));
		}

		// backlight dim
		else if(configName.equals("CMD_CFG_TV_FACTORY_BACKLIGHT_DIM"))
		{
			ret_str = String.valueOf(SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_BACKLIGHT_DIM.ordinal()));
		}

		// backlight vivid
		else if(configName.equals("CMD_CFG_TV_FACTORY_BACKLIGHT_VIVID"))
		{
			ret_str = String.valueOf(SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_BACKLIGHT_VIVID.ordinal()));
		}

		// backlight user
		else if(configName.equals("CMD_CFG_TV_FACTORY_BACKLIGHT_USER"))
		{
			ret_str = String.valueOf(SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_BACKLIGHT_USER.ordinal()));
		}

		// backlight save: nothing to return
		else if(configName.equals("CMD_CFG_TV_MANUAL_BACKLIGHT_SAVE"))
		{
		}

		// sound seperate
		else if(configName.equals("CMD_CFG_SOUND_SEPERATE"))
		{
			// Reflects the public static field, which starts OFF, not a value read from the
			// device.
			if(mSoundSeperate == Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON)
				ret_str = "1";
			else
				ret_str = "0";
		}
		// factory ADC
		else if( configName.equals("CMD_CFG_TV_FACTORY_AUTO_ADC") ||
			 configName.equals("CMD_CFG_TV_FACTORY_ADC_R_GAIN") ||
			 configName.equals("CMD_CFG_TV_FACTORY_ADC_G_GAIN") ||
			 configName.equals("CMD_CFG_TV_FACTORY_ADC_B_GAIN") ||
			 configName.equals("CMD_CFG_TV_FACTORY_ADC_R_OFFSET") ||
    			 configName.equals("CMD_CFG_TV_FACTORY_ADC_G_OFFSET") ||
    			 configName.equals("CMD_CFG_TV_FACTORY_ADC_B_OFFSET") )
		{
			// not supported
		}

		// test pattern
		else if(configName.equals("CMD_CFG_TV_FACTORY_TEST_PATTERN"))
		{
			ret_str = String.valueOf(GetUIBufferIndex(tv_inst.FactoryGetTestPattern(), factory_testpattern_ind_buf));
		}

		// recovery default factory setting: nothing to return
		else if(configName.equals("CMD_CFG_TV_FACTORY_SET_PARAMS_DEF"))
		{
		}


		// DDR SSC
		else if(configName.equals("CMD_CFG_TV_FACTORY_DDR_SSC"))
		{
			ret_str = String.valueOf(tv_inst.FactoryGetDDRSSC());
		}

		// LVDS SSC
		else if(configName.equals("CMD_CFG_TV_FACTORY_LVDS_SSC"))
		{
			ret_str = String.valueOf(tv_inst.FactoryGetLVDSSSC());
		}

		// Backlight Reverse
		else if(configName.equals("CMD_CFG_TV_FACTORY_BACKLIGHT_REVERSE"))
		{
			ret_val = tv_inst.FactoryGetBacklightReverse();
			if(ret_val == Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON.toInt())
				ret_str = "1";
			else
				ret_str = "0";
		}

		// main version
		else if(configName.equals("CMD_CFG_TV_FACTORY_ROOT_MAINVERSION"))
		{
			ret_str = tv_inst.MiscGetSoftwareVersion();
		}

		// uboot version
		else if(configName.equals("CMD_CFG_TV_FACTORY_ROOT_UBOOTVERSION"))
		{
			ret_str = tv_inst.MiscGetUbootVersion();
		}

		// chroma bandwidth state
		else if(configName.equals("CMD_CFG_TV_FACTORY_CHROMA_LOOPFILTER_BANDWIDTH_STATE"))
		{
			ret_str = String.valueOf(SSMReadFactoryChromaState());
		}

		// get noise threshold
		else if(configName.equals("CMD_CFG_TV_FACTORY_NOISEGATE_THRESHOLD"))
		{
			ret_str = String.valueOf(tv_inst.SSMReadNoiseGateThreshold());
		}

		// factory single key
		else if(configName.equals("CMD_CFG_TV_FACTORY_SINGLE_KEY"))
		{
			ret_str = String.valueOf(SSMReadFactorySingleKey());
		}

		// local dimming default value
		else if(configName.equals("CMD_CFG_TV_FACTORY_LOCALDIMMING_DEF_VALUE"))
		{
			ret_val = SSMReadLocaldimmingDefValue();
			// Same 0x8a marker rule as the local dimming switch: only that exact byte gives "1".
			if(ret_val == 0x8a)
				ret_str = "1";
			else
				ret_str = "0";
		}

		// adc status
		else if(configName.equals("CMD_CFG_TV_FACTORY_ADC_STATUS"))
		{
			ret_str = String.valueOf(SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_ADC_STATUS.ordinal()));
		}

		// uart mode
		else if(configName.equals("CMD_CFG_TV_FACTORY_UART_MODE"))
		{
			ret_str = String.valueOf(tv_inst.FactorySSMGetSerialOnOffFlag());
		}

		// factory reset: nothing to return
		else if(configName.equals("CMD_CFG_TV_FACTORY_RESET"))
		{
		}

		// eeprom data
		else if(configName.equals("CMD_CFG_TV_FACTORY_ROOT_EEPROMDATE"))
		{
			tv_inst.SSMReadDeviceDate(e2prom_date_buf);
			ret_str = transIntBufToString("%c", 10, e2prom_date_buf, "");
		}

		// eep init: nothing to return
		else if(configName.equals("CMD_CFG_TV_FACTORY_EEP_INIT"))
		{
		}

		// mac address
		else if(configName.equals("CMD_CFG_TV_FACTORY_MACADDR"))
		{
			tv_inst.SSMReadMacAddress(mac_addr_buf);
			ret_str = transIntBufToString("%02X", 6, mac_addr_buf, ":");
		}

		// bar code
		else if(configName.equals("CMD_CFG_TV_FACTORY_BAR_CODE"))
		{
			tv_inst.SSMReadBarCode(bar_code_buf);
			ret_str = transIntBufToString("%c", 32, bar_code_buf, "");
		}

		// factory bus status
		else if(configName.equals("CMD_CFG_TV_FACTORY_BUS_STATUS"))
		{
			ret_val =  tv_inst.SSMGetBusStatus();
			if(ret_val == Tv.CC_SSM_BUS_STATUS.CC_SSM_BUS_ON.toInt())
				ret_str = "1";
			else
				ret_str = "0";
		}

		// factory panel type
		else if(configName.equals("CMD_CFG_TV_FACTORY_PANEL_TYPE"))
		{
			ret_str = String.valueOf(tv_inst.SSMReadPanelType());
		}

		// factory advanced standby mode
		else if(configName.equals("CMD_CFG_TV_FACTORY_ADVANCE_POWEROFFMODE"))
		{
			ret_str = String.valueOf(tv_inst.SSMReadStandbyMode());
		}

		// factory advanced hdmiinternalmode
		else if(configName.equals("CMD_CFG_TV_FACTORY_ADVANCE_HDMIINTERNALMODE"))
		{
			ret_str = String.valueOf(tv_inst.SSMReadHDMIInternalMode());
		}

		// factory advanced hdcp getmode
		else if(configName.equals("CMD_CFG_TV_FACTORY_ADVANCE_HDCPGETMODE"))
		{
			ret_val = tv_inst.SSMReadUsingDefaultHDCPKeyFlag();
			if(ret_val == Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON.toInt())
				ret_str = "1";
			else
				ret_str = "0";
		}

		// factory advanced get hdmieq mode
		else if(configName.equals("CMD_CFG_TV_FACTORY_ADVANCE_HDMIEQMODE"))
		{
			ret_str = String.valueOf(tv_inst.SSMReadHDMIEQMode());
		}

		// factory emc spreadspectrum
		else if(configName.equals("CMD_CFG_TV_FACTORY_EMC_SPREADEN"))
		{
			ret_val = SSMReadEMCSpreadFlag();
			if(ret_val == Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON.toInt())
				ret_str = "1";
			else
				ret_str = "0";
		}

		// get search navigate action
		else if (configName.equals("CMD_CFG_TV_SEARCH_NAVIGATION"))
		{
			ret_val = SSMReadTvSearchNavigateFlg();
			if (ret_val == Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON.toInt())
				ret_str = "1";
			else
				ret_str = "0";
		}

		// factory advanced get uboot auto upgrade switch
		else if(configName.equals("CMD_CFG_TV_FACTORY_ADVANCE_UBOOTSWITCH"))
		{
			ret_str = getAutoUpgradeSwitch();
		}

		// factory logo on off
		else if(configName.equals("CMD_CFG_TV_FACTORY_LOGO_ON_OFF"))
		{
			ret_val = tv_inst.SSMReadLogoOnOffFlag();
			if(ret_val == Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON.toInt())
				ret_str = "1";
			else
				ret_str = "0";
		}
		// factory advanced onlinemusic
		else if(configName.equals("CMD_CFG_TV_FACTORY_ADVANCE_ONLINEMUSIC"))
		{
			ret_val = SSMReadOnlineMusicFlag();
			if(ret_val == Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON.toInt())
				ret_str = "1";
			else
				ret_str = "0";
		}

		/* get lvds mode status--jeida or vesa */
		else if(configName.equals("CMD_CFG_TV_FACTORY_ADVANCE_LVDSMODE"))
		{
			ret_val = 0;
			// Index 1 of getLvdsStatus holds the mode and index 0 the port, so the array needs at
			// least two entries. Comparing from the literal side keeps a null entry reading as
			// "0".
			if("jeida".equals(getLvdsStatus()[1]))
				ret_val = 1;

			ret_str = String.valueOf(ret_val);
		}

		/* get lvds port status--port_reverse or port_normal */
		else if(configName.equals("CMD_CFG_TV_FACTORY_ADVANCE_LVDSPORTREVERSE"))
		{
			ret_val = 0;
			if("port_reverse".equals(getLvdsStatus()[0]))
				ret_val = 1;

			ret_str = String.valueOf(ret_val);
		}

		/* get adb switch status */
		else if(configName.equals("CMD_CFG_TV_FACTORY_ADB_SWITCH"))
		{
			int adb_switch = tv_inst.SSMReadAdbSwitchStatus();
			if (1 == adb_switch)
				ret_str = "1";
			else
				ret_str = "0";
			Log.i ("AMLapi", "good, persist.service.adb.enable = " + ret_str);
		}

		/* get console switch status */
		else if (configName.equals("CMD_CFG_TV_FACTORY_CONSOLE_SWITH"))
		{
			int send_def_console = tv_inst.SSMReadSerialCmdSwitchStatus();
			ret_str = String.valueOf(send_def_console);
			Log.i ("AMLapi", "good, console = " + ret_str);
		}

		/* get app install location */
		else if (configName.equals("CMD_CFG_TV_APP_INSTALL_LOCATION"))
		{
			ret_str = tv_inst.MiscPropertyGet("persist.vold.fakesdcard.enable","2");
			Log.i ("AMLapi", "good, get app install location from: " + ret_str);
		}

		/*  get TV signal status */
		else if (configName.equals("CMD_CFG_TV_SIGNAL_STATUS"))
		{
			Tv.tvin_info_t cur_tvin_signal_info = tv_inst.GetCurrentSignalInfo();
			ret_str = GetSignalStatusFromSigInfo(cur_tvin_signal_info);
			// An empty status string is reported as "0" so the caller does not get an empty value.
			if(ret_str.equals("")) {
				ret_str = "0";
			}
		}

		// factory advanced get serial com switch
		else if(configName.equals("CMD_CFG_TV_FACTORY_SERIAL_COM_SWITCH"))
		{
			ret_val = SSMReadSerialComFlg();
			if(ret_val == Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON.toInt())
				ret_str = "1";
			else
				ret_str = "0";
		}

		/* overscan param */
		/* overscan he */
		else if(configName.equals("CMD_CFG_TV_FACTORY_OVERSCAN_H_SIZE"))
		{
			// Overscan is always fetched for 3D disabled and the 2D transfer format, so these four
			// values reflect the 2D settings whatever the current 3D state. Each branch fetches
			// the whole parameter set to return one field.
			ret_str = String.valueOf(tv_inst.FactoryGetOverscanParams(souceInputType, tvinInfoT.fmt, Tv.Tvin_3d_Status.STATUS3D_DISABLE, Tv.tvin_trans_fmt.TVIN_TFMT_2D).he);
		}

		/* overscan hs */
		else if(configName.equals("CMD_CFG_TV_FACTORY_OVERSCAN_H_POSITION"))
		{
			ret_str = String.valueOf(tv_inst.FactoryGetOverscanParams(souceInputType, tvinInfoT.fmt, Tv.Tvin_3d_Status.STATUS3D_DISABLE, Tv.tvin_trans_fmt.TVIN_TFMT_2D).hs);
		}

		/* overscan ve */
		else if(configName.equals("CMD_CFG_TV_FACTORY_OVERSCAN_V_SIZE"))
		{
			ret_str = String.valueOf(tv_inst.FactoryGetOverscanParams(souceInputType, tvinInfoT.fmt, Tv.Tvin_3d_Status.STATUS3D_DISABLE, Tv.tvin_trans_fmt.TVIN_TFMT_2D).ve);
		}

		/* overscan vs */
		else if(configName.equals("CMD_CFG_TV_FACTORY_OVERSCAN_V_POSITION"))
		{
			ret_str = String.valueOf(tv_inst.FactoryGetOverscanParams(souceInputType, tvinInfoT.fmt, Tv.Tvin_3d_Status.STATUS3D_DISABLE, Tv.tvin_trans_fmt.TVIN_TFMT_2D).vs);
		}

		//factory key sound switch.
		else if(configName.equals("CMD_CFG_TV_FACTORY_KEY_SOUND_SWITCH"))
		{
			ret_val = SSMReadKeySoundFlg();
			if(ret_val == Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON.toInt())
				ret_str = "1";
			else
				ret_str = "0";
		}
		//factory DREAM_PANEL FACTOR
		else if(configName.equals("CMD_CFG_TV_FACTORY_DREAM_PANEL_FACTOR"))
		{
			ret_str = String.valueOf(SSMReadDreampanelFactor());
		}
		// factory dtv volume lut buffer compensation switch
		else if(configName.equals("CMD_CFG_TV_FACTORY_DTV_VOL_LUTBUF_COMP_SWITCH"))
		{
			ret_val = SSMReadMainVolumeDTVLutBufferCompensationSwitch();
			// This switch uses 0x55 as its "on" marker, not the switch enum and not 0x8a. Anything
			// else reads as "0".
			if(ret_val == 0x55)
				ret_str = "1";
			else
				ret_str = "0";
		}
		// factory ss non standard status
		else if(configName.equals("CMD_CFG_TV_FACTORY_OPTION"))
		{
			ret_str = String.valueOf(tv_inst.SSMReadNonStandardStatus());
		}
		// factory atv own desc signal delay time
		else if(configName.equals("CMD_CFG_TV_FACTORY_AVOUT_DELAY"))
		{
			ret_str = String.valueOf(tv_inst.ATVReadDescON());
		}

		/* dtv volume lut buffer compensation main Vol value */
		else if(configName.equals("CMD_CFG_TV_FACTORY_DTV_VOL_LUTBUF_COMP_VAL"))
		{
			ret_str = String.valueOf(SSMReadMainVolumeDTVLutBufferCompensationVal());
		}

		/* get system reboot (power on) mode */
		else if (configName.equals("CMD_CFG_TV_FACTORY_POWNERONMODE")) {
			Log.d("dym", "Now I am in CMD_CFG_TV_FACTORY_POWNERONMODE.");
			int value = tv_inst.SSMReadSysRebootMode();
			Log.d("dym", "the ret_val is " + value);
			ret_str = String.valueOf(value);
			Log.d("dym", "the ret_str is " + ret_str);
		}

		// Every path reaches this log and return, including unmatched names.
		Log.i("AMLapi", "TvCustomerAPI: getConfig: ret_str = " + ret_str);
		return ret_str;
	}
}
