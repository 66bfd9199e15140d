package android.amlogic;
import android.util.Log;

public class TvCustomerAPI {
	private static Tv tv_inst = null;
    private static MessgeListener mMsgListener = null;

	/**
	 * Fifteen slots shared across all calls. Only the biquad branch of getConfig fills and reads
	 * it.
	 */
	private static int[] sta339_biquad_buff = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
	/**
	 * Callers select entries by position: 0 is warm, 1 is standard, 2 is cold. Reordering this
	 * array changes what existing index values mean.
	 */
	private static Tv.color_temperature[] factory_colorTemp_buf = {
		Tv.color_temperature.COLOR_TEMP_WARM,
		Tv.color_temperature.COLOR_TEMP_STANDARD,
		Tv.color_temperature.COLOR_TEMP_COLD,
	};

	/**
	 * Indexed by position like the colour table, with four entries, so indexes 0 to 3 are valid
	 * and 3 selects PQ_MODE_USER.
	 */
	private static Tv.Pq_Mode[] factory_pqMode_buf = {
		Tv.Pq_Mode.PQ_MODE_STANDARD,
		Tv.Pq_Mode.PQ_MODE_BRIGHT,
		Tv.Pq_Mode.PQ_MODE_SOFTNESS,
		Tv.Pq_Mode.PQ_MODE_USER,
	};

