/*
 * Turns named string commands into calls on one shared Tv object, so callers can drive and query
 * the set without handling its enums and buffers. setConfig dispatches a name and value to set,
 * save, SSM and property calls, and the three getConfig overloads read values back and format them
 * as strings. The paired `*_buf` and `*_ind_buf` tables map a UI index to an enum and back, and
 * GetUIBufferIndex reverses the mapping. Bytes in a customer area of SSM are addressed by enum
 * ordinal, and the area's start and length are cached on first use. All state sits in
 * unsynchronized static fields, and most entry points call TvInit first so that tv_inst exists
 * before it is used.
 */
package android.amlogic;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.util.Log;
import com.eltevio.api.MessgeListener;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Every member is static except GetEqModeValue, SetEqModeValue, GetInternalModeValue and
 * SetInternalModeValue, which need an instance even though they touch no instance state.
 */
public class TvCustomerAPI {
	
	/**
	 * setContext logs with this tag and prefix; most other log calls write the same text, "AMLapi"
	 * and "TvCustomerAPI: ", as literals.
	 */
	private static final String TAG = "AMLapi";
	private static final String API_DBG_TAG = "TvCustomerAPI: ";

    private static final String mDtvSocketPath = "/dev/socket/datv_sock";
	/**
	 * Set only by setContext. It is needed for the standby and reboot broadcasts and for
	 * GetSystemVolume; when it is null those paths log and skip the broadcast.
	 */
	private static Context mContext = null;
	/**
	 * Null until TvInit assigns it from SingletonTv.instantiate. If that returns null, the field
	 * stays null and the next TvInit call tries again.
	 */
	private static Tv tv_inst = null;
	/**
	 * Created on demand by setContext or by setConfig and the getConfig overloads. setContext also
	 * hands the listener the context on every call.
	 */
	private static MessgeListener mMsgListener = null;
	
    /**
     * Holds the last CMD_CFG_SOUND_SEPERATE choice. getConfig answers from this field and does not
     * query the device, so it starts as OFF in each process.
     */
    public static Tv.CC_COM_SWITCH_STATUS mSoundSeperate = Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF;
	//===========add aml start===========
    private static String mLocalDimmingDemo = "0";
    /**
     * Only the CMD_CFG_TV_MAGIC_PICTURE_III_COLOR_DEMO_MODE branch of setConfig writes "1" or "0"
     * here, and getConfig reads it back unchanged.
     */
    private static String mBaseColorDemoMode = "0";
    /**
     * Cached start of the customer data area in SSM. -1 means not fetched yet; the N-byte read and
     * write helpers refetch start and length while start < 0 or length <= 0.
     */
    private static int mCustomerDataStart = -1;
    /**
     * Cached length of the customer area. Offsets (enum ordinals) must lie in [0, length),
     * otherwise the helpers log and return -1.
     */
    private static int mCustomerDataLen = -1;
    /**
     * Start plus length, computed with the other two fields; no shown code reads it.
     */
    private static int mCustomerDataEnd = -1;
    /**
     * Last value given to CMD_CFG_DTV_3D_MODE. When 3D-to-2D is switched off, the stored value
     * lets the code resend the BT mode (value 4) or the LR mode (value 3).
     */
    private static int m_dtv_3d_mode = 0;
    /**
     * Nonzero while a DTV 3D-to-2D mode is active. CMD_CFG_DTV_3D_MODE sends the "off" command
     * first and clears this field before it sets a new 3D mode.
     */
    private static int m_dtv_3dto2d_mode = 0;
    /**
     * Delimiters for number lists and MAC strings. setConfig and getConfig pass the same "," and
     * ":" as literals.
     */
    public static final String CC_INT_STRING_DELIMITER = ",";
    public static final String CC_MAC_DELIMITER_EN = ":";
    /**
     * Fifteen coefficient slots shared by the biquad set and get paths. setConfig changes one slot
     * and sends the whole array, and the three-argument getConfig refills it from the device.
     */
    private static int sta339_biquad_buff[] = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    
    // for iw7023 2d to 3d brightness adjust
	static int iw7023_3dbrightness=819;
	static int iw7023_2dbrightness=1024;
    
    /**
     * Format tokens that transIntBufToString and transStringToIntBuf recognise by string equality.
     * Any other token makes them emit only delimiters or zeros.
     */
    public static final String CC_RADIX_10_00 = "%d";
    public static final String CC_RADIX_16_00 = "%X";
    public static final String CC_RADIX_CH_00 = "%c";
    public static final String CC_RADIX_10_02 = "%02d";
    public static final String CC_RADIX_16_02 = "%02X";
    /**
     * Same text as the "null" sentinel that GetVideoAxis returns on error and that
     * GetSrcInputBuffer passes as the MiscConfigGet default.
     */
    public static final String NULL_STR = "null";

    /**
     * The matching buffers are sized to these counts (32, 10, 6 and 6). getConfig passes the same
     * numbers as literals to transIntBufToString.
     */
    public static final int CC_BAR_CODE_LEN = 32;
    public static final int CC_E2PROM_DATE_LEN = 10;
    public static final int CC_EQ_BAND_COUNT = 6;
    public static final int CC_MAC_ADDR_LEN = 6;
    public static final int CC_PANEL_42_CHIMEI_7607_T42001_D020 = 0;
    public static final int CC_PANEL_47_CHIMEI_7607_T47006_D020 = 1;
    public static final int CC_PANEL_55_CHIMEI_7607_T55001_D030 = 2;
    public static final int CC_PANEL_39_SKYWORTH_7626_T39001_Y000 = 3;
    public static final int CC_PANEL_42_SKYWORTH_7626_T42003_Y020 = 4;
    public static final int CC_PANEL_50_SKYWORTH_7626_T50001_Y000 = 5;
    public static final int CC_PANEL_39_CHIMEI_7608_T39000_D020 = 6;
    public static final int CC_PANEL_42_CHIMEI = 7;
    public static final int CC_PANEL_50_CHIMEI_7608_T50000_D020 = 8;
    
	/**
	 * Window rectangle for the preview timer task. EnableScaleVideoWindow sets it, and the task
	 * reads it again on each run, so a later enable call moves the video without rescheduling the
	 * task.
	 */
	private static int SCALE_WIN_X = 0;
	private static int SCALE_WIN_Y = 0;
	private static int SCALE_WIN_WIDTH = 0;
	private static int SCALE_WIN_HEIGHT = 0;
	/**
	 * Corrections added by the timer task: -8, -8, +16, +16 when the last source was DTV, and zero
	 * otherwise.
	 */
	private static int X_OFFSET = 0;
	private static int Y_OFFSET = 0;
	private static int WIDTH_OFFSET = 0;
	private static int HEIGHT_OFFSET = 0;
	/**
	 * Created once and reused. DisableScaleVideoWindow cancels both objects and nulls them so the
	 * next enable builds fresh ones; a cancelled Timer cannot be scheduled again.
	 */
	private static Timer timer = null;
	private static TimerTask mTimerTask = null;
	/**
	 * Makes handleFirstSetChildKeyLock apply the stored child-lock state to sysfs only once per
	 * process.
	 */
	private static int gHandledChildLockFlag = 0;
	/**
	 * Written by the set and get forms of CMD_CFG_TV_PROGRAM_EDIT_FIRST_CHANNEL_NO. The get form
	 * overwrites it with the current ATV channel id.
	 */
	private static int mTvChannelEditFirstNo = -1;
    //===========add aml end===========

    public static void   setContext(Context context){
    	mContext = context;
    	if(mMsgListener == null){
    		mMsgListener = new MessgeListener();
    	}
    	mMsgListener.setContext(context);
    	Log.i(TAG, API_DBG_TAG + "setContext: context is = " + context);
    }

    public static Tv getTvInst(){
    	// Creates the instance on first use. The result is null if SingletonTv.instantiate
    	// returned null.
    	TvInit();
    	return tv_inst;
    }
    
    /**
     * The value of each constant equals its ordinal, 0 to 4.
     */
    private enum CC_PANEL_TYPE {
    	CC_PANEL_LG42E83(0),
    	CC_PANEL_LG47E83(1),
    	CC_PANEL_LG55E83(2),
    	CC_PANEL_LG42E85(3),
    	CC_PANEL_LG47E85(4);

        private int val;

        CC_PANEL_TYPE(int val) {
                this.val = val;
        }

        public int toInt() {
            return val;
        }
    }
    //===========add aml start===========//////////////////////////////////////////////
    
    // pre-def source input array
    private static Tv.SrcInput[] src_input_def_buf = {
		Tv.SrcInput.TV,
		Tv.SrcInput.DTV,
		Tv.SrcInput.AV1,
		Tv.SrcInput.AV2,
		Tv.SrcInput.YPBPR1,
		Tv.SrcInput.HDMI1,
		Tv.SrcInput.HDMI2,
		Tv.SrcInput.HDMI3,
		Tv.SrcInput.VGA,
    };
    
 // pre-def source input index array
    private static int[] src_input_def_ind_buf = {
    	Tv.SrcInput.TV.toInt(),
    	Tv.SrcInput.DTV.toInt(),
    	Tv.SrcInput.AV1.toInt(),
    	Tv.SrcInput.AV2.toInt(),
		Tv.SrcInput.YPBPR1.toInt(),
		Tv.SrcInput.HDMI1.toInt(),
		Tv.SrcInput.HDMI2.toInt(),
		Tv.SrcInput.HDMI3.toInt(),
		Tv.SrcInput.VGA.toInt(),
    };
    
 // pre-def source input type array
    private static Tv.Source_Input_Type[] src_input_type_def_buf = {
		Tv.Source_Input_Type.SOURCE_TYPE_TV,
		Tv.Source_Input_Type.SOURCE_TYPE_AV,
		Tv.Source_Input_Type.SOURCE_TYPE_COMPONENT,
		Tv.Source_Input_Type.SOURCE_TYPE_HDMI,
		Tv.Source_Input_Type.SOURCE_TYPE_VGA,
		Tv.Source_Input_Type.SOURCE_TYPE_MPEG,
		Tv.Source_Input_Type.SOURCE_TYPE_DTV,
    };
    
    // customer source input
    private static Tv.SrcInput[] src_input_buf = null;
    
    // customer source input index
    private static int[] src_input_ind_buf = null;
    

    // pre-def 5 kinds sound mode,std,music,news,theatre,user
		private static Tv.Sound_Mode[] soundmode_buf = {
			Tv.Sound_Mode.SOUND_MODE_STD,
			Tv.Sound_Mode.SOUND_MODE_MUSIC,
			Tv.Sound_Mode.SOUND_MODE_NEWS,
			Tv.Sound_Mode.SOUND_MODE_THEATER,
			Tv.Sound_Mode.SOUND_MODE_USER,
		};
    

    /**
     * Parallel to soundmode_buf: position i holds the toInt of the entry at position i.
     * GetUIBufferIndex uses it to turn a device value back into the UI index that setConfig
     * accepts. For example, SOUND_MODE_NEWS reads back as "2".
     */
    private static int[] soundmode_ind_buf = {
    	Tv.Sound_Mode.SOUND_MODE_STD.toInt(),
    	Tv.Sound_Mode.SOUND_MODE_MUSIC.toInt(),
    	Tv.Sound_Mode.SOUND_MODE_NEWS.toInt(),
    	Tv.Sound_Mode.SOUND_MODE_THEATER.toInt(),
    	Tv.Sound_Mode.SOUND_MODE_USER.toInt(),
    };
    
    // pre-def atv video standard types
    private static Tv.CC_ATV_VIDEO_STANDARD[] video_std_buf = {
    	Tv.CC_ATV_VIDEO_STANDARD.CC_ATV_VIDEO_STD_AUTO,
    	Tv.CC_ATV_VIDEO_STANDARD.CC_ATV_VIDEO_STD_PAL,
    	Tv.CC_ATV_VIDEO_STANDARD.CC_ATV_VIDEO_STD_NTSC,
    };
    
    /**
     * setConfig indexes video_std_buf by UI number (0 auto, 1 PAL, 2 NTSC), and getConfig maps the
     * stored channel standard back through this array.
     */
    private static int[] video_std_ind_buf = {
    	Tv.CC_ATV_VIDEO_STANDARD.CC_ATV_VIDEO_STD_AUTO.toInt(),
    	Tv.CC_ATV_VIDEO_STANDARD.CC_ATV_VIDEO_STD_PAL.toInt(),
    	Tv.CC_ATV_VIDEO_STANDARD.CC_ATV_VIDEO_STD_NTSC.toInt(),
    };
    
    /**
     * The UI index order is I, DK, BG, M, AUTO. CMD_CFG_TV_SOUND_SYSTEM "1" therefore saves DK for
     * the current ATV channel.
     */
    private static Tv.CC_ATV_ADUIO_STANDARD[] audio_std_buf = {
    	Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_I,
    	Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_DK,
    	Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_BG,
    	Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_M,
    	Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_AUTO,
    };
    
    /**
     * getConfig turns the saved audio standard of the current channel into the index above. A
     * value missing from this array is reported as "0", the same answer as I.
     */
    private static int[] audio_std_ind_buf = {
    	Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_I.toInt(),
    	Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_DK.toInt(),
    	Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_BG.toInt(),
    	Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_M.toInt(),
    	Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_AUTO.toInt(),
    };
    
    /**
     * UI index 0, 1 and 2 choose VHFL, VHFH and UHF for CMD_CFG_TV_BAND.
     */
    private static Tv.CC_ATV_BAND_STANDARD[] band_std_buf = {
    	Tv.CC_ATV_BAND_STANDARD.CC_ATV_BAND_VHFL,
    	Tv.CC_ATV_BAND_STANDARD.CC_ATV_BAND_VHFH,
    	Tv.CC_ATV_BAND_STANDARD.CC_ATV_BAND_UHF,
    };
    
    /**
     * Reverse table for the CMD_CFG_TV_BAND read-back.
     */
    private static int[] band_std_ind_buf = {
    	Tv.CC_ATV_BAND_STANDARD.CC_ATV_BAND_VHFL.toInt(),
    	Tv.CC_ATV_BAND_STANDARD.CC_ATV_BAND_VHFH.toInt(),
    	Tv.CC_ATV_BAND_STANDARD.CC_ATV_BAND_UHF.toInt(),
    };

    /**
     * Public, so other code can share the order WARM, STANDARD, COLD that setConfig uses for
     * CMD_CFG_TV_COLOR_TEMPERATURE.
     */
    public static Tv.color_temperature[] colorTemperture_buf = {
    	Tv.color_temperature.COLOR_TEMP_WARM,
    	Tv.color_temperature.COLOR_TEMP_STANDARD,
    	Tv.color_temperature.COLOR_TEMP_COLD,
    };

    /**
     * Reverse table for GetColorTemperature; an unknown temperature reads back as "0", WARM.
     */
    public static int[] colorTemperture_ind_buf = {
    	Tv.color_temperature.COLOR_TEMP_WARM.toInt(),
    	Tv.color_temperature.COLOR_TEMP_STANDARD.toInt(),
    	Tv.color_temperature.COLOR_TEMP_COLD.toInt(),
    };        
    
    /**
     * UI index 0 to 4 maps to close, weak, mid, strong and auto noise reduction.
     */
    private static Tv.Reduce_Noise_Status[] noiseStatus_buf = {
    	Tv.Reduce_Noise_Status.REDUCE_NOISE_CLOSE,
    	Tv.Reduce_Noise_Status.REDUCE_NOISE_WEAK,
    	Tv.Reduce_Noise_Status.REDUCE_NOISE_MID,
    	Tv.Reduce_Noise_Status.REDUCE_NOISE_STRONG,
    	Tv.Reduce_Noise_Status.REDUCTION_MODE_AUTO,
    }; 

    /**
     * Reverse table for the CMD_CFG_TV_DNR read-back.
     */
    private static int[] noiseStatus_ind_buf = {
    	Tv.Reduce_Noise_Status.REDUCE_NOISE_CLOSE.toInt(),
    	Tv.Reduce_Noise_Status.REDUCE_NOISE_WEAK.toInt(),
    	Tv.Reduce_Noise_Status.REDUCE_NOISE_MID.toInt(),
    	Tv.Reduce_Noise_Status.REDUCE_NOISE_STRONG.toInt(),
    	Tv.Reduce_Noise_Status.REDUCTION_MODE_AUTO.toInt(), 
    };         
    
    /**
     * Seven display modes in UI order; setConfig rejects indexes outside 0 to 6.
     */
    private static Tv.Dis_Mode[] disMode_buf = {
        Tv.Dis_Mode.DISPLAY_MODE_169,
        Tv.Dis_Mode.DISPLAY_MODE_MODE43,
        Tv.Dis_Mode.DISPLAY_MODE_MOVIE,
        Tv.Dis_Mode.DISPLAY_MODE_CAPTION,
        Tv.Dis_Mode.DISPLAY_MODE_FULL,
        Tv.Dis_Mode.DISPLAY_MODE_PERSON,
        Tv.Dis_Mode.DISPLAY_MODE_NORMAL,
    };

    /**
     * Reverse table for GetDisplayMode.
     */
    private static int[] disMode_ind_buf = {
        Tv.Dis_Mode.DISPLAY_MODE_169.toInt(),
        Tv.Dis_Mode.DISPLAY_MODE_MODE43.toInt(),
        Tv.Dis_Mode.DISPLAY_MODE_MOVIE.toInt(),
        Tv.Dis_Mode.DISPLAY_MODE_CAPTION.toInt(),
        Tv.Dis_Mode.DISPLAY_MODE_FULL.toInt(),
        Tv.Dis_Mode.DISPLAY_MODE_PERSON.toInt(),
        Tv.Dis_Mode.DISPLAY_MODE_NORMAL.toInt(),
    };

   
    /**
     * Four picture modes. Their order also decides which backlight byte the
     * CMD_CFG_TV_PICTURE_MODE branch loads.
     */
    private static Tv.Pq_Mode[] imageMode_buf = {
    	Tv.Pq_Mode.PQ_MODE_STANDARD,
		Tv.Pq_Mode.PQ_MODE_BRIGHT,
		Tv.Pq_Mode.PQ_MODE_SOFTNESS,
		Tv.Pq_Mode.PQ_MODE_USER,
    }; 

    /**
     * setConfig uses this array both to save the mode for each source type and to choose the
     * backlight slot.
     */
    private static int[] imageMode_ind_buf = {
    	Tv.Pq_Mode.PQ_MODE_STANDARD.toInt(),
		Tv.Pq_Mode.PQ_MODE_BRIGHT.toInt(),
		Tv.Pq_Mode.PQ_MODE_SOFTNESS.toInt(),
		Tv.Pq_Mode.PQ_MODE_USER.toInt(), 
    };  

    /**
     * AV colour systems in UI order: auto, PAL, NTSC.
     */
    private static Tv.tvin_color_system_e[] cvbs_std_buf = {
    	Tv.tvin_color_system_e.COLOR_SYSTEM_AUTO,
		Tv.tvin_color_system_e.COLOR_SYSTEM_PAL,
		Tv.tvin_color_system_e.COLOR_SYSTEM_NTSC,
    }; 

    /**
     * Reverse table, used by both the configured and the detected (real) AV colour system queries.
     */
    private static int[] cvbs_std_ind_buf = {
    	Tv.tvin_color_system_e.COLOR_SYSTEM_AUTO.toInt(),
		Tv.tvin_color_system_e.COLOR_SYSTEM_PAL.toInt(),
		Tv.tvin_color_system_e.COLOR_SYSTEM_NTSC.toInt(), 
    };  
    


