package android.amlogic;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Static front end for TV settings. All state lives in static fields shared by every caller, and
 * setConfig maps a command name and string value onto Tv calls.
 */
public class TvCustomerAPI {

	/**
	 * Can be null. Only the standby branch checks it before use.
	 */
	private static Context mContext = null;
	private static Tv tv_inst = null;
	private static MessgeListener mMsgListener = null;

    /**
     * Mirrors the last value written by CMD_CFG_SOUND_SEPERATE, and it is public so it can be read
     * elsewhere.
     */
    public static Tv.CC_COM_SWITCH_STATUS  mSoundSeperate = Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF;
    
    private static String mBaseColorDemoMode = "0";
    
    /**
     * setConfig uses only SK_3D_DISABLE, SK_3D_MODE_BT, SK_3D_MODE_OFF_LR_SWITCH,
     * SK_3D_MODE_OFF_3D_TO_2D and SK_3D_MODE_L_3D_TO_2D.
     */
    private enum dtv_2d3d_mode {
		SK_3D_DISABLE,                    /* 3D mode OFF */
		SK_3D_ENABLE,                     /* 3D mode ON */
		SK_3D_MODE_2D_TO_3D,              /* 2D to 3D ON */
	    SK_3D_MODE_LR,                    /* L/R */
	    SK_3D_MODE_BT,                    /* B/T */
	    SK_3D_MODE_OFF_LR_SWITCH,         /* L/R switch OFF */
	    SK_3D_MODE_ON_LR_SWITCH,          /* L/R switch ON */
	    SK_3D_MODE_FIELD_DEPTH,           /* depth 3D */
	    SK_3D_MODE_OFF_3D_TO_2D,          /* 3D to 2D OFF */
	    SK_3D_MODE_L_3D_TO_2D,            /* L -> 3D to 2D */
	    SK_3D_MODE_R_3D_TO_2D,            /* R -> 3D to 2D */

	    SK_3D_MODE_OFF_LR_SWITCH_BT,      /* L/R switch OFF and B/T mode*/
	    SK_3D_MODE_ON_LR_SWITCH_BT,       /* L/R switch ON and B/T mode*/
	    SK_3D_MODE_OFF_3D_TO_2D_BT,       /* 3D to 2D OFF and B/T mode*/
	    SK_3D_MODE_L_3D_TO_2D_BT,         /* L -> 3D to 2D and B/T mode*/
	    SK_3D_MODE_R_3D_TO_2D_BT,         /* R -> 3D to 2D and B/T mode*/
		SK_3D_MODE_MAX
	}

