package android.amlogic;

import android.content.Context;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.util.Log;
import java.util.Timer;
import java.util.TimerTask;

public class TvCustomerAPI {
	
	private static final String TAG = "AMLapi";
	/**
	 * Each log line is written under TAG with this prefix in front.
	 */
	private static final String API_DBG_TAG = "TvCustomerAPI: ";

    private static final String mDtvSocketPath = "/dev/socket/datv_sock";
	/**
	 * These statics are shared by every caller in the process; setContext overwrites mContext for
	 * all of them.
	 */
	private static Context mContext = null;
	private static Tv tv_inst = null;
	private static MessgeListener mMsgListener = null;
	
    /**
     * Public and mutable, so any caller can change it; it starts switched off.
     */
    public static Tv.CC_COM_SWITCH_STATUS mSoundSeperate = Tv.CC_COM_SWITCH_STATUS.CC_SWITCH_OFF;
	//===========add aml start===========
    private static String mLocalDimmingDemo = "0";
    /**
     * Kept as text, like mLocalDimmingDemo above, with "0" as its starting value.
     */
    private static String mBaseColorDemoMode = "0";
    /**
     * All three start at -1, which is never a valid array index, until they are assigned.
     */
    private static int mCustomerDataStart = -1;
    private static int mCustomerDataLen = -1;
    private static int mCustomerDataEnd = -1;
    private static int m_dtv_3d_mode = 0;
    private static int m_dtv_3dto2d_mode = 0;
    public static final String CC_INT_STRING_DELIMITER = ",";
    public static final String CC_MAC_DELIMITER_EN = ":";
    /**
     * Fifteen slots, all zero at start.
     */
    private static int sta339_biquad_buff[] = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    
    // for iw7023 2d to 3d brightness adjust
	static int iw7023_3dbrightness=819;
	static int iw7023_2dbrightness=1024;
    
    public static final String CC_RADIX_10_00 = "%d";
    /**
     * With String.format, 10 gives "A" here and "0A" with CC_RADIX_16_02; CC_RADIX_10_02 turns 5
     * into "05".
     */
    public static final String CC_RADIX_16_00 = "%X";
    public static final String CC_RADIX_CH_00 = "%c";
    public static final String CC_RADIX_10_02 = "%02d";
    public static final String CC_RADIX_16_02 = "%02X";
    /**
     * This is the four-letter text "null", not a null reference.
     */
    public static final String NULL_STR = "null";

    public static final int CC_BAR_CODE_LEN = 32;
    public static final int CC_E2PROM_DATE_LEN = 10;
    public static final int CC_EQ_BAND_COUNT = 6;
    public static final int CC_MAC_ADDR_LEN = 6;
    /**
     * These panel codes run 0 to 8 and overlap numerically with CC_PANEL_TYPE (0 to 4), so an int
     * such as 3 names a different panel depending on which set it is read against.
     */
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
	 * The scale window and its offsets all start at 0.
	 */
	private static int SCALE_WIN_X = 0;
	private static int SCALE_WIN_Y = 0;
	private static int SCALE_WIN_WIDTH = 0;
	private static int SCALE_WIN_HEIGHT = 0;
	private static int X_OFFSET = 0;
	private static int Y_OFFSET = 0;
	private static int WIDTH_OFFSET = 0;
	private static int HEIGHT_OFFSET = 0;
	/**
	 * Both start null.
	 */
	private static Timer timer = null;
	private static TimerTask mTimerTask = null;
	private static int gHandledChildLockFlag = 0;
	/**
	 * Starts at -1, which is never a valid channel-list index.
	 */
	private static int mTvChannelEditFirstNo = -1;
    //===========add aml end===========

    public static void   setContext(Context context){
    	mContext = context;
    	// Only one MessgeListener is ever created; later calls reuse it and just hand it the new
    	// context.
    	if(mMsgListener == null){
    		mMsgListener = new MessgeListener();
    	}
    	mMsgListener.setContext(context);
    	Log.i(TAG, API_DBG_TAG + "setContext: context is = " + context);
    }

    /**
     * Runs TvInit on every call before reading tv_inst, so the caller gets whatever tv_inst holds
     * after that call; tv_inst starts as null.
     */
    public static Tv getTvInst(){
    	TvInit();
    	return tv_inst;
    }
    
