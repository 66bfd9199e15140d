package android.amlogic;

import android.content.Context;
import android.util.Log;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

public class TvCustomerAPI{
    private static Context mContext = null;
    private static Tv tv_inst = null;
    private static int mCustomerDataStart = -1;
    private static int mCustomerDataLen   = -1;
    private static int mCustomerDataEnd = -1;
    private static int[] eq_gain_buf = {0,0,0,0,0,0};

    /**
     * Returns the device result on success, or -1 when the customer region is unknown or the
     * offset is out of range.
     */
    private static int SSMWriteCustomerDataNBytes(int offset, int data_len, int[] data_buf)
    {
        int tmp_ret = -1;
        TvInit();

        // Start and length are fetched from the device until both are valid, then cached in
        // statics for later calls. The absolute address is start + offset, so start 1000 and
        // offset 4 write at 1004.
        if (mCustomerDataStart < 0 || mCustomerDataLen <= 0) {
            mCustomerDataStart = tv_inst.SSMGetCustomerDataStart();
            mCustomerDataLen = tv_inst.SSMGetCustomerDataLen();
            mCustomerDataEnd = mCustomerDataStart + mCustomerDataLen;
        }
        if (mCustomerDataStart < 0 || mCustomerDataLen <= 0) {
            Log.e("AMLapi","TvCustomerAPI: get customer start or length error. data start = " + mCustomerDataStart + "data len = " + mCustomerDataLen);
        }
        else if (offset < 0 || offset >= mCustomerDataLen) {
            // Only offset is bounded here, to 0 through mCustomerDataLen - 1. On rejection the
            // method returns -1 without touching the device.
            Log.e("AMLapi","TvCustomerAPI: write customer data offset error!!! offset = " + offset + " offset should between [0, " + mCustomerDataLen + "]");
        }
        else {
            tmp_ret = tv_inst.SSMWriteNBytes(mCustomerDataStart + offset, data_len, data_buf);

            String tmp_str = "";
            // data_buf must hold at least data_len entries, or this logging loop throws.
            for (int i=0; i<data_len; i++) {
                tmp_str += data_buf[i];
                tmp_str += ",";
            }
            Log.i("AMLapi","TvCustomerAPI: SSMWriteCustomerDataNBytes write " + data_len + " bytes " + tmp_str);
        }

        return tmp_ret;
    }

    /**
     * Mirrors the write path with the same caching and offset rule. data_buf receives the bytes
     * read and must hold data_len entries.
     */
    private static int SSMReadCustomerDataNBytes(int offset, int data_len, int[] data_buf)
    {
        int tmp_ret = -1;
        TvInit();

        if (mCustomerDataStart < 0 || mCustomerDataLen <= 0) {
            mCustomerDataStart = tv_inst.SSMGetCustomerDataStart();
            mCustomerDataLen = tv_inst.SSMGetCustomerDataLen();
            mCustomerDataEnd = mCustomerDataStart + mCustomerDataLen;
        }
        if (mCustomerDataStart < 0 || mCustomerDataLen <= 0) {
            Log.e("AMLapi","TvCustomerAPI: get customer start or length error. data start = " + mCustomerDataStart + "data len = " + mCustomerDataLen);
        }
        else if (offset < 0 || offset >= mCustomerDataLen) {
            Log.e("AMLapi","TvCustomerAPI: read customer data offset error!!! offset = " + offset + " offset should between [0, " + mCustomerDataLen + "]");
        }
        else {
            tmp_ret = tv_inst.SSMReadNBytes(mCustomerDataStart + offset, data_len, data_buf);

            String tmp_str = "";
            for (int i=0; i<data_len; i++) {
                tmp_str += data_buf[i];
                tmp_str += ",";
            }
            Log.i("AMLapi","TvCustomerAPI: SSMReadCustomerDataNBytes read " + data_len + " bytes " + tmp_str);
        }

        return tmp_ret;
    }