	/* get API params */
	public static String getConfig(String configName, String configValue) {
		String ret_str = "";
        int[] tmp_buf;

        // tv_inst starts null, so every entry point calls TvInit before using it.
        TvInit();

		// The listener is created once, on the first getConfig call, and kept for later calls.
		if (mMsgListener == null) {
			mMsgListener = new MessgeListener();
		}
        
		// An unrecognised configName falls through every branch and returns "". A null configName
		// throws before any branch runs.
		if(configName.equals("CMD_CFG_TV_FACTORY_R_GAIN")) {
			tmp_buf = transStringToIntBuf("%d",configValue,",");
            // configValue is split on ",". Element 0 indexes factory_table_index_buf and element 1
            // indexes factory_colorTemp_buf. For example, "1,2" reads entry 1 with
            // COLOR_TEMP_COLD. An out-of-range index skips the call and returns "".
            if ((tmp_buf[0] >= 0) && (tmp_buf[0] < factory_table_index_buf.length) && (tmp_buf[1] >= 0) && (tmp_buf[1] < factory_colorTemp_buf.length))
                ret_str = String.valueOf(tv_inst.FactoryGetColorTemp_Rgain(factory_table_index_buf[tmp_buf[0]].toInt(), factory_colorTemp_buf[tmp_buf[1]].toInt()));
    	} else if (configName.equals("CMD_CFG_TV_FACTORY_G_GAIN")) {
    		tmp_buf = transStringToIntBuf("%d",configValue,",");
            if ((tmp_buf[0] >= 0) && (tmp_buf[0] < factory_table_index_buf.length) && (tmp_buf[1] >= 0) && (tmp_buf[1] < factory_colorTemp_buf.length))
                ret_str =  String.valueOf(tv_inst.FactoryGetColorTemp_Ggain(factory_table_index_buf[tmp_buf[0]].toInt(), factory_colorTemp_buf[tmp_buf[1]].toInt()));
    	} else if (configName.equals("CMD_CFG_TV_FACTORY_B_GAIN")) {
    		tmp_buf = transStringToIntBuf("%d",configValue,",");
            if ((tmp_buf[0] >= 0) && (tmp_buf[0] < factory_table_index_buf.length) && (tmp_buf[1] >= 0) && (tmp_buf[1] < factory_colorTemp_buf.length))
                ret_str = String.valueOf(tv_inst.FactoryGetColorTemp_Bgain(factory_table_index_buf[tmp_buf[0]].toInt(), factory_colorTemp_buf[tmp_buf[1]].toInt()));
    	} else if (configName.equals("CMD_CFG_TV_FACTORY_R_OFFSET")) {
    		tmp_buf = transStringToIntBuf("%d",configValue,",");
            if ((tmp_buf[0] >= 0) && (tmp_buf[0] < factory_table_index_buf.length) && (tmp_buf[1] >= 0) && (tmp_buf[1] < factory_colorTemp_buf.length))
                ret_str = String.valueOf(tv_inst.FactoryGetColorTemp_Roffset(factory_table_index_buf[tmp_buf[0]].toInt(), factory_colorTemp_buf[tmp_buf[1]].toInt()));
    	} else if (configName.equals("CMD_CFG_TV_FACTORY_G_OFFSET")) {
    		tmp_buf = transStringToIntBuf("%d",configValue,",");
            if ((tmp_buf[0] >= 0) && (tmp_buf[0] < factory_table_index_buf.length) && (tmp_buf[1] >= 0) && (tmp_buf[1] < factory_colorTemp_buf.length))
                ret_str = String.valueOf(tv_inst.FactoryGetColorTemp_Goffset(factory_table_index_buf[tmp_buf[0]].toInt(), factory_colorTemp_buf[tmp_buf[1]].toInt()));
    	} else if (configName.equals("CMD_CFG_TV_FACTORY_B_OFFSET")) {
    		tmp_buf = transStringToIntBuf("%d",configValue,",");
            if ((tmp_buf[0] >= 0) && (tmp_buf[0] < factory_table_index_buf.length) && (tmp_buf[1] >= 0) && (tmp_buf[1] < factory_colorTemp_buf.length))
                ret_str = String.valueOf(tv_inst.FactoryGetColorTemp_Boffset(factory_table_index_buf[tmp_buf[0]].toInt(), factory_colorTemp_buf[tmp_buf[1]].toInt()));
    	} else if (configName.equals("CMD_CFG_TV_FACTORY_PQMODE_BRIGHTNESS")) {
    		tmp_buf = transStringToIntBuf("%d",configValue,",");
            // The PQ branches check element 1 against factory_pqMode_buf (4 entries), not the
            // colour-temperature table (3 entries).
            if ((tmp_buf[0] >= 0) && (tmp_buf[0] < factory_table_index_buf.length) && (tmp_buf[1] >= 0) && (tmp_buf[1] < factory_pqMode_buf.length))
                ret_str = String.valueOf(tv_inst.FactoryGetPQMode_Brightness(factory_table_index_buf[tmp_buf[0]].toInt(), factory_pqMode_buf[tmp_buf[1]].toInt()));
        } else if (configName.equals("CMD_CFG_TV_FACTORY_PQMODE_CONTRAST")) {	
    		tmp_buf = transStringToIntBuf("%d",configValue,",");
		    if ((tmp_buf[0] >= 0) && (tmp_buf[0] < factory_table_index_buf.length) && (tmp_buf[1] >= 0) && (tmp_buf[1] < factory_pqMode_buf.length))
                ret_str = String.valueOf(tv_inst.FactoryGetPQMode_Contrast(factory_table_index_buf[tmp_buf[0]].toInt(), factory_pqMode_buf[tmp_buf[1]].toInt()));
    	} else if (configName.equals("CMD_CFG_TV_FACTORY_PQMODE_SATURATION")) {
    		tmp_buf = transStringToIntBuf("%d",configValue,",");
            if ((tmp_buf[0] >= 0) && (tmp_buf[0] < factory_table_index_buf.length) && (tmp_buf[1] >= 0) && (tmp_buf[1] < factory_pqMode_buf.length))
                ret_str = String.valueOf(tv_inst.FactoryGetPQMode_Saturation(factory_table_index_buf[tmp_buf[0]].toInt(), factory_pqMode_buf[tmp_buf[1]].toInt()));
    	} else if (configName.equals("CMD_CFG_TV_FACTORY_PQMODE_HUE")) {
    		tmp_buf = transStringToIntBuf("%d",configValue,",");
            if ((tmp_buf[0] >= 0) && (tmp_buf[0] < factory_table_index_buf.length) && (tmp_buf[1] >= 0) && (tmp_buf[1] < factory_pqMode_buf.length))
                ret_str = String.valueOf(tv_inst.FactoryGetPQMode_Hue(factory_table_index_buf[tmp_buf[0]].toInt(), factory_pqMode_buf[tmp_buf[1]].toInt()));
    	} else if (configName.equals("CMD_CFG_TV_FACTORY_PQMODE_SHARPNESS")) {
    		tmp_buf = transStringToIntBuf("%d",configValue,",");
            if ((tmp_buf[0] >= 0) && (tmp_buf[0] < factory_table_index_buf.length) && (tmp_buf[1] >= 0) && (tmp_buf[1] < factory_pqMode_buf.length))
                ret_str = String.valueOf(tv_inst.FactoryGetPQMode_Sharpness(factory_table_index_buf[tmp_buf[0]].toInt(), factory_pqMode_buf[tmp_buf[1]].toInt()));
    	} else if (configName.equals("CMD_CFG_TV_FACTORY_EEPROM_SINGLE_BYTE_READ")) {
            // These single-value branches pass the parsed number straight through with no range
            // check. A non-numeric configValue throws NumberFormatException.
            ret_str = String.valueOf(tv_inst.SSMReadOneByte(Integer.parseInt(configValue)));
    	} else if (configName.equals("CMD_CFG_TV_FACTORY_EEPROM_MULTI_BYTE_READ")) {
            tmp_buf = transStringToIntBuf("%d",configValue,",");
            // tmp_buf is passed as the buffer argument. Element 0 is the offset and element 1 the
            // length, both parsed from configValue, and anything the read writes lands in the same
            // array that the next line formats.
            tv_inst.SSMReadNBytes(tmp_buf[0], tmp_buf[1], tmp_buf);
            ret_str = transIntBufToString("%d",-1,tmp_buf,",");
    	} else if (configName.equals("CMD_CFG_TV_ADC_KEY_VALUE")) {
            ret_str = String.valueOf(tv_inst.SSMReadADCVal(Integer.parseInt(configValue)));
    	} else if (configName.equals("CMD_CFG_TV_FACTORY_STA339_DATA")) {
            ret_str = String.valueOf(tv_inst.GetAmpSpecialRegister(Integer.parseInt(configValue)));
    	}

		Log.i("AMLapi", "TvCustomerAPI: getConfig: ret_str = " + ret_str);
        return ret_str;
	}
   