    /**
     * Each code equals the constant's position in declaration order, and
     * factory_panel_type_ind_buf copies these codes, so inserting a constant mid-list shifts both.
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
     * Holds the toInt() codes of soundmode_buf in the same order and length (5), so position i in
     * one list names the same mode as position i in the other; reordering one without the other
     * breaks that pairing.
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
     * Same order and length (3) as video_std_buf.
     */
    private static int[] video_std_ind_buf = {
    	Tv.CC_ATV_VIDEO_STANDARD.CC_ATV_VIDEO_STD_AUTO.toInt(),
    	Tv.CC_ATV_VIDEO_STANDARD.CC_ATV_VIDEO_STD_PAL.toInt(),
    	Tv.CC_ATV_VIDEO_STANDARD.CC_ATV_VIDEO_STD_NTSC.toInt(),
    };
    
    private static Tv.CC_ATV_ADUIO_STANDARD[] audio_std_buf = {
    	Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_I,
    	Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_DK,
    	Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_BG,
    	Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_M,
    	Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_AUTO,
    };
    
    /**
     * Same order and length (5) as audio_std_buf.
     */
    private static int[] audio_std_ind_buf = {
    	Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_I.toInt(),
    	Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_DK.toInt(),
    	Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_BG.toInt(),
    	Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_M.toInt(),
    	Tv.CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_AUTO.toInt(),
    };
    
    private static Tv.CC_ATV_BAND_STANDARD[] band_std_buf = {
    	Tv.CC_ATV_BAND_STANDARD.CC_ATV_BAND_VHFL,
    	Tv.CC_ATV_BAND_STANDARD.CC_ATV_BAND_VHFH,
    	Tv.CC_ATV_BAND_STANDARD.CC_ATV_BAND_UHF,
    };
    
    /**
     * Same order and length (3) as band_std_buf.
     */
    private static int[] band_std_ind_buf = {
    	Tv.CC_ATV_BAND_STANDARD.CC_ATV_BAND_VHFL.toInt(),
    	Tv.CC_ATV_BAND_STANDARD.CC_ATV_BAND_VHFH.toInt(),
    	Tv.CC_ATV_BAND_STANDARD.CC_ATV_BAND_UHF.toInt(),
    };

    private static Tv.color_temperature[] colorTemperture_buf = {
    	Tv.color_temperature.COLOR_TEMP_WARM,
    	Tv.color_temperature.COLOR_TEMP_STANDARD,
    	Tv.color_temperature.COLOR_TEMP_COLD,
    };

    /**
     * Same order and length (3) as colorTemperture_buf.
     */
    private static int[] colorTemperture_ind_buf = {
    	Tv.color_temperature.COLOR_TEMP_WARM.toInt(),
    	Tv.color_temperature.COLOR_TEMP_STANDARD.toInt(),
    	Tv.color_temperature.COLOR_TEMP_COLD.toInt(),
    };        
    
    private static Tv.Reduce_Noise_Status[] noiseStatus_buf = {
    	Tv.Reduce_Noise_Status.REDUCE_NOISE_CLOSE,
    	Tv.Reduce_Noise_Status.REDUCE_NOISE_WEAK,
    	Tv.Reduce_Noise_Status.REDUCE_NOISE_MID,
    	Tv.Reduce_Noise_Status.REDUCE_NOISE_STRONG,
    	Tv.Reduce_Noise_Status.REDUCTION_MODE_AUTO,
    }; 

    /**
     * Same order and length (5) as noiseStatus_buf.
     */
    private static int[] noiseStatus_ind_buf = {
    	Tv.Reduce_Noise_Status.REDUCE_NOISE_CLOSE.toInt(),
    	Tv.Reduce_Noise_Status.REDUCE_NOISE_WEAK.toInt(),
    	Tv.Reduce_Noise_Status.REDUCE_NOISE_MID.toInt(),
    	Tv.Reduce_Noise_Status.REDUCE_NOISE_STRONG.toInt(),
    	Tv.Reduce_Noise_Status.REDUCTION_MODE_AUTO.toInt(), 
    };         
    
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
     * Same order and length (7) as disMode_buf.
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

   
    private static Tv.Pq_Mode[] imageMode_buf = {
    	Tv.Pq_Mode.PQ_MODE_STANDARD,
		Tv.Pq_Mode.PQ_MODE_BRIGHT,
		Tv.Pq_Mode.PQ_MODE_SOFTNESS,
		Tv.Pq_Mode.PQ_MODE_USER,
    }; 