    private static int SSMResoreAgingModeDefault()
    {

        TvInit();
        // A null context is only logged; the restore continues either way and always returns 0.
        if (mContext == null) {
            Log.e("AMLapi","TvCustomerAPI: SSMResoreAgingModeDefault context is null.");
        }
        VppSSMFacRestoreDefault();
        AudioSSMFacRestoreDefault();
        return 0;
    }

    private static int SSMReprocessInit()
    {

        TvInit();
        if (mContext == null) {
            Log.e("AMLapi","TvCustomerAPI: SSMResoreAgingModeDefault context is null.");
        }
        // Turns the factory single key on, whereas MiscSSMCustomerDataRestoreDefault stores 0.
        SSMSaveFactorySingleKey(Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON.toInt());
        //enable auto update
        setAutoUpgradeSwitch(true);
        return 0;
    }

    public static int SSMResoreFactoryStart()
    {
        TvInit();
        if (mContext == null) {
            Log.e("AMLapi","TvCustomerAPI: SSMResoreAgingModeDefault context is null.");
        }
        SSMResoreAgingModeDefault();
        // This must follow SSMResoreAgingModeDefault. That call sets master volume to 20 through
        // the audio restore, so placed earlier, the 50 here would be overwritten.
        tv_inst.SetAudioMasterVolume(50);
        tv_inst.SaveCurAudioMasterVolume(50);

        tv_inst.SetDreamPanel(Tv.dream_panel_mode.DREAM_PANEL_OFF);
        tv_inst.SetLocalDimingOnoff(0);//0 echo local-dimming off

        return 0;
    }

      public static int SSMRestoreFactoryOutDefalut()
        {
            TvInit();
            if (mContext == null) {
                Log.e("AMLapi","TvCustomerAPI: SSMRestoreFactoryOutDefalut context is null.");
            }
            VppSSMFacRestoreDefault();
            AudioSSMFacRestoreDefault();
            setMiscValues();
            return 0;
        }


    private static int AudioSSMFacRestoreDefault()
    {

        TvInit();

        // Every setting is applied and then saved with the same value, so the live and stored
        // state agree after a restore.
        tv_inst.SetAudioMasterVolume(20);
        tv_inst.SaveCurAudioMasterVolume(20);
        tv_inst.SetAudioBalance(50);
        tv_inst.SaveCurAudioBalance(50);
        tv_inst.SetAudioSupperBassSwitch(Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_OFF.toInt());
        tv_inst.SaveCurAudioSupperBassSwitch(Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_OFF.toInt());
        tv_inst.SetAudioSupperBassVolume(50);
        tv_inst.SaveCurAudioSupperBassVolume(50);

        tv_inst.SetAudioSRSSurround(Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_OFF.toInt());
        tv_inst.SaveCurAudioSrsSurround(Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_OFF.toInt());
        tv_inst.SetAudioSrsDialogClarity(Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_OFF.toInt());
        tv_inst.SaveCurAudioSrsDialogClarity(Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_OFF.toInt());
        tv_inst.SetAudioSrsTruBass(Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_OFF.toInt());
        tv_inst.SaveCurAudioSrsTruBass(Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_OFF.toInt());
        tv_inst.SetAudioBassVolume(50);
        tv_inst.SaveCurAudioBassVolume(50);
        tv_inst.SetAudioTrebleVolume(50);
        tv_inst.SaveCurAudioTrebleVolume(50);
        tv_inst.SetAudioWallEffect(Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_OFF.toInt());
        tv_inst.SaveCurAudioWallEffect(Tv.CC_AUDIO_SWITCH_STATUS.CC_SWITCH_OFF.toInt());
        // eq_gain_buf is a shared static of six gains. All six are overwritten with 50 before both
        // calls below read it.
        for (int i=0; i<6; i++) {
            eq_gain_buf[i] = 50;
        }
        tv_inst.SetAudioEQGain(eq_gain_buf);
        tv_inst.SaveCurAudioEQGain(eq_gain_buf);
        tv_inst.SetAudioSoundMode(Tv.Sound_Mode.SOUND_MODE_STD);
        tv_inst.SaveCurAudioSoundMode(Tv.Sound_Mode.SOUND_MODE_STD.toInt());
        HandleMuteKeyStatus();
        return 0;
    }