	public static String getConfig(String configName, String configValue1, String configValue2) {
		String ret_str = "";
        int tmp_int = 0;

        TvInit();

		if (mMsgListener == null) {
			mMsgListener = new MessgeListener();
		}

		if (configName.equals("CMD_CFG_TV_FACTORY_BIQUAD_DATA")) {
			tv_inst.GetAmpSpecialBiquad(Integer.parseInt(configValue1), sta339_biquad_buff);
                // The whole biquad set for configValue1 is read into the shared 15-entry buffer,
                // and configValue2 picks one entry, which must be 0 to 14.
                ret_str = String.valueOf(sta339_biquad_buff[Integer.parseInt(configValue2)]);
		} else if (configName.equals("CMD_CFG_TV_FACTORY_REGISTER_READ")) {
			ret_str = String.valueOf(tv_inst.GetRegisterData("r"+configValue1,Integer.parseInt(configValue2)));
			Log.i("AMLapi", "I'm getting value : " +configValue1+Integer.parseInt(configValue2));
		} else if (configName.equals("CMD_CFG_TV_FACTORY_REGISTER_BIT_READ")) {
			String[] strarray = configValue2.split(",");

			// configValue2 must hold exactly three comma-separated integers: address, start bit,
			// length. Any other count returns "" without reading.
			if ((strarray.length == 3)) {
				// The register name gets both an "r" prefix and a "b" suffix here, unlike the
				// plain read, which uses "r" + configValue1.
				tmp_int = tv_inst.GetRegisterBit("r"+configValue1+"b",Integer.parseInt(strarray[0]),Integer.parseInt(strarray[1]),Integer.parseInt(strarray[2]));
				ret_str = String.valueOf(tmp_int);
				Log.i("AMLapi", "I'm getting value : " + tmp_int + " from addr:" + Integer.parseInt(strarray[0]) + "; start:" + strarray[1] + "; lenth:" + strarray[2] );
			}
		}

		Log.i("AMLapi", "TvCustomerAPI: getConfig: ret_str = " + ret_str);
		return ret_str;
	}

    /* check ATV allow operate status */
	public static int isATVAllowOperate() {
		int tmpStatus;
		Tv.Source_Input_Type souceInputType;

        TvInit();

		tmpStatus = tv_inst.GetTvStatus();
		// Returns 1 only when the status is normal start or preview start and the input source is
		// TV. Every other combination returns 0.
		if (tmpStatus == Tv.tvin_status_t.TVIN_STATUS_NORMAL_START.toInt() ||
				tmpStatus == Tv.tvin_status_t.TVIN_STATUS_PREVIEW_START.toInt()) {
			souceInputType = tv_inst.GetSrcInputType();
			if (souceInputType == Tv.Source_Input_Type.SOURCE_TYPE_TV) {
				Log.i("AMLapi", "TvCustomerAPI: atv allow operate. tmpStatus = " + tmpStatus + "souceInputType = " + souceInputType);
				return 1;
			} else {
				Log.i("AMLapi", "TvCustomerAPI: atv not allow operate. tmpStatus = " + tmpStatus + "souceInputType = " + souceInputType);
			}
		}
		// Also reached after the non-TV log above, so that case logs twice.
		Log.i("AMLapi", "TvCustomerAPI: atv not allow operate. tmpStatus = " + tmpStatus);
		return 0;
	}

