package android.amlogic;

import android.content.Context;
import android.media.AudioManager;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.util.Log;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TvCustomerAPI
{
    private static Context mContext = null;
    private static Tv tv_inst = null;
    private static MessgeListener mMsgListener = null;

    private static Tv.SrcInput[] src_input_buf = null;
    private static int[] src_input_ind_buf = null;
    /*
     *  SKHDI socket parameters
     **/
    private static LocalSocket mSocket = null;
    private static LocalSocketAddress  mLocalSocketAddr = null;

    public static void HandleDreampanelFactorProp() {
        String prop_key_str = new String("rw.dreampanel.factor");
        TvInit();
        Tv.Source_Input_Type souceInputType = tv_inst.GetSrcInputType();

        int tmp_val = SSMReadDreampanelFactor();
        // A stored value above 128 rewrites the saved factor with the panel default. The rest of
        // this call still uses the value read here.
        if (tmp_val > 128) {
            setDefaultDreampanelFactor();
        }
        // The factor is halved with integer division, so a stored 49 gives 24. Only the standard
        // and user picture modes publish the stored value unchanged.
        int factor_val = (int)(tmp_val / 2);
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
        // Only panel type 2 gets 48, and every other type stores 0.
        if (2 == tv_inst.SSMReadPanelType()) {
            tmp_val = 48;
        }
        SSMSaveDreampanelFactor(tmp_val);
    }

    private static void setDefaultLocalimmingFlag() {
        TvInit();
        int temp_val = 0;
        int panelType = tv_inst.SSMReadPanelType();

        // The range 3 to 8 is inclusive, and every other type stores 0.
        if (panelType >= 3 && panelType <= 8) {
            temp_val = 138;
        }
        SSMSaveLocalDimmingFlag(temp_val);
    }

    /**
     * The listed products keep this switch in ubootenv.var.bootfusb as on/off, and all others use
     * ubootenv.var.usbboot as 1/0. If tv_inst is still null, nothing is written and 0 is returned.
     */
    private static int setAutoUpgradeSwitch(boolean bOn) {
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

    /**
     * Both storage schemes are normalised to "1" or "0". Anything other than exactly "1" or "on",
     * including an unset empty value, reads as "0". The product list must match the one in
     * setAutoUpgradeSwitch.
     */
    private static String getAutoUpgradeSwitch() {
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

    /**
     * Each factory backlight byte is copied into the matching customer slot. The standard value is
     * also saved for the current source.
     */
    private static void setMiscValues() {
        TvInit();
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
        // The boot source is stored as an ordinal, so REMEMBER is saved as 0.
        tv_inst.SSMSavePowerOnOffChannel(AML_BOOT_SOURCE_VALUE.REMEMBER.ordinal());

        // Local dimming is switched on and dream panel off only when both the flag and its default
        // byte hold 138, the value setDefaultLocalimmingFlag writes for panel types 3 to 8.
        if ((SSMReadLocalDimmingFlag() == 138) &&
            (SSMReadLocaldimmingDefValue() == 138)) {
            tv_inst.SetDreamPanel(Tv.dream_panel_mode.DREAM_PANEL_OFF);
            tv_inst.SetLocalDimingOnoff(1);
        } else {
            tv_inst.SetDreamPanel(Tv.dream_panel_mode.DREAM_PANEL_SCENE);
            tv_inst.SetLocalDimingOnoff(0);
        }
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
     * Matching is exact and case-sensitive, and any unmatched string falls back to TV. For
     * example, "HDMI1, HDMI2" split on commas gives " HDMI2" with a leading space, which maps to
     * TV.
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
     * The list is built once and cached. It is rebuilt only while the cache is null or empty. The
     * config value "null" selects the default table, and otherwise "TV,DTV,HDMI1" gives three
     * entries. An empty config string still yields one entry, TV.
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
     * The indices are derived from the source list through toInt and cached separately. The
     * default index table is used only when no source list exists.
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
     * Slot 0 holds "port_reverse" and slot 1 holds "jeida", each set only if the substring appears
     * in ubootenv.var.lvds. Otherwise the slot stays "".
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
     * "0" is returned when no index list is available.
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
     * Each call opens a new socket and replaces the static socket fields. The send buffer is sized
     * by character count, which equals the byte count only for single-byte text. The reply is a
     * single byte, or -1 at end of stream, and it is only logged. The read blocks until the peer
     * answers or closes the socket.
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
        }
    }

    /**
     * The command text is the enum ordinal, so SK_3D_MODE_LR is sent as "set3dmode,3". Reordering
     * dtv_2d3d_mode changes what the peer receives.
     */
    private static void SetDtv3Dmode(dtv_2d3d_mode mode){
        String tempMode= "set3dmode,"+ mode.ordinal();
        SetDTVCmd(tempMode);
    }

    /**
     * "NULL" is returned until tv_inst has been created.
     */
    public static String getCurrentInstantId() {
        return (tv_inst == null ? "NULL" : tv_inst.toString());
    }

    public static String getCurrentListenerId() {
        return (mMsgListener == null ? "NULL" : mMsgListener.toString());
    }

    /**
     * Both a product name from the list and a panel type from 14 to 20 inclusive are required.
     * Unlike most methods here, it does not call TvInit, so tv_inst must already be set.
     */
    public static boolean isK1Y() {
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
    /**
     * There is no panel type check, and both names are also accepted by isK1Y.
     */
    public static boolean isM6C() {
        return ("h26ref".equals(tv_inst.MiscPropertyGet("ro.product.name", ""))) ||
               ("h28ref".equals(tv_inst.MiscPropertyGet("ro.product.name", "")));
    }

    private static enum CC_PANEL_TYPE {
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
    };
    private enum dtv_display_mode {
             ASPECT_RATIO_AUTO,
             ASPECT_RATIO_16TO9,
             ASPECT_RATIO_4TO3,
             NB_OF_ASPECT_RATIO
    };
    private enum dtv_2d3d_mode {
            SK_3D_DISABLE,
            SK_3D_ENABLE,//2d to 3d
            SK_3D_MODE_2D_TO_3D,
            SK_3D_MODE_LR,
            SK_3D_MODE_BT,
            SK_3D_MODE_OFF_LR_SWITCH,
            SK_3D_MODE_ON_LR_SWITCH,
            SK_3D_MODE_FIELD_DEPTH,
            SK_3D_MODE_OFF_3D_TO_2D,
            SK_3D_MODE_L_3D_TO_2D,
            SK_3D_MODE_R_3D_TO_2D,
            SK_3D_MODE_OFF_LR_SWITCH_BT,
            SK_3D_MODE_ON_LR_SWITCH_BT,
            SK_3D_MODE_OFF_3D_TO_2D_BT,
            SK_3D_MODE_L_3D_TO_2D_BT,
            SK_3D_MODE_R_3D_TO_2D_BT,
            SK_3D_MODE_MAX;
    };
    /**
     * Ordinals are persisted, so reordering these constants changes the meaning of saved values.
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
     * The ordinal of each constant is the offset used for the one-byte customer data reads and
     * writes. Inserting or reordering constants moves every later slot onto different stored
     * bytes. CUSTOM_DATA_INFO_8A07 orders the same names differently and has no STB source key
     * entry, so ordinals from the two enums are not interchangeable.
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