    private static int VppSSMFacRestoreDefault()
    {
        TvInit();
        return tv_inst.SetVppParamDefault();
    }

    private static int VgaTimingAdjSSMFacRestoreDefault()
    {
        TvInit();
        return tv_inst.SetVGAParamDefault();
    }

    private static int TvinSSMFacRestoreDefault()
    {
        TvInit();
        return tv_inst.SetTvinParamDefault();
    }

    private static int ATVSSMFacRestoreDefault()
    {
        TvInit();

        // frequency, audio std, video std, two switches, volume compensation
        int[][] ATV_info_buf = {
				{49750000, Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_DK.toInt(), Tv.CC_ATV_VIDEO_STANDARD.CC_ATV_VIDEO_STD_PAL.toInt(), Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_OFF.toInt(), Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_OFF.toInt(), 20,},
				{136250000, Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_BG.toInt(), Tv.CC_ATV_VIDEO_STANDARD.CC_ATV_VIDEO_STD_PAL.toInt(), Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_OFF.toInt(), Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_OFF.toInt(), 20,},
				{160250000, Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_DK.toInt(), Tv.CC_ATV_VIDEO_STANDARD.CC_ATV_VIDEO_STD_PAL.toInt(), Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_OFF.toInt(), Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_OFF.toInt(), 20,},
				{168250000, Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_DK.toInt(), Tv.CC_ATV_VIDEO_STANDARD.CC_ATV_VIDEO_STD_PAL.toInt(), Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_OFF.toInt(), Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_OFF.toInt(), 20,},
				{416250000, Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_DK.toInt(), Tv.CC_ATV_VIDEO_STANDARD.CC_ATV_VIDEO_STD_PAL.toInt(), Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_OFF.toInt(), Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_OFF.toInt(), 20,},
				{456250000, Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_I.toInt(), Tv.CC_ATV_VIDEO_STANDARD.CC_ATV_VIDEO_STD_PAL.toInt(), Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_OFF.toInt(), Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_OFF.toInt(), 20,},
				{471250000, Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_M.toInt(), Tv.CC_ATV_VIDEO_STANDARD.CC_ATV_VIDEO_STD_NTSC.toInt(), Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_OFF.toInt(), Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_OFF.toInt(), 20,},
				{863250000, Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_DK.toInt(), Tv.CC_ATV_VIDEO_STANDARD.CC_ATV_VIDEO_STD_PAL.toInt(), Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_OFF.toInt(), Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_OFF.toInt(), 20,},
				{49750000, Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_DK.toInt(), Tv.CC_ATV_VIDEO_STANDARD.CC_ATV_VIDEO_STD_PAL.toInt(), Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_OFF.toInt(), Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_OFF.toInt(), 20,},
				{217250000, Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_BG.toInt(), Tv.CC_ATV_VIDEO_STANDARD.CC_ATV_VIDEO_STD_PAL.toInt(), Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_OFF.toInt(), Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_OFF.toInt(), 20,},
				{471250000, Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_M.toInt(), Tv.CC_ATV_VIDEO_STANDARD.CC_ATV_VIDEO_STD_NTSC.toInt(), Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_OFF.toInt(), Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_OFF.toInt(), 20,},
				{527250000, Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_I.toInt(), Tv.CC_ATV_VIDEO_STANDARD.CC_ATV_VIDEO_STD_PAL.toInt(), Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_OFF.toInt(), Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_OFF.toInt(), 20,},
				{783250000, Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_DK.toInt(), Tv.CC_ATV_VIDEO_STANDARD.CC_ATV_VIDEO_STD_PAL.toInt(), Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_OFF.toInt(), Tv.CC_ATV_SWITCH_STATUS.CC_SWITCH_OFF.toInt(), 20,},
        };
        tv_inst.ATVSSMResetAllChannelInfo();

        // Channels are numbered from 1, so channel i takes row i-1, and the table must keep at
        // least 13 rows. The reset runs before the saves so it cannot clear them.
        for (int i = 1; i <= 13; i++) {
            tv_inst.ATVSaveChannelInfo(i, ATV_info_buf[i-1]);
        }
        return 0;
    }