	/* set audio mute-key status flag back to up when it is down */
    private static void HandleMuteKeyStatus() {
        TvInit();

        // Only a DOWN status is rewritten to UP. Any other value is left as it is.
        if (tv_inst.GetAudioMuteKeyStatus() == Tv.CC_AUDIO_MUTE_KEY_STATUS.CC_MUTE_KEY_DOWN.toInt()) {
            tv_inst.SetAudioMuteKeyStatus(Tv.CC_AUDIO_MUTE_KEY_STATUS.CC_MUTE_KEY_UP.toInt());
        }
    }

	public static String GetSignalStatusFromSigInfo(Tv.tvin_info_t sig_info) {
        String ret_val = "";

        // Maps the signal status to "0" for null, "1" no signal, "2" unstable, "3" not supported
        // and "4" stable. Any other status returns "". A null status field throws.
        if (sig_info.status.equals(Tv.tvin_sig_status_t.TVIN_SIG_STATUS_NULL)) {
            ret_val = String.valueOf(0);
        } else if (sig_info.status.equals(Tv.tvin_sig_status_t.TVIN_SIG_STATUS_NOSIG)) {
            ret_val = String.valueOf(1);
        } else if (sig_info.status.equals(Tv.tvin_sig_status_t.TVIN_SIG_STATUS_UNSTABLE)) {
            ret_val = String.valueOf(2);
        } else if (sig_info.status.equals(Tv.tvin_sig_status_t.TVIN_SIG_STATUS_NOTSUP)) {
            ret_val = String.valueOf(3);
        } else if (sig_info.status.equals(Tv.tvin_sig_status_t.TVIN_SIG_STATUS_STABLE)) {
            ret_val = String.valueOf(4);
        }
        return ret_val;
    }