    /**
     * Read together with status3d_buf at the same index. Entry i of each array must describe the
     * same mode, because CMD_CFG_TV_3D_MODE passes both to Set3DMode.
     */
    private static Tv.Mode_3D[] Mode3d_buf = {
            Tv.Mode_3D.MODE_3D_CLOSE,
            Tv.Mode_3D.MODE_3D_AUTO,
            Tv.Mode_3D.MODE_3D_2D_TO_3D,
            Tv.Mode_3D.MODE_3D_LEFT_RIGHT,
            Tv.Mode_3D.MODE_3D_UP_DOWN,
        };

    /**
     * Reverse table for Get3DMode.
     */
    private static int[] Mode3d_ind_buf = {
            Tv.Mode_3D.MODE_3D_CLOSE.toInt(),
            Tv.Mode_3D.MODE_3D_AUTO.toInt(),
            Tv.Mode_3D.MODE_3D_2D_TO_3D.toInt(),
            Tv.Mode_3D.MODE_3D_LEFT_RIGHT.toInt(),
            Tv.Mode_3D.MODE_3D_UP_DOWN.toInt(),
        };
    
    /**
     * Also indexed directly by the raw Get3DMode value in the LR-swap and 3D-to-2D branches. Those
     * branches therefore assume the toInt values of Mode_3D run 0 to 4 in this order.
     */
    private static Tv.Tvin_3d_Status[] status3d_buf ={
		Tv.Tvin_3d_Status.STATUS3D_DISABLE,
		Tv.Tvin_3d_Status.STATUS3D_AUTO,
		Tv.Tvin_3d_Status.STATUS3D_2D_TO_3D,
		Tv.Tvin_3d_Status.STATUS3D_LR,
		Tv.Tvin_3d_Status.STATUS3D_BT,
    };
	
	/**
	 * UI index 0 to 2: close, left, right.
	 */
	private static Tv.Mode_3D_2D[] mode3d_2d_buf={
		Tv.Mode_3D_2D.MODE_3D_2D_CLOSE,
		Tv.Mode_3D_2D.MODE_3D_2D_LEFT,
		Tv.Mode_3D_2D.MODE_3D_2D_RIGHT,
    };
	
    /**
     * Reverse table for Get3DTo2DMode.
     */
    private static int[] mode3d_2d_ind_buf={
		Tv.Mode_3D_2D.MODE_3D_2D_CLOSE.toInt(),
		Tv.Mode_3D_2D.MODE_3D_2D_LEFT.toInt(),
		Tv.Mode_3D_2D.MODE_3D_2D_RIGHT.toInt(),
    };

    /**
     * UI index 0 to 3 for CMD_CFG_TV_MAGIC_PICTURE_III.
     */
    private static Tv.Base_Color_Mode[] base_color_mode_buf={
        Tv.Base_Color_Mode.COLOR_BASE_MODE_OFF,// VPP_COLOR_BASE_MODE_OFF
        Tv.Base_Color_Mode.COLOR_BASE_MODE_OPTIMIZE,// VPP_COLOR_BASE_MODE_OPTIMIZE
        Tv.Base_Color_Mode.COLOR_BASE_MODE_ENHANCE,//VPP_COLOR_BASE_MODE_ENHANCE
        Tv.Base_Color_Mode.COLOR_BASE_MODE_DEMO,//VPP_COLOR_BASE_MODE_DEMO
    };
    
    /**
     * Reverse table for GetBaseColorMode.
     */
    private static int[] base_color_mode_ind_buf={
        Tv.Base_Color_Mode.COLOR_BASE_MODE_OFF.toInt(),// VPP_COLOR_BASE_MODE_OFF
        Tv.Base_Color_Mode.COLOR_BASE_MODE_OPTIMIZE.toInt(),// VPP_COLOR_BASE_MODE_OPTIMIZE
        Tv.Base_Color_Mode.COLOR_BASE_MODE_ENHANCE.toInt(),//VPP_COLOR_BASE_MODE_ENHANCE
        Tv.Base_Color_Mode.COLOR_BASE_MODE_DEMO.toInt(),//VPP_COLOR_BASE_MODE_DEMO
    };

    private static Tv.Color_Mode[] color_mode_demo_buf={
		Tv.Color_Mode.VPP_COLOR_DEMO_MODE_ALLON,//ALLON
		Tv.Color_Mode.VPP_COLOR_DEMO_MODE_YOFF,//YOFF
		Tv.Color_Mode.VPP_COLOR_DEMO_MODE_COFF,//COFF
		Tv.Color_Mode.VPP_COLOR_DEMO_MODE_GOFF,//GOFF
		Tv.Color_Mode.VPP_COLOR_DEMO_MODE_MOFF,//MOFF
		Tv.Color_Mode.VPP_COLOR_DEMO_MODE_ROFF,//ROFF
		Tv.Color_Mode.VPP_COLOR_DEMO_MODE_BOFF,//BOFF
		Tv.Color_Mode.VPP_COLOR_DEMO_MODE_RGBOF,//RGBOF
		Tv.Color_Mode.VPP_COLOR_DEMO_MODE_YMCOFF,//YMCOFF
		Tv.Color_Mode.VPP_COLOR_DEMO_MODE_ALLOFF,//ALLOFF
		Tv.Color_Mode.VPP_COLOR_DEMO_MODE_MAX,//MAX		
	};
	
    private static int[] color_mode_demo_ind_buf={
		Tv.Color_Mode.VPP_COLOR_DEMO_MODE_ALLON.toInt(),//ALLON
		Tv.Color_Mode.VPP_COLOR_DEMO_MODE_YOFF.toInt(),//YOFF
		Tv.Color_Mode.VPP_COLOR_DEMO_MODE_COFF.toInt(),//COFF
		Tv.Color_Mode.VPP_COLOR_DEMO_MODE_GOFF.toInt(),//GOFF
		Tv.Color_Mode.VPP_COLOR_DEMO_MODE_MOFF.toInt(),//MOFF
		Tv.Color_Mode.VPP_COLOR_DEMO_MODE_ROFF.toInt(),//ROFF
		Tv.Color_Mode.VPP_COLOR_DEMO_MODE_BOFF.toInt(),//BOFF
		Tv.Color_Mode.VPP_COLOR_DEMO_MODE_RGBOF.toInt(),//RGBOF
		Tv.Color_Mode.VPP_COLOR_DEMO_MODE_YMCOFF.toInt(),//YMCOFF
		Tv.Color_Mode.VPP_COLOR_DEMO_MODE_ALLOFF.toInt(),//ALLOFF	
		Tv.Color_Mode.VPP_COLOR_DEMO_MODE_MAX.toInt(),//MAX  
	};

    /**
     * UI index 0 to 3 for CMD_CFG_TV_DREAM_PANEL_MODE.
     */
    private static Tv.dream_panel_mode[] dreamPanelMode_buf = {
        Tv.dream_panel_mode.DREAM_PANEL_OFF,
        Tv.dream_panel_mode.DREAM_PANEL_LIGHT,
        Tv.dream_panel_mode.DREAM_PANEL_SCENE,
        Tv.dream_panel_mode.DREAM_PANEL_FULL,
    };

    /**
     * Reverse table for GetDreamPanel.
     */
    private static int[] dreamPanelMode_ind_buf={
        Tv.dream_panel_mode.DREAM_PANEL_OFF.toInt(),
        Tv.dream_panel_mode.DREAM_PANEL_LIGHT.toInt(),
        Tv.dream_panel_mode.DREAM_PANEL_SCENE.toInt(),
        Tv.dream_panel_mode.DREAM_PANEL_FULL.toInt(),
    };
    
    /**
     * The first number of each factory colour-temperature or PQ command selects one of these six
     * tables. For example, "3,..." selects the HDMI table.
     */
    private static Tv.TABLE_INDEX[] factory_table_index_buf={
		Tv.TABLE_INDEX.TABLE_INDEX_TV_PAL,
		Tv.TABLE_INDEX.TABLE_INDEX_AV_PAL,
		Tv.TABLE_INDEX.TABLE_INDEX_YPBPR,
		Tv.TABLE_INDEX.TABLE_INDEX_HDMI,
		Tv.TABLE_INDEX.TABLE_INDEX_VGA,
		Tv.TABLE_INDEX.TABLE_INDEX_MPEG, 
    };
    
    /**
     * The second number of the factory gain and offset commands selects WARM (0), STANDARD (1) or
     * COLD (2).
     */
    private static Tv.color_temperature[] factory_colorTemp_buf={
		Tv.color_temperature.COLOR_TEMP_WARM,
		Tv.color_temperature.COLOR_TEMP_STANDARD,
		Tv.color_temperature.COLOR_TEMP_COLD,
     
    };

    /**
     * The second number of the factory PQ commands selects one of these four modes.
     */
    private static Tv.Pq_Mode[] factory_pqMode_buf={
		Tv.Pq_Mode.PQ_MODE_STANDARD,  
		Tv.Pq_Mode.PQ_MODE_BRIGHT,  
		Tv.Pq_Mode.PQ_MODE_SOFTNESS,  
		Tv.Pq_Mode.PQ_MODE_USER,   

	};

    /**
     * UI index 0 to 5 for CMD_CFG_TV_FACTORY_TEST_PATTERN; the device receives the toInt of the
     * chosen entry.
     */
    private static Tv.TEST_PATTERN[] factory_testpattern_buf={
        Tv.TEST_PATTERN.TEST_PATTERN_NONE,
        Tv.TEST_PATTERN.TEST_PATTERN_RED,
        Tv.TEST_PATTERN.TEST_PATTERN_GREEN,
        Tv.TEST_PATTERN.TEST_PATTERN_BLUE,
        Tv.TEST_PATTERN.TEST_PATTERN_WHITE,
        Tv.TEST_PATTERN.TEST_PATTERN_BLACK,
  
    };
    
    /**
     * Reverse table for FactoryGetTestPattern.
     */
    private static int[] factory_testpattern_ind_buf={
        Tv.TEST_PATTERN.TEST_PATTERN_NONE.toInt(),
        Tv.TEST_PATTERN.TEST_PATTERN_RED.toInt(),
        Tv.TEST_PATTERN.TEST_PATTERN_GREEN.toInt(),
        Tv.TEST_PATTERN.TEST_PATTERN_BLUE.toInt(),
        Tv.TEST_PATTERN.TEST_PATTERN_WHITE.toInt(),
        Tv.TEST_PATTERN.TEST_PATTERN_BLACK.toInt(),
    
    };

    private static CC_PANEL_TYPE[] factory_panel_type_buf={
		CC_PANEL_TYPE.CC_PANEL_LG42E83,	
		CC_PANEL_TYPE.CC_PANEL_LG47E83,	
		CC_PANEL_TYPE.CC_PANEL_LG55E83,	
		CC_PANEL_TYPE.CC_PANEL_LG42E85,	
		CC_PANEL_TYPE.CC_PANEL_LG47E85,	

    };

    private static int[] factory_panel_type_ind_buf={
		CC_PANEL_TYPE.CC_PANEL_LG42E83.toInt(),	
		CC_PANEL_TYPE.CC_PANEL_LG47E83.toInt(),	
		CC_PANEL_TYPE.CC_PANEL_LG55E83.toInt(),	
		CC_PANEL_TYPE.CC_PANEL_LG42E85.toInt(),	
		CC_PANEL_TYPE.CC_PANEL_LG47E85.toInt(),	
    };
    
    /**
     * Shared scratch for EQ gains. The single-band set commands read all bands into it, change one
     * slot and write all six back, so the other bands keep their device values.
     */
    private static int[] eq_gain_buf={
    	0,0,0,0,0,0
    };
    
    /**
     * Filled by SSMReadMacAddress and formatted as six "%02X" values joined by ":".
     */
    private static int[] mac_addr_buf={
    	0,0,0,0,0,0
    };
    
    /**
     * Filled by SSMReadDeviceDate and formatted as ten characters.
     */
    private static int[] e2prom_date_buf={
    	0,0,0,0,0,0,0,0,0,0
    };
    
    /**
     * Filled by SSMReadBarCode and formatted as 32 characters.
     */
    private static int[] bar_code_buf={
    	0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0
    };

    private static String[] lvds_mode_str_buf={
    	"port_reverse",
    	"port_reverse,jeida",
    };   
    
    /**
     * Both stay null until SetDTVCmd, which replaces them on each call; it names the path of
     * mDtvSocketPath literally.
     */
    private static LocalSocket mSocket = null;
    private static LocalSocketAddress mLocalSocketAddr = null; 