    private static int MiscSSMFacRestoreDefault()
    {
        TvInit();
        tv_inst.SSMSaveSystemLanguage(0);
        tv_inst.SSMSavePowerOnMusicSwitch(Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF.toInt());
        tv_inst.SSMSavePowerOnMusicVolume(20);
        tv_inst.SSMSaveSystemSleepTimer(-1); // off timer
        return 0;
    }

    private static int MiscSSMCustomerDataRestoreDefault()
    {
        TvInit();
        SSMSaveFactorySingleKey(0);
        SSMSaveOnlineMusicFlag(Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF.toInt());
        SSMSaveEMCSpreadFlag(Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF.toInt());
        return 0;
    }

    static int iw7023_3dbrightness = 819;
    /**
     * The body runs once, on the first call that gets a non-null instance, and child lock, volume
     * compensation and chroma setup happen only then. If instantiate returns null, the next call
     * tries again, and callers dereference tv_inst regardless.
     */
    private static void TvInit()
    {
        if (tv_inst == null) {
            tv_inst = SingletonTv.instantiate();
            if (tv_inst != null) {
            	handleFirstSetChildKeyLock();
                // Only the stored switch value 85 enables the compensation config; any other value
                // leaves it unset.
                if (SSMReadMainVolumeDTVLutBufferCompensationSwitch() == 85) {
                    int tmp_val = SSMReadMainVolumeDTVLutBufferCompensationVal();
                    // Out-of-range values are replaced with 0, not clamped. For example, 75
                    // becomes 0, while -60 and 60 pass unchanged.
                    if (tmp_val > 60 || tmp_val < -60) {
                        Log.e("AMLapi","TvCustomerAPI: TvInit: main volume dtv lut buffer compensation value (." + tmp_val + ") is overflow!!!");
                        tmp_val = 0;
                    }

                    Log.d("AMLapi","TvCustomerAPI: we will set config audio.amp.mainvol.lutbuf.compensation.dtv = " + tmp_val);
                    tv_inst.MiscConfigSet("audio.amp.mainvol.lutbuf.compensation.dtv", String.valueOf(tmp_val));
                }

                int chromaState = SSMReadFactoryChromaState();
                // Chroma states outside 0 to 11 are not saved.
                if(chromaState <= 11 && chromaState >= 0) {
                	tv_inst.SSMSaveChromaStatus(chromaState);
                }
            }
        }
    }