	// ***************************************
	// SSM function
	// ***************************************
    public static int SSMSaveFactorySingleKey(int val) {
        // Storage offsets are the ordinal() of the CUSTOM_DATA_INFO constants, so reordering or
        // inserting constants moves where every value is stored.
        return SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_SINGLE_KEY_OFFSET.ordinal(), val);
    }

    private static int SSMReadFactorySingleKey() {
        return SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_SINGLE_KEY_OFFSET.ordinal());
    }

    public static int SSMReadFactoryChromaState() {
        return SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_CHROMA_STATE.ordinal());
    }

    public static int SSMSaveFactoryChromaState(int val) {
        return SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_CHROMA_STATE.ordinal(), val);
    }

    public static int SSMReadDTVState() {
        return SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_DTV_STATE.ordinal());
    }

    public static int SSMSaveDTVState(int val) {
        return SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_DTV_STATE.ordinal(), val);
    }

    private static int SSMSaveLocaldimmingDefValue(int val) {
        return SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_LOCALDIMMING_DEF_VALUE.ordinal(), val);
    }

    private static int SSMReadLocaldimmingDefValue() {
        return SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_LOCALDIMMING_DEF_VALUE.ordinal());
    }

    private static int SSMSaveOnlineMusicFlag(int val) {
        return SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_ON_LINE_MUSIC_OFFSET.ordinal(), val);
    }

    private static int SSMReadOnlineMusicFlag() {
        return SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_ON_LINE_MUSIC_OFFSET.ordinal());
    }

    private static int SSMSaveEMCSpreadFlag(int val) {
        return SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_EMC_SPREADEN_OFFSET.ordinal(), val);
    }

    private static int SSMReadEMCSpreadFlag() {
        return SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_EMC_SPREADEN_OFFSET.ordinal());
    }

    private static int SSMSaveTvSearchNavigateFlg(int val) {
        return SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_SEARCH_NAVIGATION.ordinal(), val);
    }

    private static int SSMReadTvSearchNavigateFlg() {
        return SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_SEARCH_NAVIGATION.ordinal());
    }

    private static int SSMSaveSerialComFlg(int val) {
        return SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_SERIAL_COM_ONOFF.ordinal(), val);
    }

    private static int SSMReadSerialComFlg() {
        return SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_SERIAL_COM_ONOFF.ordinal());
    }

    private static int SSMSaveKeySoundFlg(int val) {
        return SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_KEY_SOUND_ONOFF.ordinal(), val);
    }

    private static int SSMReadKeySoundFlg() {
        return SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_KEY_SOUND_ONOFF.ordinal());
    }

    private static int SSMSaveDreampanelFactor(int val) {
        return SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_DREAMPAENL_FACTOR.ordinal(), val);
    }

    private static int SSMReadDreampanelFactor() {
        return SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_DREAMPAENL_FACTOR.ordinal());
    }

    private static int SSMSaveLocalDimmingFlag(int val) {
		TvInit();

		String listname = tv_inst.MiscPropertyGet("ro.product.name", "");
		// Only the product name "e06ref" uses the CUSTOM_DATA_INFO_8A07 layout. Every other name
		// uses CUSTOM_DATA_INFO, so a save and its matching read must see the same name.
		if ("e06ref".equals(listname)) {
			return SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO_8A07.CC_FAC_LOCALDIMMING_FLAG.ordinal(), val);
		} else {
			return SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_LOCALDIMMING_FLAG.ordinal(), val);
		}
    }

    private static int SSMReadLocalDimmingFlag() {
		TvInit();

		String listname = tv_inst.MiscPropertyGet("ro.product.name", "");
		if ("e06ref".equals(listname)) {
			return SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO_8A07.CC_FAC_LOCALDIMMING_FLAG.ordinal());
		} else {
			return SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_LOCALDIMMING_FLAG.ordinal());
		}
    }

    private static int SSMSaveMainVolumeDTVLutBufferCompensationSwitch(int val) {
		TvInit();

		String listname = tv_inst.MiscPropertyGet("ro.product.name", "");
		if ("e06ref".equals(listname)) {
			return SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO_8A07.CC_FAC_MAINVOL_DTV_LUTBUF_COMP_SWITCH_OFFSET.ordinal(), val);
		} else {
        	return SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_MAINVOL_DTV_LUTBUF_COMP_SWITCH_OFFSET.ordinal(), val);
		}
    }

    private static int SSMReadMainVolumeDTVLutBufferCompensationSwitch() {
		TvInit();

		String listname = tv_inst.MiscPropertyGet("ro.product.name", "");
		if ("e06ref".equals(listname)) {
        	return SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO_8A07.CC_FAC_MAINVOL_DTV_LUTBUF_COMP_SWITCH_OFFSET.ordinal());
		} else {
        	return SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_MAINVOL_DTV_LUTBUF_COMP_SWITCH_OFFSET.ordinal());
		}
    }

    private static int SSMSaveMainVolumeDTVLutBufferCompensationVal(int val) {
		TvInit();

		String listname = tv_inst.MiscPropertyGet("ro.product.name", "");
		if ("e06ref".equals(listname)) {
        	return SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO_8A07.CC_FAC_MAINVOL_DTV_LUTBUF_COMP_VAL_OFFSET.ordinal(), val);
		} else {
        	return SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_MAINVOL_DTV_LUTBUF_COMP_VAL_OFFSET.ordinal(), val);
		}
    }

    private static int SSMReadMainVolumeDTVLutBufferCompensationVal() {
		byte comp_val;

		TvInit();

		String listname = tv_inst.MiscPropertyGet("ro.product.name", "");
		if ("e06ref".equals(listname)) {
			// The byte cast sign-extends. A stored 240 (0xF0) comes back as -16, and both a stored
			// 255 and a failed read (-1) come back as -1.
			comp_val = (byte)SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO_8A07.CC_FAC_MAINVOL_DTV_LUTBUF_COMP_VAL_OFFSET.ordinal());
		} else {
			comp_val = (byte)SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_MAINVOL_DTV_LUTBUF_COMP_VAL_OFFSET.ordinal());
		}

		return comp_val;
    }

    public static int SSMWriteCustomerDataOneByte(int offset, int val)
    {
        int ret_val = -1;
        int data_len = 1;
        // Only data_buf[0] carries the value, and val is stored without being masked to a byte.
        int[] data_buf = {0,0,0,0};

        data_buf[0] = val;
        ret_val = SSMWriteCustomerDataNBytes(offset, data_len, data_buf);
        return ret_val;
    }

    public static int SSMReadCustomerDataOneByte(int offset) {
        int ret_val = -1;
        int data_len = 1;
        int[] data_buf = {0,0,0,0};

        ret_val = SSMReadCustomerDataNBytes(offset, data_len, data_buf);
        // Any negative status from the N-byte read becomes -1.
        if (ret_val < 0)
            return -1;

        return data_buf[0];
    }

}