	/**
	 * Raw value of the last CMD_CFG_DTV_3D_MODE: 0 is off, 3 is L/R, 4 is B/T. It is used to
	 * restore the mode when 3D-to-2D is turned off.
	 */
	private static int m_dtv_3d_mode = 0;
	/**
	 * Last CMD_CFG_DTV_3D_TO_2D value. A nonzero value means 3D-to-2D must be switched off before
	 * the 3D mode changes.
	 */
	private static int m_dtv_3dto2d_mode = 0;
	/**
	 * Fifteen biquad values that persist across calls. Each request updates one slot.
	 */
	private static int [] sta339_biquad_buff = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};

    /**
     * -1 until a first channel number is set.
     */
    private static int mTvChannelEditFirstNo = -1;
    /**
     * Index tables map a configValue number to an enum. Their order is the request mapping, so "0"
     * means VHFL and "2" means UHF; reordering changes what stored indexes mean.
     */
    private static Tv.CC_ATV_BAND_STANDARD[] band_std_buf = {
    	Tv.CC_ATV_BAND_STANDARD.CC_ATV_BAND_VHFL,
    	Tv.CC_ATV_BAND_STANDARD.CC_ATV_BAND_VHFH,
    	Tv.CC_ATV_BAND_STANDARD.CC_ATV_BAND_UHF,
    };
    /**
     * "0" warm, "1" standard, "2" cold.
     */
    private static Tv.color_temperature[] colorTemperture_buf = {
		Tv.color_temperature.COLOR_TEMP_WARM,
	    Tv.color_temperature.COLOR_TEMP_STANDARD,
	    Tv.color_temperature.COLOR_TEMP_COLD,
    };
    private static Tv.Pq_Mode[] imageMode_buf = {
    	Tv.Pq_Mode.PQ_MODE_STANDARD,
    	Tv.Pq_Mode.PQ_MODE_BRIGHT,
    	Tv.Pq_Mode.PQ_MODE_SOFTNESS,
    	Tv.Pq_Mode.PQ_MODE_USER,
    };
    /**
     * Must stay parallel to imageMode_buf, entry for entry. It supplies the int mode used for
     * saving and for the backlight slot lookup.
     */
    private static int[] imageMode_ind_buf = {
    	Tv.Pq_Mode.PQ_MODE_STANDARD.toInt(),
    	Tv.Pq_Mode.PQ_MODE_BRIGHT.toInt(),
    	Tv.Pq_Mode.PQ_MODE_SOFTNESS.toInt(),
    	Tv.Pq_Mode.PQ_MODE_USER.toInt(),
    };
    private static Tv.tvin_color_system_e[] cvbs_std_buf = {
			Tv.tvin_color_system_e.COLOR_SYSTEM_AUTO,
		    Tv.tvin_color_system_e.COLOR_SYSTEM_PAL,
		    Tv.tvin_color_system_e.COLOR_SYSTEM_NTSC,
    };
    private static Tv.Mode_3D_2D[] mode3d_2d_buf = {
    	Tv.Mode_3D_2D.MODE_3D_2D_CLOSE,
    	Tv.Mode_3D_2D.MODE_3D_2D_LEFT,
    	Tv.Mode_3D_2D.MODE_3D_2D_RIGHT,
    };
    private static Tv.dream_panel_mode[] dreamPanelMode_buf = {
    	Tv.dream_panel_mode.DREAM_PANEL_OFF,
    	Tv.dream_panel_mode.DREAM_PANEL_LIGHT,
    	Tv.dream_panel_mode.DREAM_PANEL_SCENE,
    	Tv.dream_panel_mode.DREAM_PANEL_FULL,
    };
    
    /**
     * Used only by the factory commands, indexed by their second field. It is kept separate from
     * the user tables.
     */
    private static Tv.color_temperature[] factory_colorTemp_buf = {
		Tv.color_temperature.COLOR_TEMP_WARM,
	    Tv.color_temperature.COLOR_TEMP_STANDARD,
	    Tv.color_temperature.COLOR_TEMP_COLD,
    };
    private static Tv.Pq_Mode[] factory_pqMode_buf = {
    	Tv.Pq_Mode.PQ_MODE_STANDARD,
    	Tv.Pq_Mode.PQ_MODE_BRIGHT,
    	Tv.Pq_Mode.PQ_MODE_SOFTNESS,
    	Tv.Pq_Mode.PQ_MODE_USER,
    };    
    /**
     * Six gain slots shared across calls. The single-band commands refresh them from the device
     * before changing one slot.
     */
    private static int eq_gain_buf[] = {0,0,0,0,0,0};

    /**
     * Dispatches one named setting. configName picks the branch and configValue is parsed as that
     * branch needs. The result is the OR of the status codes of the calls made, so any nonzero
     * part survives. Unknown names, no-op names and out-of-range indexes all return 0. A null
     * configName throws at the first equals. A non-numeric value where Integer.parseInt is used
     * throws NumberFormatException to the caller.
     */
    public static int setConfig(String configName, String configValue)
    {
        int ret_val = 0, para_val_1, para_val_2;
		int[] tmp_buf;
        String[] strarray;

		// The mount directories are tried in this order, and the first one that exists is used.
		File E2PBinFileDir1 = new File("mnt/sda1");
		File E2PBinFileDir2 = new File("mnt/sdb1");
		File E2PBinFileDir3 = new File("mnt/sdc1");
		File E2PBinFileDir4 = new File("mnt/sdd1");	
		// These flags are local, so each call starts unset. They limit each call to one directory.
		boolean E2PBinFileDirisDown = false;
		boolean E2PBoutFileDirisDown = false;

		// TvInit() must run before tv_inst is used. The listener is created once and then reused
		// on later calls.
		TvInit();
		if ( mMsgListener == null )
			mMsgListener = new MessgeListener();
		// The source type and signal info are read on every call, even for commands that do not
		// use them. Picture, VGA and overscan branches pass them on.
		Tv.Source_Input_Type souceInputType = tv_inst.GetSrcInputType();
		Tv.tvin_info_t tvinInfoT = tv_inst.GetCurrentSignalInfo();
		
		Log.i("AMLapi", "TvCustomerAPI: setConfig: "+"configName = "+configName+"    configValue = "+configValue);

        /* =================================================================================
            TV START/STOP/PREVIEW
           ================================================================================= */
        if(configName.equals("CMD_CFG_TV_START"))
        {
            ret_val = tv_inst.StartTv(Tv.tvin_status_t.TVIN_STATUS_NORMAL_START.toInt());
        }
        else if(configName.equals("CMD_CFG_TV_STOP"))
        {
            ret_val = tv_inst.StopTv();
        }
        else if(configName.equals("CMD_CFG_TV_PREVIEW_START"))
        {
            // Preview start and stop use the same calls as a normal start and stop.
            ret_val = tv_inst.StartTv(Tv.tvin_status_t.TVIN_STATUS_NORMAL_START.toInt());
        }
        else if(configName.equals("CMD_CFG_TV_PREVIEW_STOP"))
        {
            ret_val = tv_inst.StopTv();
        }
        /* =================================================================================
            SOURCE
           ================================================================================= */
        else if(configName.equals("CMD_CFG_TV_SOURCE_SELECT"))
        {
    		int tempInt;
    		Tv.SrcInput[] tmpSrcInputBuf;
    		
            // The source index selects from GetSrcInputBuffer(). An out-of-range index or a null
            // buffer returns -1.
            para_val_1 = Integer.parseInt(configValue);
            
            // The last selected source must parse as an int, or this branch throws.
            tempInt = Integer.parseInt(getLastSelectedSource());
            if (tempInt != para_val_1) {
            	String tmpSourceStr="HOHO";
                MessgeListener.ParseSignalFormat(tmpSourceStr, ",");
            }
			tmpSrcInputBuf = GetSrcInputBuffer();
			
			if (tmpSrcInputBuf != null && para_val_1 >= 0 && para_val_1 < tmpSrcInputBuf.length) {
				ret_val = tv_inst.SetSourceInput(tmpSrcInputBuf[para_val_1]);
			} else {
				Log.e("AMLapi", "TvCustomerAPI: "+"source input buf index is overflow.");
				ret_val = -1;
			}
        }
        /* =================================================================================
            AUDIO
           ================================================================================= */
        else if(configName.equals("CMD_CFG_TV_VOLUME"))
        {
            // The set call applies the value now and the save call keeps it. Both results are ORed
            // so a failure in either is reported.
            para_val_1 = Integer.parseInt(configValue);
            ret_val = tv_inst.SetAudioMasterVolume(para_val_1);
            ret_val |= tv_inst.SaveCurAudioMasterVolume(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_BALANCE"))
        {
            para_val_1 = Integer.parseInt(configValue);
            // Balance is rebased around 50. On the product names listed here the scale is
            // mirrored: an input of 10 gives 40. On all other products it is shifted: 10 gives 60.
            // The same converted value is both applied and saved.
            if("h02ref".equals(tv_inst.MiscPropertyGet("ro.product.name",""))
				|| "h01ref".equals(tv_inst.MiscPropertyGet("ro.product.name",""))
				|| "h21ref".equals(tv_inst.MiscPropertyGet("ro.product.name",""))
				|| "h26ref".equals(tv_inst.MiscPropertyGet("ro.product.name",""))
				|| "h28ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")))
                para_val_1 = 50 - para_val_1;
            else
                para_val_1 += 50;
            ret_val = tv_inst.SetAudioBalance(para_val_1);
            ret_val |= tv_inst.SaveCurAudioBalance(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_SUBWOOFER"))
        {
			// Switch-type values treat only "1" as on. Any other string, including an empty one,
			// means off. The same rule holds in every switch branch below.
			if ( configValue.equals("1") ) {
				para_val_1 = Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_ON.toInt();
			} else {
				para_val_1 = Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_OFF.toInt();
			}
            ret_val = tv_inst.SetAudioSupperBassSwitch(para_val_1);
            ret_val |= tv_inst.SaveCurAudioSupperBassSwitch(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_SUBWOOFER_VOLUME"))
        {
            ret_val = tv_inst.SetAudioSupperBassVolume(Integer.parseInt(configValue));
            ret_val |= tv_inst.SaveCurAudioSupperBassVolume(Integer.parseInt(configValue));
        }
        else if(configName.equals("CMD_CFG_TV_AUDIO_MUTE"))
        {
            if ( configValue.equals("1") ) {
                para_val_1 = Tv.CC_AUDIO_MUTE_KEY_STATUS.CC_MUTE_KEY_DOWN.toInt();
            } else {
                para_val_1 = Tv.CC_AUDIO_MUTE_KEY_STATUS.CC_MUTE_KEY_UP.toInt();
			}
            ret_val = tv_inst.SetAudioMuteKeyStatus(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_BASS"))
        {
            ret_val = tv_inst.SetAudioBassVolume(Integer.parseInt(configValue));
            ret_val |= tv_inst.SaveCurAudioBassVolume(Integer.parseInt(configValue));
        }
        else if(configName.equals("CMD_CFG_TV_TREBLE"))
        {
            ret_val = tv_inst.SetAudioTrebleVolume(Integer.parseInt(configValue));
            ret_val |= tv_inst.SaveCurAudioTrebleVolume(Integer.parseInt(configValue));
        }
        else if(configName.equals("CMD_CFG_TV_SURROUND"))
        {
            if ( configValue.equals("1") ) {
                para_val_1 = Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_ON.toInt();
            } else {
                para_val_1 = Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_OFF.toInt();
			}
            ret_val = tv_inst.SetAudioSRSSurround(para_val_1);
            ret_val |= tv_inst.SaveCurAudioSrsSurround(para_val_1);
            // On isK1Y models, surround also switches dialog clarity and TruBass to the same
            // state.
            if(isK1Y()){
              Log.d("sqf","ready to sync clarity and trubass.");
              ret_val |= tv_inst.SetAudioSrsDialogClarity(para_val_1);
              ret_val |= tv_inst.SaveCurAudioSrsDialogClarity(para_val_1);
              ret_val |= tv_inst.SetAudioSrsTruBass(para_val_1);
              ret_val |= tv_inst.SaveCurAudioSrsTruBass(para_val_1);
            }
        }
    	else if(configName.equals("CMD_CFG_TV_SOUND_CLARITY"))
        {
            if ( configValue.equals("1") ) {
                para_val_1 = Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_ON.toInt();
            } else {
                para_val_1 = Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_OFF.toInt();
			}
            ret_val = tv_inst.SetAudioSrsDialogClarity(para_val_1);
            ret_val |= tv_inst.SaveCurAudioSrsDialogClarity(para_val_1);
        }
    	else if(configName.equals("CMD_CFG_TV_TRUBASS"))
        {
            if ( configValue.equals("1") ) {
                para_val_1 = Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_ON.toInt();
            } else {
                para_val_1 = Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_OFF.toInt();
			}
            ret_val = tv_inst.SetAudioSrsTruBass(para_val_1);
            ret_val |= tv_inst.SaveCurAudioSrsTruBass(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_EQUALIZER"))
        {
			// Sets every band at once from a comma-separated list. Whatever count was parsed is
			// passed on as is, and eq_gain_buf is not updated.
			tmp_buf = transStringToIntBuf("%d", configValue, ",");
            ret_val |= tv_inst.SetAudioEQGain(tmp_buf);
            ret_val |= tv_inst.SaveCurAudioEQGain(tmp_buf);
        }
        else if(configName.equals("CMD_CFG_TV_EQUALIZER_100HZ"))
        {
            // Read-modify-write. The current gains are fetched first so that only this band's slot
            // changes and the other bands keep their values. Slots 0 to 4 are 100 Hz, 300 Hz, 1
            // kHz, 3 kHz and 10 kHz; no band command writes slot 5.
            ret_val = tv_inst.GetAudioEQGain(eq_gain_buf);
            eq_gain_buf[0] = Integer.parseInt(configValue);
            ret_val |= tv_inst.SetAudioEQGain(eq_gain_buf);
            ret_val |= tv_inst.SaveCurAudioEQGain(eq_gain_buf);
        }
        else if(configName.equals("CMD_CFG_TV_EQUALIZER_300HZ"))
        {
            ret_val = tv_inst.GetAudioEQGain(eq_gain_buf);
            eq_gain_buf[1] = Integer.parseInt(configValue);
            ret_val |= tv_inst.SetAudioEQGain(eq_gain_buf);
            ret_val |= tv_inst.SaveCurAudioEQGain(eq_gain_buf);
        }
        else if(configName.equals("CMD_CFG_TV_EQUALIZER_1KHZ"))
        {
            ret_val = tv_inst.GetAudioEQGain(eq_gain_buf);
            eq_gain_buf[2] = Integer.parseInt(configValue);
            ret_val |= tv_inst.SetAudioEQGain(eq_gain_buf);
            ret_val |= tv_inst.SaveCurAudioEQGain(eq_gain_buf);
        }
        else if(configName.equals("CMD_CFG_TV_EQUALIZER_3KHZ"))
        {
            ret_val = tv_inst.GetAudioEQGain(eq_gain_buf);
            eq_gain_buf[3] = Integer.parseInt(configValue);
            ret_val |= tv_inst.SetAudioEQGain(eq_gain_buf);
            ret_val |= tv_inst.SaveCurAudioEQGain(eq_gain_buf);
        }
        else if(configName.equals("CMD_CFG_TV_EQUALIZER_10KHZ"))
        {
            ret_val = tv_inst.GetAudioEQGain(eq_gain_buf);
            eq_gain_buf[4] = Integer.parseInt(configValue);
            ret_val |= tv_inst.SetAudioEQGain(eq_gain_buf);
            ret_val |= tv_inst.SaveCurAudioEQGain(eq_gain_buf);
        }
        else if(configName.equals("CMD_CFG_TV_SOUND_MODE"))
        {
            para_val_1 = Integer.parseInt(configValue);
            // An out-of-range sound mode index is ignored and 0 is returned. The index checks
            // below work the same way.
            if (para_val_1 >= 0 && para_val_1 < soundmode_buf.length) {
                ret_val = tv_inst.SetAudioSoundMode(soundmode_buf[para_val_1]);
                ret_val |= tv_inst.SaveCurAudioSoundMode(soundmode_buf[para_val_1].toInt());
            }
        }
        else if(configName.equals("CMD_CFG_TV_SOUND_SPDIF"))
        {
            // The SPDIF value is inverted. "0" sends 1, and any other string, including "1", sends
            // 0.
            if ( configValue.equals("0") ) {
                para_val_1 = 1;
            } else {
                para_val_1 = 0;
			}
            ret_val = tv_inst.TvITFExecute("SetAudioSPDIFMode",para_val_1);
            ret_val |= tv_inst.TvITFExecute("SaveCurAudioSPDIFMode",para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_POWER_ONOFF_MUSIC"))
        {
        	if ( configValue.equals("1") ) {
				para_val_1 = Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON.toInt();
			} else {
				para_val_1 = Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF.toInt();
			}
			ret_val = tv_inst.SSMSavePowerOnMusicSwitch(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_POWER_ONOFF_MUSIC_VOLUME"))
        {
        	para_val_1 = Integer.parseInt(configValue);
			ret_val = tv_inst.SSMSavePowerOnMusicVolume(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_KEY_VOLUME"))
        {
            // Accepted names with no action. They return 0.
            ;
        }
        else if(configName.equals("CMD_CFG_TV_WALL_SOUND_EFFECTS"))
        {
            if ( configValue.equals("1") ) {
                para_val_1 = Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_ON.toInt();
            } else {
                para_val_1 = Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_OFF.toInt();
			}
            ret_val = tv_inst.SetAudioWallEffect(para_val_1);
            ret_val |= tv_inst.SaveCurAudioWallEffect(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_VOL_COMPENSATION"))
        {
            /* set audio compensation value */
        	para_val_1 = Integer.parseInt(configValue);
            // The compensation change does not alter the current level by itself. The saved master
            // volume is re-applied so the new compensation is heard at once.
            ret_val |= tv_inst.SetAudioVolumeCompensationVal(para_val_1);

            /* reset master volume */
            para_val_1 = tv_inst.GetCurAudioMasterVolume();
            ret_val |= tv_inst.SetAudioMasterVolume(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_AVL"))
        {
            ;
        }
        /* =================================================================================
            PICTURE
           ================================================================================= */
        else if(configName.equals("CMD_CFG_TV_BRIGHTNESS"))
        {
            ret_val = tv_inst.SetBrightness(Integer.parseInt(configValue), souceInputType);
        }
        else if(configName.equals("CMD_CFG_TV_CONTRAST"))
        {
            ret_val = tv_inst.SetContrast(Integer.parseInt(configValue), souceInputType);
        }
        else if(configName.equals("CMD_CFG_TV_COLOR"))
        {
            ret_val = tv_inst.SetSatuation(Integer.parseInt(configValue), souceInputType, tvinInfoT.fmt);
        }
        else if(configName.equals("CMD_CFG_TV_HUE"))
        {
            ret_val = tv_inst.SetHue(Integer.parseInt(configValue), souceInputType, tvinInfoT.fmt);
        }
        else if(configName.equals("CMD_CFG_TV_SHARPNESS"))
        {
            // Sharpness is always sent with the 3D status disabled, whatever the current 3D mode
            // is.
            ret_val = tv_inst.SetSharpness(Integer.parseInt(configValue), souceInputType, 1,Tv.Tvin_3d_Status.STATUS3D_DISABLE.toInt());
        }
        else if(configName.equals("CMD_CFG_TV_COLOR_TEMPERATURE"))
        {
            para_val_1 = Integer.parseInt(configValue);
            if (para_val_1 >= 0 && para_val_1 < colorTemperture_buf.length) {
                ret_val = tv_inst.SetColorTemperature(colorTemperture_buf[para_val_1], souceInputType);
            }
        }
        else if(configName.equals("CMD_CFG_TV_DNR"))
        {
            para_val_1 = Integer.parseInt(configValue);
            if (para_val_1 >= 0 && para_val_1 < noiseStatus_buf.length) {
                ret_val = tv_inst.SetNoiseReductionMode(noiseStatus_buf[para_val_1], souceInputType);
            }
        }
        else if(configName.equals("CMD_CFG_TV_DISPLAY_MODE"))
        {
            para_val_1 = Integer.parseInt(configValue);
            if (para_val_1 >= 0 && para_val_1 < disMode_buf.length) {
                ret_val = tv_inst.SetDisplayMode(disMode_buf[para_val_1], souceInputType, tvinInfoT.fmt);
            }
        }
        else if(configName.equals("CMD_CFG_TV_PICTURE_MODE"))
        {
        	int image_mode;
        	para_val_1 = Integer.parseInt(configValue);
        	// imageMode_buf and imageMode_ind_buf are indexed by the same value, so both bounds
        	// are checked.
        	if (para_val_1 >= 0 && para_val_1 < imageMode_buf.length && para_val_1 < imageMode_ind_buf.length) {
            ret_val = tv_inst.SetPQMode(imageMode_buf[para_val_1], souceInputType);
            // The chosen picture mode is saved for every source type in src_input_type_def_buf,
            // not only the current one. The live mode is set only for the current source.
            for (int i = 0; i < src_input_type_def_buf.length; i++)
                ret_val |= tv_inst.TvITFExecute("SavePQMode", imageMode_ind_buf[para_val_1], src_input_type_def_buf[i].toInt());

			// get the right backlight value for curent pq mode
            image_mode = imageMode_ind_buf[para_val_1];
			
			int tempBack;
			// Each picture mode takes its backlight from its own customer slot. Any other mode
			// reads the slot at the standard slot's ordinal plus the mode's int value. The value
			// read is saved for the current source, and then the dream panel factor property is
			// handled.
			if (image_mode == Tv.Pq_Mode.PQ_MODE_BRIGHT.toInt()) {
				tempBack = SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_CUSTOMER_BACKLIGHT_VIVID.ordinal());
			} else if (image_mode == Tv.Pq_Mode.PQ_MODE_SOFTNESS.toInt()) {
				tempBack = SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_CUSTOMER_BACKLIGHT_DIM.ordinal());
			} else if (image_mode == Tv.Pq_Mode.PQ_MODE_USER.toInt()) {
				tempBack = SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_CUSTOMER_BACKLIGHT_USER.ordinal());
			} else {
				tempBack = SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_CUSTOMER_BACKLIGHT_STANDARD.ordinal() + image_mode);
			}
			tv_inst.SaveBacklight(tempBack,souceInputType);
			HandleDreampanelFactorProp();
        	}
        }
        else if(configName.equals("CMD_CFG_TV_AV_COLOR_SYSTEM"))
        {
            para_val_1 = Integer.parseInt(configValue);
            if (para_val_1 >= 0 && para_val_1 < cvbs_std_buf.length) {
                ret_val = tv_inst.SetCVBSStd(cvbs_std_buf[para_val_1]);
            }
        }
        /* =================================================================================
            CHANNEL
           ================================================================================= */
        else if(configName.equals("CMD_CFG_TV_SELECT_CHANNEL"))
        {
			// ATV commands act only when isATVAllowOperate() returns 1. Otherwise they return 0,
			// which the caller cannot tell apart from success.
			if ( isATVAllowOperate() == 1 ) {
				// configValue is "channel,direction" and needs at least two numbers. A negative
				// channel means the current one. Direction 0 selects with +1, 1 with -1 and 2 with
				// 0. Other directions do nothing, and ret_val stays 0 because the select result is
				// not kept.
				tmp_buf = transStringToIntBuf("%d", configValue, ",");
				if ( tmp_buf[0] < 0 )
					tmp_buf[0] = tv_inst.ATVReadCurrentChannelID();
	        	if ( tmp_buf[1] == Integer.parseInt("0") )
	        		tv_inst.ATVSelectChannel(tmp_buf[0],1);
	        	else if ( tmp_buf[1] == Integer.parseInt("1") )
	        		tv_inst.ATVSelectChannel(tmp_buf[0],-1);
	        	else if ( tmp_buf[1] == Integer.parseInt("2") )
	        		tv_inst.ATVSelectChannel(tmp_buf[0],0);
			} else {
				ret_val = 0;
			}
        }
        else if(configName.equals("CMD_CFG_TV_CHANNEL_NO"))
        {
			if ( isATVAllowOperate() == 1 ) {
	        	para_val_1 = Integer.parseInt(configValue);
				// A negative channel number re-selects the current channel.
				if ( para_val_1 < 0 )
					para_val_1 = tv_inst.ATVReadCurrentChannelID();
	        	ret_val |= tv_inst.ATVSelectChannel(para_val_1,0);
			} else {
				ret_val = 0;
			}
        }
        else if(configName.equals("CMD_CFG_TV_CHANNEL_SKIP"))
        {
			if ( isATVAllowOperate() == 1 ) {
	        	// Skip, colour system, sound system, band, volume compensation, fine tune and AFT
	        	// all apply to the channel that is current at the time of the call.
	        	para_val_1 = tv_inst.ATVReadCurrentChannelID();
		        if ( configValue.equals("1") ) {
		            para_val_2 = Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_ON.toInt();
		        } else {
		            para_val_2 = Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_OFF.toInt();
				}
	        	ret_val = tv_inst.ATVSaveChannelJump(para_val_1,para_val_2);
			} else {
				ret_val = 0;
			}
        }
        else if(configName.equals("CMD_CFG_TV_CHANNEL_FREQ"))
        {
            ;
        }
        else if(configName.equals("CMD_CFG_TV_COLOR_SYSTEM"))
        {
			if ( isATVAllowOperate() == 1 ) {
	        	para_val_1 = tv_inst.ATVReadCurrentChannelID();
				para_val_2 = Integer.parseInt(configValue);
	        	if (para_val_2 >= 0 && para_val_2 < video_std_buf.length) {
	        		ret_val |= tv_inst.ATVSaveChannelVideoStandard(para_val_1,video_std_buf[para_val_2].toInt());
	        	}
			} else {
				ret_val = 0;
			}
        }
        else if(configName.equals("CMD_CFG_TV_SOUND_SYSTEM"))
        {
			if ( isATVAllowOperate() == 1 ) {
				para_val_1 = tv_inst.ATVReadCurrentChannelID();
				para_val_2 = Integer.parseInt(configValue);
				if (para_val_2 >= 0 && para_val_2 < audio_std_buf.length) {
					ret_val |= tv_inst.ATVSaveChannelAudioStandard(para_val_1, audio_std_buf[para_val_2].toInt());
				}
			} else {
				ret_val = 0;
			}
        }

        /*======channel search======*/
        else if(configName.equals("CMD_CFG_TV_AUTO_SEARCH"))
        {
			if ( isATVAllowOperate() == 1 ) {
	        	// "0" starts the auto search and "1" stops it. Any other value does nothing.
	        	if ( configValue.equals("0") )
	        		ret_val = tv_inst.ATVStartChannelAutoSearch();
	        	else if ( configValue.equals("1") )
	        		ret_val = tv_inst.ATVStopChannelAutoSearch();
			} else {
				ret_val = 0;
			}
        }
        else if(configName.equals("CMD_CFG_TV_MANUAL_SEARCH"))
        {
			if ( isATVAllowOperate() == 1 ) {
	        	// configValue is "action,direction". Action 0 starts a manual search from the
	        	// current channel, with direction 0 mapped to -1 and 1 to +1. Action 1 stops the
	        	// search through the auto-search stop call.
	        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
	        	if ( tmp_buf[0] == Integer.parseInt("0") ) {
	        		para_val_1 = tv_inst.ATVReadCurrentChannelID();
	        		if ( tmp_buf[1] == Integer.parseInt("0") )
	        			ret_val = tv_inst.ATVStartChannelManualSearch(para_val_1,-1);
	        		else if ( tmp_buf[1] == Integer.parseInt("1") )
	        			ret_val = tv_inst.ATVStartChannelManualSearch(para_val_1,1);
	        	} else if ( tmp_buf[0] == Integer.parseInt("1") ) {
	        		ret_val = tv_inst.ATVStopChannelAutoSearch();
	        	}
			} else {
				ret_val = 0;
			}
        }
        else if(configName.equals("CMD_CFG_TV_BAND"))
        {
			if ( isATVAllowOperate() == 1 ) {
	        	para_val_1 = tv_inst.ATVReadCurrentChannelID();
	        	para_val_2 = Integer.parseInt(configValue);
	        	if (para_val_2 >= 0 && para_val_2 < band_std_buf.length) {
	        		ret_val |= tv_inst.ATVSaveChannelFreqBand(para_val_1,band_std_buf[para_val_2].toInt());
	        	}
			} else {
				ret_val = 0;
			}
        }
        else if(configName.equals("CMD_CFG_TV_VOLUME_COMP"))
        {
			if ( isATVAllowOperate() == 1 ) {
	        	para_val_1 = tv_inst.ATVReadCurrentChannelID();
	        	para_val_2 = Integer.parseInt(configValue);
	        	ret_val |= tv_inst.ATVSaveChannelVolumeCompensation(para_val_1,para_val_2);
			} else {
				ret_val = 0;
			}
        }
        else if(configName.equals("CMD_CFG_TV_CHANNEL_ALTERNATION"))
        {
			if ( isATVAllowOperate() == 1 ) {
	        	ret_val = tv_inst.ATVChannelAlternation();
			} else {
				ret_val = 0;
			}
        }
        else if(configName.equals("CMD_CFG_TV_FINE_TUNE"))
        {
			if ( isATVAllowOperate() == 1 ) {
				para_val_1 = tv_inst.ATVReadCurrentChannelID();
				para_val_2 = Integer.parseInt(configValue);
				ret_val |= tv_inst.ATVChannelFineTune(para_val_1, para_val_2);
			} else {
				ret_val = 0;
			}
        }
        else if(configName.equals("CMD_CFG_TV_CHANNEL_AFT_STATE"))
        {
			if ( isATVAllowOperate() == 1 ) {
				para_val_1 = tv_inst.ATVReadCurrentChannelID();
				if ( configValue.equals("1") ) {
		            para_val_2 = Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_ON.toInt();
		        } else {
		            para_val_2 = Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_OFF.toInt();
		        }
	        	ret_val = tv_inst.ATVSaveChannelFineTuneFlag(para_val_1, para_val_2);
			} else {
				ret_val = 0;
			}
        }
        /* configValue: start_index + "," + end_index */
        else if(configName.equals("CMD_CFG_TV_PROGRAM_EDIT_EXCHANGE_CHANNEL_INFO"))
        {
			if ( isATVAllowOperate() == 1 ) {
	        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
	        	// configValue is "start_index,end_index". The two channels swap their info.
	        	ret_val |= tv_inst.ATVExchangeChannelInfo(tmp_buf[0], tmp_buf[1]);
			} else {
				ret_val = 0;
			}
        }
        else if(configName.equals("CMD_CFG_TV_PROGRAM_EDIT_FIRST_CHANNEL_NO"))
        {
			if (isATVAllowOperate() == 1) {
				// The first channel number is kept in the static field only when ATV operation is
				// allowed. Both paths return 0.
				mTvChannelEditFirstNo = Integer.parseInt(configValue);
				ret_val = 0;
			} else {
				ret_val = 0;
			}
        }
        
        /* =================================================================================
            3D / VIDEO
           ================================================================================= */
        else if(configName.equals("CMD_CFG_TV_3D_MODE"))
        {
            para_val_1 = Integer.parseInt(configValue);
			// Mode3d_buf and status3d_buf are indexed by the same value, so the value must be in
			// range for both.
			if (para_val_1 >= 0 && para_val_1 < Mode3d_buf.length && para_val_1 < status3d_buf.length) {
				ret_val = tv_inst.Set3DMode(Mode3d_buf[para_val_1], status3d_buf[para_val_1]);
			}
        }
        else if(configName.equals("CMD_CFG_TV_3D_DEPTH"))
        {
            para_val_1 = Integer.parseInt(configValue);
            ret_val = tv_inst.Set3DDepth(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_3D_LR_SWAP"))
        {
            para_val_1 = Integer.parseInt(configValue);
            // The current 3D mode is used as an index into status3d_buf. If it falls outside the
            // table, nothing is sent and 0 is returned.
            para_val_2 = tv_inst.Get3DMode();
			if (para_val_2 >= 0 && para_val_2 < status3d_buf.length) {
				ret_val = tv_inst.Set3DLRSwith(para_val_1, status3d_buf[para_val_2]);
			}
        }
        else if(configName.equals("CMD_CFG_TV_3D_TO_2D"))
        {
            para_val_1 = Integer.parseInt(configValue);
            para_val_2 = tv_inst.Get3DMode();
			if (para_val_1 >= 0 && para_val_1 < mode3d_2d_buf.length && para_val_2 >= 0 && para_val_2 < status3d_buf.length) {
            	ret_val = tv_inst.Set3DTo2DMode(mode3d_2d_buf[para_val_1], status3d_buf[para_val_2]);
			}
        }
        else if(configName.equals("CMD_CFG_DTV_3D_MODE"))
        {
            para_val_1 = Integer.parseInt(configValue);
            // Any active DTV 3D-to-2D must be switched off before the new 3D mode is applied. The
            // flag is cleared so the next 3D-to-2D request starts from off.
            if (m_dtv_3dto2d_mode != 0) {
				SetDtv3Dmode(dtv_2d3d_mode.SK_3D_MODE_OFF_3D_TO_2D);
				m_dtv_3dto2d_mode = 0;
            }

			// Only 0 (off), 4 (B/T) and 3 (L/R) send a mode. Any other value sends nothing, yet it
			// is still stored in m_dtv_3d_mode.
			if (para_val_1 == 0) {
				SetDtv3Dmode(dtv_2d3d_mode.SK_3D_DISABLE);
			} else if (para_val_1 == 4) {
				SetDtv3Dmode(dtv_2d3d_mode.SK_3D_MODE_BT);
			} else if (para_val_1 == 3) {
				SetDtv3Dmode(dtv_2d3d_mode.SK_3D_MODE_OFF_LR_SWITCH);
			}
			m_dtv_3d_mode = para_val_1;
        }
        else if(configName.equals("CMD_CFG_DTV_3D_TO_2D"))
        {
			para_val_1 = Integer.parseInt(configValue);
			// 0 leaves 3D-to-2D and restores the 3D mode remembered in m_dtv_3d_mode, but only if
			// that is 3 or 4. 1 selects the left eye. Other values send nothing but are still
			// stored, and a nonzero stored value makes the next 3D mode change send the 3D-to-2D
			// off request first.
			if (para_val_1 == 0) {
				SetDtv3Dmode(dtv_2d3d_mode.SK_3D_MODE_OFF_3D_TO_2D);
				if (m_dtv_3d_mode != 0) {
					if (m_dtv_3d_mode == 4) {
						SetDtv3Dmode(dtv_2d3d_mode.SK_3D_MODE_BT);
					} else if (m_dtv_3d_mode == 3) {
						SetDtv3Dmode(dtv_2d3d_mode.SK_3D_MODE_OFF_LR_SWITCH);
					}
				}
			} else if (para_val_1 == 1) {
				SetDtv3Dmode(dtv_2d3d_mode.SK_3D_MODE_L_3D_TO_2D);
			}
			m_dtv_3dto2d_mode = para_val_1;
        }
        else if(configName.equals("CMD_CFG_HANDLE_MUTE_STATUS"))
        {
			HandleMuteKeyStatus();
        }
        else if(configName.equals("CMD_CFG_DISABLE_SCALE_VIDEO_WINDOW"))
        {
            DisableScaleVideoWindow();
        }
        else if(configName.equals("CMD_CFG_ENABLE_SCALE_VIDEO_WINDOW"))
        {
       		// Needs four comma-separated ints, passed on in order.
       		tmp_buf = transStringToIntBuf("%d", configValue, ",");
            EnableScaleVideoWindow(tmp_buf[0], tmp_buf[1], tmp_buf[2], tmp_buf[3]);
        }
        else if(configName.equals("CMD_CFG_SET_VIDEO_POS_SIZE"))
        {
            tmp_buf = transStringToIntBuf("%d", configValue, ",");
            SetVideoPosSize(tmp_buf[0], tmp_buf[1], tmp_buf[2], tmp_buf[3]);
        }
        else if(configName.equals("CMD_CFG_TV_READ_E2P_TO_FILE"))
        {
        	Log.d("dym","Now I am in CMD_CFG_TV_READ_E2P_TO_FILE");
        	 // Dumps the first 4096 bytes of storage to e2prom.bin in the first of sda1, sdb1,
        	 // sdc1, sdd1 that exists, overwriting any older file there. Each int read is cast to
        	 // byte, keeping its low 8 bits: 0x1A5 becomes 0xA5. The flag is set before the try
        	 // block, so a failed write does not move on to the next directory. Exceptions are
        	 // only logged, and ret_val stays 0.
        	 if (E2PBinFileDir1.isDirectory() && E2PBinFileDir1.exists()&&!E2PBinFileDirisDown)
				{
					Log.d("dym","Now the mnt/sda1 is find");					
					E2PBinFileDirisDown = true;
        	    	Log.d("dym","Now the E2PBinFileDirisDown is " +E2PBinFileDirisDown);
					try {
					   	DataOutputStream out = new DataOutputStream( new BufferedOutputStream(new FileOutputStream(E2PBinFileDir1 + "/e2prom.bin"  )));
						int[] r_data_buf  = new int[4096];
						byte[] w_data_buf  = new byte[4096];
						tv_inst.SSMReadNBytes(0,4096,r_data_buf);
						for (int i = 0; i < 4096; i++) {
							w_data_buf[i] = (byte)r_data_buf[i];
						}						    		
					   	out.write(w_data_buf, 0, 4096);
						out.close();			  	
					} catch (Exception e1) {
						e1.printStackTrace();
						Log.e("AMLapi", "TvCustomerAPI: "+ E2PBinFileDir1);
					}	        	    
				} else {
					Log.d("dym","The mnt/sda1 is not find.");
				}

			if (E2PBinFileDir2.isDirectory() && E2PBinFileDir2.exists()&&!E2PBinFileDirisDown)
			{
				Log.d("dym","Now the mnt/sdb1 is find");				
				E2PBinFileDirisDown = true;
        	    Log.d("dym","Now the E2PBinFileDirisDown is " +E2PBinFileDirisDown);
				try {
					   	DataOutputStream out = new DataOutputStream( new BufferedOutputStream(new FileOutputStream(E2PBinFileDir2 + "/e2prom.bin"  )));
						int[] r_data_buf  = new int[4096];
						byte[] w_data_buf  = new byte[4096];
						tv_inst.SSMReadNBytes(0,4096,r_data_buf);
						for (int i = 0; i < 4096; i++) {
							w_data_buf[i] = (byte)r_data_buf[i];
						}						    		
					   	out.write(w_data_buf, 0, 4096);
						out.close();			  	
				} catch (Exception e1) {
					e1.printStackTrace();
					Log.e("AMLapi", "TvCustomerAPI: "+ E2PBinFileDir2);
				}        	    
			} else {
				Log.d("dym","The mnt/sdb1 is not find.");
			}
			
			if (E2PBinFileDir3.isDirectory() && E2PBinFileDir3.exists()&&!E2PBinFileDirisDown)
			{
				Log.d("dym","Now the mnt/sdc1 is find");				
				E2PBinFileDirisDown = true;
				Log.d("dym","Now the E2PBinFileDirisDown is " +E2PBinFileDirisDown);
				try {
					   	DataOutputStream out = new DataOutputStream( new BufferedOutputStream(new FileOutputStream(E2PBinFileDir3 + "/e2prom.bin"  )));
						int[] r_data_buf  = new int[4096];
						byte[] w_data_buf  = new byte[4096];
						tv_inst.SSMReadNBytes(0,4096,r_data_buf);
						for (int i = 0; i < 4096; i++) {
							w_data_buf[i] = (byte)r_data_buf[i];
						}						    		
					   	out.write(w_data_buf, 0, 4096);
						out.close();			  	
				} catch (Exception e1) {
					e1.printStackTrace();
					Log.e("AMLapi", "TvCustomerAPI: "+ E2PBinFileDir3);
				}  
			} else {
				Log.d("dym","The mnt/sdc1 is not find.");
			}
			
			if (E2PBinFileDir4.isDirectory() && E2PBinFileDir4.exists()&&!E2PBinFileDirisDown)
			{
				Log.d("dym","Now the mnt/sdd1 is find");				
				E2PBinFileDirisDown = true;
        	    Log.d("dym","Now the E2PBinFileDirisDown is " +E2PBinFileDirisDown);
				try {
					   	DataOutputStream out = new DataOutputStream( new BufferedOutputStream(new FileOutputStream(E2PBinFileDir4.toString() + "/e2prom.bin"  )));
						int[] r_data_buf  = new int[4096];
						byte[] w_data_buf  = new byte[4096];
						tv_inst.SSMReadNBytes(0,4096,r_data_buf);
						for (int i = 0; i < 4096; i++) {
							w_data_buf[i] = (byte)r_data_buf[i];
						}						    		
					   	out.write(w_data_buf, 0, 4096);
						out.close();			  	
				} catch (Exception e1) {
					e1.printStackTrace();
					Log.e("AMLapi", "TvCustomerAPI: "+ E2PBinFileDir4);
				}  
			} else {
				Log.d("dym","The mnt/sdd1 is not find.");
			}
			
        }
        else if(configName.equals("CMD_CFG_TV_WRITE_FILE_TO_E2P"))
        {
        	 // Loads e2prom.bin from the first of sda1..sdd1 that exists and writes 4096 bytes to
        	 // storage offset 0. As with the dump, only one directory is used per call, even if
        	 // reading it fails. Exceptions are printed and ret_val stays 0.
        	 if (E2PBinFileDir1.isDirectory() && E2PBinFileDir1.exists()&&!E2PBoutFileDirisDown)
			{
				Log.d("dym","Now the mnt/sda1 is find");				
				E2PBoutFileDirisDown = true;
        	    Log.d("dym","Now the E2PBoutFileDirisDown is " +E2PBoutFileDirisDown);
				try {
					DataInputStream in = new DataInputStream( new BufferedInputStream(new FileInputStream(E2PBinFileDir1.toString() + "/e2prom.bin")));
					byte[] r_data_buf  = new byte[4096];
					int[] w_data_buf  = new int[4096];
					in.read(r_data_buf, 0, 4096);
					in.close();
					for (int i = 0; i < 4096; i++) {
						w_data_buf[i] = r_data_buf[i];
					}
					tv_inst.SSMWriteNBytes(0,4096,w_data_buf);	
				} catch (Exception e1) {
					e1.printStackTrace();
				}      	    
			} else {
				Log.d("dym","The mnt/sda1 is not find.");
			}
			
        	 if (E2PBinFileDir2.isDirectory() && E2PBinFileDir2.exists()&&!E2PBoutFileDirisDown)
			{
				Log.d("dym","Now the mnt/sdb1 is find");				
				E2PBoutFileDirisDown = true;
        	    Log.d("dym","Now the E2PBoutFileDirisDown is " +E2PBoutFileDirisDown);
				try {
					DataInputStream in = new DataInputStream( new BufferedInputStream(new FileInputStream(E2PBinFileDir2.toString() + "/e2prom.bin")));
					byte[] r_data_buf  = new byte[4096];
					int[] w_data_buf  = new int[4096];
					in.read(r_data_buf, 0, 4096);
					in.close();
					for (int i = 0; i < 4096; i++) {
						w_data_buf[i] = r_data_buf[i];
					}
					tv_inst.SSMWriteNBytes(0,4096,w_data_buf);	
				} catch (Exception e1) {
					e1.printStackTrace();
				}      	    
			} else {
				Log.d("dym","The mnt/sdb1 is not find.");
			}
			
			if (E2PBinFileDir3.isDirectory() && E2PBinFileDir3.exists()&&!E2PBoutFileDirisDown)
			{
				Log.d("dym","Now the mnt/sdc1 is find");				
				E2PBoutFileDirisDown = true;
        	    Log.d("dym","Now the E2PBoutFileDirisDown is " +E2PBoutFileDirisDown);
				try {
					DataInputStream in = new DataInputStream( new BufferedInputStream(new FileInputStream(E2PBinFileDir3.toString() + "/e2prom.bin")));
					byte[] r_data_buf  = new byte[4096];
					int[] w_data_buf  = new int[4096];
					in.read(r_data_buf, 0, 4096);
					in.close();
					for (int i = 0; i < 4096; i++) {
						w_data_buf[i] = r_data_buf[i];
					}
					tv_inst.SSMWriteNBytes(0,4096,w_data_buf);	
				} catch (Exception e1) {
					e1.printStackTrace();
				}      	    
			} else {
				Log.d("dym","The mnt/sdc1 is not find.");
			}
			
			if (E2PBinFileDir4.isDirectory() && E2PBinFileDir4.exists()&&!E2PBoutFileDirisDown)
			{
				Log.d("dym","Now the mnt/sdd1 is find");				
				E2PBoutFileDirisDown = true;
        	    Log.d("dym","Now the E2PBoutFileDirisDown is " +E2PBoutFileDirisDown);
				try {
					DataInputStream in = new DataInputStream( new BufferedInputStream(new FileInputStream(E2PBinFileDir4.toString() + "/e2prom.bin")));
					byte[] r_data_buf  = new byte[4096];
					int[] w_data_buf  = new int[4096];
					in.read(r_data_buf, 0, 4096);
					in.close();
					for (int i = 0; i < 4096; i++) {
						w_data_buf[i] = r_data_buf[i];
					}
					tv_inst.SSMWriteNBytes(0,4096,w_data_buf);	
				} catch (Exception e1) {
					e1.printStackTrace();
				}      	    
			} else {
				Log.d("dym","The mnt/sdd1 is not find.");
			}				
        }
        /* =================================================================================
            OTHERS
           ================================================================================= */
        else if(configName.equals("CMD_CFG_TV_VGA_AUTO_ADJUST"))
        {
            ret_val = tv_inst.RunVGAAutoAdjust();
        }
        else if(configName.equals("CMD_CFG_TV_VGA_H_POSITION"))
        {
            para_val_1 = Integer.parseInt(configValue);
            ret_val = tv_inst.SetVGAHPos(para_val_1, tvinInfoT.fmt);
        }
        else if(configName.equals("CMD_CFG_TV_VGA_V_POSITION"))
        {
            para_val_1 = Integer.parseInt(configValue);
            ret_val = tv_inst.SetVGAVPos(para_val_1, tvinInfoT.fmt);
        }
        else if(configName.equals("CMD_CFG_TV_VGA_PHASE"))
        {
            para_val_1 = Integer.parseInt(configValue);
            ret_val = tv_inst.SetVGAPhase(para_val_1, tvinInfoT.fmt);
        }
        else if(configName.equals("CMD_CFG_TV_VGA_FREQUENCY"))
        {
            para_val_1 = Integer.parseInt(configValue);
            ret_val = tv_inst.SetVGAClock(para_val_1, tvinInfoT.fmt);
        }
        else if(configName.equals("CMD_CFG_TV_LANGUAGE"))
        {
            para_val_1 = Integer.parseInt(configValue);
            ret_val = tv_inst.SSMSaveSystemLanguage(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_SLEEP_TIMER"))
        {
            para_val_1 = Integer.parseInt(configValue);
            ret_val = tv_inst.SSMSaveSystemSleepTimer(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_SLEEP_GOTO_STANDBY"))
        {
        	// The standby request is a broadcast, so it needs mContext. It is only logged when the
        	// context is null, and ret_val stays 0.
        	if (mContext != null) {
        		Intent intent = new Intent("tv.intent.action.standby");
            	mContext.sendBroadcast(intent);
        	} else {
        		Log.e("AMLapi", "TvCustomerAPI: "+"setConfig context is null, can't send goto standby message.");
        	}
            //no return value
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_AGINGMODE"))
        {
        	// Aging on saves the flag, turns search navigation off, restores the aging defaults
        	// and sets test pattern 4. Aging off saves the flag, picks pattern 0 or 3 depending on
        	// whether the signal is stable, and applies and saves master volume 75.
        	if ( configValue.equals("1") ) {
				para_val_1 = Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON.toInt();
				ret_val = tv_inst.SSMSaveAgingMode(para_val_1);
				SSMSaveTvSearchNavigateFlg(Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF.toInt());
				ret_val |= SSMResoreAgingModeDefault();
				tv_inst.FactorySetTestPattern(4);
			} else {
				para_val_1 = Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF.toInt();
				ret_val = tv_inst.SSMSaveAgingMode(para_val_1);
				if ( tv_inst.GetCurrentSignalInfo().status.equals(Tv.tvin_sig_status_t.TVIN_SIG_STATUS_STABLE) ) {
					tv_inst.FactorySetTestPattern(0);	
				} else {
					tv_inst.FactorySetTestPattern(3);
				}
				tv_inst.SetAudioMasterVolume(75);
				tv_inst.SaveCurAudioMasterVolume(75);
			}
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_SAVE_SOURCE_TV"))
        {
        	ret_val = tv_inst.SSMSaveLastSelectSourceType(Tv.SrcInput.TV.toInt());
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_HOTKEY_FACTORY_INIT"))
        {
        	ret_val = SSMResoreFactoryStart();
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_REPROCESS_INIT"))
        {
        	ret_val = SSMReprocessInit();
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_CACHE_INIT"))
        {
        	ret_val = tv_inst.FormatPartition("cache");
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_DATA_INIT"))
        {
        	ret_val = tv_inst.FormatPartition("userdata");
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_SDCARD_INIT"))
        {
        	ret_val = tv_inst.FormatPartition("sdcard");
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_CLEAN_AGING_FLAG"))
        {
        	para_val_1 = Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF.toInt();
        	ret_val = tv_inst.SSMSaveAgingMode(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_CHILD_LOCK"))
        {
        	if ( configValue.equals("1") ) {
				para_val_1 = 1;
			} else {
				para_val_1 = 0;
			}
        	ret_val = setChildKeyLockStatus(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_BOOT_SOURCE"))
        {
        	para_val_1 = Integer.parseInt(configValue);
			ret_val = tv_inst.SSMSavePowerOnOffChannel(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_LOCAL_DIMMING_MODE"))
        {
        	para_val_1 = Integer.parseInt(configValue);
			ret_val = tv_inst.SetLocalDimingOnoff(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_LOCAL_DIMMING_DEMO"))
        {
        	para_val_1 = Integer.parseInt(configValue);
			ret_val = tv_inst.SetLocalDimingDemoOnoff(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_LOCALDIMMING_SWITCH"))
        {
            if ( configValue.equals("1") ) {
                // "1" stores 0x8a and any other string stores 0.
                para_val_1 = 0x8a;
            } else {
                para_val_1 = 0x0;
            }
			ret_val = SSMSaveLocalDimmingFlag(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_MAGIC_PICTURE_III"))
        {
        	para_val_1 = Integer.parseInt(configValue);
			if (para_val_1 >= 0 && para_val_1 < base_color_mode_buf.length) {
				ret_val = tv_inst.SetBaseColorMode(base_color_mode_buf[para_val_1]);
			}
        }
        else if(configName.equals("CMD_CFG_TV_MAGIC_PICTURE_III_COLOR_DEMO_MODE"))
        {
        	// Both branches reset mBaseColorDemoMode to "0". "1" turns on the all-on demo, and
        	// anything else returns to the optimize base colour mode.
        	if ( configValue.equals("1") ) {
				ret_val = tv_inst.SetColorDemoMode(Tv.Color_Mode.VPP_COLOR_DEMO_MODE_ALLON);
				mBaseColorDemoMode = "0";
			} else {
				ret_val = tv_inst.SetBaseColorMode(Tv.Base_Color_Mode.COLOR_BASE_MODE_OPTIMIZE);
				mBaseColorDemoMode = "0";
			}
        }
        else if(configName.equals("CMD_CFG_TV_DREAM_PANEL_MODE"))
        {
        	para_val_1 = Integer.parseInt(configValue);
			if (para_val_1 >= 0 && para_val_1 < dreamPanelMode_buf.length) {
				ret_val = tv_inst.SetDreamPanel(dreamPanelMode_buf[para_val_1]);
			}
        }
        else if(configName.equals("CMD_CFG_TV_DREAM_PANEL_DEMO_FLAG"))
        {
        	if ( configValue.equals("1") ) {
				ret_val = tv_inst.DreamPanelSetDemoFlag(1);
			} else {
				ret_val = tv_inst.DreamPanelSetDemoFlag(0);
			}
        }
        else if(configName.equals("CMD_CFG_TV_MANUAL_BACKLIGHT_ADJUST"))
        {
        	para_val_1 = Integer.parseInt(configValue);
            ret_val = tv_inst.SaveBacklight(para_val_1, souceInputType);
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_BACKLIGHT_STANDARD"))
        {
        	para_val_1 = Integer.parseInt(configValue);
            ret_val = SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_BACKLIGHT_STANDARD.ordinal(), para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_BACKLIGHT_DIM"))
        {
        	para_val_1 = Integer.parseInt(configValue);
            ret_val = SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_BACKLIGHT_DIM.ordinal(), para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_BACKLIGHT_VIVID"))
        {
        	para_val_1 = Integer.parseInt(configValue);
            ret_val = SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_BACKLIGHT_VIVID.ordinal(), para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_BACKLIGHT_USER"))
        {
        	para_val_1 = Integer.parseInt(configValue);
            ret_val = SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_BACKLIGHT_USER.ordinal(), para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_CUSTOMER_BACKLIGHT_STANDARD"))
        {
        	para_val_1 = Integer.parseInt(configValue);
            ret_val = SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_CUSTOMER_BACKLIGHT_STANDARD.ordinal(), para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_CUSTOMER_BACKLIGHT_DIM"))
        {
        	para_val_1 = Integer.parseInt(configValue);
            ret_val = SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_CUSTOMER_BACKLIGHT_DIM.ordinal(), para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_CUSTOMER_BACKLIGHT_VIVID"))
        {
        	para_val_1 = Integer.parseInt(configValue);
            ret_val = SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_CUSTOMER_BACKLIGHT_VIVID.ordinal(), para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_CUSTOMER_BACKLIGHT_USER"))
        {
        	para_val_1 = Integer.parseInt(configValue);
            ret_val = SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_CUSTOMER_BACKLIGHT_USER.ordinal(), para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_MANUAL_BACKLIGHT_SAVE"))
        {
        	para_val_1 = Integer.parseInt(configValue);
	        ret_val = tv_inst.SaveBacklight(para_val_1, souceInputType);
        }
        else if(configName.equals("CMD_CFG_SOUND_SEPERATE"))
        {
            if ( configValue.equals("1") ) {
        		mSoundSeperate = Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON;
        		ret_val = SetSoundSeperateSwitchStatus(1, souceInputType);
			} else {
				mSoundSeperate = Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF;
				ret_val = SetSoundSeperateSwitchStatus(0, souceInputType);
			}
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_AUTO_ADC"))
        {
			ret_val = tv_inst.RunADCAutoCalibration();
			// Blocks the calling thread for 3 s after starting ADC calibration.
			DelayMs(3000);
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_ADC_R_GAIN")  
        	|| configName.equals("CMD_CFG_TV_FACTORY_ADC_G_GAIN")
        	|| configName.equals("CMD_CFG_TV_FACTORY_ADC_B_GAIN")
        	|| configName.equals("CMD_CFG_TV_FACTORY_ADC_R_OFFSET")	
        	|| configName.equals("CMD_CFG_TV_FACTORY_ADC_G_OFFSET")
        	|| configName.equals("CMD_CFG_TV_FACTORY_ADC_B_OFFSET") ) {

        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_RESET_COLOR_TEMP"))
        {
        	ret_val = tv_inst.FactoryResetColorTemp();
        }        
        else if(configName.equals("CMD_CFG_TV_FACTORY_R_GAIN"))
        {
        	// configValue is "table,colorTemp,value". The first two are indexes into the factory
        	// tables and are bounds-checked. The value itself is passed on unchecked.
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
			if (tmp_buf[0] >= 0 && tmp_buf[0] < factory_table_index_buf.length && tmp_buf[1] >= 0 && tmp_buf[1] < factory_colorTemp_buf.length) {
				ret_val = tv_inst.FactorySetColorTemp_Rgain(factory_table_index_buf[tmp_buf[0]].toInt(), factory_colorTemp_buf[tmp_buf[1]].toInt(), tmp_buf[2]);
			}
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_G_GAIN"))
        {
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
			if (tmp_buf[0] >= 0 && tmp_buf[0] < factory_table_index_buf.length && tmp_buf[1] >= 0 && tmp_buf[1] < factory_colorTemp_buf.length) {
				ret_val = tv_inst.FactorySetColorTemp_Ggain(factory_table_index_buf[tmp_buf[0]].toInt(), factory_colorTemp_buf[tmp_buf[1]].toInt(), tmp_buf[2]);
			}
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_B_GAIN")) 
        {
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
			if (tmp_buf[0] >= 0 && tmp_buf[0] < factory_table_index_buf.length && tmp_buf[1] >= 0 && tmp_buf[1] < factory_colorTemp_buf.length) {
				ret_val = tv_inst.FactorySetColorTemp_Bgain(factory_table_index_buf[tmp_buf[0]].toInt(), factory_colorTemp_buf[tmp_buf[1]].toInt(), tmp_buf[2]);
			}

        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_R_OFFSET"))  
        {
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
			if (tmp_buf[0] >= 0 && tmp_buf[0] < factory_table_index_buf.length && tmp_buf[1] >= 0 && tmp_buf[1] < factory_colorTemp_buf.length) {
				ret_val = tv_inst.FactorySetColorTemp_Roffset(factory_table_index_buf[tmp_buf[0]].toInt(), factory_colorTemp_buf[tmp_buf[1]].toInt(), tmp_buf[2]);
			}

        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_G_OFFSET"))  
        {
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
			if (tmp_buf[0] >= 0 && tmp_buf[0] < factory_table_index_buf.length && tmp_buf[1] >= 0 && tmp_buf[1] < factory_colorTemp_buf.length) {
				ret_val = tv_inst.FactorySetColorTemp_Goffset(factory_table_index_buf[tmp_buf[0]].toInt(), factory_colorTemp_buf[tmp_buf[1]].toInt(), tmp_buf[2]);
			}

        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_B_OFFSET"))  
        {
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
			if (tmp_buf[0] >= 0 && tmp_buf[0] < factory_table_index_buf.length && tmp_buf[1] >= 0 && tmp_buf[1] < factory_colorTemp_buf.length) {
				ret_val = tv_inst.FactorySetColorTemp_Boffset(factory_table_index_buf[tmp_buf[0]].toInt(), factory_colorTemp_buf[tmp_buf[1]].toInt(), tmp_buf[2]);
			}

        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_RESET_PQMODE"))
        {
        	ret_val = tv_inst.FactoryResetPQMode();
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_PQMODE_BRIGHTNESS"))
        {
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
			// configValue is "table,pqMode,value". The same rule applies, but the second index
			// goes to factory_pqMode_buf.
			if (tmp_buf[0] >= 0 && tmp_buf[0] < factory_table_index_buf.length && tmp_buf[1] >= 0 && tmp_buf[1] < factory_pqMode_buf.length) {
				ret_val = tv_inst.FactorySetPQMode_Brightness(factory_table_index_buf[tmp_buf[0]].toInt(), factory_pqMode_buf[tmp_buf[1]].toInt(), tmp_buf[2]);
			}

        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_PQMODE_CONTRAST"))
        {
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
			if (tmp_buf[0] >= 0 && tmp_buf[0] < factory_table_index_buf.length && tmp_buf[1] >= 0 && tmp_buf[1] < factory_pqMode_buf.length) {
				ret_val = tv_inst.FactorySetPQMode_Contrast(factory_table_index_buf[tmp_buf[0]].toInt(), factory_pqMode_buf[tmp_buf[1]].toInt(), tmp_buf[2]);
			}

        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_PQMODE_SATURATION"))
        {
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
			if (tmp_buf[0] >= 0 && tmp_buf[0] < factory_table_index_buf.length && tmp_buf[1] >= 0 && tmp_buf[1] < factory_pqMode_buf.length) {
				ret_val = tv_inst.FactorySetPQMode_Saturation(factory_table_index_buf[tmp_buf[0]].toInt(), factory_pqMode_buf[tmp_buf[1]].toInt(), tmp_buf[2]);
			}

        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_PQMODE_HUE"))
        {
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
			if (tmp_buf[0] >= 0 && tmp_buf[0] < factory_table_index_buf.length && tmp_buf[1] >= 0 && tmp_buf[1] < factory_pqMode_buf.length) {
				ret_val = tv_inst.FactorySetPQMode_Hue(factory_table_index_buf[tmp_buf[0]].toInt(), factory_pqMode_buf[tmp_buf[1]].toInt(), tmp_buf[2]);
			}

        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_PQMODE_SHARPNESS"))
        {
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
			if (tmp_buf[0] >= 0 && tmp_buf[0] < factory_table_index_buf.length && tmp_buf[1] >= 0 && tmp_buf[1] < factory_pqMode_buf.length) {
				ret_val = tv_inst.FactorySetPQMode_Sharpness(factory_table_index_buf[tmp_buf[0]].toInt(), factory_pqMode_buf[tmp_buf[1]].toInt(), tmp_buf[2]);
			}

        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_TEST_PATTERN"))
        {
        	para_val_1 = Integer.parseInt(configValue);
			if (para_val_1 >= 0 && para_val_1 < factory_testpattern_buf.length) {
				ret_val = tv_inst.FactorySetTestPattern(factory_testpattern_buf[para_val_1].toInt());
			}
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_SET_PARAMS_DEF"))
        {
        	ret_val = tv_inst.FactorySetParamsDefault();
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_DDR_SSC"))
        {
        	para_val_1 = Integer.parseInt(configValue);
	        ret_val = tv_inst.FactorySetDDRSSC(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_LVDS_SSC"))
        {
        	para_val_1 = Integer.parseInt(configValue);
        	ret_val = tv_inst.FactorySetLVDSSSC(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_BACKLIGHT_REVERSE"))
        {
            if ( configValue.equals("1") ) {
                para_val_1 = Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON.toInt();
            } else {
                para_val_1 = Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF.toInt();
            }
            ret_val = tv_inst.FactorySetBacklightReverse(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_ROOT_MAINVERSION"))
        {
            ;
        }
        else if (configName.equals("CMD_CFG_TV_FACTORY_ROOT_UBOOTVERSION"))
        {
            ;
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_RESET"))
        {
            ret_val = SSMRestoreFactoryOutDefalut();
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_STA339_DATA"))
        {
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
        	// Requires exactly "register,data". Any other count is ignored and 0 is returned.
        	if (tmp_buf.length == 2) {
        		Log.d("AMLapi", "ready to write sta339 special register "+tmp_buf[0]);
        		Log.i("AMLapi", "data = "+tmp_buf[1]);
        		ret_val = tv_inst.SetAmpSpecialRegister(tmp_buf[0], tmp_buf[1]);    		
        	}
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_BIQUAD_DATA"))
        {
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
        	// configValue is "x,slot,value". Only slot is checked against the 15-entry buffer. The
        	// whole buffer is sent each time, so values set by earlier calls go out again.
        	if (tmp_buf.length == 3 && tmp_buf[1] >= 0 && tmp_buf[1] < sta339_biquad_buff.length) {
        		sta339_biquad_buff[tmp_buf[1]] = tmp_buf[2];
        		ret_val = tv_inst.SetAmpSpecialBiquad(tmp_buf[0], sta339_biquad_buff);
        	}
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_REGISTER_WRITE") ) {
        	/* configValue: type + "," + addr + "," + data */
        	strarray = configValue.split(",");
        	if (strarray.length == 3) {
        		// The type string gets a "w" prefix. "c,16,255" calls SetRegisterData("wc", 16,
        		// 255). The bit variant below also gets a "b" suffix, so type "c" becomes "wcb".
        		ret_val = tv_inst.SetRegisterData("w"+strarray[0], Integer.parseInt(strarray[1]), Integer.parseInt((strarray[2])));
        		Log.i("AMLapi", "register type = "+strarray[0]+";register addr = "+Integer.parseInt(strarray[1])+";register addr = "+Integer.parseInt(strarray[2]));
        	}
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_REGISTER_BIT_WRITE" )) {
			/* configValue: type + "," + addr + "," + value + "," + bit start + "," + bit length */
        	strarray = configValue.split(",");
        	if (strarray.length == 5) {
        		ret_val = tv_inst.SetRegisterBit("w"+strarray[0]+"b", Integer.parseInt(strarray[1]), Integer.parseInt((strarray[2])), Integer.parseInt((strarray[3])), Integer.parseInt((strarray[4])));
        		Log.i("AMLapi", "register type = "+strarray[0]+";register addr = "+Integer.parseInt(strarray[1])+";register value = "+Integer.parseInt((strarray[2]))+";bit start = "+Integer.parseInt((strarray[3]))+";bit lenth = "+Integer.parseInt((strarray[4])));
        	}
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_REGISTER_GAMMAR_DATA" )) {
        	/* configValue: gamma_type + "," + data */
        	strarray = configValue.split(",");
        	// configValue is "gamma_type,data", and the type is passed through as text.
        	if (strarray.length == 2) {
        		ret_val = tv_inst.SetRegisterGamma(strarray[0], Integer.parseInt((strarray[1])));
        		Log.i("AMLapi", "gamma type = "+strarray[0]+";gamma value = "+Integer.parseInt((strarray[1])));
        	}
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_OPTION")) {
        	ret_val = tv_inst.SSMSaveNonStandardStatus(Integer.parseInt((configValue)));
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_AVOUT_DELAY")) {
        	ret_val = tv_inst.ATVSaveDescON(Integer.parseInt((configValue)));
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_EEPROM_SINGLE_BYTE_WRITE")) {
        	/* configValue: offset + "," + value */
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
        	// Requires exactly "offset,value".
        	if (tmp_buf.length == 2) {
        		ret_val = tv_inst.SSMWriteOneByte(tmp_buf[0], tmp_buf[1]); 
        	}    	

        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_EEPROM_MULTI_BYTE_WRITE")) {
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
        	// configValue is a comma-separated list, and the write runs only when the count check
        	// here holds.
        	if (tmp_buf.length > 0 && tmp_buf.length == tmp_buf[1]) {
        		ret_val =  tv_inst.SSMWriteNBytes(tmp_buf[1], tmp_buf[1], tmp_buf);    		
        	}
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_ROOT_EEPROMDATE")) {
        	tmp_buf = transStringToIntBuf("%c", configValue, "");
        	if (tmp_buf.length > 0) {
        		ret_val = tv_inst.SSMSaveDeviceDate(tmp_buf);
        	}
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_EEP_INIT")) {
        	ret_val = tv_inst.SSMInitDevice();
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_MACADDR")) {
        	tmp_buf = transStringToIntBuf("%02X", configValue, ":");
        	if (tmp_buf.length > 0) {
        		ret_val = tv_inst.SSMSaveMacAddress(tmp_buf);
        	}
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_BAR_CODE")) {
        	tmp_buf = transStringToIntBuf("%c", configValue, "");
        	if (tmp_buf.length > 0) {
        		ret_val = tv_inst.SSMSaveBarCode(tmp_buf);
        	}
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_BUS_STATUS")) {
        	if ( configValue.equals("1") ) {
        		para_val_1 = Tv.CC_SSM_BUS_STATUS.CC_SSM_BUS_ON.toInt();
			} else {
				para_val_1 = Tv.CC_SSM_BUS_STATUS.CC_SSM_BUS_OFF.toInt();
			}
			ret_val = tv_inst.SSMSetBusStatus(para_val_1);
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_PANEL_TYPE")) {
        	para_val_1 = Integer.parseInt(configValue);
        	ret_val = tv_inst.SSMSavePanelType(para_val_1);
        	// Changing the panel type also resets the default local dimming flag.
        	setDefaultLocalimmingFlag();
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_SINGLE_KEY")) {
        	ret_val = SSMSaveFactorySingleKey(Integer.parseInt((configValue)));
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_CHROMA_LOOPFILTER_BANDWIDTH_STATE")) {
        	para_val_1 = Integer.parseInt(configValue);
        	ret_val = SSMSaveFactoryChromaState(para_val_1);
        	ret_val |= tv_inst.SSMSaveChromaStatus(para_val_1);
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_NOISEGATE_THRESHOLD")) {
        	para_val_1 = Integer.parseInt(configValue);
        	tv_inst.SetNoiseGateThreshold(para_val_1);
        	ret_val = tv_inst.SSMSaveNoiseGateThreshold(para_val_1);
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_LOCALDIMMING_DEF_VALUE")) {
        	para_val_1 = Integer.parseInt(configValue);
            // "1" stores 0x8a and any other string stores 0. The parsed number is not used beyond
            // this mapping.
            if ( configValue.equals("1") ) {
                para_val_1 = 0x8a;
            } else {
                para_val_1 = 0x0;
            }
        	ret_val = SSMSaveLocaldimmingDefValue(para_val_1);
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_UART_MODE")) {
        	para_val_1 = Integer.parseInt(configValue);
        	ret_val = tv_inst.FactorySSMSaveSerialOnOffFlag(para_val_1);
          // UART mode 1 also turns the boot console off and saves the serial command switch as
          // off. This is the reverse of what the console switch below does.
          if (para_val_1 == 1) {
            ret_val |= tv_inst.MiscPropertySet("ubootenv.var.console_debug","off");
            ret_val |= tv_inst.SSMSaveSerialCmdSwitchStatus(Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF.toInt());
          } 
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_ADVANCE_HDCPGETMODE")) {
        	if ( configValue.equals("1") ) {
        		para_val_1 = Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON.toInt(); 
        	} else {
        		para_val_1 = Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF.toInt();
        	}
        	ret_val = tv_inst.SSMSaveUsingDefaultHDCPKeyFlag(para_val_1);
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_ADVANCE_POWEROFFMODE")) {
        	para_val_1 = Integer.parseInt(configValue);
        	ret_val = tv_inst.SSMSaveStandbyMode(para_val_1);
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_EMC_SPREADEN")) {
        	if ( configValue.equals("1") ) {
				para_val_1 = Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON.toInt();
			} else {
				para_val_1 = Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF.toInt();
			}
        	ret_val = SSMSaveEMCSpreadFlag(para_val_1);
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_ADVANCE_UBOOTSWITCH")) {
		ret_val = setAutoUpgradeSwitch((configValue.equals("1")));
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_ADVANCE_LVDSMODE")) {
          // Rebuilds the lvds boot variable, keeping the current first field and replacing the
          // standard part. With a first field of "port_reverse", value 1 gives
          // "port_reverse,jeida" and value 0 gives "port_reverse". The comma is added only when
          // both parts are non-empty.
          String tmpString2 = ",";
          String standardString = "";
          String signalStr = getLvdsStatus()[0];

	  /* para_val_1 = 1: jeida */
	  para_val_1 = Integer.parseInt(configValue);

          if (para_val_1 == 1)
            standardString = "jeida";

          if ("".equals(signalStr) || "".equals(standardString))
            tmpString2 = "";

	  ret_val = tv_inst.MiscPropertySet("ubootenv.var.lvds", signalStr + tmpString2 + standardString);
          Log.i("AMLapi", "good,set lvds string " + signalStr + tmpString2 + standardString);
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_ADVANCE_LVDSPORTREVERSE")) {
          // Keeps the current standard field and replaces the port part, so the port part always
          // comes first. With standard "jeida", value 1 gives "port_reverse,jeida" and value 0
          // gives "jeida". Any value other than 1 clears the port part.
          String portString = "";
          String tmpString = ",";
          String standardString = getLvdsStatus()[1];

	  /* para_val_1 = 1: port reverse */
	  para_val_1 = Integer.parseInt(configValue);
	  if (para_val_1 == 1)
		  portString = "port_reverse";

	  if ("".equals(portString) || "".equals(standardString))
		  tmpString = "";

	  ret_val = tv_inst.MiscPropertySet("ubootenv.var.lvds", portString + tmpString + standardString);
          Log.i("AMLapi", "good,set lvds string " + portString + tmpString + standardString);
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_ADB_SWITCH")) {
	  // configValue is saved in parsed form and also written unchanged to the adb property. A
	  // non-numeric value throws before either write.
	  ret_val = tv_inst.SSMSaveAdbSwitchStatus(Integer.parseInt(configValue));
	  ret_val |= tv_inst.MiscPropertySet("persist.service.adb.enable", configValue);
          Log.i("AMLapi", "good,set persist.service.adb.enable = " + configValue);
        }
        else if ( configName.equals("CMD_CFG_TV_FACTORY_CONSOLE_SWITH") ) {
          // "1" enables the serial console and clears the serial on/off flag. Any other string
          // turns the console off. configValue is then parsed and saved as the serial command
          // switch, so a non-numeric value throws after the property is already set.
          if ("1".equals(configValue)) {
            ret_val = tv_inst.MiscPropertySet("ubootenv.var.console_debug","ttyS0,115200n8");
            ret_val |= tv_inst.FactorySSMSaveSerialOnOffFlag(Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF.toInt());
	  }
	  else
          {
            ret_val = tv_inst.MiscPropertySet("ubootenv.var.console_debug","off");
          }
          ret_val |= tv_inst.SSMSaveSerialCmdSwitchStatus(Integer.parseInt(configValue));
          Log.i("AMLapi", "good,set console =  " + configValue);
        }
	else if ( configName.equals("CMD_CFG_TV_APP_INSTALL_LOCATION") ) {
	  Log.i("AMLapi","good, set app install location to: " + configValue);
	  // mContext must be set before this call; unlike the standby branch, there is no null check.
	  // The property write result is not checked, and the reboot broadcast follows after 100 ms.
	  tv_inst.MiscPropertySet("persist.vold.fakesdcard.enable", configValue);
	  DelayMs(100);
	  Intent reboot = new Intent(Intent.ACTION_REBOOT);
	  reboot.putExtra("nowait", 1);
	  reboot.putExtra("interval", 1);
	  reboot.putExtra("window", 0);
	  mContext.sendBroadcast(reboot);
	}
        else if( configName.equals("CMD_CFG_TV_FACTORY_LOGO_ON_OFF")) {
        	
        	if ( configValue.equals("1") ) {
        		para_val_1 = Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON.toInt(); 
        	} else {
        		para_val_1 = Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF.toInt();
        	}
        	ret_val = tv_inst.SSMSaveLogoOnOffFlag(para_val_1);
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_ADVANCE_ONLINEMUSIC")) {
        	if ( configValue.equals("1") ) {
        		para_val_1 = Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON.toInt(); 
        	} else {
				para_val_1 = Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF.toInt();
        	}
        	ret_val = SSMSaveOnlineMusicFlag(para_val_1);
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_ADVANCE_HDMIEQMODE")) {
        	para_val_1 = Integer.parseInt(configValue);
			ret_val = tv_inst.SSMSaveHDMIEQMode(para_val_1);
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_ADVANCE_HDMIINTERNALMODE")) {
        	para_val_1 = Integer.parseInt(configValue);
			ret_val = tv_inst.SSMSaveHDMIInternalMode(para_val_1);
        }
        else if( configName.equals("CMD_CFG_TV_SEARCH_NAVIGATION") ) {
        	ret_val = SSMSaveTvSearchNavigateFlg(Integer.parseInt((configValue)));
        }
        else if ( configName.equals("CMD_CFG_TV_FACTORY_SERIAL_COM_SWITCH") ) {
        	ret_val = SSMSaveSerialComFlg(Integer.parseInt(configValue));
        }
        else if ( configName.equals("CMD_CFG_TV_FACTORY_OVERSCAN_H_SIZE") ) {
        	// Overscan changes are read-modify-write on one field of the cut window for the
        	// current source and format, always with 3D disabled and 2D format. The other three
        	// fields are written back unchanged.
        	Tv.tvin_cutwin_t s = tv_inst.FactoryGetOverscanParams(souceInputType, tvinInfoT.fmt, Tv.Tvin_3d_Status.STATUS3D_DISABLE, Tv.tvin_trans_fmt.TVIN_TFMT_2D);
			s.he = Integer.parseInt(configValue);
			ret_val = tv_inst.FactorySetOverscanParams(souceInputType, tvinInfoT.fmt, Tv.Tvin_3d_Status.STATUS3D_DISABLE, Tv.tvin_trans_fmt.TVIN_TFMT_2D, s);
			Log.i("AMLapi", "setconfig:CMD_CFG_TV_FACTORY_OVERSCAN_H_SIZE"+s.he);
        }
        else if ( configName.equals("CMD_CFG_TV_FACTORY_OVERSCAN_H_POSITION") ) {
        	Tv.tvin_cutwin_t s = tv_inst.FactoryGetOverscanParams(souceInputType, tvinInfoT.fmt, Tv.Tvin_3d_Status.STATUS3D_DISABLE, Tv.tvin_trans_fmt.TVIN_TFMT_2D);
			s.hs = Integer.parseInt(configValue);
			ret_val = tv_inst.FactorySetOverscanParams(souceInputType, tvinInfoT.fmt, Tv.Tvin_3d_Status.STATUS3D_DISABLE, Tv.tvin_trans_fmt.TVIN_TFMT_2D, s);
			Log.i("AMLapi", "setconfig:CMD_CFG_TV_FACTORY_OVERSCAN_H_POSITION"+s.hs);
        }
        else if ( configName.equals("CMD_CFG_TV_FACTORY_OVERSCAN_V_SIZE") ) {
        	Tv.tvin_cutwin_t s = tv_inst.FactoryGetOverscanParams(souceInputType, tvinInfoT.fmt, Tv.Tvin_3d_Status.STATUS3D_DISABLE, Tv.tvin_trans_fmt.TVIN_TFMT_2D);
			s.ve = Integer.parseInt(configValue);
			ret_val = tv_inst.FactorySetOverscanParams(souceInputType, tvinInfoT.fmt, Tv.Tvin_3d_Status.STATUS3D_DISABLE, Tv.tvin_trans_fmt.TVIN_TFMT_2D, s);
			Log.i("AMLapi", "setconfig:CMD_CFG_TV_FACTORY_OVERSCAN_V_SIZE"+s.ve);
        }
        else if ( configName.equals("CMD_CFG_TV_FACTORY_OVERSCAN_V_POSITION") ) {
        	Tv.tvin_cutwin_t s = tv_inst.FactoryGetOverscanParams(souceInputType, tvinInfoT.fmt, Tv.Tvin_3d_Status.STATUS3D_DISABLE, Tv.tvin_trans_fmt.TVIN_TFMT_2D);
			s.vs = Integer.parseInt(configValue);
			ret_val = tv_inst.FactorySetOverscanParams(souceInputType, tvinInfoT.fmt, Tv.Tvin_3d_Status.STATUS3D_DISABLE, Tv.tvin_trans_fmt.TVIN_TFMT_2D, s);
			Log.i("AMLapi", "setconfig:CMD_CFG_TV_FACTORY_OVERSCAN_V_POSITION"+s.vs);
        }
        else if ( configName.equals("CMD_CFG_TV_FACTORY_KEY_SOUND_SWITCH") ) {
        	
        	ret_val = SSMSaveKeySoundFlg(Integer.parseInt(configValue));
        }
        else if ( configName.equals("CMD_CFG_TV_FACTORY_DREAM_PANEL_FACTOR") ) {
        	
        	ret_val = SSMSaveDreampanelFactor(Integer.parseInt(configValue));
        }
        else if ( configName.equals("CMD_CFG_TV_FACTORY_DTV_VOL_LUTBUF_COMP_SWITCH") ) {
        	// "1" stores 0x55 and any other string stores 0.
        	if ( configValue.equals("1") ) {
				para_val_1 = 0x55;	
			} else {
				para_val_1 = 0;
			}
        	
        	ret_val = SSMSaveMainVolumeDTVLutBufferCompensationSwitch(para_val_1);
        }
        else if ( configName.equals("CMD_CFG_TV_FACTORY_CA_BUFFERSIZE") ) {
        	para_val_1 = Integer.parseInt(configValue);
        	ret_val = tv_inst.SSMSaveCABufferSize(para_val_1);
        }
        else if ( configName.equals("CMD_CFG_TV_FACTORY_DTV_VOL_LUTBUF_COMP_VAL") ) {
        	
        	ret_val = SSMSaveMainVolumeDTVLutBufferCompensationVal(Integer.parseInt(configValue));

        }
        else if ( configName.equals("CMD_CFG_TV_FACTORY_POWNERONMODE") ) {
		para_val_1 = Integer.parseInt(configValue);
		Log.d("dym","Now I AM IN CMD_CFG_TV_FACTORY_POWNERONMODE");
		Log.d("dym","the configValue is " +configValue);
		Log.d("dym","the para_val_1 is " +para_val_1);
		ret_val = tv_inst.SSMSaveSysRebootMode(para_val_1);
        }
        // Unknown names reach here with ret_val 0.
        Log.i("AMLapi", "TvCustomerAPI: setConfig: "+"ret_val = "+ret_val);
        return ret_val;
    }

}