    //function:set audio to ext and back
    //input:switch_status 0:default audio 1:ext audio
    public static  int SetSoundSeperateSwitchStatus(int switch_status, Tv.Source_Input_Type souceInputType)
    {
        // tmp_ret ORs every GPIO result, so it is nonzero if any call returns a nonzero value. Any
        // switch_status other than 1 takes the disable branch. The product name is read with "" as
        // default, so an unset property falls to the default pins.
        int tmp_ret = 0;
        TvInit();
        if (switch_status == 1) {
            Log.d("sqf", "in audio alone");
            if ("e12ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) || "e13ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))) {
            	// On e12ref or e13ref with panel type 3 to 5, this path returns 1 before any GPIO
            	// write and dims through SetIW7023DutyLow instead. The disable branch mirrors this
            	// case.
            	if(tv_inst.SSMReadPanelType() >= 3 && tv_inst.SSMReadPanelType() <=5){
            		Log.i("AMLapi", "good, acme panel, set backlight 0 ");
            		tv_inst.TvMiscSetSoundSeperateStatus(switch_status);
            		SetIW7023DutyLow();
            		return 1;
            	}
                tmp_ret |= tv_inst.TvMiscSetGPIOCtrl("w x 29 1");
            }
            else if ("h02ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) || "h01ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))
            	|| "h21ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) || "h24ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))
            	|| "h25ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))|| "h26ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))
            	|| "h28ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))) {
                tmp_ret |= tv_inst.TvMiscSetGPIOCtrl("w x 2 1");
            }
            else { //default
                tmp_ret |= tv_inst.TvMiscSetGPIOCtrl("w b 6 1");
            }


            if ("h02ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) || "h01ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))
            	|| "h21ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) || "h24ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))
            	|| "h25ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))|| "h26ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))
            	|| "h28ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))) {
                tmp_ret |= tv_inst.TvMiscSetGPIOCtrl("w z 5 1");
            }
            else { //default
                tmp_ret |= tv_inst.TvMiscSetGPIOCtrl("w x 54 1");
            }
        }
        else {
            if ("h02ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) || "h01ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))
            	|| "h21ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) || "h24ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))
            	|| "h25ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))|| "h26ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))
            	|| "h28ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))) {
                tmp_ret |= tv_inst.TvMiscSetGPIOCtrl("w z 5 0");
            }
            else { //default
                if (("e12ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) || "e13ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")))
                	&& tv_inst.SSMReadPanelType() >= 3 && tv_inst.SSMReadPanelType() <=5) {
            		// Waits 250 ms before clearing the sound-separate status with -1. It then
            		// restores the backlight for the given source and the 3D brightness from
            		// iw7023_3dbrightness, which is 819 unless changed.
            		DelayMs(250);
            		tv_inst.TvMiscSetSoundSeperateStatus(-1);
            		int currBkLight = tv_inst.GetBacklight(souceInputType);
            		Log.d("AMLapi", "good, acme panel, revert backlight, current  backlightValue = " + currBkLight);
            		// Multiplying before dividing keeps integer precision. A backlight of 60 gives
            		// 60 * 255 / 100 = 153, while 60 / 100 * 255 would give 0.
            		tv_inst.SoftSetBacklight(currBkLight * 255 / 100);
            		SetIW7023_3DBrightness(iw7023_3dbrightness);
            		return 1;
                }
                tmp_ret |= tv_inst.TvMiscSetGPIOCtrl("w x 54 0");
            }

            // Disabling reverses the enable order. The second line (z 5 or x 54) drops first, and
            // after 600 ms the first line (x 29, x 2 or b 6) follows. Keep the wait between them.
            DelayMs(600);

            if ("e12ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) || "e13ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))) {
                tmp_ret |= tv_inst.TvMiscSetGPIOCtrl("w x 29 0");
            }

            else if ("h02ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) || "h01ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))
            	|| "h21ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) || "h24ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))
            	|| "h25ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))|| "h26ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))
            	|| "h28ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))) {
                tmp_ret |= tv_inst.TvMiscSetGPIOCtrl("w x 2 0");
            }
            else { //default
                tmp_ret |= tv_inst.TvMiscSetGPIOCtrl("w b 6 0");
            }
        }
        return tmp_ret;
    }

    private static void SetFileAttr(String fileattr, String strvalue)
    {
        try {
            // FileWriter replaces any existing content, and close runs in finally so the handle is
            // released even when write fails. Any IOException is only logged, so callers cannot
            // tell the write failed.
            BufferedWriter bufWriter = new BufferedWriter(new FileWriter(fileattr));
            try {
                bufWriter.write(strvalue);
            } finally {
                bufWriter.close();
            }
        } catch (IOException ex) {
            Log.e("AMLapi","TvCustomerAPI: set " + fileattr + " ERROR!");
        }
    }

}