    /**
     * Same order and length (4) as imageMode_buf.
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

    /**
     * Same order and length (3) as cvbs_std_buf.
     */
    private static int[] cvbs_std_ind_buf = {
    	Tv.tvin_color_system_e.COLOR_SYSTEM_AUTO.toInt(),
		Tv.tvin_color_system_e.COLOR_SYSTEM_PAL.toInt(),
		Tv.tvin_color_system_e.COLOR_SYSTEM_NTSC.toInt(), 
    };  
    


    private static Tv.Mode_3D[] Mode3d_buf = {
            Tv.Mode_3D.MODE_3D_CLOSE,
            Tv.Mode_3D.MODE_3D_AUTO,
            Tv.Mode_3D.MODE_3D_2D_TO_3D,
            Tv.Mode_3D.MODE_3D_LEFT_RIGHT,
            Tv.Mode_3D.MODE_3D_UP_DOWN,
        };

    /**
     * Same order and length (5) as Mode3d_buf.
     */
    private static int[] Mode3d_ind_buf = {
            Tv.Mode_3D.MODE_3D_CLOSE.toInt(),
            Tv.Mode_3D.MODE_3D_AUTO.toInt(),
            Tv.Mode_3D.MODE_3D_2D_TO_3D.toInt(),
            Tv.Mode_3D.MODE_3D_LEFT_RIGHT.toInt(),
            Tv.Mode_3D.MODE_3D_UP_DOWN.toInt(),
        };
    
    /**
     * Five entries, matching the count of Mode3d_buf; there is no int twin for this list.
     */
    private static Tv.Tvin_3d_Status[] status3d_buf ={
		Tv.Tvin_3d_Status.STATUS3D_DISABLE,
		Tv.Tvin_3d_Status.STATUS3D_AUTO,
		Tv.Tvin_3d_Status.STATUS3D_2D_TO_3D,
		Tv.Tvin_3d_Status.STATUS3D_LR,
		Tv.Tvin_3d_Status.STATUS3D_BT,
    };
	
	private static Tv.Mode_3D_2D[] mode3d_2d_buf={
		Tv.Mode_3D_2D.MODE_3D_2D_CLOSE,
		Tv.Mode_3D_2D.MODE_3D_2D_LEFT,
		Tv.Mode_3D_2D.MODE_3D_2D_RIGHT,
    };
	
    /**
     * Same order and length (3) as mode3d_2d_buf.
     */
    private static int[] mode3d_2d_ind_buf={
		Tv.Mode_3D_2D.MODE_3D_2D_CLOSE.toInt(),
		Tv.Mode_3D_2D.MODE_3D_2D_LEFT.toInt(),
		Tv.Mode_3D_2D.MODE_3D_2D_RIGHT.toInt(),
    };

    private static Tv.Base_Color_Mode[] base_color_mode_buf={
        Tv.Base_Color_Mode.COLOR_BASE_MODE_OFF,// VPP_COLOR_BASE_MODE_OFF
        Tv.Base_Color_Mode.COLOR_BASE_MODE_OPTIMIZE,// VPP_COLOR_BASE_MODE_OPTIMIZE
        Tv.Base_Color_Mode.COLOR_BASE_MODE_ENHANCE,//VPP_COLOR_BASE_MODE_ENHANCE
        Tv.Base_Color_Mode.COLOR_BASE_MODE_DEMO,//VPP_COLOR_BASE_MODE_DEMO
    };
    
    /**
     * Same order and length (4) as base_color_mode_buf.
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
	
    /**
     * Paired entry for entry with color_mode_demo_buf; both end with the MAX entry, so their
     * length of 11 counts it.
     */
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

    private static Tv.dream_panel_mode[] dreamPanelMode_buf = {
        Tv.dream_panel_mode.DREAM_PANEL_OFF,
        Tv.dream_panel_mode.DREAM_PANEL_LIGHT,
        Tv.dream_panel_mode.DREAM_PANEL_SCENE,
        Tv.dream_panel_mode.DREAM_PANEL_FULL,
    };