    /**
     * Makes the same ParseSignalFormat call that setConfig makes when the selected source changes.
     */
    public static void cleanSigFormatStr(){
    	MessgeListener.ParseSignalFormat("HOHO", ",");
    }
    
    
    /**
     * SetDtv3Dmode sends the ordinal of the constant, not its name. Inserting or reordering
     * constants changes the numbers sent: SK_3D_MODE_BT is 4 and SK_3D_MODE_OFF_3D_TO_2D is 8,
     * giving "set3dmode,4" and "set3dmode,8".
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
     * Dispatches on the exact configName and returns ret_val, which stays 0 for unknown names and
     * for branches that do no device call. Paired set and save results are OR-ed, so the result is
     * nonzero if either call returned nonzero. A null configName throws NullPointerException, and
     * a non-numeric value in a parsing branch throws NumberFormatException to the caller.
     */
    public static int setConfig(String configName, String configValue)
    {
        int ret_val = 0, para_val_1, para_val_2;
		int[] tmp_buf;
        String[] strarray;

		// Relative paths, resolved against the process working directory and checked in order
		// sda1, sdb1, sdc1, sdd1.
		File E2PBinFileDir1 = new File("mnt/sda1");
		File E2PBinFileDir2 = new File("mnt/sdb1");
		File E2PBinFileDir3 = new File("mnt/sdc1");
		File E2PBinFileDir4 = new File("mnt/sdd1");	
		// Set by the first directory that matches, so each EEPROM dump or restore uses one
		// directory only.
		boolean E2PBinFileDirisDown = false;
		boolean E2PBoutFileDirisDown = false;
		DataOutputStream out = null;

		// tv_inst must exist before the two snapshot calls below.
		TvInit();
		if ( mMsgListener == null )
			mMsgListener = new MessgeListener();
		// Taken once, before the dispatch. Each picture, VGA and overscan branch uses this
		// snapshot, not a fresh query.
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
    		
            // configValue is a UI index into the source buffer, not a Tv.SrcInput value.
            para_val_1 = Integer.parseInt(configValue);
            
            // Clears the listener's signal-format text only when the requested index differs from
            // the index of the last saved source.
            tempInt = Integer.parseInt(getLastSelectedSource());
            if (tempInt != para_val_1) {
            	String tmpSourceStr="HOHO";
                MessgeListener.ParseSignalFormat(tmpSourceStr, ",");
            }
			// Uses the configured or default source list. For the default list, "5" selects HDMI1.
			tmpSrcInputBuf = GetSrcInputBuffer();
			
			// An index outside the list returns -1 and changes nothing.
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
            para_val_1 = Integer.parseInt(configValue);
            // Applies the volume and then persists it; the OR keeps a failure from either call.
            ret_val = tv_inst.SetAudioMasterVolume(para_val_1);
            ret_val |= tv_inst.SaveCurAudioMasterVolume(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_BALANCE"))
        {
            para_val_1 = Integer.parseInt(configValue);
            // configValue is centred on 0. On the listed products the sign is mirrored (UI 10 is
            // stored as 40), and on the others it is shifted (UI 10 is stored as 60). The
            // CMD_CFG_TV_BALANCE read in getConfig undoes the same mapping.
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
			// Only the exact string "1" turns the switch on; every other value, including "true",
			// turns it off.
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
            // configValue is parsed separately for the set call and the save call.
            ret_val = tv_inst.SetAudioSupperBassVolume(Integer.parseInt(configValue));
            ret_val |= tv_inst.SaveCurAudioSupperBassVolume(Integer.parseInt(configValue));
        }
        else if(configName.equals("CMD_CFG_TV_AUDIO_MUTE"))
        {
            // "1" sends key-down, and anything else sends key-up.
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
            // On panels for which isK1Y returns true, dialog clarity and TruBass follow the same
            // switch state as surround.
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
			// A comma list of gains, handed on without a length check. transStringToIntBuf decides
			// how many values are sent.
			tmp_buf = transStringToIntBuf("%d", configValue, ",");
            ret_val |= tv_inst.SetAudioEQGain(tmp_buf);
            ret_val |= tv_inst.SaveCurAudioEQGain(tmp_buf);
        }
        else if(configName.equals("CMD_CFG_TV_EQUALIZER_100HZ"))
        {
            // ret_val first takes the result of the read and then ORs in set and save. For
            // example, "CMD_CFG_TV_EQUALIZER_300HZ","60" changes only slot 1.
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
            // An index outside 0 to 4 leaves ret_val at 0 and does nothing.
            if (para_val_1 >= 0 && para_val_1 < soundmode_buf.length) {
                ret_val = tv_inst.SetAudioSoundMode(soundmode_buf[para_val_1]);
                ret_val |= tv_inst.SaveCurAudioSoundMode(soundmode_buf[para_val_1].toInt());
            }
        }
        else if(configName.equals("CMD_CFG_TV_SOUND_SPDIF"))
        {
            // Inverted mapping: "0" sends 1 and any other value sends 0. The getConfig side maps
            // device value 1 back to "0".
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
			// Only persisted; no immediate audio call is made.
			ret_val = tv_inst.SSMSavePowerOnMusicSwitch(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_POWER_ONOFF_MUSIC_VOLUME"))
        {
        	para_val_1 = Integer.parseInt(configValue);
			ret_val = tv_inst.SSMSavePowerOnMusicVolume(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_KEY_VOLUME"))
        {
            // No action; ret_val stays 0.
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
            // The saved master volume is re-applied right after the compensation value, so a fresh
            // master-volume set follows the compensation change.
            ret_val |= tv_inst.SetAudioVolumeCompensationVal(para_val_1);

            /* reset master volume */
            para_val_1 = tv_inst.GetCurAudioMasterVolume();
            ret_val |= tv_inst.SetAudioMasterVolume(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_AVL"))
        {
            // No action; ret_val stays 0.
            ;
        }
        /* =================================================================================
            PICTURE
           ================================================================================= */
        else if(configName.equals("CMD_CFG_TV_BRIGHTNESS"))
        {
            // Brightness, contrast, colour and hue apply to the source type captured at entry.
            // Colour and hue also pass the captured signal format.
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
            // Sharpness passes 1 and the 2D status as fixed arguments.
            ret_val = tv_inst.SetSharpness(Integer.parseInt(configValue), souceInputType, 1,Tv.Tvin_3d_Status.STATUS3D_DISABLE.toInt());
        }
        else if(configName.equals("CMD_CFG_TV_COLOR_TEMPERATURE"))
        {
            para_val_1 = Integer.parseInt(configValue);
            // Indexes 0 to 2 pick warm, standard or cold; other values are ignored.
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
        	// Checked against both parallel arrays before either is indexed.
        	if (para_val_1 >= 0 && para_val_1 < imageMode_buf.length && para_val_1 < imageMode_ind_buf.length) {
            ret_val = tv_inst.SetPQMode(imageMode_buf[para_val_1], souceInputType);
            // Saves the chosen mode for all seven entries of src_input_type_def_buf, not just the
            // current source.
            for (int i = 0; i < src_input_type_def_buf.length; i++)
                ret_val |= tv_inst.TvITFExecute("SavePQMode", imageMode_ind_buf[para_val_1], src_input_type_def_buf[i].toInt());

			// get the right backlight value for curent pq mode
            image_mode = imageMode_ind_buf[para_val_1];
			
			int tempBack;
			// BRIGHT loads the VIVID customer slot, SOFTNESS the DIM slot and USER the USER slot.
			// The else arm, reached for STANDARD, reads at the STANDARD slot offset plus
			// image_mode.
			if (image_mode == Tv.Pq_Mode.PQ_MODE_BRIGHT.toInt()) {
				tempBack = SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_CUSTOMER_BACKLIGHT_VIVID.ordinal());
			} else if (image_mode == Tv.Pq_Mode.PQ_MODE_SOFTNESS.toInt()) {
				tempBack = SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_CUSTOMER_BACKLIGHT_DIM.ordinal());
			} else if (image_mode == Tv.Pq_Mode.PQ_MODE_USER.toInt()) {
				tempBack = SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_CUSTOMER_BACKLIGHT_USER.ordinal());
			} else {
				tempBack = SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_CUSTOMER_BACKLIGHT_STANDARD.ordinal() + image_mode);
			}
			// A failed read returns -1, and that -1 is passed to SaveBacklight as given.
			tv_inst.SaveBacklight(tempBack,souceInputType);
			// Recomputes the dream-panel property, because its factor depends on the picture mode
			// just set.
			HandleDreampanelFactorProp();
        	}
        }
        else if(configName.equals("CMD_CFG_TV_AV_COLOR_SYSTEM"))
        {
            para_val_1 = Integer.parseInt(configValue);
            // UI index 0 to 2: auto, PAL, NTSC.
            if (para_val_1 >= 0 && para_val_1 < cvbs_std_buf.length) {
                ret_val = tv_inst.SetCVBSStd(cvbs_std_buf[para_val_1]);
            }
        }
        /* =================================================================================
            CHANNEL
           ================================================================================= */
        else if(configName.equals("CMD_CFG_TV_SELECT_CHANNEL"))
        {
			// Like every ATV branch below, this runs only when isATVAllowOperate returns 1;
			// otherwise ret_val is 0, the same value a success gives.
			if ( isATVAllowOperate() == 1 ) {
				// Format "channel,step". A negative channel means the current channel; step 0
				// passes +1, step 1 passes -1 and step 2 passes 0. For example, "5,0" calls
				// ATVSelectChannel(5,1). A single number throws ArrayIndexOutOfBoundsException.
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
				// A negative number selects the current channel again with direction 0.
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
	        	// Marks the current channel to be skipped ("1") or not skipped (any other value).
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
            // No action; ret_val stays 0.
            ;
        }
        else if(configName.equals("CMD_CFG_TV_COLOR_SYSTEM"))
        {
			if ( isATVAllowOperate() == 1 ) {
	        	// Saves the video standard for the current channel only.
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
				// Saves the audio standard for the current channel only.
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
	        	// "0" starts and "1" stops an automatic search; other values do nothing.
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
	        	// Format "action,direction". "0,0" passes -1 and "0,1" passes +1 from the current
	        	// channel. An action of "1" stops the search through ATVStopChannelAutoSearch, and
	        	// its second value is ignored.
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
	        	// Saves the band for the current channel from the band_std_buf index.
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
	        	// Saves the volume compensation of the current channel.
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
				// The offset is passed straight to ATVChannelFineTune for the current channel.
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
	        	// Persists the fine-tune flag for the current channel.
	        	ret_val = tv_inst.ATVSaveChannelFineTuneFlag(para_val_1, para_val_2);
			} else {
				ret_val = 0;
			}
        }
        /* configValue: start_index + "," + end_index */
        else if(configName.equals("CMD_CFG_TV_PROGRAM_EDIT_EXCHANGE_CHANNEL_INFO"))
        {
			if ( isATVAllowOperate() == 1 ) {
	        	// Format "first,second" of the two channel numbers handed to
	        	// ATVExchangeChannelInfo.
	        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
	        	ret_val |= tv_inst.ATVExchangeChannelInfo(tmp_buf[0], tmp_buf[1]);
			} else {
				ret_val = 0;
			}
        }
        else if(configName.equals("CMD_CFG_TV_PROGRAM_EDIT_FIRST_CHANNEL_NO"))
        {
			if (isATVAllowOperate() == 1) {
				// Only records the number in mTvChannelEditFirstNo; no device call is made.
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
			// One index selects both the 3D mode and the matching status.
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
            // The raw Get3DMode result indexes status3d_buf without passing through
            // GetUIBufferIndex.
            para_val_2 = tv_inst.Get3DMode();
			if (para_val_2 >= 0 && para_val_2 < status3d_buf.length) {
				ret_val = tv_inst.Set3DLRSwith(para_val_1, status3d_buf[para_val_2]);
			}
        }
        else if(configName.equals("CMD_CFG_TV_3D_TO_2D"))
        {
            para_val_1 = Integer.parseInt(configValue);
            para_val_2 = tv_inst.Get3DMode();
			// Both the requested 3D-to-2D index and the current 3D mode must be in range.
			if (para_val_1 >= 0 && para_val_1 < mode3d_2d_buf.length && para_val_2 >= 0 && para_val_2 < status3d_buf.length) {
            	ret_val = tv_inst.Set3DTo2DMode(mode3d_2d_buf[para_val_1], status3d_buf[para_val_2]);
			}
        }
        else if(configName.equals("CMD_CFG_DTV_3D_MODE"))
        {
            para_val_1 = Integer.parseInt(configValue);
            // Any active 3D-to-2D mode is switched off before the new 3D mode is sent.
            if (m_dtv_3dto2d_mode != 0) {
				SetDtv3Dmode(dtv_2d3d_mode.SK_3D_MODE_OFF_3D_TO_2D);
				m_dtv_3dto2d_mode = 0;
            }

			// Value 0 sends ordinal 0, value 4 sends ordinal 4 and value 3 sends ordinal 5
			// ("OFF_LR_SWITCH"). Other values send nothing but are still stored.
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
			// Value 0 sends "set3dmode,8" and then resends the stored 3D mode, either 4 (BT) or 3
			// (LR). Value 1 sends "set3dmode,9". The value is stored whether or not it matched.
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
			// Turns a latched mute-key-down state back to up.
			HandleMuteKeyStatus();
        }
        else if(configName.equals("CMD_CFG_DISABLE_SCALE_VIDEO_WINDOW"))
        {
            DisableScaleVideoWindow();
        }
        else if(configName.equals("CMD_CFG_ENABLE_SCALE_VIDEO_WINDOW"))
        {
       		// Format "x,y,width,height", passed to EnableScaleVideoWindow; fewer than four numbers
       		// throws ArrayIndexOutOfBoundsException.
       		tmp_buf = transStringToIntBuf("%d", configValue, ",");
            EnableScaleVideoWindow(tmp_buf[0], tmp_buf[1], tmp_buf[2], tmp_buf[3]);
        }
        else if(configName.equals("CMD_CFG_SET_VIDEO_POS_SIZE"))
        {
            // Format "x0,y0,x1,y1", written as given to the video axis file (negative right or
            // bottom edges become 0).
            tmp_buf = transStringToIntBuf("%d", configValue, ",");
            SetVideoPosSize(tmp_buf[0], tmp_buf[1], tmp_buf[2], tmp_buf[3]);
        }
        else if(configName.equals("CMD_CFG_TV_READ_E2P_TO_FILE"))
        {
        	// Dumps the first 4096 SSM bytes to e2prom.bin in the first of the four USB
        	// directories that exists. ret_val stays 0 whether a directory matched or not.
        	Log.d("dym","Now I am in CMD_CFG_TV_READ_E2P_TO_FILE");
        	 if (E2PBinFileDir1.isDirectory() && E2PBinFileDir1.exists()&&!E2PBinFileDirisDown)
				{
					Log.d("dym","Now the mnt/sda1 is find");					
					E2PBinFileDirisDown = true;
        	    	Log.d("dym","Now the E2PBinFileDirisDown is " +E2PBinFileDirisDown);
					try {
					   	out = new DataOutputStream( new BufferedOutputStream(new FileOutputStream(E2PBinFileDir1 + "/e2prom.bin"  )));
						// The device fills ints, and the cast keeps only the low 8 bits of each:
						// 0x1FF becomes (byte) 0xFF.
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
						if (out != null) {
							try {
								out.close();
							} catch (IOException e2) {
							}
						}
					}	        	    
				} else {
					Log.d("dym","The mnt/sda1 is not find.");
				}

			// Same dump for sdb1, skipped once sda1 has been used.
			if (E2PBinFileDir2.isDirectory() && E2PBinFileDir2.exists()&&!E2PBinFileDirisDown)
			{
				Log.d("dym","Now the mnt/sdb1 is find");				
				E2PBinFileDirisDown = true;
        	    Log.d("dym","Now the E2PBinFileDirisDown is " +E2PBinFileDirisDown);
				try {
					   	out = new DataOutputStream( new BufferedOutputStream(new FileOutputStream(E2PBinFileDir2 + "/e2prom.bin"  )));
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
					if (out != null) {
						try {
							out.close();
						} catch (IOException e2) {
						}
					}
				}        	    
			} else {
				Log.d("dym","The mnt/sdb1 is not find.");
			}
			
			// Same dump for sdc1, skipped once an earlier directory has been used.
			if (E2PBinFileDir3.isDirectory() && E2PBinFileDir3.exists()&&!E2PBinFileDirisDown)
			{
				Log.d("dym","Now the mnt/sdc1 is find");				
				E2PBinFileDirisDown = true;
				Log.d("dym","Now the E2PBinFileDirisDown is " +E2PBinFileDirisDown);
				try {
					   	out = new DataOutputStream( new BufferedOutputStream(new FileOutputStream(E2PBinFileDir3 + "/e2prom.bin"  )));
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
					if (out != null) {
						try {
							out.close();
						} catch (IOException e2) {
						}
					}
				}  
			} else {
				Log.d("dym","The mnt/sdc1 is not find.");
			}
			
			// Same dump for sdd1, the last directory checked.
			if (E2PBinFileDir4.isDirectory() && E2PBinFileDir4.exists()&&!E2PBinFileDirisDown)
			{
				Log.d("dym","Now the mnt/sdd1 is find");				
				E2PBinFileDirisDown = true;
        	    Log.d("dym","Now the E2PBinFileDirisDown is " +E2PBinFileDirisDown);
				try {
					   	out = new DataOutputStream( new BufferedOutputStream(new FileOutputStream(E2PBinFileDir4.toString() + "/e2prom.bin"  )));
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
					if (out != null) {
						try {
							out.close();
						} catch (IOException e2) {
						}
					}
				}  
			} else {
				Log.d("dym","The mnt/sdd1 is not find.");
			}
			
        }
        else if(configName.equals("CMD_CFG_TV_WRITE_FILE_TO_E2P"))
        {
        	 // Restores 4096 bytes from e2prom.bin in the first existing directory into SSM offset
        	 // 0.
        	 if (E2PBinFileDir1.isDirectory() && E2PBinFileDir1.exists()&&!E2PBoutFileDirisDown)
			{
				Log.d("dym","Now the mnt/sda1 is find");				
				E2PBoutFileDirisDown = true;
        	    Log.d("dym","Now the E2PBoutFileDirisDown is " +E2PBoutFileDirisDown);
				try {
					DataInputStream in = new DataInputStream( new BufferedInputStream(new FileInputStream(E2PBinFileDir1.toString() + "/e2prom.bin")));
					byte[] r_data_buf  = new byte[4096];
					int[] w_data_buf  = new int[4096];
					try {
						// readFully throws EOFException if the file holds fewer than 4096 bytes.
						// The catch below then prints it and nothing is written to SSM.
						in.readFully(r_data_buf, 0, 4096);
					} finally {
						in.close();
					}
					for (int i = 0; i < 4096; i++) {
						// Java bytes are signed, so a file byte 0xFF becomes -1 in the int buffer
						// passed to SSMWriteNBytes.
						w_data_buf[i] = r_data_buf[i];
					}
					tv_inst.SSMWriteNBytes(0,4096,w_data_buf);	
				} catch (Exception e1) {
					e1.printStackTrace();
				}      	    
			} else {
				Log.d("dym","The mnt/sda1 is not find.");
			}
			
        	 // Same restore for sdb1, skipped once sda1 has been used.
        	 if (E2PBinFileDir2.isDirectory() && E2PBinFileDir2.exists()&&!E2PBoutFileDirisDown)
			{
				Log.d("dym","Now the mnt/sdb1 is find");				
				E2PBoutFileDirisDown = true;
        	    Log.d("dym","Now the E2PBoutFileDirisDown is " +E2PBoutFileDirisDown);
				try {
					DataInputStream in = new DataInputStream( new BufferedInputStream(new FileInputStream(E2PBinFileDir2.toString() + "/e2prom.bin")));
					byte[] r_data_buf  = new byte[4096];
					int[] w_data_buf  = new int[4096];
					try {
						in.readFully(r_data_buf, 0, 4096);
					} finally {
						in.close();
					}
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
			
			// Same restore for sdc1.
			if (E2PBinFileDir3.isDirectory() && E2PBinFileDir3.exists()&&!E2PBoutFileDirisDown)
			{
				Log.d("dym","Now the mnt/sdc1 is find");				
				E2PBoutFileDirisDown = true;
        	    Log.d("dym","Now the E2PBoutFileDirisDown is " +E2PBoutFileDirisDown);
				try {
					DataInputStream in = new DataInputStream( new BufferedInputStream(new FileInputStream(E2PBinFileDir3.toString() + "/e2prom.bin")));
					byte[] r_data_buf  = new byte[4096];
					int[] w_data_buf  = new int[4096];
					try {
						in.readFully(r_data_buf, 0, 4096);
					} finally {
						in.close();
					}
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
			
			// Same restore for sdd1.
			if (E2PBinFileDir4.isDirectory() && E2PBinFileDir4.exists()&&!E2PBoutFileDirisDown)
			{
				Log.d("dym","Now the mnt/sdd1 is find");				
				E2PBoutFileDirisDown = true;
        	    Log.d("dym","Now the E2PBoutFileDirisDown is " +E2PBoutFileDirisDown);
				try {
					DataInputStream in = new DataInputStream( new BufferedInputStream(new FileInputStream(E2PBinFileDir4.toString() + "/e2prom.bin")));
					byte[] r_data_buf  = new byte[4096];
					int[] w_data_buf  = new int[4096];
					try {
						in.readFully(r_data_buf, 0, 4096);
					} finally {
						in.close();
					}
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
            // Starts the automatic VGA adjust. getConfig's CMD_CFG_TV_VGA_AUTO_ADJUST reports its
            // progress.
            ret_val = tv_inst.RunVGAAutoAdjust();
        }
        else if(configName.equals("CMD_CFG_TV_VGA_H_POSITION"))
        {
            para_val_1 = Integer.parseInt(configValue);
            // The VGA position, phase and clock setters apply to the signal format captured at
            // entry.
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
            // Only persisted in SSM.
            ret_val = tv_inst.SSMSaveSystemLanguage(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_SLEEP_TIMER"))
        {
            para_val_1 = Integer.parseInt(configValue);
            ret_val = tv_inst.SSMSaveSystemSleepTimer(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_SLEEP_GOTO_STANDBY"))
        {
        	// The standby request is a broadcast and needs a context from setContext; without one
        	// it is only logged.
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
        	// Turning aging mode on also clears the search-navigation flag, restores picture and
        	// audio defaults and shows test pattern 4. Turning it off shows pattern 0 when the
        	// signal is stable, otherwise pattern 3, and sets master volume to 75.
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
        	// Saves TV as the last selected source without switching to it.
        	ret_val = tv_inst.SSMSaveLastSelectSourceType(Tv.SrcInput.TV.toInt());
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_HOTKEY_FACTORY_INIT"))
        {
        	// Runs the factory-start restore; see SSMResoreFactoryStart.
        	ret_val = SSMResoreFactoryStart();
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_REPROCESS_INIT"))
        {
        	// Turns the single key on and enables the automatic upgrade switch.
        	ret_val = SSMReprocessInit();
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_CACHE_INIT"))
        {
        	// Passes a partition name to FormatPartition; the three branches differ only in that
        	// name.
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
        	// Only "1" turns the lock on. The flag is persisted and then written to the keypad
        	// sysfs nodes.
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
			// Saves the raw number as the power-on source.
			ret_val = tv_inst.SSMSavePowerOnOffChannel(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_LOCAL_DIMMING_MODE"))
        {
        	para_val_1 = Integer.parseInt(configValue);
			// Applies local dimming on or off at once.
			ret_val = tv_inst.SetLocalDimingOnoff(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_LOCAL_DIMMING_DEMO"))
        {
        	para_val_1 = Integer.parseInt(configValue);
			ret_val = tv_inst.SetLocalDimingDemoOnoff(para_val_1);
			mLocalDimmingDemo = configValue;
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_LOCALDIMMING_SWITCH"))
        {
            // "1" stores 0x8a (138) and anything else stores 0. The factory switch reads as on
            // only when the byte equals 0x8a exactly.
            if ( configValue.equals("1") ) {
                para_val_1 = 0x8a;
            } else {
                para_val_1 = 0x0;
            }
			ret_val = SSMSaveLocalDimmingFlag(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_MAGIC_PICTURE_III"))
        {
        	para_val_1 = Integer.parseInt(configValue);
			// UI index 0 to 3 for base colour mode; others are ignored.
			if (para_val_1 >= 0 && para_val_1 < base_color_mode_buf.length) {
				ret_val = tv_inst.SetBaseColorMode(base_color_mode_buf[para_val_1]);
			}
        }
        else if(configName.equals("CMD_CFG_TV_MAGIC_PICTURE_III_COLOR_DEMO_MODE"))
        {
        	// "1" turns on the all-on demo and records "1"; anything else returns to the optimize
        	// base colour mode and records "0".
        	if ( configValue.equals("1") ) {
				ret_val = tv_inst.SetColorDemoMode(Tv.Color_Mode.VPP_COLOR_DEMO_MODE_ALLON);
				mBaseColorDemoMode = "1";
			} else {
				ret_val = tv_inst.SetBaseColorMode(Tv.Base_Color_Mode.COLOR_BASE_MODE_OPTIMIZE);
				mBaseColorDemoMode = "0";
			}
        }
        else if(configName.equals("CMD_CFG_TV_DREAM_PANEL_MODE"))
        {
        	para_val_1 = Integer.parseInt(configValue);
			// UI index 0 to 3 for dream panel mode; others are ignored.
			if (para_val_1 >= 0 && para_val_1 < dreamPanelMode_buf.length) {
				ret_val = tv_inst.SetDreamPanel(dreamPanelMode_buf[para_val_1]);
			}
        }
        else if(configName.equals("CMD_CFG_TV_DREAM_PANEL_DEMO_FLAG"))
        {
        	// Only "1" sets the demo flag; anything else clears it.
        	if ( configValue.equals("1") ) {
				ret_val = tv_inst.DreamPanelSetDemoFlag(1);
			} else {
				ret_val = tv_inst.DreamPanelSetDemoFlag(0);
			}
        }
        else if(configName.equals("CMD_CFG_TV_MANUAL_BACKLIGHT_ADJUST"))
        {
        	para_val_1 = Integer.parseInt(configValue);
            // Saves the backlight for the current source type. CMD_CFG_TV_MANUAL_BACKLIGHT_SAVE
            // does the same thing.
            ret_val = tv_inst.SaveBacklight(para_val_1, souceInputType);
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_BACKLIGHT_STANDARD"))
        {
        	para_val_1 = Integer.parseInt(configValue);
            // The four FAC slots hold factory backlight values. setMiscValues copies them into the
            // CUSTOMER slots on factory reset.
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
            // The CUSTOMER slots are the ones the picture-mode branch loads when a PQ mode is
            // chosen.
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
            // The field is updated before the switch call, so getConfig reports the requested
            // state even if the switch fails.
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
			// Blocks the caller for 3 seconds after starting calibration; ret_val holds the start
			// result only.
			ret_val = tv_inst.RunADCAutoCalibration();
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
        	// Resets colour temperature to the factory values; no arguments are parsed.
        	ret_val = tv_inst.FactoryResetColorTemp();
        }        
        else if(configName.equals("CMD_CFG_TV_FACTORY_R_GAIN"))
        {
        	// Format "table,colortemp,value". The table is 0 to 5 and the colour temperature 0 to
        	// 2; out-of-range pairs are ignored. For example, "3,1,128" sets the R gain of the
        	// HDMI table at STANDARD to 128.
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
			if (tmp_buf[0] >= 0 && tmp_buf[0] < factory_table_index_buf.length && tmp_buf[1] >= 0 && tmp_buf[1] < factory_colorTemp_buf.length) {
				ret_val = tv_inst.FactorySetColorTemp_Rgain(factory_table_index_buf[tmp_buf[0]].toInt(), factory_colorTemp_buf[tmp_buf[1]].toInt(), tmp_buf[2]);
			}
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_G_GAIN"))
        {
        	// Same format as the R gain branch, for the G gain.
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
			if (tmp_buf[0] >= 0 && tmp_buf[0] < factory_table_index_buf.length && tmp_buf[1] >= 0 && tmp_buf[1] < factory_colorTemp_buf.length) {
				ret_val = tv_inst.FactorySetColorTemp_Ggain(factory_table_index_buf[tmp_buf[0]].toInt(), factory_colorTemp_buf[tmp_buf[1]].toInt(), tmp_buf[2]);
			}
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_B_GAIN")) 
        {
        	// Same format, for the B gain.
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
			if (tmp_buf[0] >= 0 && tmp_buf[0] < factory_table_index_buf.length && tmp_buf[1] >= 0 && tmp_buf[1] < factory_colorTemp_buf.length) {
				ret_val = tv_inst.FactorySetColorTemp_Bgain(factory_table_index_buf[tmp_buf[0]].toInt(), factory_colorTemp_buf[tmp_buf[1]].toInt(), tmp_buf[2]);
			}

        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_R_OFFSET"))  
        {
        	// Same format, for the R offset.
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
			if (tmp_buf[0] >= 0 && tmp_buf[0] < factory_table_index_buf.length && tmp_buf[1] >= 0 && tmp_buf[1] < factory_colorTemp_buf.length) {
				ret_val = tv_inst.FactorySetColorTemp_Roffset(factory_table_index_buf[tmp_buf[0]].toInt(), factory_colorTemp_buf[tmp_buf[1]].toInt(), tmp_buf[2]);
			}

        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_G_OFFSET"))  
        {
        	// Same format, for the G offset.
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
			if (tmp_buf[0] >= 0 && tmp_buf[0] < factory_table_index_buf.length && tmp_buf[1] >= 0 && tmp_buf[1] < factory_colorTemp_buf.length) {
				ret_val = tv_inst.FactorySetColorTemp_Goffset(factory_table_index_buf[tmp_buf[0]].toInt(), factory_colorTemp_buf[tmp_buf[1]].toInt(), tmp_buf[2]);
			}

        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_B_OFFSET"))  
        {
        	// Same format, for the B offset.
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
			if (tmp_buf[0] >= 0 && tmp_buf[0] < factory_table_index_buf.length && tmp_buf[1] >= 0 && tmp_buf[1] < factory_colorTemp_buf.length) {
				ret_val = tv_inst.FactorySetColorTemp_Boffset(factory_table_index_buf[tmp_buf[0]].toInt(), factory_colorTemp_buf[tmp_buf[1]].toInt(), tmp_buf[2]);
			}

        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_RESET_PQMODE"))
        {
        	// Resets factory PQ mode values; no arguments are parsed.
        	ret_val = tv_inst.FactoryResetPQMode();
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_PQMODE_BRIGHTNESS"))
        {
        	// Format "table,pqmode,value" with pqmode 0 to 3. For example, "0,1,60" sets the
        	// BRIGHT brightness of the TV table to 60.
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
			if (tmp_buf[0] >= 0 && tmp_buf[0] < factory_table_index_buf.length && tmp_buf[1] >= 0 && tmp_buf[1] < factory_pqMode_buf.length) {
				ret_val = tv_inst.FactorySetPQMode_Brightness(factory_table_index_buf[tmp_buf[0]].toInt(), factory_pqMode_buf[tmp_buf[1]].toInt(), tmp_buf[2]);
			}

        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_PQMODE_CONTRAST"))
        {
        	// Same format, for contrast.
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
			if (tmp_buf[0] >= 0 && tmp_buf[0] < factory_table_index_buf.length && tmp_buf[1] >= 0 && tmp_buf[1] < factory_pqMode_buf.length) {
				ret_val = tv_inst.FactorySetPQMode_Contrast(factory_table_index_buf[tmp_buf[0]].toInt(), factory_pqMode_buf[tmp_buf[1]].toInt(), tmp_buf[2]);
			}

        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_PQMODE_SATURATION"))
        {
        	// Same format, for saturation.
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
			if (tmp_buf[0] >= 0 && tmp_buf[0] < factory_table_index_buf.length && tmp_buf[1] >= 0 && tmp_buf[1] < factory_pqMode_buf.length) {
				ret_val = tv_inst.FactorySetPQMode_Saturation(factory_table_index_buf[tmp_buf[0]].toInt(), factory_pqMode_buf[tmp_buf[1]].toInt(), tmp_buf[2]);
			}

        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_PQMODE_HUE"))
        {
        	// Same format, for hue.
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
			if (tmp_buf[0] >= 0 && tmp_buf[0] < factory_table_index_buf.length && tmp_buf[1] >= 0 && tmp_buf[1] < factory_pqMode_buf.length) {
				ret_val = tv_inst.FactorySetPQMode_Hue(factory_table_index_buf[tmp_buf[0]].toInt(), factory_pqMode_buf[tmp_buf[1]].toInt(), tmp_buf[2]);
			}

        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_PQMODE_SHARPNESS"))
        {
        	// Same format, for sharpness.
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
			if (tmp_buf[0] >= 0 && tmp_buf[0] < factory_table_index_buf.length && tmp_buf[1] >= 0 && tmp_buf[1] < factory_pqMode_buf.length) {
				ret_val = tv_inst.FactorySetPQMode_Sharpness(factory_table_index_buf[tmp_buf[0]].toInt(), factory_pqMode_buf[tmp_buf[1]].toInt(), tmp_buf[2]);
			}

        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_TEST_PATTERN"))
        {
        	para_val_1 = Integer.parseInt(configValue);
			// UI index 0 to 5; the toInt of the chosen pattern is sent.
			if (para_val_1 >= 0 && para_val_1 < factory_testpattern_buf.length) {
				ret_val = tv_inst.FactorySetTestPattern(factory_testpattern_buf[para_val_1].toInt());
			}
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_SET_PARAMS_DEF"))
        {
        	// Restores factory defaults through the Tv object; no arguments are parsed.
        	ret_val = tv_inst.FactorySetParamsDefault();
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_DDR_SSC"))
        {
        	para_val_1 = Integer.parseInt(configValue);
	        // The raw number goes to FactorySetDDRSSC; the LVDS branch below does the same for
	        // FactorySetLVDSSSC.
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
            // Only "1" turns backlight reverse on.
            ret_val = tv_inst.FactorySetBacklightReverse(para_val_1);
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_ROOT_MAINVERSION"))
        {
            // The version commands are read-only, so setting them does nothing and returns 0.
            ;
        }
        else if (configName.equals("CMD_CFG_TV_FACTORY_ROOT_UBOOTVERSION"))
        {
            ;
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_RESET"))
        {
            // Full factory-out restore; see SSMRestoreFactoryOutDefalut.
            ret_val = SSMRestoreFactoryOutDefalut();
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_STA339_DATA"))
        {
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
        	// Requires exactly two numbers, "register,value"; any other count is ignored.
        	if (tmp_buf.length == 2) {
        		Log.d("AMLapi", "ready to write sta339 special register "+tmp_buf[0]);
        		Log.i("AMLapi", "data = "+tmp_buf[1]);
        		ret_val = tv_inst.SetAmpSpecialRegister(tmp_buf[0], tmp_buf[1]);    		
        	}
        }
        else if(configName.equals("CMD_CFG_TV_FACTORY_BIQUAD_DATA"))
        {
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
        	// Format "bank,slot,value" with slot 0 to 14. Only that slot changes before all 15 are
        	// sent; for example, "2,3,100" sets slot 3 to 100.
        	if (tmp_buf.length == 3 && tmp_buf[1] >= 0 && tmp_buf[1] < sta339_biquad_buff.length) {
        		sta339_biquad_buff[tmp_buf[1]] = tmp_buf[2];
        		ret_val = tv_inst.SetAmpSpecialBiquad(tmp_buf[0], sta339_biquad_buff);
        	}
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_REGISTER_WRITE") ) {
        	/* configValue: type + "," + addr + "," + data */
        	strarray = configValue.split(",");
        	// Format "type,address,data". The type is prefixed with "w", so type "T" is sent as
        	// "wT".
        	if (strarray.length == 3) {
        		ret_val = tv_inst.SetRegisterData("w"+strarray[0], Integer.parseInt(strarray[1]), Integer.parseInt((strarray[2])));
        		Log.i("AMLapi", "register type = "+strarray[0]+";register addr = "+Integer.parseInt(strarray[1])+";register addr = "+Integer.parseInt(strarray[2]));
        	}
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_REGISTER_BIT_WRITE" )) {
			/* configValue: type + "," + addr + "," + value + "," + bit start + "," + bit length */
        	strarray = configValue.split(",");
        	// Format "type,address,value,bitstart,bitlength". The type is wrapped as "w" + type +
        	// "b".
        	if (strarray.length == 5) {
        		ret_val = tv_inst.SetRegisterBit("w"+strarray[0]+"b", Integer.parseInt(strarray[1]), Integer.parseInt((strarray[2])), Integer.parseInt((strarray[3])), Integer.parseInt((strarray[4])));
        		Log.i("AMLapi", "register type = "+strarray[0]+";register addr = "+Integer.parseInt(strarray[1])+";register value = "+Integer.parseInt((strarray[2]))+";bit start = "+Integer.parseInt((strarray[3]))+";bit lenth = "+Integer.parseInt((strarray[4])));
        	}
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_REGISTER_GAMMAR_DATA" )) {
        	/* configValue: gamma_type + "," + data */
        	strarray = configValue.split(",");
        	// Format "gammatype,value"; the type string is passed unchanged.
        	if (strarray.length == 2) {
        		ret_val = tv_inst.SetRegisterGamma(strarray[0], Integer.parseInt((strarray[1])));
        		Log.i("AMLapi", "gamma type = "+strarray[0]+";gamma value = "+Integer.parseInt((strarray[1])));
        	}
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_OPTION")) {
        	// Saves the parsed number as the non-standard status option.
        	ret_val = tv_inst.SSMSaveNonStandardStatus(Integer.parseInt((configValue)));
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_AVOUT_DELAY")) {
        	// Passes the parsed number to ATVSaveDescON.
        	ret_val = tv_inst.ATVSaveDescON(Integer.parseInt((configValue)));
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_EEPROM_SINGLE_BYTE_WRITE")) {
        	/* configValue: offset + "," + value */
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
        	// Format "offset,value"; any other count is ignored.
        	if (tmp_buf.length == 2) {
        		ret_val = tv_inst.SSMWriteOneByte(tmp_buf[0], tmp_buf[1]); 
        	}    	

        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_EEPROM_MULTI_BYTE_WRITE")) {
        	tmp_buf = transStringToIntBuf("%d", configValue, ",");
        	/* configValue: offset + "," + length + "," + the length values */
        	if (tmp_buf.length > 2 && tmp_buf.length == tmp_buf[1] + 2) {
        		// Format "offset,length,v1..vlength"; the count must match. For example,
        		// "16,3,1,2,3" has 5 = 3 + 2 numbers and writes 1, 2, 3 from offset 16.
        		ret_val =  tv_inst.SSMWriteNBytes(tmp_buf[0], tmp_buf[1], Arrays.copyOfRange(tmp_buf, 2, tmp_buf.length));
        	}
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_ROOT_EEPROMDATE")) {
        	// Each character becomes its code: "AB-1" gives 65, 66, 45, 49.
        	tmp_buf = transStringToIntBuf("%c", configValue, "");
        	if (tmp_buf.length > 0) {
        		ret_val = tv_inst.SSMSaveDeviceDate(tmp_buf);
        	}
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_EEP_INIT")) {
        	// Initializes the SSM device; no arguments are parsed.
        	ret_val = tv_inst.SSMInitDevice();
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_MACADDR")) {
        	// Hex pairs split on ":", so "0A:FF" gives 10 and 255.
        	tmp_buf = transStringToIntBuf("%02X", configValue, ":");
        	if (tmp_buf.length > 0) {
        		ret_val = tv_inst.SSMSaveMacAddress(tmp_buf);
        	}
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_BAR_CODE")) {
        	// Each character of configValue becomes its code, as for the EEPROM date.
        	tmp_buf = transStringToIntBuf("%c", configValue, "");
        	if (tmp_buf.length > 0) {
        		ret_val = tv_inst.SSMSaveBarCode(tmp_buf);
        	}
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_BUS_STATUS")) {
        	if ( configValue.equals("1") ) {
        		// Only "1" sets the bus on.
        		para_val_1 = Tv.CC_SSM_BUS_STATUS.CC_SSM_BUS_ON.toInt();
			} else {
				para_val_1 = Tv.CC_SSM_BUS_STATUS.CC_SSM_BUS_OFF.toInt();
			}
			ret_val = tv_inst.SSMSetBusStatus(para_val_1);
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_PANEL_TYPE")) {
        	para_val_1 = Integer.parseInt(configValue);
        	// Saving a panel type also rewrites the factory local-dimming flag, which is 138 for
        	// panel types 3 to 8 and 0 otherwise.
        	ret_val = tv_inst.SSMSavePanelType(para_val_1);
        	setDefaultLocalimmingFlag();
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_SINGLE_KEY")) {
        	ret_val = SSMSaveFactorySingleKey(Integer.parseInt((configValue)));
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_CHROMA_LOOPFILTER_BANDWIDTH_STATE")) {
        	para_val_1 = Integer.parseInt(configValue);
        	// The value goes to the customer byte and to the Tv chroma status. TvInit copies the
        	// customer byte back at startup when it is 0 to 11.
        	ret_val = SSMSaveFactoryChromaState(para_val_1);
        	ret_val |= tv_inst.SSMSaveChromaStatus(para_val_1);
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_NOISEGATE_THRESHOLD")) {
        	para_val_1 = Integer.parseInt(configValue);
        	// Applied at once and then persisted; ret_val holds only the save result.
        	tv_inst.SetNoiseGateThreshold(para_val_1);
        	ret_val = tv_inst.SSMSaveNoiseGateThreshold(para_val_1);
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_LOCALDIMMING_DEF_VALUE")) {
        	para_val_1 = Integer.parseInt(configValue);
            // The parsed number is overwritten: "1" stores 0x8a and any other numeric string
            // stores 0.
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
          // Value 1 also turns console_debug off and clears the serial command switch.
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
        	// Only "1" sets the default-HDCP-key flag.
        	ret_val = tv_inst.SSMSaveUsingDefaultHDCPKeyFlag(para_val_1);
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_ADVANCE_POWEROFFMODE")) {
        	para_val_1 = Integer.parseInt(configValue);
        	// Saves the raw number as the standby mode.
        	ret_val = tv_inst.SSMSaveStandbyMode(para_val_1);
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_EMC_SPREADEN")) {
        	if ( configValue.equals("1") ) {
				para_val_1 = Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON.toInt();
			} else {
				para_val_1 = Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF.toInt();
			}
        	// Only "1" turns the EMC spread flag on.
        	ret_val = SSMSaveEMCSpreadFlag(para_val_1);
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_ADVANCE_UBOOTSWITCH")) {
		// Only "1" enables the automatic upgrade switch; anything else disables it.
		ret_val = setAutoUpgradeSwitch((configValue.equals("1")));
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_ADVANCE_LVDSMODE")) {
          String tmpString2 = ",";
          String standardString = "";
          // Keeps the current port part ("port_reverse" or "") and replaces only the standard
          // part.
          String signalStr = getLvdsStatus()[0];

	  /* para_val_1 = 1: jeida */
	  para_val_1 = Integer.parseInt(configValue);

          if (para_val_1 == 1)
            standardString = "jeida";

          // The comma appears only when both parts are present. For example, port reverse on with
          // "1" gives "port_reverse,jeida", and with "0" gives "port_reverse".
          if ("".equals(signalStr) || "".equals(standardString))
            tmpString2 = "";

	  ret_val = tv_inst.MiscPropertySet("ubootenv.var.lvds", signalStr + tmpString2 + standardString);
          Log.i("AMLapi", "good,set lvds string " + signalStr + tmpString2 + standardString);
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_ADVANCE_LVDSPORTREVERSE")) {
          String portString = "";
          String tmpString = ",";
          // Keeps the current standard part ("jeida" or "") and replaces only the port part.
          String standardString = getLvdsStatus()[1];

	  /* para_val_1 = 1: port reverse */
	  para_val_1 = Integer.parseInt(configValue);
	  if (para_val_1 == 1)
		  portString = "port_reverse";

	  // "1" with jeida set gives "port_reverse,jeida"; "0" gives "jeida".
	  if ("".equals(portString) || "".equals(standardString))
		  tmpString = "";

	  ret_val = tv_inst.MiscPropertySet("ubootenv.var.lvds", portString + tmpString + standardString);
          Log.i("AMLapi", "good,set lvds string " + portString + tmpString + standardString);
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_ADB_SWITCH")) {
	  // The SSM switch takes the parsed number, while the property takes configValue as a string.
	  ret_val = tv_inst.SSMSaveAdbSwitchStatus(Integer.parseInt(configValue));
	  ret_val |= tv_inst.MiscPropertySet("persist.service.adb.enable", configValue);
          Log.i("AMLapi", "good,set persist.service.adb.enable = " + configValue);
        }
        else if ( configName.equals("CMD_CFG_TV_FACTORY_CONSOLE_SWITH") ) {
          // "1" enables the serial console property and clears the factory serial on/off flag. Any
          // value is then saved as the serial command switch.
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
	  // The property write result is not checked, and the reboot broadcast follows after 100 ms.
	  // As in the standby branch, a null context is only logged.
	  tv_inst.MiscPropertySet("persist.vold.fakesdcard.enable", configValue);
	  DelayMs(100);
	  Intent reboot = new Intent(Intent.ACTION_REBOOT);
	  reboot.putExtra("nowait", 1);
	  reboot.putExtra("interval", 1);
	  reboot.putExtra("window", 0);
	  if (mContext != null) {
	    mContext.sendBroadcast(reboot);
	  } else {
	    Log.e("AMLapi", "TvCustomerAPI: "+"setConfig context is null, can't send reboot message.");
	  }
	}
        else if( configName.equals("CMD_CFG_TV_FACTORY_LOGO_ON_OFF")) {
        	
        	// Only "1" turns the boot logo flag on.
        	if ( configValue.equals("1") ) {
        		para_val_1 = Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON.toInt(); 
        	} else {
        		para_val_1 = Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF.toInt();
        	}
        	ret_val = tv_inst.SSMSaveLogoOnOffFlag(para_val_1);
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_ADVANCE_ONLINEMUSIC")) {
        	// Only "1" turns the online music flag on.
        	if ( configValue.equals("1") ) {
        		para_val_1 = Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON.toInt(); 
        	} else {
				para_val_1 = Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF.toInt();
        	}
        	ret_val = SSMSaveOnlineMusicFlag(para_val_1);
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_ADVANCE_HDMIEQMODE")) {
        	para_val_1 = Integer.parseInt(configValue);
			// Saves the raw number as the HDMI EQ mode.
			ret_val = tv_inst.SSMSaveHDMIEQMode(para_val_1);
        }
        else if( configName.equals("CMD_CFG_TV_FACTORY_ADVANCE_HDMIINTERNALMODE")) {
        	para_val_1 = Integer.parseInt(configValue);
			// Saves the raw number as the HDMI internal mode.
			ret_val = tv_inst.SSMSaveHDMIInternalMode(para_val_1);
        }
        else if( configName.equals("CMD_CFG_TV_SEARCH_NAVIGATION") ) {
        	// Writes the raw number; getConfig reports "1" only when it equals the ON switch
        	// value.
        	ret_val = SSMSaveTvSearchNavigateFlg(Integer.parseInt((configValue)));
        }
        else if ( configName.equals("CMD_CFG_TV_FACTORY_SERIAL_COM_SWITCH") ) {
        	// Same as the search-navigation flag, for the serial COM customer byte.
        	ret_val = SSMSaveSerialComFlg(Integer.parseInt(configValue));
        }
        else if ( configName.equals("CMD_CFG_TV_FACTORY_OVERSCAN_H_SIZE") ) {
        	// Reads all four overscan values for the current source and format in 2D, replaces one
        	// and writes all four back. For example, "10" sets he to 10 and keeps hs, ve and vs.
        	Tv.tvin_cutwin_t s = tv_inst.FactoryGetOverscanParams(souceInputType, tvinInfoT.fmt, Tv.Tvin_3d_Status.STATUS3D_DISABLE, Tv.tvin_trans_fmt.TVIN_TFMT_2D);
			s.he = Integer.parseInt(configValue);
			ret_val = tv_inst.FactorySetOverscanParams(souceInputType, tvinInfoT.fmt, Tv.Tvin_3d_Status.STATUS3D_DISABLE, Tv.tvin_trans_fmt.TVIN_TFMT_2D, s);
			Log.i("AMLapi", "setconfig:CMD_CFG_TV_FACTORY_OVERSCAN_H_SIZE"+s.he);
        }
        else if ( configName.equals("CMD_CFG_TV_FACTORY_OVERSCAN_H_POSITION") ) {
        	// Same read-modify-write, for hs.
        	Tv.tvin_cutwin_t s = tv_inst.FactoryGetOverscanParams(souceInputType, tvinInfoT.fmt, Tv.Tvin_3d_Status.STATUS3D_DISABLE, Tv.tvin_trans_fmt.TVIN_TFMT_2D);
			s.hs = Integer.parseInt(configValue);
			ret_val = tv_inst.FactorySetOverscanParams(souceInputType, tvinInfoT.fmt, Tv.Tvin_3d_Status.STATUS3D_DISABLE, Tv.tvin_trans_fmt.TVIN_TFMT_2D, s);
			Log.i("AMLapi", "setconfig:CMD_CFG_TV_FACTORY_OVERSCAN_H_POSITION"+s.hs);
        }
        else if ( configName.equals("CMD_CFG_TV_FACTORY_OVERSCAN_V_SIZE") ) {
        	// Same read-modify-write, for ve.
        	Tv.tvin_cutwin_t s = tv_inst.FactoryGetOverscanParams(souceInputType, tvinInfoT.fmt, Tv.Tvin_3d_Status.STATUS3D_DISABLE, Tv.tvin_trans_fmt.TVIN_TFMT_2D);
			s.ve = Integer.parseInt(configValue);
			ret_val = tv_inst.FactorySetOverscanParams(souceInputType, tvinInfoT.fmt, Tv.Tvin_3d_Status.STATUS3D_DISABLE, Tv.tvin_trans_fmt.TVIN_TFMT_2D, s);
			Log.i("AMLapi", "setconfig:CMD_CFG_TV_FACTORY_OVERSCAN_V_SIZE"+s.ve);
        }
        else if ( configName.equals("CMD_CFG_TV_FACTORY_OVERSCAN_V_POSITION") ) {
        	// Same read-modify-write, for vs.
        	Tv.tvin_cutwin_t s = tv_inst.FactoryGetOverscanParams(souceInputType, tvinInfoT.fmt, Tv.Tvin_3d_Status.STATUS3D_DISABLE, Tv.tvin_trans_fmt.TVIN_TFMT_2D);
			s.vs = Integer.parseInt(configValue);
			ret_val = tv_inst.FactorySetOverscanParams(souceInputType, tvinInfoT.fmt, Tv.Tvin_3d_Status.STATUS3D_DISABLE, Tv.tvin_trans_fmt.TVIN_TFMT_2D, s);
			Log.i("AMLapi", "setconfig:CMD_CFG_TV_FACTORY_OVERSCAN_V_POSITION"+s.vs);
        }
        else if ( configName.equals("CMD_CFG_TV_FACTORY_KEY_SOUND_SWITCH") ) {
        	
        	// Writes the raw number to the key-sound customer byte.
        	ret_val = SSMSaveKeySoundFlg(Integer.parseInt(configValue));
        }
        else if ( configName.equals("CMD_CFG_TV_FACTORY_DREAM_PANEL_FACTOR") ) {
        	
        	// Writes the raw number. Values above 128 are later replaced by a default in
        	// HandleDreampanelFactorProp.
        	ret_val = SSMSaveDreampanelFactor(Integer.parseInt(configValue));
        }
        else if ( configName.equals("CMD_CFG_TV_FACTORY_DTV_VOL_LUTBUF_COMP_SWITCH") ) {
        	if ( configValue.equals("1") ) {
				// "1" stores 0x55 (85). TvInit applies the compensation value only when this byte
				// equals 85.
				para_val_1 = 0x55;	
			} else {
				para_val_1 = 0;
			}
        	
        	ret_val = SSMSaveMainVolumeDTVLutBufferCompensationSwitch(para_val_1);
        }
        else if ( configName.equals("CMD_CFG_TV_FACTORY_CA_BUFFERSIZE") ) {
        	para_val_1 = Integer.parseInt(configValue);
        	// Saves the raw number as the CA buffer size.
        	ret_val = tv_inst.SSMSaveCABufferSize(para_val_1);
        }
        else if ( configName.equals("CMD_CFG_TV_FACTORY_DTV_VOL_LUTBUF_COMP_VAL") ) {
        	
        	// The value is written as one byte and read back sign-extended, so -10 round-trips.
        	// TvInit replaces values outside -60 to 60 with 0.
        	ret_val = SSMSaveMainVolumeDTVLutBufferCompensationVal(Integer.parseInt(configValue));

        }
        else if ( configName.equals("CMD_CFG_TV_FACTORY_POWNERONMODE") ) {
		para_val_1 = Integer.parseInt(configValue);
		Log.d("dym","Now I AM IN CMD_CFG_TV_FACTORY_POWNERONMODE");
		Log.d("dym","the configValue is " +configValue);
		Log.d("dym","the para_val_1 is " +para_val_1);
		// Saves the raw number as the reboot mode.
		ret_val = tv_inst.SSMSaveSysRebootMode(para_val_1);
        }
        Log.i("AMLapi", "TvCustomerAPI: setConfig: "+"ret_val = "+ret_val);
        return ret_val;
    }

	/**
	 * Read counterpart of setConfig. It returns "" for unknown names and for commands that have
	 * nothing to report, and a null name throws NullPointerException.
	 */
	public static String getConfig(String configName)
	{
		String ret_str="";
		Log.i("AMLapi", "TvCustomerAPI: getConfig: configName = " + configName);

		TvInit();

		if (mMsgListener == null)
		{
			mMsgListener = new MessgeListener();
		}

		int ret_val = 0;
		int para_val_1 = 0;

		/* get some values in advance */
		Tv.Source_Input_Type souceInputType = tv_inst.GetSrcInputType();
		// Taken once, before the dispatch, as in setConfig.
		Tv.tvin_info_t tvinInfoT = tv_inst.GetCurrentSignalInfo();


		// tv start: nothing to return
		if(configName.equals("CMD_CFG_TV_START"))
		{
		}

		// tv stop
		else if(configName.equals("CMD_CFG_TV_STOP"))
		{
			// The stop command reports the raw Tv status number.
			ret_str = String.valueOf(tv_inst.GetTvStatus());
		}

		// tv source select
		else if(configName.equals("CMD_CFG_TV_SOURCE_SELECT"))
		{
			// Reports a UI index into the source list, the same scale CMD_CFG_TV_SOURCE_SELECT
			// accepts.
			ret_str = getLastSelectedSource();
		}

		// source input type
		else if(configName.equals("CMD_CFG_TV_INPUT_SRC_TYPE"))
		{
			// The numbers follow the order of src_input_type_def_buf, 0 to 6. Any other type is
			// reported as "5", the same as MPEG.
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
			// Inverse of the setConfig mapping: stored 40 on the listed products, or 60 on others,
			// reads back as 10.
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
			// Every switch below reports "1" only for the ON value and "0" for anything else,
			// including error codes.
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
			// All six gains joined by commas, for example "50,50,50,50,50,50" after an audio
			// factory restore.
			tv_inst.GetAudioEQGain(eq_gain_buf);
			ret_str = transIntBufToString("%d", 6, eq_gain_buf, ",");
		}
		else if(configName.equals("CMD_CFG_TV_EQUALIZER_100HZ"))
		{
			tv_inst.GetAudioEQGain(eq_gain_buf);
			// Each single-band query refreshes the shared buffer and returns one slot.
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
			// A mode missing from soundmode_ind_buf reads as "0", STD.
			ret_str = String.valueOf(GetUIBufferIndex(tv_inst.GetCurAudioSoundMode(),soundmode_ind_buf));
		}

		// get audio spdif output mode
		else if(configName.equals("CMD_CFG_TV_SOUND_SPDIF"))
		{
			// Mirrors the inverted set mapping: device value 1 reads as "0".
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
			// Brightness, contrast, colour, hue and sharpness are read for the source type
			// captured at entry.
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
			// Reports the UI index of the current source's PQ mode.
			ret_str = String.valueOf(GetUIBufferIndex(tv_inst.GetPQMode(souceInputType), imageMode_ind_buf));
		}

		// AV color system
		else if(configName.equals("CMD_CFG_TV_AV_COLOR_SYSTEM"))
		{
				ret_str = String.valueOf(GetUIBufferIndex(tv_inst.GetCVBSStd(), cvbs_std_ind_buf));
		}

		else if (configName.equals("CMD_CFG_TV_AV_REAL_COLOR_SYSTEM"))
		{
			// The detected standard from ATVGetRealVideoStandard is mapped through the same AV
			// colour-system table.
			ret_str = String.valueOf(GetUIBufferIndex(tv_inst.ATVGetRealVideoStandard(), cvbs_std_ind_buf));
		}

		// signal message
		else if(configName.equals("CMD_CFG_TV_TIMING_MESSAGE"))
		{
			// The text kept by the message listener, which the source-select and cleanSigFormatStr
			// paths reset.
			ret_str = MessgeListener.GetSignalFormatString();
		}

		// select program channel: nothing to return
		else if(configName.equals("CMD_CFG_TV_SELECT_CHANNEL"))
		{
		}

		// channel NO.
		else if(configName.equals("CMD_CFG_TV_CHANNEL_NO"))
		{
			// The current ATV channel id.
			ret_str = String.valueOf(tv_inst.ATVReadCurrentChannelID());
		}

		// program skip
		else if(configName.equals("CMD_CFG_TV_CHANNEL_SKIP"))
		{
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
			// The frequency in Hz is shown in MHz with two decimals: 49750000 becomes "49.75" (the
			// decimal sign follows the default locale).
			ret_val = tv_inst.ATVReadChannelFrequency(para_val_1);
			DecimalFormat df = new DecimalFormat( "0.00");
        	ret_str = String.valueOf(df.format((double) ret_val / 1000000));
		}

		// color sys
		else if(configName.equals("CMD_CFG_TV_COLOR_SYSTEM"))
		{
			para_val_1 = tv_inst.ATVReadCurrentChannelID();
			// Video standard of the current channel as a UI index.
			ret_str = String.valueOf(GetUIBufferIndex(tv_inst.ATVReadChannelVideoStandard(para_val_1), video_std_ind_buf));
		}

		// sound system
		else if(configName.equals("CMD_CFG_TV_SOUND_SYSTEM"))
		{
			para_val_1 = tv_inst.ATVReadCurrentChannelID();
			// Audio standard of the current channel as a UI index.
			ret_str = String.valueOf(GetUIBufferIndex(tv_inst.ATVReadChannelAudioStandard(para_val_1), audio_std_ind_buf));
		}

		// auto search
		else if(configName.equals("CMD_CFG_TV_AUTO_SEARCH"))
		{
			ret_val = tv_inst.ATVGetChannelSearchStatus();
			// "1" while a search is running and "0" otherwise. The manual query below uses the
			// same status.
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
			// Band of the current channel as a UI index.
			ret_str = String.valueOf(GetUIBufferIndex(tv_inst.ATVReadChannelFreqBand(para_val_1),band_std_ind_buf));
		}

		// volume compensation 2
		else if(configName.equals("CMD_CFG_TV_VOLUME_COMP"))
		{
			para_val_1 = tv_inst.ATVReadCurrentChannelID();
			// Volume compensation of the current channel.
			ret_str = String.valueOf(tv_inst.ATVReadChannelVolumeCompensation(para_val_1));
		}

		// ca buffer size
		else if(configName.equals("CMD_CFG_TV_FACTORY_CA_BUFFERSIZE"))
		{
			// CA buffer size as a raw number.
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
			// Fine tune and AFT state both report the same fine-tune flag of the current channel.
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
			// The read also overwrites the number stored by the set command.
			mTvChannelEditFirstNo = tv_inst.ATVReadCurrentChannelID();
			ret_str = String.valueOf(mTvChannelEditFirstNo);
		}

		// 3d
		else if(configName.equals("CMD_CFG_TV_3D_MODE"))
		{
			// 3D mode as a UI index.
			ret_str = String.valueOf(GetUIBufferIndex(tv_inst.Get3DMode(), Mode3d_ind_buf));
		}

		else if(configName.equals("CMD_CFG_TV_3D_DEPTH"))
		{
			// 3D depth as a raw number.
			ret_str = String.valueOf(tv_inst.Get3DDepth());
		}

		else if(configName.equals("CMD_CFG_TV_3D_LR_SWAP"))
		{
			// Reports "1" only when the swap flag equals 1.
			if(tv_inst.Get3DLRSwith() == 1)
				ret_str = "1";
			else
				ret_str = "0";
		}

		else if(configName.equals("CMD_CFG_TV_3D_TO_2D"))
		{
			// 3D-to-2D mode as a UI index.
			ret_str = String.valueOf(GetUIBufferIndex(tv_inst.Get3DTo2DMode(), mode3d_2d_ind_buf));
		}

		else if (configName.equals("CMD_CFG_DTV_3D_MODE") || configName.equals("CMD_CFG_DTV_3D_TO_2D"))
		{

		}

		else if(configName.equals("CMD_CFG_TV_3D_STATUS"))
		{
			// Fixed answer; no device query is made.
			ret_str = "1";
		}

		// vga auto adjust
		else if(configName.equals("CMD_CFG_TV_VGA_AUTO_ADJUST"))
		{
			// START reads as "0", PROCESSING as "1" and any other status as "2".
			ret_val = tv_inst.GetVGAAutoAdjustStatus();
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
			// The VGA values are read for the signal format captured at entry.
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
			// Language and sleep timer come straight from SSM.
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
			// A failed read gives -1 and so reads as "0".
			if (getChildKeyLockStatus() == 1)
				ret_str = "1";
			else
				ret_str = "0";
		}

		// boot source
		else if(configName.equals("CMD_CFG_TV_BOOT_SOURCE"))
		{
			// Power-on source as a raw number.
			ret_str = String.valueOf(tv_inst.SSMReadPowerOnOffChannel());
		}

		// local dimming mode
		else if(configName.equals("CMD_CFG_TV_LOCAL_DIMMING_MODE"))
		{
			// "1" only when the stored local-dimming status equals 1.
			if(tv_inst.SSMReadLocalDimingStatus() == 1)
				ret_str = "1";
			else
				ret_str = "0";
		}

		// local dimming demo
		else if(configName.equals("CMD_CFG_TV_LOCAL_DIMMING_DEMO"))
		{
			// Returns the value last set, default "0", with no device query.
			ret_str = mLocalDimmingDemo;
		}

		// factory localdimming enable/disable
		else if(configName.equals("CMD_CFG_TV_FACTORY_LOCALDIMMING_SWITCH"))
		{
			// "1" only for the exact byte 0x8a written by the factory switch.
			ret_val = SSMReadLocalDimmingFlag();
			if(ret_val == 0x8a)
				ret_str = "1";
			else
				ret_str = "0";
		}

		// magic picture III (base color mode)
		else if(configName.equals("CMD_CFG_TV_MAGIC_PICTURE_III"))
		{
			// Base colour mode as a UI index.
			ret_str = String.valueOf(GetUIBufferIndex(tv_inst.GetBaseColorMode(), base_color_mode_ind_buf));
		}

		// base color demo mode
		else if(configName.equals("CMD_CFG_TV_MAGIC_PICTURE_III_COLOR_DEMO_MODE"))
		{
			// The recorded demo-mode string; no device query is made.
			ret_str = mBaseColorDemoMode;
		}

		// Dream Panel mode
		else if(configName.equals("CMD_CFG_TV_DREAM_PANEL_MODE"))
		{
			// Dream panel mode as a UI index.
			ret_str = String.valueOf(GetUIBufferIndex(tv_inst.GetDreamPanel(), dreamPanelMode_ind_buf));
		}

		// dream panel demo flag
		else if(configName.equals("CMD_CFG_TV_DREAM_PANEL_DEMO_FLAG"))
		{
			// "1" only when the demo flag equals 1.
			if (tv_inst.DreamPanelGetDemoFlag() == 1)
				ret_str = "1";
			else
				ret_str = "0";
		}

		// get ManualBacklightAdjust
		else if(configName.equals("CMD_CFG_TV_MANUAL_BACKLIGHT_ADJUST"))
		{
			// Backlight of the current source type.
			ret_str = String.valueOf(tv_inst.GetBacklight(souceInputType));
		}

		// backlight standard
		else if(configName.equals("CMD_CFG_TV_FACTORY_BACKLIGHT_STANDARD"))
		{
			// The FAC backlight bytes are returned as stored, or -1 if the read fails.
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
			// Answered from the field set by setConfig, with no device query.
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
			// Test pattern as a UI index; an unknown pattern reads as "0", NONE.
			ret_str = String.valueOf(GetUIBufferIndex(tv_inst.FactoryGetTestPattern(), factory_testpattern_ind_buf));
		}

		// recovery default factory setting: nothing to return
		else if(configName.equals("CMD_CFG_TV_FACTORY_SET_PARAMS_DEF"))
		{
		}


		// DDR SSC
		else if(configName.equals("CMD_CFG_TV_FACTORY_DDR_SSC"))
		{
			// DDR and LVDS spread values are returned as raw numbers.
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
			// "1" only for the ON value.
			ret_val = tv_inst.FactoryGetBacklightReverse();
			if(ret_val == Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON.toInt())
				ret_str = "1";
			else
				ret_str = "0";
		}

		// main version
		else if(configName.equals("CMD_CFG_TV_FACTORY_ROOT_MAINVERSION"))
		{
			// The software and boot loader version strings are returned as given by the Tv object.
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
			// The chroma state customer byte, or -1 on a read error.
			ret_str = String.valueOf(SSMReadFactoryChromaState());
		}

		// get noise threshold
		else if(configName.equals("CMD_CFG_TV_FACTORY_NOISEGATE_THRESHOLD"))
		{
			// Noise gate threshold as a raw number.
			ret_str = String.valueOf(tv_inst.SSMReadNoiseGateThreshold());
		}

		// factory single key
		else if(configName.equals("CMD_CFG_TV_FACTORY_SINGLE_KEY"))
		{
			// The single-key customer byte.
			ret_str = String.valueOf(SSMReadFactorySingleKey());
		}

		// local dimming default value
		else if(configName.equals("CMD_CFG_TV_FACTORY_LOCALDIMMING_DEF_VALUE"))
		{
			// "1" only for the exact byte 0x8a.
			ret_val = SSMReadLocaldimmingDefValue();
			if(ret_val == 0x8a)
				ret_str = "1";
			else
				ret_str = "0";
		}

		// adc status
		else if(configName.equals("CMD_CFG_TV_FACTORY_ADC_STATUS"))
		{
			// The ADC status customer byte, raw.
			ret_str = String.valueOf(SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_ADC_STATUS.ordinal()));
		}

		// uart mode
		else if(configName.equals("CMD_CFG_TV_FACTORY_UART_MODE"))
		{
			// Serial on/off flag as a raw number.
			ret_str = String.valueOf(tv_inst.FactorySSMGetSerialOnOffFlag());
		}

		// factory reset: nothing to return
		else if(configName.equals("CMD_CFG_TV_FACTORY_RESET"))
		{
		}

		// eeprom data
		else if(configName.equals("CMD_CFG_TV_FACTORY_ROOT_EEPROMDATE"))
		{
			// Ten characters. Any byte outside A-Z, a-z, 0-9 and '-' becomes a space, so 65, 0, 50
			// reads "A 2".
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
			// Six bytes as upper-case hex pairs, so 10 and 255 give "0A:FF" for the first two.
			tv_inst.SSMReadMacAddress(mac_addr_buf);
			ret_str = transIntBufToString("%02X", 6, mac_addr_buf, ":");
		}

		// bar code
		else if(configName.equals("CMD_CFG_TV_FACTORY_BAR_CODE"))
		{
			// Thirty-two characters filtered the same way as the date.
			tv_inst.SSMReadBarCode(bar_code_buf);
			ret_str = transIntBufToString("%c", 32, bar_code_buf, "");
		}

		// factory bus status
		else if(configName.equals("CMD_CFG_TV_FACTORY_BUS_STATUS"))
		{
			// "1" only when the bus status equals ON.
			ret_val =  tv_inst.SSMGetBusStatus();
			if(ret_val == Tv.CC_SSM_BUS_STATUS.CC_SSM_BUS_ON.toInt())
				ret_str = "1";
			else
				ret_str = "0";
		}

		// factory panel type
		else if(configName.equals("CMD_CFG_TV_FACTORY_PANEL_TYPE"))
		{
			// Panel type as a raw number.
			ret_str = String.valueOf(tv_inst.SSMReadPanelType());
		}

		// factory advanced standby mode
		else if(configName.equals("CMD_CFG_TV_FACTORY_ADVANCE_POWEROFFMODE"))
		{
			// Standby mode, HDMI internal mode and HDMI EQ mode are returned as raw numbers.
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
			// "1" only for the ON value.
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
			// The EMC and search-navigation bytes report "1" only for the ON value.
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
			// "1" or "0" from the product-specific boot property.
			ret_str = getAutoUpgradeSwitch();
		}

		// factory logo on off
		else if(configName.equals("CMD_CFG_TV_FACTORY_LOGO_ON_OFF"))
		{
			// The logo and online-music flags report "1" only for the ON value.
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
			// "1" when the lvds property contains "jeida".
			ret_val = 0;
			if("jeida".equals(getLvdsStatus()[1]))
				ret_val = 1;

			ret_str = String.valueOf(ret_val);
		}

		/* get lvds port status--port_reverse or port_normal */
		else if(configName.equals("CMD_CFG_TV_FACTORY_ADVANCE_LVDSPORTREVERSE"))
		{
			// "1" when the lvds property contains "port_reverse".
			ret_val = 0;
			if("port_reverse".equals(getLvdsStatus()[0]))
				ret_val = 1;

			ret_str = String.valueOf(ret_val);
		}

		/* get adb switch status */
		else if(configName.equals("CMD_CFG_TV_FACTORY_ADB_SWITCH"))
		{
			// Read from SSM; the adb property itself is not consulted.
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
			// The raw serial command switch value.
			int send_def_console = tv_inst.SSMReadSerialCmdSwitchStatus();
			ret_str = String.valueOf(send_def_console);
			Log.i ("AMLapi", "good, console = " + ret_str);
		}

		/* get app install location */
		else if (configName.equals("CMD_CFG_TV_APP_INSTALL_LOCATION"))
		{
			// The property value, or "2" when it is unset.
			ret_str = tv_inst.MiscPropertyGet("persist.vold.fakesdcard.enable","2");
			Log.i ("AMLapi", "good, get app install location from: " + ret_str);
		}

		/*  get TV signal status */
		else if (configName.equals("CMD_CFG_TV_SIGNAL_STATUS"))
		{
			// Queries the signal afresh instead of using the snapshot. A status outside the five
			// known ones gives "" here, which becomes "0".
			Tv.tvin_info_t cur_tvin_signal_info = tv_inst.GetCurrentSignalInfo();
			ret_str = GetSignalStatusFromSigInfo(cur_tvin_signal_info);
			if(ret_str.equals("")) {
				ret_str = "0";
			}
		}

		// factory advanced get serial com switch
		else if(configName.equals("CMD_CFG_TV_FACTORY_SERIAL_COM_SWITCH"))
		{
			// "1" only for the ON value.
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
			// Each overscan query reads all four values for the current source and format in 2D
			// and returns one of them.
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
			// "1" only for the ON value.
			ret_val = SSMReadKeySoundFlg();
			if(ret_val == Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_ON.toInt())
				ret_str = "1";
			else
				ret_str = "0";
		}
		//factory DREAM_PANEL FACTOR
		else if(configName.equals("CMD_CFG_TV_FACTORY_DREAM_PANEL_FACTOR"))
		{
			// The raw dream-panel factor byte.
			ret_str = String.valueOf(SSMReadDreampanelFactor());
		}
		// factory dtv volume lut buffer compensation switch
		else if(configName.equals("CMD_CFG_TV_FACTORY_DTV_VOL_LUTBUF_COMP_SWITCH"))
		{
			ret_val = SSMReadMainVolumeDTVLutBufferCompensationSwitch();
			// "1" only for 0x55, the value the set branch writes.
			if(ret_val == 0x55)
				ret_str = "1";
			else
				ret_str = "0";
		}
		// factory ss non standard status
		else if(configName.equals("CMD_CFG_TV_FACTORY_OPTION"))
		{
			// Non-standard status and ATV desc values come back as raw numbers.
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
			// Sign-extended, so a stored 0xF6 reads as "-10".
			ret_str = String.valueOf(SSMReadMainVolumeDTVLutBufferCompensationVal());
		}

		/* get system reboot (power on) mode */
		else if (configName.equals("CMD_CFG_TV_FACTORY_POWNERONMODE")) {
			Log.d("dym", "Now I am in CMD_CFG_TV_FACTORY_POWNERONMODE.");
			// Reboot mode as a raw number.
			int value = tv_inst.SSMReadSysRebootMode();
			Log.d("dym", "the ret_val is " + value);
			ret_str = String.valueOf(value);
			Log.d("dym", "the ret_str is " + ret_str);
		}

		Log.i("AMLapi", "TvCustomerAPI: getConfig: ret_str = " + ret_str);
		return ret_str;
	}

	/* get API params */
	public static String getConfig(String configName, String configValue) {
		// Overload for reads that need an argument. Unknown names and out-of-range indexes return
		// "".
		String ret_str = "";
        int[] tmp_buf;

        TvInit();

		if (mMsgListener == null) {
			mMsgListener = new MessgeListener();
		}
        
		if(configName.equals("CMD_CFG_TV_FACTORY_R_GAIN")) {
			// Format "table,colortemp", with the same ranges as the setConfig branch. For example,
			// "3,1" reads the HDMI STANDARD R gain.
			tmp_buf = transStringToIntBuf("%d",configValue,",");
            if ((tmp_buf[0] >= 0) && (tmp_buf[0] < factory_table_index_buf.length) && (tmp_buf[1] >= 0) && (tmp_buf[1] < factory_colorTemp_buf.length))
                ret_str = String.valueOf(tv_inst.FactoryGetColorTemp_Rgain(factory_table_index_buf[tmp_buf[0]].toInt(), factory_colorTemp_buf[tmp_buf[1]].toInt()));
    	} else if (configName.equals("CMD_CFG_TV_FACTORY_G_GAIN")) {
    		// Same format as the R gain read, for the G gain; the gain and offset reads that
    		// follow work the same way.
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
    		// Format "table,pqmode" with pqmode 0 to 3. The four PQ reads that follow use the same
    		// format.
    		tmp_buf = transStringToIntBuf("%d",configValue,",");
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
            // configValue is the SSM offset.
            ret_str = String.valueOf(tv_inst.SSMReadOneByte(Integer.parseInt(configValue)));
    	} else if (configName.equals("CMD_CFG_TV_FACTORY_EEPROM_MULTI_BYTE_READ")) {
            tmp_buf = transStringToIntBuf("%d",configValue,",");
            // Element 0 is the offset and element 1 the length, both parsed from configValue. The
            // bytes read land in a new array of that length, which the next line formats.
            tv_inst.SSMReadNBytes(tmp_buf[0], tmp_buf[1], tmp_buf = new int[tmp_buf[1]]);
            // A size of -1 makes transIntBufToString format the whole array, so "16,3" returns
            // three comma-separated values.
            ret_str = transIntBufToString("%d",-1,tmp_buf,",");
    	} else if (configName.equals("CMD_CFG_TV_ADC_KEY_VALUE")) {
            // configValue is passed to SSMReadADCVal as an integer.
            ret_str = String.valueOf(tv_inst.SSMReadADCVal(Integer.parseInt(configValue)));
    	} else if (configName.equals("CMD_CFG_TV_FACTORY_STA339_DATA")) {
            // configValue is the register number handed to GetAmpSpecialRegister.
            ret_str = String.valueOf(tv_inst.GetAmpSpecialRegister(Integer.parseInt(configValue)));
    	}

		Log.i("AMLapi", "TvCustomerAPI: getConfig: ret_str = " + ret_str);
        return ret_str;
	}
   
	public static String getConfig(String configName, String configValue1, String configValue2) {
		// Overload for reads that need two arguments; unknown names return "".
		String ret_str = "";
        int tmp_int = 0;

        TvInit();

		if (mMsgListener == null) {
			mMsgListener = new MessgeListener();
		}

		if (configName.equals("CMD_CFG_TV_FACTORY_BIQUAD_DATA")) {
			// configValue1 selects the bank to fill and configValue2 the slot (0 to 14) to return.
			// A slot outside that range throws ArrayIndexOutOfBoundsException.
			tv_inst.GetAmpSpecialBiquad(Integer.parseInt(configValue1), sta339_biquad_buff);
                ret_str = String.valueOf(sta339_biquad_buff[Integer.parseInt(configValue2)]);
		} else if (configName.equals("CMD_CFG_TV_FACTORY_REGISTER_READ")) {
			// Mirrors the write command with an "r" prefix on the type.
			ret_str = String.valueOf(tv_inst.GetRegisterData("r"+configValue1,Integer.parseInt(configValue2)));
			Log.i("AMLapi", "I'm getting value : " +configValue1+Integer.parseInt(configValue2));
		} else if (configName.equals("CMD_CFG_TV_FACTORY_REGISTER_BIT_READ")) {
			// configValue2 holds "address,bitstart,bitlength"; any other count returns "".
			String[] strarray = configValue2.split(",");

			if ((strarray.length == 3)) {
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
		// Returns 1 only when the TV is in normal or preview start and the input type is TV. A
		// non-TV source logs twice before returning 0.
		int tmpStatus;
		Tv.Source_Input_Type souceInputType;

        TvInit();

		tmpStatus = tv_inst.GetTvStatus();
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
		Log.i("AMLapi", "TvCustomerAPI: atv not allow operate. tmpStatus = " + tmpStatus);
		return 0;
	}

	/* set audio mute-key status flag back to up when it is down */
    private static void HandleMuteKeyStatus() {
        // Called by setConfig's CMD_CFG_HANDLE_MUTE_STATUS and at the end of
        // AudioSSMFacRestoreDefault.
        TvInit();

        if (tv_inst.GetAudioMuteKeyStatus() == Tv.CC_AUDIO_MUTE_KEY_STATUS.CC_MUTE_KEY_DOWN.toInt()) {
            tv_inst.SetAudioMuteKeyStatus(Tv.CC_AUDIO_MUTE_KEY_STATUS.CC_MUTE_KEY_UP.toInt());
        }
    }

	public static String GetSignalStatusFromSigInfo(Tv.tvin_info_t sig_info) {
        // Maps NULL, NOSIG, UNSTABLE, NOTSUP and STABLE to "0" to "4", and any other status to "".
        // A null sig_info throws NullPointerException.
        String ret_val = "";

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
        // Each wrapper in this group uses the enum ordinal as a byte offset into the customer
        // area. Reordering CUSTOM_DATA_INFO therefore moves the bytes that every wrapper reads and
        // writes.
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
		// Product "e06ref" uses the CUSTOM_DATA_INFO_8A07 layout, where this flag is ordinal 9;
		// the other products use ordinal 7.
		TvInit();

		String listname = tv_inst.MiscPropertyGet("ro.product.name", "");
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

    /**
     * Same product split: on "e06ref" the switch is ordinal 7, and on the others ordinal 8.
     */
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

    /**
     * Same product split: on "e06ref" the value is ordinal 8, and on the others ordinal 9.
     */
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
			// The cast restores the sign of the stored byte: 246 becomes -10, and a read error
			// (-1) stays -1.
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
        // Only element 0 is used, because data_len is 1.
        int[] data_buf = {0,0,0,0};

        data_buf[0] = val;
        ret_val = SSMWriteCustomerDataNBytes(offset, data_len, data_buf);
        return ret_val;
    }

    public static int SSMReadCustomerDataOneByte(int offset) {
        int ret_val = -1;
        int data_len = 1;
        int[] data_buf = {0,0,0,0};

        // A negative result from the N-byte read, including the -1 for a bad offset, is passed on
        // as -1.
        ret_val = SSMReadCustomerDataNBytes(offset, data_len, data_buf);
        if (ret_val < 0)
            return -1;

        return data_buf[0];
    }

    private static int SSMWriteCustomerDataNBytes(int offset, int data_len, int[] data_buf)
    {
        int tmp_ret = -1;
        TvInit();

        // Fetches start and length on first use, and again after any fetch that gave an invalid
        // pair.
        if (mCustomerDataStart < 0 || mCustomerDataLen <= 0) {
            mCustomerDataStart = tv_inst.SSMGetCustomerDataStart();
            mCustomerDataLen = tv_inst.SSMGetCustomerDataLen();
            mCustomerDataEnd = mCustomerDataStart + mCustomerDataLen;
        }
        if (mCustomerDataStart < 0 || mCustomerDataLen <= 0) {
            Log.e("AMLapi","TvCustomerAPI: get customer start or length error. data start = " + mCustomerDataStart + "data len = " + mCustomerDataLen);
        }
        else if (offset < 0 || offset >= mCustomerDataLen) {
            Log.e("AMLapi","TvCustomerAPI: write customer data offset error!!! offset = " + offset + " offset should between [0, " + mCustomerDataLen + "]");
        }
        else {
            // Absolute address = area start + offset. For example, with a start of 3000,
            // CC_TV_CHILD_LOCK (ordinal 21) is written at 3021.
            tmp_ret = tv_inst.SSMWriteNBytes(mCustomerDataStart + offset, data_len, data_buf);

            String tmp_str = "";
            for (int i=0; i<data_len; i++) {
                tmp_str += data_buf[i];
                tmp_str += ",";
            }
            Log.i("AMLapi","TvCustomerAPI: SSMWriteCustomerDataNBytes write " + data_len + " bytes " + tmp_str);
        }

        return tmp_ret;
    }

    private static int SSMReadCustomerDataNBytes(int offset, int data_len, int[] data_buf)
    {
        int tmp_ret = -1;
        TvInit();

        // Same lazy fetch and bounds rule as the write helper.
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
            // Reads from the same absolute address the write helper uses.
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

    public static int SSMResoreAgingModeDefault()
    {

        TvInit();
        // A missing context is only logged; the restore goes on and 0 is returned.
        if (mContext == null) {
            Log.e("AMLapi","TvCustomerAPI: SSMResoreAgingModeDefault context is null.");
        }
        VppSSMFacRestoreDefault();
        AudioSSMFacRestoreDefault();
        return 0;
    }

    public static int SSMReprocessInit()
    {

        TvInit();
        if (mContext == null) {
            Log.e("AMLapi","TvCustomerAPI: SSMResoreAgingModeDefault context is null.");
        }
        // Turns the factory single key on and enables the automatic upgrade property.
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
        // Runs the aging-mode restore, which sets master volume to 20, and then overrides it with
        // 50. It also turns dream panel and local dimming off.
        SSMResoreAgingModeDefault();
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
            // Restores picture and audio defaults and then the customer and property values in
            // setMiscValues. Returns 0 whatever the individual calls return.
            VppSSMFacRestoreDefault();
            AudioSSMFacRestoreDefault();
            setMiscValues();
            return 0;
        }


    private static int AudioSSMFacRestoreDefault()
    {

        TvInit();

        // Each audio default is applied and then persisted. Balance 50 reads back as 0 in
        // getConfig on every product.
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
        // All six EQ bands are set to 50 in the shared buffer before it is sent.
        for (int i=0; i<6; i++) {
            eq_gain_buf[i] = 50;
        }
        tv_inst.SetAudioEQGain(eq_gain_buf);
        tv_inst.SaveCurAudioEQGain(eq_gain_buf);
        tv_inst.SetAudioSoundMode(Tv.Sound_Mode.SOUND_MODE_STD);
        tv_inst.SaveCurAudioSoundMode(Tv.Sound_Mode.SOUND_MODE_STD.toInt());
        // Also releases a latched mute key.
        HandleMuteKeyStatus();
        return 0;
    }

    private static int VppSSMFacRestoreDefault()
    {
        TvInit();
        // Returns the result of SetVppParamDefault unchanged.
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

    private static void TvInit()
    {
        // Runs the setup only on the call that creates the instance. tv_inst is assigned before
        // the helpers below, so their own TvInit calls return at once. Child lock is applied to
        // sysfs first, then the DTV volume compensation and the chroma state.
        if (tv_inst == null) {
            tv_inst = SingletonTv.instantiate();
            if (tv_inst != null) {
            	handleFirstSetChildKeyLock();
                // 85 is the 0x55 that setConfig stores for "on". A stored value outside -60 to 60
                // is replaced by 0, so a byte of 80 sends "0" and 0xF6 sends "-10".
                if (SSMReadMainVolumeDTVLutBufferCompensationSwitch() == 85) {
                    int tmp_val = SSMReadMainVolumeDTVLutBufferCompensationVal();
                    if (tmp_val > 60 || tmp_val < -60) {
                        Log.e("AMLapi","TvCustomerAPI: TvInit: main volume dtv lut buffer compensation value (." + tmp_val + ") is overflow!!!");
                        tmp_val = 0;
                    }

                    Log.d("AMLapi","TvCustomerAPI: we will set config audio.amp.mainvol.lutbuf.compensation.dtv = " + tmp_val);
                    tv_inst.MiscConfigSet("audio.amp.mainvol.lutbuf.compensation.dtv", String.valueOf(tmp_val));
                }

                int chromaState = SSMReadFactoryChromaState();
                // Copies the chroma state to the Tv object only when it is 0 to 11, which also
                // skips the -1 of a failed read.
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
        // Returns the OR of the GPIO results, or 1 on the two early-return paths for "e12ref" and
        // "e13ref" with panel type 3 to 5. Each product check calls MiscPropertyGet again.
        int tmp_ret = 0;
        TvInit();
        if (switch_status == 1) {
            Log.d("sqf", "in audio alone");
            if ("e12ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) || "e13ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))) {
            	// For panel types 3 to 5 on these products, no GPIO is driven: the separate status
            	// is set and both brightness nodes are zeroed.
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


            // The second GPIO is driven after the first one on the way on. The off path below
            // drives the second one first and then the first one after 600 ms.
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
            		// Waits 250 ms and then rescales the stored percentage to 0-255 (backlight 60
            		// gives 153). The saved 3D brightness is written back.
            		DelayMs(250);
            		tv_inst.TvMiscSetSoundSeperateStatus(-1);
            		int currBkLight = tv_inst.GetBacklight(souceInputType);
            		Log.d("AMLapi", "good, acme panel, revert backlight, current  backlightValue = " + currBkLight);
            		tv_inst.SoftSetBacklight(currBkLight * 255 / 100);
            		SetIW7023_3DBrightness(iw7023_3dbrightness);
            		return 1;
                }
                tmp_ret |= tv_inst.TvMiscSetGPIOCtrl("w x 54 0");
            }

            // Pause between the two GPIO writes of the off sequence.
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

    /**
     * Writes strvalue to the path and closes it. An IOException is only logged, so callers get no
     * result.
     */
    private static void SetFileAttr(String fileattr, String strvalue)
    {
        try {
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

    private static int setAvOutDelay(int onOff){
        String string = "disdescramble";
        int ret = 1;
        Log.d("sqf", "setAvOutDelay = " + onOff);
        if(onOff == 1){
            string = "descramble";
        }
        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter("/sys/class/si2176/si2176_debug"));
            try {
                writer.write(string);
                Log.d("sqf", "write file = " + string);
            }finally {
                writer.close();
            }
        } catch(IOException e) {
            Log.e("AMLapi", "TvCustomerAPI: set si2176_debug ERROR!");
            ret = 0;
        }
        return ret;
    }

    /**
     * Returns the first line of the sysfs node as an int, or 0 on IOException. A non-numeric or
     * missing line throws NumberFormatException to the caller.
     */
    private static int Getiw7023_3Dbrightness() {
        int adcvaule = 0;
        File f1 = new File("/sys/module/iw7023/parameters/brightness_3d");
        try {
            FileReader fw = new FileReader(f1);
            BufferedReader buf = new BufferedReader(fw);
            adcvaule = Integer.parseInt(buf.readLine());
            buf.close();
            Log.i("AMLapi", "testget /sys/module/iw7023/parameters/brightness_3d: "+adcvaule);
        } catch (IOException e) {
            e.printStackTrace();
          }
        return adcvaule;
    }

    /**
     * Same read as the 3D node, for the 2D brightness.
     */
    private static int Getiw7023_2Dbrightness() {
        int adcvaule = 0;
        File f1 = new File("/sys/module/iw7023/parameters/brightness_2d");
        try {
            FileReader fw = new FileReader(f1);
            BufferedReader buf = new BufferedReader(fw);
            adcvaule = Integer.parseInt(buf.readLine());
            buf.close();
            Log.i("AMLapi", "testget /sys/module/iw7023/parameters/brightness_2d: "+adcvaule);
        } catch (IOException e) {
            e.printStackTrace();
          }
        return adcvaule;
    }

    private static void SetIW7023DutyLow() {
        // Saves both live values before zeroing them, so the off path can restore the 3D value.
        iw7023_3dbrightness = Getiw7023_3Dbrightness();
        iw7023_2dbrightness = Getiw7023_2Dbrightness();

        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter("/sys/module/iw7023/parameters/brightness_2d"));
            try {
                writer.write("0");
            }finally {
                writer.close();
            }
        } catch(IOException e) {
            Log.e("AMLapi", "TvCustomerAPI: set iw7023 duty ERROR!");
        }

        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter("/sys/module/iw7023/parameters/brightness_3d"));
            try {
                writer.write("0");
            }finally {
                writer.close();
            }
        } catch(IOException e) {
            Log.e("AMLapi", "TvCustomerAPI: set iw7023 duty ERROR!");
        }
    }

    /**
     * Writes the value in decimal to the 3D brightness node; errors are only logged.
     */
    private static void SetIW7023_3DBrightness(int value) {
        String pvalue;
        pvalue =value + "";
        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter("/sys/module/iw7023/parameters/brightness_3d"));
            try {
                writer.write(pvalue);
            }finally {
                writer.close();
            }
        } catch(IOException e) {
            Log.e("AMLapi", "TvCustomerAPI: set iw7023 duty ERROR!");
        }
    }

    private static void SetIW7023_2DBrightness(int value) {
        String pvalue;

        pvalue =value + "";
        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter("/sys/module/iw7023/parameters/brightness_2d"));
            try {
                writer.write(pvalue);
            }finally {
                writer.close();
            }
        } catch(IOException e) {
            Log.e("AMLapi", "TvCustomerAPI: set iw7023 duty ERROR!");
        }
    }

    private static int Getiw7023_2D3DMode() {
        int adcvaule = 0;
        File f1 = new File("/sys/devices/platform/aml_spi.2/spi2.0/mode");
        try {
            FileReader fw = new FileReader(f1);
            BufferedReader buf = new BufferedReader(fw);
            adcvaule = Integer.parseInt(buf.readLine());
            buf.close();
            Log.i("AMLapi", "testget /sys/devices/platform/aml_spi.2/spi2.0/mode: "+adcvaule);
        } catch (IOException e) {
            e.printStackTrace();
          }
        return adcvaule;
    }

    /**
     * Reads the HDMI receiver's maximum EQ mode as an int; IOException gives 0.
     */
    public static int GetEqModeMax() {
        int adcvaule = 0;
        File f1 = new File("/sys/module/tvin_hdmirx/parameters/eq_mode_max");
        try {
            FileReader fw = new FileReader(f1);
            BufferedReader buf = new BufferedReader(fw);
            adcvaule = Integer.parseInt(buf.readLine());
            buf.close();
            Log.i("AMLapi", "testget /sys/module/tvin_hdmirx/parameters/eq_mode_max: "+adcvaule);
        } catch (IOException e) {
            e.printStackTrace();
          }
        return adcvaule;
    }

    /**
     * Reads the current HDMI EQ mode the same way.
     */
    public int GetEqModeValue() {
        int adcvaule = 0;
        File f1 = new File("/sys/module/tvin_hdmirx/parameters/eq_mode");
        try {
            FileReader fw = new FileReader(f1);
            BufferedReader buf = new BufferedReader(fw);
            adcvaule = Integer.parseInt(buf.readLine());
            buf.close();
            Log.d("AMLapi", "testget /sys/module/tvin_hdmirx/parameters/eq_mode: "+adcvaule);
        } catch (IOException e) {
            e.printStackTrace();
          }
        return adcvaule;
    }

    private void SetEqModeValue(int value) {
        String writerstring;
        try {
            writerstring = "eq_mode"+Integer.toString(value)+"\n";
            BufferedWriter writer = new BufferedWriter(new FileWriter("/sys/class/hdmirx/hdmirx0/debug"),2);
            try {
                writer.write(writerstring);
            }finally {
                writer.close();
            }
            Log.i("AMLapi", "test/sys/module/tvin_hdmirx/parameters/eq_mode /sys/module/tvin_hdmirx/parameters/eq_mode  ok!"+value);
        } catch(IOException e) {
            Log.e("AMLapi", "test/sys/module/tvin_hdmirx/parameters/eq_mode /sys/module/tvin_hdmirx/parameters/eq_mode");
        }
    }

    /**
     * Reads the internal mode node; the log text names eq_mode but the path is internal_mode.
     */
    public int GetInternalModeValue() {
        int adcvaule = 0;
        File f1 = new File("/sys/module/tvin_hdmirx/parameters/internal_mode");
        try {
            FileReader fw = new FileReader(f1);
            BufferedReader buf = new BufferedReader(fw);
            adcvaule = Integer.parseInt(buf.readLine());
            buf.close();
            Log.d("AMLapi", "testget /sys/module/tvin_hdmirx/parameters/eq_mode: "+adcvaule);
        } catch (IOException e) {
            e.printStackTrace();
          }
        return adcvaule;
    }

    private void SetInternalModeValue(int value) {
        String writerstring;
        try {
            writerstring = "internal_mode"+Integer.toString(value)+"\n";
            BufferedWriter writer = new BufferedWriter(new FileWriter("/sys/class/hdmirx/hdmirx0/debug"),2);
            try {
                writer.write(writerstring);
            }finally {
                writer.close();
            }
            Log.i("AMLapi", "test/sys/module/tvin_hdmirx/parameters/internal_mode /sys/module/tvin_hdmirx/parameters/internal_mode ok");
        } catch(IOException e) {
            Log.e("AMLapi", "test/sys/module/tvin_hdmirx/parameters/internal_mode /sys/module/tvin_hdmirx/parameters/internal_mode");
        }
    }

    private static void EnableScaleVideoWindow(int x, int y, int width, int height) {
        TvInit();
        // The listed products ignore the caller's rectangle and use a fixed one: 0x98, 0xf2,
        // 0x300, 0x1a4, which is 152, 242, 768 and 420.
        if ("e16ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) || "h02ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) ||"h01ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) || "h21ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) || "h26ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) || "h28ref".equals(tv_inst.MiscPropertyGet("ro.product.name",""))){
            SCALE_WIN_X	= 0x98;
            SCALE_WIN_Y	= 0xf2;
            SCALE_WIN_WIDTH = 0x300;
            SCALE_WIN_HEIGHT = 0x1a4;
        }else{
            SCALE_WIN_X 	= x;
            SCALE_WIN_Y 	= y;
            SCALE_WIN_WIDTH = width;
            SCALE_WIN_HEIGHT = height;
        }

        // The DTV offsets depend on the saved last source, not on the live input type.
        int tmp_src_type = tv_inst.SSMReadLastSelectSourceType();
        if (tmp_src_type == Tv.SrcInput.DTV.toInt()) {
            try {
                BufferedWriter writer = new BufferedWriter(new FileWriter("/sys/class/video/screen_mode"));
                try {
                    writer.write("1");
                }finally {
                    writer.close();
                }
            } catch(IOException e) {
                Log.e("AMLapi", "TvCustomerAPI: set dtv preview position & size ERROR!");
            }
            X_OFFSET = -8;
            Y_OFFSET = -8;
            WIDTH_OFFSET = 16;
            HEIGHT_OFFSET = 16;
        }else{
            X_OFFSET = 0;
            Y_OFFSET = 0;
            WIDTH_OFFSET = 0;
            HEIGHT_OFFSET = 0;
        }
        // The listed products clear the window properties, open a hole in framebuffer 0 and enable
        // the hole property. The others only set the window properties.
        if ("e16ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) || "h02ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) ||"h01ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) || "h21ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) || "h26ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) || "h28ref".equals(tv_inst.MiscPropertyGet("ro.product.name",""))){
            SetVideoWindow(0, 0, 0, 0);
            SetVideoHole(SCALE_WIN_X, SCALE_WIN_Y, SCALE_WIN_WIDTH, SCALE_WIN_HEIGHT, 0);
            tv_inst.MiscPropertySet("hw.videohole.enable", "true");
        }else{
            SetVideoWindow(SCALE_WIN_X, SCALE_WIN_Y, SCALE_WIN_WIDTH, SCALE_WIN_HEIGHT);
        }

        // Sleeps 2.5 s on the calling thread on product "e15ref" before the timer starts.
        if ("e15ref".equals(tv_inst.MiscPropertyGet("ro.product.name",""))) {
            try {
               Thread.sleep(2500);
            } catch(InterruptedException ex) {
                ex.printStackTrace();
            }
        }

        if(timer == null) {
            timer = new Timer();
        }

        // The task is scheduled once and runs at once and then every second, rewriting the axis
        // from the static fields. For the fixed window on DTV it writes 144 234 935 677, and on
        // other sources 152 242 919 661.
        if(mTimerTask == null) {
            mTimerTask = new TimerTask() {
                public void run() {
                SetVideoPosSize(SCALE_WIN_X+X_OFFSET, SCALE_WIN_Y+Y_OFFSET, SCALE_WIN_X+SCALE_WIN_WIDTH+WIDTH_OFFSET-1, SCALE_WIN_Y+SCALE_WIN_HEIGHT+HEIGHT_OFFSET-1);
                }
            };
            timer.schedule(mTimerTask, 0L, 1000L);
        }
    }

    /**
     * The axis is read before the timer stops. A full-screen axis is written only when that read
     * failed or matched one of the four preset window strings; any other axis stays as it was.
     */
    private static void DisableScaleVideoWindow() {
        Log.i("AMLapi", "TvCustomerAPI: remove scale video runnable");
        String window_atv = "160 145 761 524";
        String window_dtv = "152 137 777 540";
        String window_atv_e16 = "134 200 901 641";
        String window_dtv_e16 = "126 192 917 657";
        String getStr = GetVideoAxis();

        TvInit();

        // Cancelling and nulling both objects lets the next EnableScaleVideoWindow build and
        // schedule a new pair.
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer =null;
        }

        if ("e16ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) || "h02ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) ||"h01ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) || "h21ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) || "h26ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) || "h28ref".equals(tv_inst.MiscPropertyGet("ro.product.name",""))){
            SetVideoWindow(0, 0, 0, 0);
            SetVideoHole(0, 0, 0, 0, 0);
        }else {
            SetVideoWindow(0, 0, 0, 0);
        }


        if(getStr.equals("null") || getStr.equals(window_atv) || getStr.equals(window_dtv)|| getStr.equals(window_atv_e16) || getStr.equals(window_dtv_e16)) {
            Log.i("AMLapi", "SetVideoPosSize");
            SetVideoPosSize(0, 0, 1919, 1079);
        }
    }

    private static String GetVideoAxis() {
        // Returns the first line of the axis node, or "null" on IOException.
        String s = "null";
        File f1 = new File("/sys/class/video/axis");
        try {
            FileReader fw = new FileReader(f1);
            BufferedReader buf = new BufferedReader(fw);
            s = buf.readLine();
            Log.i("AMLapi", "GetVideoAxisget /sys/class/video/axis: "+s);
            buf.close();
        } catch (IOException e) {
            e.printStackTrace();
            s = "null";
        }
        return s;
    }

    private static void SetVideoWindow(int x, int y, int width, int height) {
        TvInit();
        // Products outside the list have negative width and height clamped to 0; the listed
        // products keep the values passed in.
        if (!"e16ref".equals(tv_inst.MiscPropertyGet("ro.product.name",""))  && !"h02ref".equals(tv_inst.MiscPropertyGet("ro.product.name",""))  && !"h01ref".equals(tv_inst.MiscPropertyGet("ro.product.name",""))  && !"h21ref".equals(tv_inst.MiscPropertyGet("ro.product.name",""))  && !"h26ref".equals(tv_inst.MiscPropertyGet("ro.product.name",""))  && !"h28ref".equals(tv_inst.MiscPropertyGet("ro.product.name",""))){
            width  = (width  < 0) ? 0 : width;
            height = (height < 0) ? 0 : height;
        }

        if((x == 0) && (y == 0) && (width == 0) && (height == 0))
            Log.i("AMLapi", "TvCustomerAPI: reset SetVideoWindow :: " + x + " " + y + " " + width + " " + height);

        tv_inst.MiscPropertySet("hw.videohole.x", String.valueOf(x));
        tv_inst.MiscPropertySet("hw.videohole.y", String.valueOf(y));
        tv_inst.MiscPropertySet("hw.videohole.width", String.valueOf(width));
        tv_inst.MiscPropertySet("hw.videohole.height", String.valueOf(height));
    }

    private static void SetVideoHole(int x, int y, int width, int height, int osdlayer) {
        // Writes "x y width height layer" to the framebuffer hole node.
        String temp = x + " " + y + " " + width + " " + height + " " + osdlayer;
        SetFileAttr("/sys/class/graphics/fb0/video_hole", temp);
    }

    private static void SetVideoPosSize(int x0, int y0, int x1, int y1) {
        // Only the right and bottom edges are clamped. The left and top edges pass through, so -8
        // -8 is written as given.
        x1 = (x1 < 0) ? 0 : x1;
        y1 = (y1 < 0) ? 0 : y1;

        String tvpreviewcfg = x0 + " " + y0 + " " + x1 + " " + y1;
        if((x0 == 0) && (y0 == 0) && (x1 == 0) && (y1 == 0))
            Log.i("AMLapi", "TvCustomerAPI: reset SetVideoPosSize :: " + tvpreviewcfg);
        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter("/sys/class/video/axis"));
            try {
                writer.write(tvpreviewcfg);
            }finally {
                writer.close();
            }
        } catch(IOException e) {
            Log.e("AMLapi", "TvCustomerAPI: set tvpreview position & size ERROR!");
        }
    }

    /**
     * Persists the flag first and then applies it to the keypad nodes. The apply step returns 0
     * whatever happens, so the result is that of the SSM write.
     */
    private static int setChildKeyLockStatus(int tmpflag) {
        int tmpRet = 0;
        tmpRet |= SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_TV_CHILD_LOCK.ordinal(), tmpflag);
        tmpRet |= handleChildKeyLockStatus(tmpflag);
        return tmpRet;
    }

    private static int getChildKeyLockStatus() {
        return SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_TV_CHILD_LOCK.ordinal());
    }

    /**
     * Values outside 0 to 1, including -1 from a failed read, are applied as 0.
     */
    private static int handleFirstSetChildKeyLock() {
        int tmpRet = 0;
        if(gHandledChildLockFlag == 0) {
            gHandledChildLockFlag = 1;
            int tmp_val = getChildKeyLockStatus();
            if((tmp_val < 0) || (tmp_val > 1))
                tmp_val = 0;
            tmpRet |= handleChildKeyLockStatus(tmp_val);
        }
        return tmpRet;
    }

    /**
     * Writes the switch and then the fixed key value 721 on every call.
     */
    private static int handleChildKeyLockStatus(int tmpflag) {
        int tmpRet = 0;
        tmpRet |= setChildKeyLockSwitch(tmpflag);
        tmpRet |= setChildKeyLockKeyValue(721);
        return tmpRet;
    }

    /**
     * Writes the flag in decimal. Errors are only logged and 0 is returned.
     */
    private static int setChildKeyLockSwitch(int tmpflag) {
        String tmp_str = String.valueOf(tmpflag);

        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter("/sys/module/adc_keypad/parameters/ch_key_enable"));
            try {
                writer.write(tmp_str);
            } finally {
                writer.close();
            }
        } catch(IOException e) {
            Log.e("AMLapi", "TvCustomerAPI: handle child key lock switch error!");
        }
        return 0;
    }

    private static int setChildKeyLockKeyValue(int tmpKeyVal) {
        String tmp_str = String.valueOf(tmpKeyVal);

        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter("/sys/module/adc_keypad/parameters/ch_key_value"));
            try {
                writer.write(tmp_str);
            } finally {
                writer.close();
            }
        } catch(IOException e) {
            Log.e("AMLapi", "TvCustomerAPI: handle child key lock key value error!");
        }
        return 0;
    }

    /**
     * buf_size < 0 means the whole array. Each value is formatted and followed by the delimiter,
     * and the final delimiter is removed. For example, {10,255} with "%02X" and ":" gives "0A:FF".
     * A size of 0 gives "", and a size beyond the array throws ArrayIndexOutOfBoundsException.
     */
    public static String transIntBufToString(String radix, int buf_size, int[] tmp_buf,
            String str_delimiter) {
        String ret_str = "";
        int i;
        int tmp_val;
        char tmp_ch;

        if (buf_size < 0)
            buf_size = tmp_buf.length;

        for (i = 0; i < buf_size; i++) {
            if ((radix.equals("%d")) || (radix.equals("%02d")) ||
                    (radix.equals("%X")) || (radix.equals("%02X"))) {
                ret_str += String.format(radix, tmp_buf[i]);
            } else if (radix.equals("%c")) {
                // Characters outside A-Z, a-z, '-' and 0-9 print as a space.
                if (((tmp_buf[i] >= 65) && (tmp_buf[i] <= 90)) ||
                    ((tmp_buf[i] >= 97) && (tmp_buf[i] <= 122)) ||
                    (tmp_buf[i] == 45) ||
                    ((tmp_buf[i] >= 48) && (tmp_buf[i] <= 57))) {
                    tmp_ch = (char)tmp_buf[i];
                } else {
                    tmp_ch = (char)0x20;
                }
                ret_str += String.format(radix, tmp_ch);
            }
            ret_str += str_delimiter;
        }

        // Strips one trailing delimiter when the text is longer than it. A one-item list "5,"
        // becomes "5".
        if(str_delimiter.length() > 0) {
            tmp_val = ret_str.length() - str_delimiter.length();
            if(tmp_val > 0)
                ret_str = ret_str.substring(0, tmp_val);
        }
       return ret_str;
    }

    /**
     * With an empty delimiter, position i holds the suffix starting at i, and only its first
     * character is used. "AB-" therefore gives 65, 66, 45. Other delimiters go to String.split,
     * which treats them as regular expressions; "," and ":" match themselves.
     */
    public static int[] transStringToIntBuf(String radix, String dataStr, String str_delimiter) {
        int i;
        String[] strarray;
        int []ret_buf;

        if (str_delimiter.equals("")) {
            strarray = new String[dataStr.length()];
            for (i = 0; i < dataStr.length(); i++)
                strarray[i] = dataStr.substring(i);
        } else {
            strarray = dataStr.split(str_delimiter);
        }

        ret_buf = new int[strarray.length];
        for(i = 0; i < strarray.length; i++) {
            // An empty or non-numeric piece throws NumberFormatException, so "" with "," fails,
            // because split returns one empty string.
            if ((radix.equals("%d")) || (radix.equals("%02d"))) {
                ret_buf[i] = Integer.valueOf(strarray[i], 10);
            }
            else if ((radix.equals("%X")) || (radix.equals("%02X"))) {
                ret_buf[i] = Integer.valueOf(strarray[i], 16);
            }
            else if (radix.equals("%c")) {
                // The char is cast to a signed byte, so characters above 127 wrap: 233 becomes
                // -23.
                ret_buf[i] = (byte)strarray[i].charAt(0);
            }
        }
        return ret_buf;
    }

     /**
      * Returns the position of the first entry equal to tmp_val, or 0 when there is none, so an
      * unknown value reads the same as the first entry.
      */
     public static int GetUIBufferIndex(int tmp_val, int[] ui_buf) {
        int i;
        int ret_val;

        for(i = 0; i < ui_buf.length; i++) {
            if(tmp_val == ui_buf[i]) {
                break;
            }
        }

        if(i >= ui_buf.length) {
            ret_val = 0;
        }
        else {
            ret_val = i;
        }

        return ret_val;
    }

    public static void DelayMs(int ms) {
        try {
            // An interrupt is logged and swallowed, and the sleep ends early.
            TimeUnit.MILLISECONDS.sleep(ms);
        } catch(InterruptedException ie) {
            Log.i("AMLapi", "TvCustomerAPI: delay error!!");
            ie.printStackTrace();
        }
    }

    /**
     * Values above 128 trigger writing the panel default. Modes other than STANDARD and USER halve
     * the factor, so 100 becomes 50 for BRIGHT and stays 100 for STANDARD. The result goes to
     * "rw.dreampanel.factor".
     */
    public static void HandleDreampanelFactorProp() {
        String prop_key_str = new String("rw.dreampanel.factor");
        TvInit();
        Tv.Source_Input_Type souceInputType = tv_inst.GetSrcInputType();

        int tmp_val = SSMReadDreampanelFactor();
        if (tmp_val > 128) {
            setDefaultDreampanelFactor();
        }
        int factor_val = tmp_val / 2;
        int image_mode = tv_inst.GetPQMode(souceInputType);
        if (image_mode == Tv.Pq_Mode.PQ_MODE_STANDARD.toInt() ||
                image_mode == Tv.Pq_Mode.PQ_MODE_USER.toInt()) {
            factor_val = tmp_val;
        }
        Log.d("AMLapi", "good, tmp_val = " + tmp_val + "   factor_val = " + factor_val);
        tv_inst.MiscPropertySet(prop_key_str, String.valueOf(factor_val));
    }

    private static void setDefaultDreampanelFactor() {
        int tmp_val = 0;

        TvInit();
        // Panel type 2 gets 48 and every other panel type gets 0.
        if (2 == tv_inst.SSMReadPanelType()) {
            tmp_val = 48;
        }
        SSMSaveDreampanelFactor(tmp_val);
    }

    private static void setDefaultLocalimmingFlag() {
        TvInit();
        int temp_val = 0;
        int panelType = tv_inst.SSMReadPanelType();

        // Panel types 3 to 8 get 138, the same value as the 0x8a "on" byte of the factory
        // local-dimming switch.
        if (panelType >= 3 && panelType <= 8) {
            temp_val = 138;
        }
        SSMSaveLocalDimmingFlag(temp_val);
    }

    /**
     * Returns 0 without writing if tv_inst is still null after TvInit.
     */
    public static int setAutoUpgradeSwitch(boolean bOn) {
        TvInit();
        int ret_val = 0;
        if (tv_inst != null) {
            if (bOn == true) {
                //open usb auto upgrade
                if(!"h02ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) &&
                   !"h01ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))&&
                   !"h21ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))&&
                   !"h24ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))&&
                   !"h25ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))&&
                   !"h26ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))&&
                   !"h28ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))) {
                    ret_val = tv_inst.MiscPropertySet("ubootenv.var.usbboot", "1");
                } else {
                    ret_val = tv_inst.MiscPropertySet("ubootenv.var.bootfusb", "on");
                }
            } else {
                //close usb auto upgrade
                if(!"h02ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) &&
                   !"h01ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))&&
                   !"h21ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))&&
                   !"h24ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))&&
                   !"h25ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))&&
                   !"h26ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))&&
                   !"h28ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))) {
                    ret_val = tv_inst.MiscPropertySet("ubootenv.var.usbboot", "0");
                } else {
                    ret_val = tv_inst.MiscPropertySet("ubootenv.var.bootfusb", "off");
                }
            }
        }
        return ret_val;
    }

    public static String getAutoUpgradeSwitch() {
        // Reads the same property the setter writes for this product and reports "1" or "0".
        TvInit();
        String ret_str;
        if (!"h02ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) &&
            !"h01ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))&&
            !"h21ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))&&
            !"h24ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))&&
            !"h25ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))&&
            !"h26ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))&&
            !"h28ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))){
            if (tv_inst.MiscPropertyGet("ubootenv.var.usbboot", "").equals("1")) {
                ret_str = "1";
            } else {
                ret_str = "0";
            }
        } else {
            if (tv_inst.MiscPropertyGet("ubootenv.var.bootfusb", "").equals("on")) {
                ret_str = "1";
            } else {
                ret_str = "0";
            }
        }
        return ret_str;
    }

    private static void setMiscValues() {
        TvInit();
        // Copies each FAC backlight byte into the matching CUSTOMER slot. Only the standard value
        // is also applied to the current source.
        int tempBack = SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_BACKLIGHT_STANDARD.ordinal());
        tv_inst.SaveBacklight(tempBack, tv_inst.GetSrcInputType());
        SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_CUSTOMER_BACKLIGHT_STANDARD.ordinal(), tempBack);

        tempBack = SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_BACKLIGHT_DIM.ordinal());
        SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_CUSTOMER_BACKLIGHT_DIM.ordinal(), tempBack);

        tempBack = SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_BACKLIGHT_VIVID.ordinal());
        SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_CUSTOMER_BACKLIGHT_VIVID.ordinal(), tempBack);

        tempBack = SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_FAC_BACKLIGHT_USER.ordinal());
        SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_CUSTOMER_BACKLIGHT_USER.ordinal(), tempBack);

        SSMSaveFactorySingleKey(Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF.toInt());

        setAutoUpgradeSwitch(false);

        tv_inst.FactorySSMSaveSerialOnOffFlag(0);
        // Power-on source is set to REMEMBER, ordinal 0.
        tv_inst.SSMSavePowerOnOffChannel(AML_BOOT_SOURCE_VALUE.REMEMBER.ordinal());

        // Local dimming turns on with dream panel off only when both the flag and its default hold
        // 138. Otherwise dream panel goes to SCENE with local dimming off.
        if ((SSMReadLocalDimmingFlag() == 138) &&
            (SSMReadLocaldimmingDefValue() == 138)) {
            tv_inst.SetDreamPanel(Tv.dream_panel_mode.DREAM_PANEL_OFF);
            tv_inst.SetLocalDimingOnoff(1);
        } else {
            tv_inst.SetDreamPanel(Tv.dream_panel_mode.DREAM_PANEL_SCENE);
            tv_inst.SetLocalDimingOnoff(0);
        }
        // Adb, serial console and the default-HDCP-key flag are switched off, both as properties
        // and in SSM.
        tv_inst.SSMSaveUsingDefaultHDCPKeyFlag(Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF.toInt());
        tv_inst.MiscPropertySet("persist.service.adb.enable", "0");
        tv_inst.SSMSaveAdbSwitchStatus(0);;
        tv_inst.MiscPropertySet("ubootenv.var.console_debug", "off");
        tv_inst.SSMSaveSerialCmdSwitchStatus(0);
        //clear stb source key in factory reset.
        SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_CUSTOMER_STB_SOURCE_KEY_OFFSET.ordinal(), 0);
        //restore boot option
        SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_BOOT_OPTION.ordinal(), 0);
    }

    private static void GetSystemVolume() {
        if (mContext != null) {
            AudioManager mAudioManager = (AudioManager )mContext.getSystemService(Context.AUDIO_SERVICE);
            int maxVolume=mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume=mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC); //get current
        }
    }

    /**
     * Case-sensitive match against the nine names; anything else, including " AV1" with a space,
     * gives TV.
     */
    private static Tv.SrcInput TransTvSrcInput(String src_input_str) {
        Tv.SrcInput src_input_type = Tv.SrcInput.TV;
        if (src_input_str.equals("TV")) {
            src_input_type = Tv.SrcInput.TV;
        } else if (src_input_str.equals("DTV")) {
            src_input_type = Tv.SrcInput.DTV;
        } else if (src_input_str.equals("AV1")) {
            src_input_type = Tv.SrcInput.AV1;
        } else if (src_input_str.equals("AV2")) {
            src_input_type = Tv.SrcInput.AV2;
        } else if (src_input_str.equals("YPBPR1")) {
            src_input_type = Tv.SrcInput.YPBPR1;
        } else if (src_input_str.equals("HDMI1")) {
            src_input_type = Tv.SrcInput.HDMI1;
        } else if (src_input_str.equals("HDMI2")) {
            src_input_type = Tv.SrcInput.HDMI2;
        } else if (src_input_str.equals("HDMI3")) {
            src_input_type = Tv.SrcInput.HDMI3;
        } else if (src_input_str.equals("VGA")) {
            src_input_type = Tv.SrcInput.VGA;
        }
        return src_input_type;
    }

    /**
     * Built once and cached. When "misc.srcinputbuf.cfg" is unset, the nine defaults are copied;
     * otherwise the comma list is translated. With "DTV,HDMI1", source-select index 1 picks HDMI1.
     */
    private static Tv.SrcInput[] GetSrcInputBuffer() {
        int i;
        String tmp_str;

        TvInit();
        if ((src_input_buf == null) ||
            (src_input_buf.length == 0)) {
            tmp_str = tv_inst.MiscConfigGet("misc.srcinputbuf.cfg", "null");
            if (tmp_str.equals("null")) {
                if (src_input_def_buf.length > 0) {
                    src_input_buf = new Tv.SrcInput[src_input_def_buf.length];
                    for (i = 0; i < src_input_def_buf.length; i++)
                        src_input_buf[i] = src_input_def_buf[i];
                }
            } else {
                String[] strarray = tmp_str.split(",");
                if (strarray.length > 0) {
                    src_input_buf = new Tv.SrcInput[strarray.length];
                    for (i = 0; i < strarray.length; i++) {
                        src_input_buf[i] = TransTvSrcInput(strarray[i]);
                    }
                }
            }
        }

        return src_input_buf;
    }

    /**
     * Cached toInt values of the source list, so getLastSelectedSource can map a saved source type
     * back to its UI index.
     */
    private static int[] GetSrcInputIndexBuffer() {
        int i;
        Tv.SrcInput[] tmpSrcInputBuf;

        if ((src_input_ind_buf == null) ||
            (src_input_ind_buf.length == 0)) {
            tmpSrcInputBuf = GetSrcInputBuffer();
            if ((tmpSrcInputBuf == null) || (tmpSrcInputBuf.length == 0)) {
                if (src_input_def_ind_buf.length > 0) {
                    src_input_ind_buf = new int[src_input_def_ind_buf.length];
                    for (i = 0; i < src_input_def_ind_buf.length; i++)
                        src_input_ind_buf[i] = src_input_def_ind_buf[i];
                }
            } else {
                src_input_ind_buf = new int[tmpSrcInputBuf.length];
                for (i = 0; i < tmpSrcInputBuf.length; i++) {
                    src_input_ind_buf[i] = tmpSrcInputBuf[i].toInt();
                }
            }
        }

        return src_input_ind_buf;
    }

    /**
     * Element 0 is "port_reverse" and element 1 is "jeida" when the property contains those texts,
     * otherwise "". The LVDS branches rebuild the property from these two parts.
     */
    private static String[] getLvdsStatus() {
        String[] lvdsStatus = { "", "" };
        TvInit();
        String tempStr = tv_inst.MiscPropertyGet("ubootenv.var.lvds", "");
        if (tempStr.contains("port_reverse"))
            lvdsStatus[0] = "port_reverse";
        if (tempStr.contains("jeida"))
            lvdsStatus[1] = "jeida";
        return lvdsStatus;
    }

    /**
     * Maps the saved last source type to its position in the source list. A type missing from the
     * list gives "0".
     */
    private static String getLastSelectedSource() {
        int[] tmp_buf;
        int ret_val;
        String ret_str = "0";

        TvInit();

        tmp_buf = GetSrcInputIndexBuffer();
        if ((tmp_buf != null) && (tmp_buf.length > 0)) {
            ret_val = GetUIBufferIndex(tv_inst.SSMReadLastSelectSourceType(), tmp_buf);
            ret_str = String.valueOf(ret_val);
        } else {
            Log.e("AMLapi", "TvCustomerAPI: source input buf index is overflow.");
        }
        return ret_str;

    }

    /**
     * Opens a new socket for each command and blocks on read until one reply byte arrives; read
     * returns -1 if the peer closes first. The text is sent in the platform default charset, and
     * failures are only logged.
     */
    private static void SetDTVCmd(String msg){
        mSocket = new LocalSocket();
        mLocalSocketAddr = new LocalSocketAddress("/dev/socket/datv_sock",LocalSocketAddress.Namespace.FILESYSTEM);
        try{
            mSocket.connect(mLocalSocketAddr);
            mSocket.setSendBufferSize(msg.length());
            OutputStream out = mSocket.getOutputStream();
            out.write(msg.getBytes());

            //receive data
            InputStream in = mSocket.getInputStream();
            int ret = in.read();
            Log.i("AMLapi","socket_serverread from SKHDI = "+ ret);
            out.close();
            in.close();
            mSocket.close();
        }catch(IOException e){
            Log.i("AMLapi","socket_serverset /dev/socket/datv_sock fail!!");
            try {
                mSocket.close();
            } catch (IOException e2) {
            }
        }
    }

    private static void SetDtv3Dmode(dtv_2d3d_mode mode){
        // Sends the ordinal, for example "set3dmode,4" for SK_3D_MODE_BT.
        String tempMode= "set3dmode,"+ mode.ordinal();
        SetDTVCmd(tempMode);
    }

    public static String getCurrentInstantId() {
        // Identity strings for logs; "NULL" when the object has not been created.
        return (tv_inst == null ? "NULL" : tv_inst.toString());
    }

    public static String getCurrentListenerId() {
        return (mMsgListener == null ? "NULL" : mMsgListener.toString());
    }

    public static boolean isK1Y() {
        // True for products h24ref, h25ref, h26ref or h28ref with a panel type from 14 to 20.
        // tv_inst must already exist, as it does when setConfig calls this.
        return ("h24ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")) ||
               ("h25ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))) ||
               ("h26ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))) ||
               ("h28ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")))) &&
               ((tv_inst.SSMReadPanelType() == 14 ||
                tv_inst.SSMReadPanelType() == 15 ||
                tv_inst.SSMReadPanelType() == 16 ||
                tv_inst.SSMReadPanelType() == 17 ||
                tv_inst.SSMReadPanelType() == 18 ||
                tv_inst.SSMReadPanelType() == 19 ||
                tv_inst.SSMReadPanelType() == 20));
    }

    public static boolean isM6C() {
        // True for products h26ref and h28ref; tv_inst must already exist.
        return ("h26ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))) ||
               ("h28ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")));
    }

    private enum dtv_display_mode {
             ASPECT_RATIO_AUTO,
             ASPECT_RATIO_16TO9,
             ASPECT_RATIO_4TO3,
             NB_OF_ASPECT_RATIO
    };

    /**
     * The ordinals are the numbers stored. setMiscValues saves REMEMBER as 0.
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
        PC,
        APK;
    };

    /**
     * Layout for product "e06ref". Unlike CUSTOM_DATA_INFO, the local-dimming flag is 9, the
     * compensation switch and value are 7 and 8, and BOOT_OPTION is 24 with no STB source key.
     * Only the local-dimming and compensation helpers select this layout.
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

        //adc customer data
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
        CC_BOOT_OPTION,
    };

    /**
     * The ordinal of each constant is its byte offset in the customer area, 0 to 25. Adding or
     * moving a constant shifts every later offset.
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
        //adc customer data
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
        CC_BOOT_OPTION,
    };
}
