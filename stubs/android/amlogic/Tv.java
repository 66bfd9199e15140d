/*
 * Stand-in for android.amlogic.Tv, the TV chip's API (a device). It keeps state: what a Set/Save
 * call stores is what the matching Get/Read returns (per source where the chip keeps it per
 * source), the EEPROM is a byte array read and written by the SSM byte calls, properties and
 * configs are maps answered with the caller's default when unset, and the serial-command and
 * ADC-calibration listeners are held in public fields so a run can fire them.
 */
package android.amlogic;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Tv {
    public interface Ord { int ordinal(); default int toInt() { return ordinal(); } }

    public enum Base_Color_Mode implements Ord { COLOR_BASE_MODE_OFF, COLOR_BASE_MODE_OPTIMIZE, COLOR_BASE_MODE_ENHANCE, COLOR_BASE_MODE_DEMO }
    public enum CC_ATV_ADUIO_STANDARD implements Ord { CC_ATV_AUDIO_STD_DK, CC_ATV_AUDIO_STD_I, CC_ATV_AUDIO_STD_BG, CC_ATV_AUDIO_STD_M, CC_ATV_AUDIO_STD_AUTO }
    public enum CC_ATV_BAND_STANDARD implements Ord { CC_ATV_BAND_VHFL, CC_ATV_BAND_VHFH, CC_ATV_BAND_UHF }
    public enum CC_ATV_SEARCH_STATUS_INFO implements Ord { CC_ATV_SEARCH_STATUS_SEARCHING }
    public enum CC_ATV_SWITCH_STATUS implements Ord { CC_SWITCH_OFF, CC_SWITCH_ON }
    public enum CC_ATV_VIDEO_STANDARD implements Ord { CC_ATV_VIDEO_STD_AUTO, CC_ATV_VIDEO_STD_PAL, CC_ATV_VIDEO_STD_NTSC }
    public enum CC_AUDIO_MUTE_KEY_STATUS implements Ord { CC_MUTE_KEY_UP, CC_MUTE_KEY_DOWN }
    public enum CC_AUDIO_SWITCH_STATUS implements Ord { CC_SWITCH_OFF, CC_SWITCH_ON }
    public enum CC_COM_SWITCH_STATUS implements Ord { CC_SWITCH_OFF, CC_SWITCH_ON }
    public enum CC_SSM_BUS_STATUS implements Ord { CC_SSM_BUS_ON, CC_SSM_BUS_OFF }
    public enum Color_Mode implements Ord { VPP_COLOR_DEMO_MODE_ALLON, VPP_COLOR_DEMO_MODE_YOFF, VPP_COLOR_DEMO_MODE_COFF, VPP_COLOR_DEMO_MODE_GOFF, VPP_COLOR_DEMO_MODE_MOFF, VPP_COLOR_DEMO_MODE_ROFF, VPP_COLOR_DEMO_MODE_BOFF, VPP_COLOR_DEMO_MODE_RGBOF, VPP_COLOR_DEMO_MODE_YMCOFF, VPP_COLOR_DEMO_MODE_ALLOFF, VPP_COLOR_DEMO_MODE_MAX }
    public enum Dis_Mode implements Ord { DISPLAY_MODE_169, DISPLAY_MODE_MODE43, DISPLAY_MODE_MOVIE, DISPLAY_MODE_CAPTION, DISPLAY_MODE_FULL, DISPLAY_MODE_PERSON, DISPLAY_MODE_NORMAL }
    public enum Mode_3D implements Ord { MODE_3D_CLOSE, MODE_3D_AUTO, MODE_3D_2D_TO_3D, MODE_3D_LEFT_RIGHT, MODE_3D_UP_DOWN }
    public enum Mode_3D_2D implements Ord { MODE_3D_2D_CLOSE, MODE_3D_2D_LEFT, MODE_3D_2D_RIGHT }
    public enum Pq_Mode implements Ord { PQ_MODE_STANDARD, PQ_MODE_BRIGHT, PQ_MODE_SOFTNESS, PQ_MODE_USER }
    public enum Reduce_Noise_Status implements Ord { REDUCE_NOISE_CLOSE, REDUCE_NOISE_WEAK, REDUCE_NOISE_MID, REDUCE_NOISE_STRONG, REDUCTION_MODE_AUTO }
    public enum Sound_Mode implements Ord { SOUND_MODE_STD, SOUND_MODE_MUSIC, SOUND_MODE_NEWS, SOUND_MODE_THEATER, SOUND_MODE_USER }
    public enum Source_Input_Type implements Ord { SOURCE_TYPE_TV, SOURCE_TYPE_AV, SOURCE_TYPE_COMPONENT, SOURCE_TYPE_HDMI, SOURCE_TYPE_VGA, SOURCE_TYPE_MPEG, SOURCE_TYPE_DTV }
    public enum SrcInput implements Ord {
        TV(Source_Input_Type.SOURCE_TYPE_TV), DTV(Source_Input_Type.SOURCE_TYPE_DTV), AV1(Source_Input_Type.SOURCE_TYPE_AV),
        AV2(Source_Input_Type.SOURCE_TYPE_AV), YPBPR1(Source_Input_Type.SOURCE_TYPE_COMPONENT), HDMI1(Source_Input_Type.SOURCE_TYPE_HDMI),
        HDMI2(Source_Input_Type.SOURCE_TYPE_HDMI), HDMI3(Source_Input_Type.SOURCE_TYPE_HDMI), VGA(Source_Input_Type.SOURCE_TYPE_VGA);
        final Source_Input_Type type;
        SrcInput(Source_Input_Type type) { this.type = type; }
    }
    public enum TABLE_INDEX implements Ord { TABLE_INDEX_TV_PAL, TABLE_INDEX_AV_PAL, TABLE_INDEX_YPBPR, TABLE_INDEX_HDMI, TABLE_INDEX_VGA, TABLE_INDEX_MPEG }
    public enum TEST_PATTERN implements Ord { TEST_PATTERN_NONE, TEST_PATTERN_RED, TEST_PATTERN_GREEN, TEST_PATTERN_BLUE, TEST_PATTERN_WHITE, TEST_PATTERN_BLACK }
    public enum Tvin_3d_Status implements Ord { STATUS3D_DISABLE, STATUS3D_AUTO, STATUS3D_2D_TO_3D, STATUS3D_LR, STATUS3D_BT }
    public enum color_temperature implements Ord { COLOR_TEMP_STANDARD, COLOR_TEMP_WARM, COLOR_TEMP_COLD }
    public enum dream_panel_mode implements Ord { DREAM_PANEL_OFF, DREAM_PANEL_LIGHT, DREAM_PANEL_SCENE, DREAM_PANEL_FULL }
    public enum tvin_color_system_e implements Ord { COLOR_SYSTEM_AUTO, COLOR_SYSTEM_PAL, COLOR_SYSTEM_NTSC }
    public enum tvin_sig_status_t implements Ord { TVIN_SIG_STATUS_NULL, TVIN_SIG_STATUS_NOSIG, TVIN_SIG_STATUS_UNSTABLE, TVIN_SIG_STATUS_NOTSUP, TVIN_SIG_STATUS_STABLE }
    public enum tvin_status_t implements Ord { TVIN_STATUS_NORMAL_START, TVIN_STATUS_PREVIEW_START }
    public enum tvin_trans_fmt implements Ord { TVIN_TFMT_2D }
    public enum tvin_vga_auto_adjust_status_t implements Ord { TV_VGA_AUTO_ADJUST_STATUS_START, TV_VGA_AUTO_ADJUST_STATUS_PROCESSING }
    public enum CmdMsg {
        LED_CODE_DISPLAY, MUTE_ON_OFF, POWER_ON_OFF, NETWORK_SETTING, ENTER_UPLAYER_KUKAI, SEARCH_UP_OR_DOWN, RESET_TO_SHIPOUT,
        RESET_TEST_SETTING, LISTEN_ONLY, KU_K_SETTING, FACTORY_MODE, AGING_MODE, EEPROM_BUS, SELECT_DVB_C_CHANNEL,
        SELECT_DVB_T_CHANNEL, SELECT_ATV_CHANNEL, SELECT_HDMI_SRC, SELECT_AV_SRC, SELECT_VGA_SRC, SELECT_YUV_SRC, SINGLE_KEY_MODE
    }

    public static class tvin_info_t { public tvin_sig_status_t status = tvin_sig_status_t.TVIN_SIG_STATUS_NOSIG; public int fmt; }
    public static class tvin_cutwin_t { public int hs, he, vs, ve; }

    public interface SerialCmdListener { void onSerialCmdProcess(CmdMsg msg, int data); }
    public interface AdcCalibrationListener { void onAdcCalibrationChange(int status); }

    /** Held so a run can fire them, as the chip does on a serial command or a finished ADC calibration. */
    public SerialCmdListener serialCmdListener;
    public AdcCalibrationListener adcCalibrationListener;
    /** The input signal the chip currently sees; a run sets it to feed a signal. */
    public tvin_info_t signal = new tvin_info_t();
    /** 4 KiB EEPROM; the customer data region is its last 256 bytes. */
    public final byte[] eeprom = new byte[4096];
    private static final int CUSTOMER_DATA_START = 3840, CUSTOMER_DATA_LEN = 256;
    /** Neither started nor searching. */
    private static final int NONE = -1;
    private final Map<String, Integer> v = new HashMap<>();
    private final Map<String, int[]> arrays = new HashMap<>();
    private final Map<String, String> props = new HashMap<>(), configs = new HashMap<>();

    private int put(String k, int x) { v.put(k, x); return 0; }
    private int get(String k, int def) { return v.getOrDefault(k, def); }
    private int reset(String prefix) { v.keySet().removeIf(k -> k.startsWith(prefix)); return 0; }
    private int save(String k, int[] buf) { arrays.put(k, buf.clone()); return 0; }
    private int read(String k, int[] buf) {
        int[] a = arrays.getOrDefault(k, new int[0]);
        Arrays.fill(buf, 0);
        System.arraycopy(a, 0, buf, 0, Math.min(a.length, buf.length));
        return 0;
    }
    private static String src(Source_Input_Type s) { return "." + s.toInt(); }

    public void SetSerialCmdListener(SerialCmdListener l) { serialCmdListener = l; }
    public void SetAdcCalibrationListener(AdcCalibrationListener l) { adcCalibrationListener = l; }

    // TV and source
    public int StartTv(int status) { return put("tv.status", status); }
    public int StopTv() { return put("tv.status", NONE); }
    public int GetTvStatus() { return get("tv.status", NONE); }
    public int SetSourceInput(SrcInput s) { return put("tv.src", s.toInt()); }
    public Source_Input_Type GetSrcInputType() { return SrcInput.values()[get("tv.src", 0)].type; }
    public int SSMSaveLastSelectSourceType(int s) { return put("tv.src", s); }
    public int SSMReadLastSelectSourceType() { return get("tv.src", 0); }
    public tvin_info_t GetCurrentSignalInfo() { return signal; }

    // picture, per source; SetVppParamDefault brings all of it back to the defaults
    public int SetBrightness(int x, Source_Input_Type s) { return put("vpp.bri" + src(s), x); }
    public int GetBrightness(Source_Input_Type s) { return get("vpp.bri" + src(s), 50); }
    public int SetContrast(int x, Source_Input_Type s) { return put("vpp.con" + src(s), x); }
    public int GetContrast(Source_Input_Type s) { return get("vpp.con" + src(s), 50); }
    public int SetSatuation(int x, Source_Input_Type s, int fmt) { return put("vpp.sat" + src(s), x); }
    public int GetSatuation(Source_Input_Type s) { return get("vpp.sat" + src(s), 50); }
    public int SetHue(int x, Source_Input_Type s, int fmt) { return put("vpp.hue" + src(s), x); }
    public int GetHue(Source_Input_Type s) { return get("vpp.hue" + src(s), 50); }
    public int SetSharpness(int x, Source_Input_Type s, int enable, int status3d) { return put("vpp.sha" + src(s), x); }
    public int GetSharpness(Source_Input_Type s) { return get("vpp.sha" + src(s), 50); }
    public int SetColorTemperature(color_temperature c, Source_Input_Type s) { return put("vpp.ct" + src(s), c.toInt()); }
    public int GetColorTemperature(Source_Input_Type s) { return get("vpp.ct" + src(s), color_temperature.COLOR_TEMP_STANDARD.toInt()); }
    public int SetNoiseReductionMode(Reduce_Noise_Status n, Source_Input_Type s) { return put("vpp.nr" + src(s), n.toInt()); }
    public int GetNoiseReductionMode(Source_Input_Type s) { return get("vpp.nr" + src(s), Reduce_Noise_Status.REDUCE_NOISE_MID.toInt()); }
    public int SetDisplayMode(Dis_Mode d, Source_Input_Type s, int fmt) { return put("vpp.dis" + src(s), d.toInt()); }
    public int GetDisplayMode(Source_Input_Type s) { return get("vpp.dis" + src(s), Dis_Mode.DISPLAY_MODE_169.toInt()); }
    public int SetPQMode(Pq_Mode m, Source_Input_Type s) { return put("vpp.PQMode" + src(s), m.toInt()); }
    public int GetPQMode(Source_Input_Type s) { return get("vpp.PQMode" + src(s), Pq_Mode.PQ_MODE_STANDARD.toInt()); }
    public int SaveBacklight(int x, Source_Input_Type s) { return put("vpp.bl" + src(s), x); }
    public int GetBacklight(Source_Input_Type s) { return get("vpp.bl" + src(s), 100); }
    public int SoftSetBacklight(int x) { return put("vpp.softbl", x); }
    public int SetBaseColorMode(Base_Color_Mode m) { return put("vpp.base", m.toInt()); }
    public int GetBaseColorMode() { return get("vpp.base", Base_Color_Mode.COLOR_BASE_MODE_OPTIMIZE.toInt()); }
    public int SetColorDemoMode(Color_Mode m) { return put("vpp.demo", m.toInt()); }
    public int SetDreamPanel(dream_panel_mode m) { return put("vpp.dream", m.toInt()); }
    public int GetDreamPanel() { return get("vpp.dream", dream_panel_mode.DREAM_PANEL_SCENE.toInt()); }
    public int DreamPanelSetDemoFlag(int x) { return put("vpp.dreamdemo", x); }
    public int DreamPanelGetDemoFlag() { return get("vpp.dreamdemo", 0); }
    public int SetLocalDimingOnoff(int x) { return put("vpp.ld", x); }
    public int SSMReadLocalDimingStatus() { return get("vpp.ld", 0); }
    public int SetLocalDimingDemoOnoff(int x) { return put("vpp.lddemo", x); }
    public int SetVppParamDefault() { return reset("vpp."); }

    // input: colour system, 3D, VGA timing
    public int SetCVBSStd(tvin_color_system_e c) { return put("tvin.cvbs", c.toInt()); }
    public int GetCVBSStd() { return get("tvin.cvbs", tvin_color_system_e.COLOR_SYSTEM_AUTO.toInt()); }
    public int ATVGetRealVideoStandard() { return GetCVBSStd(); }
    public int Set3DMode(Mode_3D m, Tvin_3d_Status s) { return put("tvin.3d", m.toInt()); }
    public int Get3DMode() { return get("tvin.3d", Mode_3D.MODE_3D_CLOSE.toInt()); }
    public int Set3DDepth(int x) { return put("tvin.3ddepth", x); }
    public int Get3DDepth() { return get("tvin.3ddepth", 0); }
    public int Set3DLRSwith(int x, Tvin_3d_Status s) { return put("tvin.3dlr", x); }
    public int Get3DLRSwith() { return get("tvin.3dlr", 0); }
    public int Set3DTo2DMode(Mode_3D_2D m, Tvin_3d_Status s) { return put("tvin.3dto2d", m.toInt()); }
    public int Get3DTo2DMode() { return get("tvin.3dto2d", Mode_3D_2D.MODE_3D_2D_CLOSE.toInt()); }
    public int SetTvinParamDefault() { return reset("tvin."); }
    public int SetVGAHPos(int x, int fmt) { return put("vga.h." + fmt, x); }
    public int GetVGAHPos(int fmt) { return get("vga.h." + fmt, 0); }
    public int SetVGAVPos(int x, int fmt) { return put("vga.v." + fmt, x); }
    public int GetVGAVPos(int fmt) { return get("vga.v." + fmt, 0); }
    public int SetVGAPhase(int x, int fmt) { return put("vga.phase." + fmt, x); }
    public int GetVGAPhase(int fmt) { return get("vga.phase." + fmt, 0); }
    public int SetVGAClock(int x, int fmt) { return put("vga.clock." + fmt, x); }
    public int GetVGAClock(int fmt) { return get("vga.clock." + fmt, 0); }
    /** Adjusts at once, so the status reads neither started nor in progress afterwards. */
    public int RunVGAAutoAdjust() { return put("vgaadj", NONE); }
    public int GetVGAAutoAdjustStatus() { return get("vgaadj", NONE); }
    public int SetVGAParamDefault() { return reset("vga."); }

    // audio: Set applies and Save keeps the same value, which the Get calls return
    public int SetAudioMasterVolume(int x) { return put("aud.vol", x); }
    public int SaveCurAudioMasterVolume(int x) { return put("aud.vol", x); }
    public int GetCurAudioMasterVolume() { return get("aud.vol", 20); }
    public int SetAudioBalance(int x) { return put("aud.bal", x); }
    public int SaveCurAudioBalance(int x) { return put("aud.bal", x); }
    public int GetCurAudioBalance() { return get("aud.bal", 50); }
    public int SetAudioSupperBassSwitch(int x) { return put("aud.sbsw", x); }
    public int SaveCurAudioSupperBassSwitch(int x) { return put("aud.sbsw", x); }
    public int GetCurAudioSupperBassSwitch() { return get("aud.sbsw", 0); }
    public int SetAudioSupperBassVolume(int x) { return put("aud.sbvol", x); }
    public int SaveCurAudioSupperBassVolume(int x) { return put("aud.sbvol", x); }
    public int GetCurAudioSupperBassVolume() { return get("aud.sbvol", 50); }
    public int SetAudioBassVolume(int x) { return put("aud.bass", x); }
    public int SaveCurAudioBassVolume(int x) { return put("aud.bass", x); }
    public int GetAudioBassVolume() { return get("aud.bass", 50); }
    public int SetAudioTrebleVolume(int x) { return put("aud.treble", x); }
    public int SaveCurAudioTrebleVolume(int x) { return put("aud.treble", x); }
    public int GetAudioTrebleVolume() { return get("aud.treble", 50); }
    public int SetAudioSRSSurround(int x) { return put("aud.srs", x); }
    public int SaveCurAudioSrsSurround(int x) { return put("aud.srs", x); }
    public int GetCurAudioSRSSurround() { return get("aud.srs", 0); }
    public int SetAudioSrsDialogClarity(int x) { return put("aud.clarity", x); }
    public int SaveCurAudioSrsDialogClarity(int x) { return put("aud.clarity", x); }
    public int GetCurAudioSrsDialogClarity() { return get("aud.clarity", 0); }
    public int SetAudioSrsTruBass(int x) { return put("aud.trubass", x); }
    public int SaveCurAudioSrsTruBass(int x) { return put("aud.trubass", x); }
    public int GetCurAudioSrsTruBass() { return get("aud.trubass", 0); }
    public int SetAudioWallEffect(int x) { return put("aud.wall", x); }
    public int SaveCurAudioWallEffect(int x) { return put("aud.wall", x); }
    public int GetCurAudioWallEffect() { return get("aud.wall", 0); }
    public int SetAudioSoundMode(Sound_Mode m) { return put("aud.mode", m.toInt()); }
    public int SaveCurAudioSoundMode(int x) { return put("aud.mode", x); }
    public int GetCurAudioSoundMode() { return get("aud.mode", Sound_Mode.SOUND_MODE_STD.toInt()); }
    public int SetAudioEQGain(int[] g) { return save("aud.eq", g); }
    public int SaveCurAudioEQGain(int[] g) { return save("aud.eq", g); }
    public int GetAudioEQGain(int[] g) { return read("aud.eq", g); }
    public int SetAudioMuteKeyStatus(int x) { return put("aud.mute", x); }
    public int GetAudioMuteKeyStatus() { return get("aud.mute", CC_AUDIO_MUTE_KEY_STATUS.CC_MUTE_KEY_UP.toInt()); }
    public int SetAudioVolumeCompensationVal(int x) { return put("aud.volcomp", x); }
    public int GetAudioVolumeCompensationVal() { return get("aud.volcomp", 0); }
    public int SetNoiseGateThreshold(int x) { return put("aud.noisegate", x); }
    public int SSMSaveNoiseGateThreshold(int x) { return put("aud.noisegate", x); }
    public int SSMReadNoiseGateThreshold() { return get("aud.noisegate", 0); }
    public int SetAmpSpecialRegister(int reg, int x) { return put("amp.reg." + reg, x); }
    public int GetAmpSpecialRegister(int reg) { return get("amp.reg." + reg, 0); }
    public int SetAmpSpecialBiquad(int idx, int[] b) { return save("amp.biquad." + idx, b); }
    public int GetAmpSpecialBiquad(int idx, int[] b) { return read("amp.biquad." + idx, b); }
    public int TvMiscSetSoundSeperateStatus(int x) { return put("aud.seperate", x); }

    /** Runs a named interface call: "Set..."/"Save..."/"SaveCur..." store the first argument under
     *  the rest of the name and the other arguments, "Get..."/"GetCur..." read it back. */
    public int TvITFExecute(String cmd, int... args) {
        String name = cmd.replaceFirst("^(SaveCur|Save|Set|GetCur|Get)", "");
        if (name.equals("PQMode")) name = "vpp.PQMode";
        for (int i = cmd.startsWith("Get") ? 0 : 1; i < args.length; i++) name += "." + args[i];
        return cmd.startsWith("Get") ? get(name, 0) : put(name, args[0]);
    }

    // register and GPIO writes ("w x 29 1": bank x, pin 29, level 1)
    public int SetRegisterData(String type, int addr, int x) { return put("reg." + type.substring(1) + "." + addr, x); }
    public int GetRegisterData(String type, int addr) { return get("reg." + type.substring(1) + "." + addr, 0); }
    public int SetRegisterBit(String type, int addr, int x, int start, int len) {
        String k = "reg." + type.substring(1, type.length() - 1) + "." + addr;
        int mask = ((1 << len) - 1) << start;
        return put(k, (get(k, 0) & ~mask) | ((x << start) & mask));
    }
    public int GetRegisterBit(String type, int addr, int start, int len) {
        return (get("reg." + type.substring(1, type.length() - 1) + "." + addr, 0) >> start) & ((1 << len) - 1);
    }
    public int SetRegisterGamma(String type, int x) { return put("gamma." + type, x); }
    public int TvMiscSetGPIOCtrl(String cmd) {
        String[] f = cmd.split(" ");
        return put("gpio." + f[1] + "." + f[2], Integer.parseInt(f[3]));
    }

    // ATV channels
    public int ATVReadCurrentChannelID() { return get("atv.cur", 1); }
    public int ATVSaveCurrentChannelID(int ch) { return put("atv.cur", ch); }
    public int ATVSelectChannel(int ch, int step) { put("atv.prev", ATVReadCurrentChannelID()); return put("atv.cur", ch + step); }
    public int ATVChannelAlternation() { int prev = get("atv.prev", 1); put("atv.prev", ATVReadCurrentChannelID()); return put("atv.cur", prev); }
    public int ATVSaveChannelJump(int ch, int x) { return put("atv.ch." + ch + ".jump", x); }
    public int ATVReadChannelJump(int ch) { return get("atv.ch." + ch + ".jump", 0); }
    public int ATVSaveChannelVideoStandard(int ch, int x) { return put("atv.ch." + ch + ".vstd", x); }
    public int ATVReadChannelVideoStandard(int ch) { return get("atv.ch." + ch + ".vstd", CC_ATV_VIDEO_STANDARD.CC_ATV_VIDEO_STD_AUTO.toInt()); }
    public int ATVSaveChannelAudioStandard(int ch, int x) { return put("atv.ch." + ch + ".astd", x); }
    public int ATVReadChannelAudioStandard(int ch) { return get("atv.ch." + ch + ".astd", CC_ATV_ADUIO_STANDARD.CC_ATV_AUDIO_STD_DK.toInt()); }
    public int ATVSaveChannelFreqBand(int ch, int x) { return put("atv.ch." + ch + ".band", x); }
    public int ATVReadChannelFreqBand(int ch) { return get("atv.ch." + ch + ".band", 0); }
    public int ATVSaveChannelVolumeCompensation(int ch, int x) { return put("atv.ch." + ch + ".volcomp", x); }
    public int ATVReadChannelVolumeCompensation(int ch) { return get("atv.ch." + ch + ".volcomp", 0); }
    public int ATVSaveChannelFineTuneFlag(int ch, int x) { return put("atv.ch." + ch + ".tune", x); }
    public int ATVReadChannelFineTuneFlag(int ch) { return get("atv.ch." + ch + ".tune", 0); }
    public int ATVReadChannelFrequency(int ch) { return get("atv.ch." + ch + ".freq", 0); }
    /** Moves the channel by steps of 62.5 kHz, the tuner step, and marks it fine-tuned. */
    public int ATVChannelFineTune(int ch, int steps) {
        put("atv.ch." + ch + ".freq", ATVReadChannelFrequency(ch) + steps * 62500);
        return ATVSaveChannelFineTuneFlag(ch, CC_ATV_SWITCH_STATUS.CC_SWITCH_ON.toInt());
    }
    /** info: frequency, audio std, video std, skip, fine-tune flag, volume compensation. */
    public int ATVSaveChannelInfo(int ch, int[] info) {
        String[] f = { "freq", "astd", "vstd", "jump", "tune", "volcomp" };
        for (int i = 0; i < f.length; i++) put("atv.ch." + ch + "." + f[i], info[i]);
        return 0;
    }
    public int ATVExchangeChannelInfo(int a, int b) {
        Map<String, Integer> was = new HashMap<>(v);
        for (String f : new String[] { "freq", "astd", "vstd", "jump", "tune", "volcomp", "band" }) {
            String ka = "atv.ch." + a + "." + f, kb = "atv.ch." + b + "." + f;
            v.remove(ka); v.remove(kb);
            if (was.containsKey(kb)) v.put(ka, was.get(kb));
            if (was.containsKey(ka)) v.put(kb, was.get(ka));
        }
        return 0;
    }
    public int ATVSSMResetAllChannelInfo() { return reset("atv.ch."); }
    public int ATVStartChannelAutoSearch() { return put("atv.search", CC_ATV_SEARCH_STATUS_INFO.CC_ATV_SEARCH_STATUS_SEARCHING.toInt()); }
    public int ATVStartChannelManualSearch(int ch, int dir) { return ATVStartChannelAutoSearch(); }
    public int ATVStopChannelAutoSearch() { return put("atv.search", NONE); }
    public int ATVGetChannelSearchStatus() { return get("atv.search", NONE); }
    public int ATVSaveDescON(int x) { return put("atv.desc", x); }
    public int ATVReadDescON() { return get("atv.desc", 0); }

    // factory: white balance and picture per table, overscan per source; FactorySetParamsDefault resets them
    private int wb(String k, int table, int ct, int x) { return put("fac.wb." + k + "." + table + "." + ct, x); }
    private int wb(String k, int table, int ct) { return get("fac.wb." + k + "." + table + "." + ct, k.endsWith("gain") ? 1024 : 0); }
    public int FactorySetColorTemp_Rgain(int t, int c, int x) { return wb("Rgain", t, c, x); }
    public int FactoryGetColorTemp_Rgain(int t, int c) { return wb("Rgain", t, c); }
    public int FactorySetColorTemp_Ggain(int t, int c, int x) { return wb("Ggain", t, c, x); }
    public int FactoryGetColorTemp_Ggain(int t, int c) { return wb("Ggain", t, c); }
    public int FactorySetColorTemp_Bgain(int t, int c, int x) { return wb("Bgain", t, c, x); }
    public int FactoryGetColorTemp_Bgain(int t, int c) { return wb("Bgain", t, c); }
    public int FactorySetColorTemp_Roffset(int t, int c, int x) { return wb("Roffset", t, c, x); }
    public int FactoryGetColorTemp_Roffset(int t, int c) { return wb("Roffset", t, c); }
    public int FactorySetColorTemp_Goffset(int t, int c, int x) { return wb("Goffset", t, c, x); }
    public int FactoryGetColorTemp_Goffset(int t, int c) { return wb("Goffset", t, c); }
    public int FactorySetColorTemp_Boffset(int t, int c, int x) { return wb("Boffset", t, c, x); }
    public int FactoryGetColorTemp_Boffset(int t, int c) { return wb("Boffset", t, c); }
    public int FactoryResetColorTemp() { return reset("fac.wb."); }
    private int pq(String k, int table, int mode, int x) { return put("fac.pq." + k + "." + table + "." + mode, x); }
    private int pq(String k, int table, int mode) { return get("fac.pq." + k + "." + table + "." + mode, 50); }
    public int FactorySetPQMode_Brightness(int t, int m, int x) { return pq("bri", t, m, x); }
    public int FactoryGetPQMode_Brightness(int t, int m) { return pq("bri", t, m); }
    public int FactorySetPQMode_Contrast(int t, int m, int x) { return pq("con", t, m, x); }
    public int FactoryGetPQMode_Contrast(int t, int m) { return pq("con", t, m); }
    public int FactorySetPQMode_Saturation(int t, int m, int x) { return pq("sat", t, m, x); }
    public int FactoryGetPQMode_Saturation(int t, int m) { return pq("sat", t, m); }
    public int FactorySetPQMode_Hue(int t, int m, int x) { return pq("hue", t, m, x); }
    public int FactoryGetPQMode_Hue(int t, int m) { return pq("hue", t, m); }
    public int FactorySetPQMode_Sharpness(int t, int m, int x) { return pq("sha", t, m, x); }
    public int FactoryGetPQMode_Sharpness(int t, int m) { return pq("sha", t, m); }
    public int FactoryResetPQMode() { return reset("fac.pq."); }
    public int FactorySetParamsDefault() { return reset("fac."); }
    private static String os(Source_Input_Type s, int fmt, Tvin_3d_Status s3d, tvin_trans_fmt tf) { return "fac.os" + src(s) + "." + fmt + "." + s3d.toInt() + "." + tf.toInt() + "."; }
    public tvin_cutwin_t FactoryGetOverscanParams(Source_Input_Type s, int fmt, Tvin_3d_Status s3d, tvin_trans_fmt tf) {
        tvin_cutwin_t c = new tvin_cutwin_t();
        String k = os(s, fmt, s3d, tf);
        c.hs = get(k + "hs", 0); c.he = get(k + "he", 0); c.vs = get(k + "vs", 0); c.ve = get(k + "ve", 0);
        return c;
    }
    public int FactorySetOverscanParams(Source_Input_Type s, int fmt, Tvin_3d_Status s3d, tvin_trans_fmt tf, tvin_cutwin_t c) {
        String k = os(s, fmt, s3d, tf);
        put(k + "hs", c.hs); put(k + "he", c.he); put(k + "vs", c.vs);
        return put(k + "ve", c.ve);
    }
    public int FactorySetTestPattern(int x) { return put("fac.pattern", x); }
    public int FactoryGetTestPattern() { return get("fac.pattern", TEST_PATTERN.TEST_PATTERN_NONE.toInt()); }
    public int FactorySetDDRSSC(int x) { return put("fac.ddrssc", x); }
    public int FactoryGetDDRSSC() { return get("fac.ddrssc", 0); }
    public int FactorySetLVDSSSC(int x) { return put("fac.lvdsssc", x); }
    public int FactoryGetLVDSSSC() { return get("fac.lvdsssc", 0); }
    public int FactorySetBacklightReverse(int x) { return put("fac.blreverse", x); }
    public int FactoryGetBacklightReverse() { return get("fac.blreverse", 0); }
    public int FactorySSMSaveSerialOnOffFlag(int x) { return put("ssm.uart", x); }
    public int FactorySSMGetSerialOnOffFlag() { return get("ssm.uart", 0); }
    /** Calibrates against the input signal and reports 1 (done) when it is stable, else 0. */
    public int RunADCAutoCalibration() {
        if (adcCalibrationListener != null)
            adcCalibrationListener.onAdcCalibrationChange(signal.status == tvin_sig_status_t.TVIN_SIG_STATUS_STABLE ? 1 : 0);
        return 0;
    }

    // EEPROM (SSM) bytes
    public int SSMGetCustomerDataStart() { return CUSTOMER_DATA_START; }
    public int SSMGetCustomerDataLen() { return CUSTOMER_DATA_LEN; }
    public int SSMWriteOneByte(int off, int x) { return SSMWriteNBytes(off, 1, new int[] { x }); }
    public int SSMReadOneByte(int off) { int[] b = new int[1]; return SSMReadNBytes(off, 1, b) < 0 ? -1 : b[0]; }
    public int SSMWriteNBytes(int off, int len, int[] buf) {
        if (off < 0 || len < 0 || off + len > eeprom.length) return -1;
        for (int i = 0; i < len; i++) eeprom[off + i] = (byte) buf[i];
        return 0;
    }
    public int SSMReadNBytes(int off, int len, int[] buf) {
        if (off < 0 || len < 0 || off + len > eeprom.length) return -1;
        for (int i = 0; i < len; i++) buf[i] = eeprom[off + i] & 0xFF;
        return 0;
    }
    public int SSMInitDevice() { return 0; }
    public int SSMSetBusStatus(int x) { return put("ssm.bus", x); }
    public int SSMGetBusStatus() { return get("ssm.bus", CC_SSM_BUS_STATUS.CC_SSM_BUS_ON.toInt()); }
    public int SSMSaveMacAddress(int[] b) { return save("mac", b); }
    public int SSMReadMacAddress(int[] b) { return read("mac", b); }
    public int SSMSaveBarCode(int[] b) { return save("barcode", b); }
    public int SSMReadBarCode(int[] b) { return read("barcode", b); }
    public int SSMSaveDeviceDate(int[] b) { return save("date", b); }
    public int SSMReadDeviceDate(int[] b) { return read("date", b); }
    public int SSMReadADCVal(int ch) { return get("ssm.adc." + ch, 0); }

    // settings the chip keeps in its EEPROM
    public int SSMSaveAgingMode(int x) { return put("ssm.aging", x); }
    public int SSMReadAgingMode() { return get("ssm.aging", 0); }
    public int SSMSaveAdbSwitchStatus(int x) { return put("ssm.adb", x); }
    public int SSMReadAdbSwitchStatus() { return get("ssm.adb", 0); }
    public int SSMSaveSerialCmdSwitchStatus(int x) { return put("ssm.serialcmd", x); }
    public int SSMReadSerialCmdSwitchStatus() { return get("ssm.serialcmd", 0); }
    public int SSMSavePanelType(int x) { return put("ssm.panel", x); }
    public int SSMReadPanelType() { return get("ssm.panel", 0); }
    public int SSMSaveSysRebootMode(int x) { return put("ssm.reboot", x); }
    public int SSMReadSysRebootMode() { return get("ssm.reboot", 0); }
    public int SSMSaveUsingDefaultHDCPKeyFlag(int x) { return put("ssm.hdcp", x); }
    public int SSMReadUsingDefaultHDCPKeyFlag() { return get("ssm.hdcp", 0); }
    public int SSMSaveNonStandardStatus(int x) { return put("ssm.nonstd", x); }
    public int SSMReadNonStandardStatus() { return get("ssm.nonstd", 0); }
    public int SSMSavePowerOnOffChannel(int x) { return put("ssm.bootsrc", x); }
    public int SSMReadPowerOnOffChannel() { return get("ssm.bootsrc", 0); }
    public int SSMSaveChromaStatus(int x) { return put("ssm.chroma", x); }
    public int SSMSaveCABufferSize(int x) { return put("ssm.cabuf", x); }
    public int SSMReadCABufferSize() { return get("ssm.cabuf", 0); }
    public int SSMSaveHDMIEQMode(int x) { return put("ssm.hdmieq", x); }
    public int SSMReadHDMIEQMode() { return get("ssm.hdmieq", 0); }
    public int SSMSaveHDMIInternalMode(int x) { return put("ssm.hdmiint", x); }
    public int SSMReadHDMIInternalMode() { return get("ssm.hdmiint", 0); }
    public int SSMSaveLogoOnOffFlag(int x) { return put("ssm.logo", x); }
    public int SSMReadLogoOnOffFlag() { return get("ssm.logo", 0); }
    public int SSMSavePowerOnMusicSwitch(int x) { return put("ssm.music", x); }
    public int SSMReadPowerOnMusicSwitch() { return get("ssm.music", 0); }
    public int SSMSavePowerOnMusicVolume(int x) { return put("ssm.musicvol", x); }
    public int SSMReadPowerOnMusicVolume() { return get("ssm.musicvol", 20); }
    public int SSMSaveStandbyMode(int x) { return put("ssm.standby", x); }
    public int SSMReadStandbyMode() { return get("ssm.standby", 0); }
    public int SSMSaveSystemLanguage(int x) { return put("ssm.lang", x); }
    public int SSMReadSystemLanguage() { return get("ssm.lang", 0); }
    public int SSMSaveSystemSleepTimer(int x) { return put("ssm.sleep", x); }
    public int SSMReadSystemSleepTimer() { return get("ssm.sleep", -1); }
    public int FormatPartition(String name) { return 0; }

    // properties and configs; an unset one reads as the caller's default
    public String MiscPropertyGet(String k, String def) { return props.getOrDefault(k, def); }
    public int MiscPropertySet(String k, String x) { props.put(k, x); return 0; }
    public String MiscConfigGet(String k, String def) { return configs.getOrDefault(k, def); }
    public int MiscConfigSet(String k, String x) { configs.put(k, x); return 0; }
    public String MiscGetSoftwareVersion() { return MiscPropertyGet("ro.build.version.incremental", ""); }
    public String MiscGetUbootVersion() { return MiscPropertyGet("ro.bootloader", ""); }
}