    /**
     * Same order and length (4) as dreamPanelMode_buf.
     */
    private static int[] dreamPanelMode_ind_buf={
        Tv.dream_panel_mode.DREAM_PANEL_OFF.toInt(),
        Tv.dream_panel_mode.DREAM_PANEL_LIGHT.toInt(),
        Tv.dream_panel_mode.DREAM_PANEL_SCENE.toInt(),
        Tv.dream_panel_mode.DREAM_PANEL_FULL.toInt(),
    };
    
    /**
     * No int twin exists for this list or the two factory lists after it; only the enum values are
     * kept.
     */
    private static Tv.TABLE_INDEX[] factory_table_index_buf={
		Tv.TABLE_INDEX.TABLE_INDEX_TV_PAL,
		Tv.TABLE_INDEX.TABLE_INDEX_AV_PAL,
		Tv.TABLE_INDEX.TABLE_INDEX_YPBPR,
		Tv.TABLE_INDEX.TABLE_INDEX_HDMI,
		Tv.TABLE_INDEX.TABLE_INDEX_VGA,
		Tv.TABLE_INDEX.TABLE_INDEX_MPEG, 
    };
    
    private static Tv.color_temperature[] factory_colorTemp_buf={
		Tv.color_temperature.COLOR_TEMP_WARM,
		Tv.color_temperature.COLOR_TEMP_STANDARD,
		Tv.color_temperature.COLOR_TEMP_COLD,
     
    };

    private static Tv.Pq_Mode[] factory_pqMode_buf={
		Tv.Pq_Mode.PQ_MODE_STANDARD,  
		Tv.Pq_Mode.PQ_MODE_BRIGHT,  
		Tv.Pq_Mode.PQ_MODE_SOFTNESS,  
		Tv.Pq_Mode.PQ_MODE_USER,   

	};

    private static Tv.TEST_PATTERN[] factory_testpattern_buf={
        Tv.TEST_PATTERN.TEST_PATTERN_NONE,
        Tv.TEST_PATTERN.TEST_PATTERN_RED,
        Tv.TEST_PATTERN.TEST_PATTERN_GREEN,
        Tv.TEST_PATTERN.TEST_PATTERN_BLUE,
        Tv.TEST_PATTERN.TEST_PATTERN_WHITE,
        Tv.TEST_PATTERN.TEST_PATTERN_BLACK,
  
    };
    
    /**
     * Same order and length (6) as factory_testpattern_buf.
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

    /**
     * Same order and length (5) as factory_panel_type_buf.
     */
    private static int[] factory_panel_type_ind_buf={
		CC_PANEL_TYPE.CC_PANEL_LG42E83.toInt(),	
		CC_PANEL_TYPE.CC_PANEL_LG47E83.toInt(),	
		CC_PANEL_TYPE.CC_PANEL_LG55E83.toInt(),	
		CC_PANEL_TYPE.CC_PANEL_LG42E85.toInt(),	
		CC_PANEL_TYPE.CC_PANEL_LG47E85.toInt(),	
    };
    
    /**
     * Length 6 matches CC_EQ_BAND_COUNT.
     */
    private static int[] eq_gain_buf={
    	0,0,0,0,0,0
    };
    
    /**
     * Length 6 matches CC_MAC_ADDR_LEN.
     */
    private static int[] mac_addr_buf={
    	0,0,0,0,0,0
    };
    
    /**
     * Length 10 matches CC_E2PROM_DATE_LEN.
     */
    private static int[] e2prom_date_buf={
    	0,0,0,0,0,0,0,0,0,0
    };
    
    /**
     * Length 32 matches CC_BAR_CODE_LEN.
     */
    private static int[] bar_code_buf={
    	0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0
    };

    /**
     * The second entry is the first plus ",jeida", using the same "," separator as
     * CC_INT_STRING_DELIMITER.
     */
    private static String[] lvds_mode_str_buf={
    	"port_reverse",
    	"port_reverse,jeida",
    };   
    
    /**
     * Both stay null here; nothing in this class opens a connection to mDtvSocketPath.
     */
    private static LocalSocket mSocket = null;
    private static LocalSocketAddress mLocalSocketAddr = null; 

    /**
     * Sends the fixed string "HOHO", which contains no "," delimiter, through
     * MessgeListener.ParseSignalFormat; any return value is dropped, so only the listener's own
     * side effects matter.
     */
    public static void cleanSigFormatStr(){
    	MessgeListener.ParseSignalFormat("HOHO", ",");
    }
    
}
