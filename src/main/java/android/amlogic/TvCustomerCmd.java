/*
 * Holds the shared names and coded values that other TV code passes around. CMD_CFG_ constants
 * name configuration commands, and each equals its own field name. CMD_BCT_ constants hold dotted
 * identifiers for status notifications. PDU_ constants are parameter keys that also equal their
 * own names. PARA_ and CC_ constants are the small coded values that travel with them. The class
 * has only static final fields and no methods, so it keeps no state and needs no call order.
 * Because these are compile-time constants, their values are copied into every class that uses
 * them, so changing one here means rebuilding those classes too.
 */
package android.amlogic;

/**
 * No constructor is declared, so Java supplies a public no-argument one. An instance carries
 * nothing, because every field here is static.
 */
public class TvCustomerCmd {
    /**
     * Each CMD_CFG_ value repeats its field name letter for letter. Code that receives the raw
     * text matches it against exactly this spelling. Editing a value, rather than the field name,
     * changes what every sender and receiver must agree on.
     */
    public static final String CMD_CFG_TV_PICTURE_MODE                       = "CMD_CFG_TV_PICTURE_MODE";
    public static final String CMD_CFG_TV_COLOR_TEMPERATURE                  = "CMD_CFG_TV_COLOR_TEMPERATURE";
    public static final String CMD_CFG_TV_AVL                                = "CMD_CFG_TV_AVL";
    /**
     * The sound settings from here down to CMD_CFG_TV_AUDIO_MUTE are separate keys, one per
     * setting. Code handling them must treat each key on its own rather than as one grouped audio
     * command.
     */
    public static final String CMD_CFG_TV_SOUND_MODE                         = "CMD_CFG_TV_SOUND_MODE";
    public static final String CMD_CFG_TV_SOUND_CLARITY                      = "CMD_CFG_TV_SOUND_CLARITY";
    public static final String CMD_CFG_TV_SOUND_SPDIF                        = "CMD_CFG_TV_SOUND_SPDIF";
    public static final String CMD_CFG_TV_SOUND_SYSTEM                       = "CMD_CFG_TV_SOUND_SYSTEM";
    /**
     * The mute codes declared further down are CC_TV_AUD_MUTE_ON "1" and CC_TV_AUD_MUTE_OFF "0".
     * They are Strings, so they are compared with equals, not as numbers.
     */
    public static final String CMD_CFG_TV_AUDIO_MUTE                         = "CMD_CFG_TV_AUDIO_MUTE";


    //PDU_ is add for pass parameter spec.
    public static final String PDU_BCT_TV_LISTENER_ID                    = "PDU_BCT_TV_LISTENER_ID";
    /*Signal Notifier Start.*/
    public static final String CMD_CFG_TV_SOURCE_SELECT                  = "CMD_CFG_TV_SOURCE_SELECT";
    /**
     * Every CMD_BCT_ constant holds a dotted lower-case identifier instead of its own name.
     * Matching must therefore use the value, here com.broadcast.tv.sourceswitch.status, never the
     * text CMD_BCT_TV_SOURCE_SWITCH_STATUS.
     */
    public static final String CMD_BCT_TV_SOURCE_SWITCH_STATUS           = "com.broadcast.tv.sourceswitch.status";
    /**
     * This parameter key differs from its paired notification identifier just above. The
     * notification is dotted, while this key repeats its own name, so the two cannot be swapped
     * when building or reading a message.
     */
    public static final String PDU_BCT_TV_SOURCE_SWITCH_STATUS           = "PDU_BCT_TV_SOURCE_SWITCH_STATUS";
    /*extdevice switcher start*/
    public static final String CMD_BCT_DEVICE_PLUGIN                     = "com.obbetia.sky.extdevice";
    /**
     * The state and name keys are two separate entries beside the device-plugin identifier
     * declared just above. A reader needs both keys to learn which device changed and how.
     */
    public static final String PDU_BCT_DEVICE_STATE                      = "PDU_BCT_DEVICE_STATE";
    public static final String PDU_BCT_DEVICE_NAME                       = "PDU_BCT_DEVICE_NAME";
    /**
     * The value is the plain key name, like the other CMD_CFG_ entries. It is unrelated to the
     * dotted identifiers around it.
     */
    public static final String CMD_CFG_TV_INPUT_SRC_TYPE                 = "CMD_CFG_TV_INPUT_SRC_TYPE";
    /* Send to ui status when vga auto adjust */
    public static final String CMD_BCT_TV_VGA_ADJUST_STATUS              = "com.broadcast.tv.vgaadjust.status";
    /**
     * The VGA auto-adjust status codes come in two sets further down. CC_VGA_AUTO_ADJUST_STATUS_
     * uses "0" start, "1" processing and "2" stop. The CC_TV_VGA_ group at the end gives "2" to
     * doing. A value under this key is read according to the set the sender used.
     */
    public static final String PDU_BCT_TV_VGA_ADJUST_STATUS              = "PDU_BCT_TV_VGA_ADJUST_STATUS";  
    /**
     * This int is serial mode code 8, declared apart from the serial block below. It fills the gap
     * between CC_SERIAL_TUNER_SEARCH (7) and CC_SERIAL_HOTKEY_INIT (9), so the codes 1 to 18 have
     * no holes and no repeats.
     */
    public static final int CC_SERIAL_FAC_OUT                            = 8;
    public static final String CMD_CFG_TV_DISPLAY_MODE                   = "CMD_CFG_TV_DISPLAY_MODE";
    public static final String CMD_CFG_TV_ADC_KEY_VALUE                  = "CMD_CFG_TV_ADC_KEY_VALUE";
    public static final String CMD_CFG_TV_BOOT_SOURCE                    = "CMD_CFG_TV_BOOT_SOURCE";
    public static final String CMD_CFG_TV_LANGUAGE                       = "CMD_CFG_TV_LANGUAGE";
    public static final String CMD_CFG_TV_STB_SOURCE                     = "CMD_CFG_TV_STB_SOURCE";
    public static final String CMD_CFG_TV_COLOR_SYSTEM                   = "CMD_CFG_TV_COLOR_SYSTEM";
    public static final String CMD_CFG_TV_SLEEP_TIMER                    = "CMD_CFG_TV_SLEEP_TIMER";
    public static final String CMD_CFG_TV_WALL_SOUND_EFFECTS             = "CMD_CFG_TV_WALL_SOUND_EFFECTS";
    /**
     * Brightness, hue, contrast, sharpness and color are five independent keys. A change to one
     * picture attribute sends only that key.
     */
    public static final String CMD_CFG_TV_BRIGHTNESS                     = "CMD_CFG_TV_BRIGHTNESS";
    public static final String CMD_CFG_TV_HUE                            = "CMD_CFG_TV_HUE";
    public static final String CMD_CFG_TV_CONTRAST                       = "CMD_CFG_TV_CONTRAST";
    public static final String CMD_CFG_TV_SHARPNESS                      = "CMD_CFG_TV_SHARPNESS";
    public static final String CMD_CFG_TV_COLOR                          = "CMD_CFG_TV_COLOR";
    public static final String CMD_CFG_TV_LOCAL_DIMMING_MODE             = "CMD_CFG_TV_LOCAL_DIMMING_MODE";
    public static final String CMD_CFG_TV_DNR                            = "CMD_CFG_TV_DNR";
    public static final String CMD_CFG_TV_MEMC_MODE                      = "CMD_CFG_TV_MEMC_MODE";
    public static final String CMD_CFG_TV_MAGIC_PICTURE_III              = "CMD_CFG_TV_MAGIC_PICTURE_III";
    /**
     * The value matches the long field name exactly. Any shortened form would not match the text
     * that receivers compare against.
     */
    public static final String CMD_CFG_TV_MAGIC_PICTURE_III_COLOR_DEMO_MODE            = "CMD_CFG_TV_MAGIC_PICTURE_III_COLOR_DEMO_MODE";
    public static final String CMD_CFG_TV_MEMC_120HZ_DEMO_MODE           = "CMD_CFG_TV_MEMC_120HZ_DEMO_MODE";
    /**
     * Bass, treble, balance, surround and volume follow the same pattern as the picture keys
     * above, with one key per attribute.
     */
    public static final String CMD_CFG_TV_BASS                           = "CMD_CFG_TV_BASS";
    public static final String CMD_CFG_TV_TREBLE                         = "CMD_CFG_TV_TREBLE";
    public static final String CMD_CFG_TV_BALANCE                        = "CMD_CFG_TV_BALANCE";
    public static final String CMD_CFG_TV_SURROUND                       = "CMD_CFG_TV_SURROUND";
    public static final String CMD_CFG_TV_VOLUME                         = "CMD_CFG_TV_VOLUME";
    public static final String CMD_CFG_TV_SUBWOOFER_VOLUME               = "CMD_CFG_TV_SUBWOOFER_VOLUME";
    public static final String CMD_CFG_TV_SUBWOOFER                      = "CMD_CFG_TV_SUBWOOFER";
    /**
     * CMD_CFG_TV_EQUALIZER names the equalizer as a whole. The five keys after it each address one
     * band in rising order: 100 Hz, 300 Hz, 1 kHz, 3 kHz and 10 kHz.
     */
    public static final String CMD_CFG_TV_EQUALIZER                      = "CMD_CFG_TV_EQUALIZER";
    public static final String CMD_CFG_TV_EQUALIZER_100HZ                = "CMD_CFG_TV_EQUALIZER_100HZ";
    public static final String CMD_CFG_TV_EQUALIZER_300HZ                = "CMD_CFG_TV_EQUALIZER_300HZ";
    public static final String CMD_CFG_TV_EQUALIZER_1KHZ                 = "CMD_CFG_TV_EQUALIZER_1KHZ";
    public static final String CMD_CFG_TV_EQUALIZER_3KHZ                 = "CMD_CFG_TV_EQUALIZER_3KHZ";
    public static final String CMD_CFG_TV_EQUALIZER_10KHZ                = "CMD_CFG_TV_EQUALIZER_10KHZ";
    /**
     * This key and CMD_CFG_TV_VOLUME_COMP further down are two different strings. A handler
     * matching one does not catch the other.
     */
    public static final String CMD_CFG_TV_VOL_COMPENSATION               = "CMD_CFG_TV_VOL_COMPENSATION";
    public static final String CMD_CFG_TV_STOP                           = "CMD_CFG_TV_STOP";
    /**
     * Preview start and stop are separate keys, distinct from the plain CMD_CFG_TV_STOP above and
     * CMD_CFG_TV_START below.
     */
    public static final String CMD_CFG_TV_PREVIEW_START                  = "CMD_CFG_TV_PREVIEW_START";
    public static final String CMD_CFG_TV_PREVIEW_STOP                   = "CMD_CFG_TV_PREVIEW_STOP";
    public static final String CMD_CFG_TV_CHANNEL_AFT_STATE              = "CMD_CFG_TV_CHANNEL_AFT_STATE";
    public static final String CMD_CFG_TV_CHILD_LOCK                     = "CMD_CFG_TV_CHILD_LOCK";
    /**
     * Adjust and save are separate keys for manual backlight. Sending the adjust key by itself
     * does not produce the save key.
     */
    public static final String CMD_CFG_TV_MANUAL_BACKLIGHT_ADJUST        = "CMD_CFG_TV_MANUAL_BACKLIGHT_ADJUST";
    public static final String CMD_CFG_TV_MANUAL_BACKLIGHT_SAVE          = "CMD_CFG_TV_MANUAL_BACKLIGHT_SAVE";
    public static final String CMD_CFG_TV_TIMING_MESSAGE                 = "CMD_CFG_TV_TIMING_MESSAGE";
    public static final String CMD_CFG_TV_SIGNAL_STATUS                  = "CMD_CFG_TV_SIGNAL_STATUS";
    public static final String CMD_CFG_TV_AV_COLOR_SYSTEM                = "CMD_CFG_TV_AV_COLOR_SYSTEM";
    public static final String CMD_CFG_TV_AV_REAL_COLOR_SYSTEM           = "CMD_CFG_TV_AV_REAL_COLOR_SYSTEM";
    /**
     * The VGA frequency, phase and horizontal and vertical position keys are manual settings.
     * CMD_CFG_TV_VGA_AUTO_ADJUST after them is a separate key.
     */
    public static final String CMD_CFG_TV_VGA_FREQUENCY                  = "CMD_CFG_TV_VGA_FREQUENCY";
    public static final String CMD_CFG_TV_VGA_PHASE                      = "CMD_CFG_TV_VGA_PHASE";
    public static final String CMD_CFG_TV_VGA_H_POSITION                 = "CMD_CFG_TV_VGA_H_POSITION";
    public static final String CMD_CFG_TV_VGA_V_POSITION                 = "CMD_CFG_TV_VGA_V_POSITION";
    public static final String CMD_CFG_TV_VGA_AUTO_ADJUST                = "CMD_CFG_TV_VGA_AUTO_ADJUST";
    public static final String CMD_CFG_TV_TRUBASS                        = "CMD_CFG_TV_TRUBASS";
    public static final String CMD_CFG_SOUND_SEPERATE                    = "CMD_CFG_SOUND_SEPERATE";
    public static final String CMD_CFG_HANDLE_MUTE_STATUS                = "CMD_CFG_HANDLE_MUTE_STATUS";
    public static final String CMD_CFG_TV_POWER_ONOFF_MUSIC              = "CMD_CFG_TV_POWER_ONOFF_MUSIC";
    public static final String CMD_CFG_TV_POWER_ONOFF_MUSIC_VOLUME       = "CMD_CFG_TV_POWER_ONOFF_MUSIC_VOLUME";
    /**
     * The channel frequency and channel number are two keys, so a channel can be addressed by
     * either value.
     */
    public static final String CMD_CFG_TV_CHANNEL_FREQ                   = "CMD_CFG_TV_CHANNEL_FREQ";
    public static final String CMD_CFG_TV_CHANNEL_NO                     = "CMD_CFG_TV_CHANNEL_NO";
    /**
     * Auto search, manual search, fine tune and search navigation each have their own key. The
     * PARA_TV_SEARCH_ and CC_TV_SEARCH_NAVIGATE_ codes below are the small values named for them.
     */
    public static final String CMD_CFG_TV_AUTO_SEARCH                    = "CMD_CFG_TV_AUTO_SEARCH";
    public static final String CMD_CFG_TV_MANUAL_SEARCH                  = "CMD_CFG_TV_MANUAL_SEARCH";
    public static final String CMD_CFG_TV_FINE_TUNE                      = "CMD_CFG_TV_FINE_TUNE";
    public static final String CMD_CFG_TV_SEARCH_NAVIGATION              = "CMD_CFG_TV_SEARCH_NAVIGATION";
    public static final String CMD_CFG_TV_CHANNEL_SKIP                   = "CMD_CFG_TV_CHANNEL_SKIP";
    public static final String CMD_CFG_TV_CHANNEL_ALTERNATION            = "CMD_CFG_TV_CHANNEL_ALTERNATION";
    /**
     * The values named for channel selection are PARA_TV_SEL_CHANNEL_UP "0", DOWN "1" and CENTER
     * "2", declared a few entries below.
     */
    public static final String CMD_CFG_TV_SELECT_CHANNEL                 = "CMD_CFG_TV_SELECT_CHANNEL";
    public static final String CMD_CFG_TV_START                          = "CMD_CFG_TV_START";
    public static final String CMD_CFG_TV_BAND                           = "CMD_CFG_TV_BAND";
    public static final String CMD_CFG_TV_KEY_VOLUME                     = "CMD_CFG_TV_KEY_VOLUME";
    public static final String CMD_CFG_TV_DREAM_PANEL_MODE               = "CMD_CFG_TV_DREAM_PANEL_MODE";
    public static final String CMD_CFG_TV_DREAM_PANEL_DEMO_FLAG         = "CMD_CFG_TV_DREAM_PANEL_DEMO_FLAG";
    public static final String CMD_CFG_TV_VOLUME_COMP                    = "CMD_CFG_TV_VOLUME_COMP";
    public static final String CMD_CFG_TV_APP_INSTALL_LOCATION           = "CMD_CFG_TV_APP_INSTALL_LOCATION";
    public static final String CMD_CFG_TV_LOCAL_DIMMING_DEMO             = "CMD_CFG_TV_LOCAL_DIMMING_DEMO";
    /**
     * Exchanging channels involves three keys: a first channel number, a second channel number and
     * the exchange request.
     */
    public static final String CMD_CFG_TV_PROGRAM_EDIT_FIRST_CHANNEL_NO           = "CMD_CFG_TV_PROGRAM_EDIT_FIRST_CHANNEL_NO";
    public static final String CMD_CFG_TV_PROGRAM_EDIT_SECOND_CHANNEL_NO          = "CMD_CFG_TV_PROGRAM_EDIT_SECOND_CHANNEL_NO";
    public static final String CMD_CFG_TV_PROGRAM_EDIT_EXCHANGE_CHANNEL_INFO          = "CMD_CFG_TV_PROGRAM_EDIT_EXCHANGE_CHANNEL_INFO";
    /**
     * The search and direction codes share values. START and LEFT are both "0", and STOP and RIGHT
     * are both "1". A receiver can tell them apart only by the command they arrive with, never by
     * the bare value.
     */
    public static final String PARA_TV_SEARCH_START                      = "0";
    public static final String PARA_TV_SEARCH_STOP                       = "1";
    public static final String PARA_TV_SEARCH_RIGHT                      = "1";
    public static final String PARA_TV_SEARCH_LEFT                       = "0";
    /**
     * Up is "0" and down is "1", so the lower value means up. Code that maps a key press to a
     * direction must not assume down is "0". Center, "2", is a third, separate case.
     */
    public static final String PARA_TV_SEL_CHANNEL_DOWN                  = "1";
    public static final String PARA_TV_SEL_CHANNEL_UP                    = "0";
    public static final String PARA_TV_SEL_CHANNEL_CENTER                = "2";
    /**
     * The navigation codes run on "1" and off "0", the same pairing as the key-sound codes that
     * follow.
     */
    public static final String CC_TV_SEARCH_NAVIGATE_ON                  = "1";
    public static final String CC_TV_SEARCH_NAVIGATE_OFF                 = "0";
    public static final String CC_KEY_SOUND_OFF                          = "0";
    public static final String CC_KEY_SOUND_ON                           = "1";
    /**
     * The factory-out data key goes with the dotted factory-out identifier a few entries below.
     * Its status values near the end are "1" processing and "2" stop.
     */
    public static final String PDU_BCT_TV_FACTORY_OUT_STATUS_DATA        = "PDU_BCT_TV_FACTORY_OUT_STATUS_DATA";
    /**
     * ADC calibration reports through this key alongside the dotted calibration identifier just
     * below. The result is CC_TV_ADC_CALIBRATION_FAILED "0" or the success code "1".
     */
    public static final String PDU_BCT_TV_ADC_CALIBRATION_STATUS         = "PDU_BCT_TV_ADC_CALIBRATION_STATUS";
    public static final String CMD_BCT_TV_ADC_CALIBRATION_STATUS         = "com.broadcast.tv.adccalibration.status";
    public static final String CMD_BCT_TV_FACTORY_OUT_STATUS             = "com.broadcast.tv.factoryoutstatus";
    public static final String CC_TV_ADC_CALIBRATION_FAILED              = "0";
    public static final String CC_TV_ADC_CALIBRATION_SUCESS              = "1";
    /**
     * These three VGA auto-adjust states move in order: "0" start, then "1" processing, then "2"
     * stop.
     */
    public static final String CC_VGA_AUTO_ADJUST_STATUS_START           = "0";
    public static final String CC_VGA_AUTO_ADJUST_STATUS_PROCESSING      = "1";
    public static final String CC_VGA_AUTO_ADJUST_STATUS_STOP            = "2";
    /**
     * On is "1" and off is "0". Both are Strings, so parsing them with Integer.parseInt gives 1
     * and 0 for numeric tests.
     */
    public static final String CC_TV_AUD_MUTE_ON                         = "1";
    public static final String CC_TV_AUD_MUTE_OFF                        = "0";
    /**
     * The S/PDIF output codes are "0" for source and "1" for PCM.
     */
    public static final String CC_TV_SOUND_SPDIF_SOURCE                  = "0";
    public static final String CC_TV_SOUND_SPDIF_PCM                     = "1";
    
    /*serial comm command start*/
    public static final int CC_SWITCH_OFF                                = 0;
    /**
     * These serial-command codes are ints, unlike most constants here. CC_SWITCH_ON, 1, equals
     * CC_SERIAL_FACTORY_MODE, so the meaning of a 1 depends on whether the caller passes a switch
     * state or a mode.
     */
    public static final int CC_SWITCH_ON                                 = 1;
    /**
     * The serial mode codes run from 1 to 18, with 8 declared near the top of the class. Each
     * value is distinct, so any one of them picks out exactly one mode.
     */
    public static final int CC_SERIAL_FACTORY_MODE                       = 1;
    public static final int CC_SERIAL_AGING_MODE                         = 2;
    public static final int CC_SERIAL_BUS_OFF                            = 3;
    public static final int CC_SERIAL_BAR_CODE                           = 4;
    public static final int CC_SERIAL_NET_SETTING                        = 5;
    public static final int CC_SERIAL_MEDIA_PLAYER                       = 6;
    public static final int CC_SERIAL_TUNER_SEARCH                       = 7;
    public static final int CC_SERIAL_HOTKEY_INIT                        = 9;
    public static final int CC_SERIAL_AUDIO_ALONE                        = 10;
    public static final int CC_SERIAL_KARAOK                             = 11;
    public static final int CC_SERIAL_DVB_C_CHANNEL                      = 12;
    public static final int CC_SERIAL_DVB_T_CHANNEL                      = 13;
    public static final int CC_SERIAL_ATV_SOURCE                         = 14;
    public static final int CC_SERIAL_AV_SOURCE                          = 15;
    public static final int CC_SERIAL_YUV_SOURCE                         = 16;
    public static final int CC_SERIAL_HDMI_SOURCE                        = 17;
    public static final int CC_SERIAL_PC_SOURCE                          = 18;

    /**
     * The sleep-time identifier is dotted like the other notifications.
     * CMD_CFG_TV_SLEEP_GOTO_STANDBY below is a plain key name.
     */
    public static final String CMD_BCT_SLEEP_TIME_SETTING                = "com.obbetia.broadcast.sleeptime.setting";
    public static final String CMD_CFG_TV_SLEEP_GOTO_STANDBY             = "CMD_CFG_TV_SLEEP_GOTO_STANDBY";
    /**
     * This identifier starts with tv. rather than com., so code that matches notifications must
     * not assume a shared prefix.
     */
    public static final String CMD_BCT_TV_GOTO_STANDBY                   = "tv.intent.action.standby";

    /*customer serial com use start*/
    public static final String CC_SERIAL_COM_ON                          = "1";
    /**
     * The serial-port and TV switch codes both use "1" on and "0" off as Strings. The int
     * CC_SWITCH_ON and CC_SWITCH_OFF above have the same numbers, but an equals test between a
     * String and an Integer is always false.
     */
    public static final String CC_SERIAL_COM_OFF                         = "0";
    public static final String CC_TV_SWITCH_ON                           = "1";
    public static final String CC_TV_SWITCH_OFF                          = "0";

    //sync with customer, test display only, start
    public static final String PDU_BCT_TV_SERIAL_COMMAND_DATA              = "PDU_BCT_TV_SERIAL_COMMAND_DATA";
    /**
     * The command name and command data are separate keys. They travel with the dotted
     * serial-command identifier just below.
     */
    public static final String PDU_BCT_TV_SERIAL_COMMAND_NAME              = "PDU_BCT_TV_SERIAL_COMMAND_NAME";
    public static final String CMD_BCT_TV_SERIAL_COMMAND                   = "com.broadcast.tv.serialcmd";
    //sync with customer,test display only, stop
    public static final String CC_TV_SOURCE_TYPE_TV                        = "0";
    /**
     * The source type codes run in sequence from "0" for TV to "6" for DTV, one value each. For a
     * range test, parse first: Integer.parseInt("3") gives 3 for HDMI.
     */
    public static final String CC_TV_SOURCE_TYPE_AV                        = "1";
    public static final String CC_TV_SOURCE_TYPE_COMPONENT                 = "2";
    public static final String CC_TV_SOURCE_TYPE_HDMI                      = "3";
    public static final String CC_TV_SOURCE_TYPE_VGA                       = "4";
    public static final String CC_TV_SOURCE_TYPE_MPEG                      = "5";
    public static final String CC_TV_SOURCE_TYPE_DTV                       = "6";
    
    //tv table refresh START
    public static final String CMD_BCT_TV_CHANNEL_SEARCHING                = "com.broadcast.tv.channelsearching";
    /**
     * The channel id, band and frequency keys carry the progress of a search in progress. They go
     * with the dotted channel-searching identifier just above.
     */
    public static final String PDU_BCT_TV_CHANNEL_ID                       = "PDU_BCT_TV_CHANNEL_ID";
    public static final String PDU_BCT_TV_CHANNEL_BAND                     = "PDU_BCT_TV_CHANNEL_BAND";
    public static final String PDU_BCT_TV_CHANNEL_FREQ                     = "PDU_BCT_TV_CHANNEL_FREQ";

    /**
     * Aborted and finished are different identifiers. Code waiting for a search to end has to
     * match both values, or it will miss one of the two endings.
     */
    public static final String CMD_BCT_TV_CHANNEL_SEARCH_ABORTED           = "com.broadcast.tv.channelsearch.aborted";
    public static final String CMD_BCT_TV_CHANNEL_SEARCH_FINISHED          = "com.broadcast.tv.channelsearch.finished";

    /**
     * The maximum and minimum frequency are separate keys, so a reader gets the bounds as two
     * entries.
     */
    public static final String PDU_BCT_TV_MAX_FREQ                         = "PDU_BCT_TV_MAX_FREQ";
    public static final String PDU_BCT_TV_MIN_FREQ                         = "PDU_BCT_TV_MIN_FREQ";
    
    /**
     * Finished and changing are distinct identifiers for channel selection. They are read with the
     * selected-channel id and the video and audio standard keys that follow.
     */
    public static final String CMD_BCT_TV_CHANNEL_SELECT_FINISHED          = "com.broadcast.tv.channelselect.finished";
    public static final String CMD_BCT_TV_CHANNEL_SELECT_CHANGING          = "com.broadcast.tv.channelselect.changing";
    public static final String PDU_BCT_TV_CHANNEL_SELECT_ID                = "PDU_BCT_TV_CHANNEL_SELECT_ID";
    public static final String PDU_BCT_TV_CHANNEL_SELECT_VIDEO_STD         = "PDU_BCT_TV_CHANNEL_SELECT_VIDEO_STD";
    public static final String PDU_BCT_TV_CHANNEL_SELECT_AUDIO_STD         = "PDU_BCT_TV_CHANNEL_SELECT_AUDIO_STD";
    /**
     * The signal status key goes with the dotted signal-status identifier on the next line. The
     * CC_TV_SIG_STATUS_ codes near the end run from "0" to "4".
     */
    public static final String PDU_BCT_TV_SIGNAL_STATUS                    = "PDU_BCT_TV_SIGNAL_STATUS";
    public static final String CMD_BCT_TV_SIGNAL_STATUS                    = "com.broadcast.tv.signalstatus";
    //tv table refresh END

    //tv source signal status START
    public static final String PDU_BCT_TV_SIGNAL_FORMAT                    = "PDU_BCT_TV_SIGNAL_FORMAT";
    /**
     * This mute identifier sits under the signal-status heading but is its own dotted value. It is
     * matched separately from the signal notifications.
     */
    public static final String CMD_BCT_HOTKEYS_MUTE                        = "com.obbetia.hotkeys.mute";
    /*customer sync CMD_BCT_TV_DREAM_PANEL_DEMO_INFO START*/
    public static final String CMD_BCT_TV_DREAM_PANEL_DEMO_INFO            = "com.broadcast.tv.dreampanel.demoinfo";
    /**
     * The demo data key travels with the dotted demo-info identifier on the line above.
     */
    public static final String PDU_BCT_TV_DREAM_PANEL_DEMO_DATA            = "PDU_BCT_TV_DREAM_PANEL_DEMO_DATA";
    /*sync CMD_BCT_TV_DREAM_PANEL_DEMO_INFO END*/
    
    public static final String CC_TV_3D_STATUS_AUTO_ON                     = "1";
    /**
     * The auto 3D codes are "1" on and "0" off, matching the "1" auto and "0" disable values in
     * the set that follows.
     */
    public static final String CC_TV_3D_STATUS_AUTO_OFF                    = "0";

    /**
     * The five 3D status codes run from "0" disable to "4", each value distinct. "1" means auto
     * here and also in the pair above, so those two sets agree where they overlap.
     */
    public static final String CC_TV_STATUS3D_DISABLE                      = "0";
    public static final String CC_TV_STATUS3D_AUTO                         = "1";
    public static final String CC_TV_STATUS3D_2D_TO_3D                     = "2";
    public static final String CC_TV_STATUS3D_LR                           = "3";
    public static final String CC_TV_STATUS3D_BT                           = "4";
    
    /**
     * The 3D status reports through this dotted identifier with PDU_BCT_TV_3D_STATUS as its key.
     * The CMD_CFG_ 3D entries that follow are the configuration side.
     */
    public static final String CMD_BCT_TV_3D_STATUS                        = "com.broadcast.tv.3dstatus";
    public static final String PDU_BCT_TV_3D_STATUS                        = "PDU_BCT_TV_3D_STATUS";
    public static final String CMD_CFG_TV_3D_STATUS                        = "CMD_CFG_TV_3D_STATUS";
    public static final String CMD_CFG_TV_3D_MODE                          = "CMD_CFG_TV_3D_MODE";
    /**
     * The 3D-to-2D and 3D mode settings exist twice, once as TV and once as DTV keys. A handler
     * covering both paths must match both strings.
     */
    public static final String CMD_CFG_TV_3D_TO_2D                         = "CMD_CFG_TV_3D_TO_2D";
    public static final String CMD_CFG_DTV_3D_TO_2D                        = "CMD_CFG_DTV_3D_TO_2D";
    public static final String CMD_CFG_DTV_3D_MODE                         = "CMD_CFG_DTV_3D_MODE";
    public static final String CMD_CFG_TV_3D_LR_SWAP                       = "CMD_CFG_TV_3D_LR_SWAP";
    public static final String CMD_CFG_TV_3D_DEPTH                         = "CMD_CFG_TV_3D_DEPTH";

    /**
     * Scaling is turned on and off with two separate keys rather than one key with an on/off
     * value. The position and size of the window are set with a third key.
     */
    public static final String CMD_CFG_ENABLE_SCALE_VIDEO_WINDOW    = "CMD_CFG_ENABLE_SCALE_VIDEO_WINDOW";
    public static final String CMD_CFG_DISABLE_SCALE_VIDEO_WINDOW   = "CMD_CFG_DISABLE_SCALE_VIDEO_WINDOW";
    public static final String CMD_CFG_SET_VIDEO_POS_SIZE           = "CMD_CFG_SET_VIDEO_POS_SIZE";

/*factory menu related start*/
    public static final String CMD_CFG_TV_FACTORY_SAVE_SOURCE_TV              = "CMD_CFG_TV_FACTORY_SAVE_SOURCE_TV";

    /**
     * Setting aging mode and clearing its flag are different keys. Clearing is its own request,
     * not the aging key with an off value.
     */
    public static final String CMD_CFG_TV_FACTORY_AGINGMODE     = "CMD_CFG_TV_FACTORY_AGINGMODE";
    public static final String CMD_CFG_TV_FACTORY_CLEAN_AGING_FLAG = "CMD_CFG_TV_FACTORY_CLEAN_AGING_FLAG";
    public static final String CMD_CFG_TV_FACTORY_BUSOFF        = "CMD_CFG_TV_FACTORY_BUSOFF";
    public static final String CMD_CFG_TV_FACTORY_BUS_STATUS    = "CMD_CFG_TV_FACTORY_BUS_STATUS";
    public static final String CMD_CFG_TV_FACTORY_BAR_CODE      = "CMD_CFG_TV_FACTORY_BAR_CODE";
    public static final String CMD_CFG_TV_FACTORY_OPTION        = "CMD_CFG_TV_FACTORY_OPTION";
    public static final String CMD_CFG_TV_FACTORY_LOGO_ON_OFF        = "CMD_CFG_TV_FACTORY_LOGO_ON_OFF";

    public static final String CMD_CFG_TV_FACTORY_SDCARD_INIT         = "CMD_CFG_TV_FACTORY_SDCARD_INIT";//filemanage
    
    public static final String CMD_CFG_TV_FACTORY_DATA_INIT           = "CMD_CFG_TV_FACTORY_DATA_INIT";
    /**
     * EEPROM access has four keys, one for each pair of width (multi-byte or single-byte) and
     * direction (read or write).
     */
    public static final String CMD_CFG_TV_FACTORY_EEPROM_MULTI_BYTE_READ      = "CMD_CFG_TV_FACTORY_EEPROM_MULTI_BYTE_READ";
    public static final String CMD_CFG_TV_FACTORY_EEPROM_MULTI_BYTE_WRITE     = "CMD_CFG_TV_FACTORY_EEPROM_MULTI_BYTE_WRITE";
    public static final String CMD_CFG_TV_FACTORY_EEPROM_SINGLE_BYTE_READ     = "CMD_CFG_TV_FACTORY_EEPROM_SINGLE_BYTE_READ";
    public static final String CMD_CFG_TV_FACTORY_EEPROM_SINGLE_BYTE_WRITE    = "CMD_CFG_TV_FACTORY_EEPROM_SINGLE_BYTE_WRITE";    
    public static final String CMD_CFG_TV_FACTORY_EEP_INIT            = "CMD_CFG_TV_FACTORY_EEP_INIT";
    //System Hal
    public static final String CMD_CFG_TV_FACTORY_REPROCESS_INIT      = "CMD_CFG_TV_FACTORY_REPROCESS_INIT";
    public static final String CMD_CFG_TV_FACTORY_DREAM_PANEL_FACTOR  = "CMD_CFG_TV_FACTORY_DREAM_PANEL_FACTOR";
    public static final String CMD_CFG_TV_FACTORY_STA339_DATA         = "CMD_CFG_TV_FACTORY_STA339_DATA";
    public static final String CMD_CFG_TV_FACTORY_BIQUAD_DATA          = "CMD_CFG_TV_FACTORY_BIQUAD_DATA";
    public static final String CMD_CFG_TV_FACTORY_HOTKEY_FACTORY_INIT          = "CMD_CFG_TV_FACTORY_HOTKEY_FACTORY_INIT";
    public static final String CMD_CFG_TV_FACTORY_POWNERONMODE          = "CMD_CFG_TV_FACTORY_POWNERONMODE";
    /**
     * Whole-register read and write are here. Bit-level access uses the separate REGISTER_BIT_
     * keys further down.
     */
    public static final String CMD_CFG_TV_FACTORY_REGISTER_READ         = "CMD_CFG_TV_FACTORY_REGISTER_READ";
    public static final String CMD_CFG_TV_FACTORY_REGISTER_WRITE        = "CMD_CFG_TV_FACTORY_REGISTER_WRITE";
    public static final String CMD_CFG_TV_FACTORY_REGISTER_GAMMAR_DATA  = "CMD_CFG_TV_FACTORY_REGISTER_GAMMAR_DATA";
    public static final String CMD_CFG_TV_FACTORY_UART_MODE             = "CMD_CFG_TV_FACTORY_UART_MODE";
    /**
     * Two MAC address keys are kept distinct: CMD_CFG_TV_FACTORY_MACADDR and
     * CMD_CFG_TV_FACTORY_SETUP_MACADDR.
     */
    public static final String CMD_CFG_TV_FACTORY_MACADDR               = "CMD_CFG_TV_FACTORY_MACADDR";
    public static final String CMD_CFG_TV_FACTORY_SETUP_MACADDR         = "CMD_CFG_TV_FACTORY_SETUP_MACADDR";
    public static final String CMD_CFG_TV_FACTORY_VERSIONINFO_BARCODE   = "CMD_CFG_TV_FACTORY_VERSIONINFO_BARCODE";
    //factory cache
    public static final String CMD_CFG_TV_FACTORY_CACHE_INIT           = "CMD_CFG_TV_FACTORY_CACHE_INIT";
    /**
     * Reading EEPROM to a file and writing a file to EEPROM are separate keys for opposite
     * directions of the same copy.
     */
    public static final String CMD_CFG_TV_READ_E2P_TO_FILE             = "CMD_CFG_TV_READ_E2P_TO_FILE";
    
    public static final String CMD_CFG_TV_WRITE_FILE_TO_E2P            = "CMD_CFG_TV_WRITE_FILE_TO_E2P";
    public static final String CMD_CFG_TV_FACTORY_SINGLE_KEY          = "CMD_CFG_TV_FACTORY_SINGLE_KEY";
    
    //adc to set ADC offset and adj AFE part
    public static final String CMD_CFG_TV_FACTORY_AUTO_ADC      = "CMD_CFG_TV_FACTORY_AUTO_ADC";
    /**
     * The plain R, G and B gain and offset keys form one set of six. The ADC_ gain and offset keys
     * below form a second, separate set of six with different strings.
     */
    public static final String CMD_CFG_TV_FACTORY_R_GAIN        = "CMD_CFG_TV_FACTORY_R_GAIN";
    public static final String CMD_CFG_TV_FACTORY_G_GAIN        = "CMD_CFG_TV_FACTORY_G_GAIN";
    public static final String CMD_CFG_TV_FACTORY_B_GAIN        = "CMD_CFG_TV_FACTORY_B_GAIN";
    
    public static final String CMD_CFG_TV_FACTORY_R_OFFSET      = "CMD_CFG_TV_FACTORY_R_OFFSET";
    public static final String CMD_CFG_TV_FACTORY_G_OFFSET      = "CMD_CFG_TV_FACTORY_G_OFFSET";
    public static final String CMD_CFG_TV_FACTORY_B_OFFSET      = "CMD_CFG_TV_FACTORY_B_OFFSET";

    /**
     * These six ADC_ keys each name one channel and one quantity, for example ADC_G_OFFSET for the
     * green offset.
     */
    public static final String CMD_CFG_TV_FACTORY_ADC_R_GAIN    = "CMD_CFG_TV_FACTORY_ADC_R_GAIN";
    public static final String CMD_CFG_TV_FACTORY_ADC_G_GAIN    = "CMD_CFG_TV_FACTORY_ADC_G_GAIN";
    public static final String CMD_CFG_TV_FACTORY_ADC_B_GAIN    = "CMD_CFG_TV_FACTORY_ADC_B_GAIN";
    public static final String CMD_CFG_TV_FACTORY_ADC_R_OFFSET  = "CMD_CFG_TV_FACTORY_ADC_R_OFFSET";
    public static final String CMD_CFG_TV_FACTORY_ADC_G_OFFSET  = "CMD_CFG_TV_FACTORY_ADC_G_OFFSET";
    public static final String CMD_CFG_TV_FACTORY_ADC_B_OFFSET  = "CMD_CFG_TV_FACTORY_ADC_B_OFFSET";

    public static final String CMD_CFG_TV_FACTORY_ADC_STATUS     = "CMD_CFG_TV_FACTORY_ADC_STATUS";
    /**
     * The picture-quality mode keys cover five attributes, each its own string: brightness,
     * contrast, saturation, hue and sharpness.
     */
    public static final String CMD_CFG_TV_FACTORY_PQMODE_BRIGHTNESS = "CMD_CFG_TV_FACTORY_PQMODE_BRIGHTNESS";
    public static final String CMD_CFG_TV_FACTORY_PQMODE_CONTRAST   = "CMD_CFG_TV_FACTORY_PQMODE_CONTRAST";
    public static final String CMD_CFG_TV_FACTORY_PQMODE_SATURATION = "CMD_CFG_TV_FACTORY_PQMODE_SATURATION";
    public static final String CMD_CFG_TV_FACTORY_PQMODE_HUE        = "CMD_CFG_TV_FACTORY_PQMODE_HUE";
    public static final String CMD_CFG_TV_FACTORY_PQMODE_SHARPNESS  = "CMD_CFG_TV_FACTORY_PQMODE_SHARPNESS";
    public static final String CMD_CFG_TV_FACTORY_SET_PARAMS_DEF    = "CMD_CFG_TV_FACTORY_SET_PARAMS_DEF";
    /**
     * The serial port, key sound, console and adb each have their own switch key.
     */
    public static final String CMD_CFG_TV_FACTORY_SERIAL_COM_SWITCH = "CMD_CFG_TV_FACTORY_SERIAL_COM_SWITCH";
    public static final String CMD_CFG_TV_FACTORY_KEY_SOUND_SWITCH  = "CMD_CFG_TV_FACTORY_KEY_SOUND_SWITCH";
    public static final String CMD_CFG_TV_FACTORY_CONSOLE_SWITH     = "CMD_CFG_TV_FACTORY_CONSOLE_SWITH";
    public static final String CMD_CFG_TV_FACTORY_ADB_SWITCH        = "CMD_CFG_TV_FACTORY_ADB_SWITCH";
    public static final String CMD_CFG_TV_FACTORY_BACKLIGHT_REVERSE= "CMD_CFG_TV_FACTORY_BACKLIGHT_REVERSE";
    public static final String CMD_CFG_TV_FACTORY_PANEL_TYPE = "CMD_CFG_TV_FACTORY_PANEL_TYPE";
    /**
     * Local dimming has an on/off switch key and a separate key for its default value.
     */
    public static final String CMD_CFG_TV_FACTORY_LOCALDIMMING_SWITCH    = "CMD_CFG_TV_FACTORY_LOCALDIMMING_SWITCH";
    public static final String CMD_CFG_TV_FACTORY_LOCALDIMMING_DEF_VALUE = "CMD_CFG_TV_FACTORY_LOCALDIMMING_DEF_VALUE";
    
    //factory menu overscan adjustment
    public static final String CMD_CFG_TV_FACTORY_OVERSCAN_H_POSITION = "CMD_CFG_TV_FACTORY_OVERSCAN_H_POSITION";
    /**
     * Overscan takes four keys: position and size for each axis, horizontal and vertical.
     */
    public static final String CMD_CFG_TV_FACTORY_OVERSCAN_H_SIZE = "CMD_CFG_TV_FACTORY_OVERSCAN_H_SIZE";
    public static final String CMD_CFG_TV_FACTORY_OVERSCAN_V_POSITION = "CMD_CFG_TV_FACTORY_OVERSCAN_V_POSITION";
    public static final String CMD_CFG_TV_FACTORY_OVERSCAN_V_SIZE = "CMD_CFG_TV_FACTORY_OVERSCAN_V_SIZE";

    //private factory
    public static final String CMD_CFG_TV_FACTORY_BACKLIGHT_DIM = "CMD_CFG_TV_FACTORY_BACKLIGHT_DIM";
    /**
     * The factory backlight keys cover four modes: dim, standard, user and vivid. The CUSTOMER_
     * keys that follow repeat the same four with different strings, so the two sets never match
     * each other.
     */
    public static final String CMD_CFG_TV_FACTORY_BACKLIGHT_STANDARD = "CMD_CFG_TV_FACTORY_BACKLIGHT_STANDARD";
    public static final String CMD_CFG_TV_FACTORY_BACKLIGHT_USER = "CMD_CFG_TV_FACTORY_BACKLIGHT_USER";
    public static final String CMD_CFG_TV_FACTORY_BACKLIGHT_VIVID = "CMD_CFG_TV_FACTORY_BACKLIGHT_VIVID";
    public static final String CMD_CFG_TV_CUSTOMER_BACKLIGHT_DIM = "CMD_CFG_TV_CUSTOMER_BACKLIGHT_DIM";
    public static final String CMD_CFG_TV_CUSTOMER_BACKLIGHT_STANDARD = "CMD_CFG_TV_CUSTOMER_BACKLIGHT_STANDARD";
    public static final String CMD_CFG_TV_CUSTOMER_BACKLIGHT_USER = "CMD_CFG_TV_CUSTOMER_BACKLIGHT_USER";
    public static final String CMD_CFG_TV_CUSTOMER_BACKLIGHT_VIVID = "CMD_CFG_TV_CUSTOMER_BACKLIGHT_VIVID";
    /**
     * The root information keys cover three items here: EEPROM date, boot loader version and main
     * version.
     */
    public static final String CMD_CFG_TV_FACTORY_ROOT_EEPROMDATE = "CMD_CFG_TV_FACTORY_ROOT_EEPROMDATE";
    public static final String CMD_CFG_TV_FACTORY_ROOT_UBOOTVERSION = "CMD_CFG_TV_FACTORY_ROOT_UBOOTVERSION";
    public static final String CMD_CFG_TV_FACTORY_ROOT_MAINVERSION  = "CMD_CFG_TV_FACTORY_ROOT_MAINVERSION";
    //private factory advance
    public static final String CMD_CFG_TV_FACTORY_ADVANCE_HDMIINTERNALMODE = "CMD_CFG_TV_FACTORY_ADVANCE_HDMIINTERNALMODE";
    /**
     * The advanced factory keys share the ADVANCE_ infix, and each names one setting.
     */
    public static final String CMD_CFG_TV_FACTORY_ADVANCE_HDMIEQMODE       = "CMD_CFG_TV_FACTORY_ADVANCE_HDMIEQMODE";
    public static final String CMD_CFG_TV_FACTORY_ADVANCE_LVDSMODE         = "CMD_CFG_TV_FACTORY_ADVANCE_LVDSMODE";
    public static final String CMD_CFG_TV_FACTORY_ADVANCE_LVDSPORTREVERSE  = "CMD_CFG_TV_FACTORY_ADVANCE_LVDSPORTREVERSE";
    public static final String CMD_CFG_TV_FACTORY_ADVANCE_UBOOTSWITCH      = "CMD_CFG_TV_FACTORY_ADVANCE_UBOOTSWITCH";
    public static final String CMD_CFG_TV_FACTORY_ADVANCE_HDCPGETMODE      = "CMD_CFG_TV_FACTORY_ADVANCE_HDCPGETMODE";
    public static final String CMD_CFG_TV_FACTORY_ADVANCE_POWEROFFMODE     = "CMD_CFG_TV_FACTORY_ADVANCE_POWEROFFMODE";
    public static final String CMD_CFG_TV_FACTORY_ADVANCE_ONLINEMUSIC      = "CMD_CFG_TV_FACTORY_ADVANCE_ONLINEMUSIC";

    public static final String CMD_CFG_TV_FACTORY_AVOUT_DELAY = "CMD_CFG_TV_FACTORY_AVOUT_DELAY";
    public static final String CMD_CFG_TV_FACTORY_TEST_PATTERN = "CMD_CFG_TV_FACTORY_TEST_PATTERN";

    //Factory menu dtv volume compensation
    public static final String CMD_CFG_TV_FACTORY_DTV_VOL_LUTBUF_COMP_SWITCH = "CMD_CFG_TV_FACTORY_DTV_VOL_LUTBUF_COMP_SWITCH";
    /**
     * The DTV volume compensation table has a switch key and a value key.
     */
    public static final String CMD_CFG_TV_FACTORY_DTV_VOL_LUTBUF_COMP_VAL = "CMD_CFG_TV_FACTORY_DTV_VOL_LUTBUF_COMP_VAL";

    public static final String CMD_CFG_TV_FACTORY_EMC_SPREADEN                     = "CMD_CFG_TV_FACTORY_EMC_SPREADEN";
   //ddr ssc  
   public static final String CMD_CFG_TV_FACTORY_DDR_SSC = "CMD_CFG_TV_FACTORY_DDR_SSC"; 
   /**
    * The DDR and LVDS spread-spectrum keys are separate, one per bus.
    */
   public static final String CMD_CFG_TV_FACTORY_LVDS_SSC = "CMD_CFG_TV_FACTORY_LVDS_SSC"; 

   public static final String CMD_CFG_TV_FACTORY_AUTO_SEARCH_GUIDE = "CMD_CFG_TV_FACTORY_AUTO_SEARCH_GUIDE";
   /**
    * The value repeats this long name in full, as every CMD_CFG_ entry does.
    */
   public static final String CMD_CFG_TV_FACTORY_CHROMA_LOOPFILTER_BANDWIDTH_STATE   = "CMD_CFG_TV_FACTORY_CHROMA_LOOPFILTER_BANDWIDTH_STATE";

    /**
     * The factory reset keys have three scopes: everything, color temperature only, or
     * picture-quality mode only.
     */
    public static final String CMD_CFG_TV_FACTORY_RESET     = "CMD_CFG_TV_FACTORY_RESET";
    public static final String CMD_CFG_TV_FACTORY_RESET_COLOR_TEMP = "CMD_CFG_TV_FACTORY_RESET_COLOR_TEMP";
    public static final String CMD_CFG_TV_FACTORY_RESET_PQMODE = "CMD_CFG_TV_FACTORY_RESET_PQMODE";

  /*audio processor factory mode*/
    public static final String CMD_CFG_TV_FACTORY_NOISEGATE_THRESHOLD = "CMD_CFG_TV_FACTORY_NOISEGATE_THRESHOLD";

  //register bit access
  public static final String CMD_CFG_TV_FACTORY_REGISTER_BIT_READ              = "CMD_CFG_TV_FACTORY_REGISTER_BIT_READ";
  /**
   * Bit-level read and write are separate from the whole-register keys declared earlier.
   */
  public static final String CMD_CFG_TV_FACTORY_REGISTER_BIT_WRITE             = "CMD_CFG_TV_FACTORY_REGISTER_BIT_WRITE";

  //cablecard
  public static final String CMD_CFG_TV_FACTORY_CA_BUFFERSIZE              = "CMD_CFG_TV_FACTORY_CA_BUFFERSIZE";

    /**
     * The factory-out status has "1" processing and "2" stop. No other factory-out code is
     * declared here.
     */
    public static final String CC_TV_FACTORY_OUT_STATUS_PROCESSING        = "1";
    public static final String CC_TV_FACTORY_OUT_STATUS_STOP               = "2";
    /**
     * The channel search state is "1" while searching and "0" otherwise.
     */
    public static final String CC_TV_CHANNEL_SEARCHING = "1";
    public static final String CC_TV_CHANNEL_NOT_SEARCHING = "0";
    /**
     * The signal states run from "0" null through "1" no signal, "2" unstable and "3" unsupported,
     * to "4" stable. Each value is distinct.
     */
    public static final String CC_TV_SIG_STATUS_NULL = "0";
    public static final String CC_TV_SIG_STATUS_NOSIG = "1";
    public static final String CC_TV_SIG_STATUS_UNSTABLE = "2";
    public static final String CC_TV_SIG_STATUS_NOTSUP = "3";
    public static final String CC_TV_SIG_STATUS_STABLE = "4";
    
    /**
     * The source switch codes are "1" started and "2" same source, while "0", declared last, means
     * done. Completion is therefore the lowest value.
     */
    public static final String CC_TV_SOURCE_SWITCH_START = "1";
 public static final String CC_TV_SOURCE_SWITCH_SAME_SOURCE = "2";
 public static final String CC_TV_SOURCE_SWITCH_DONE = "0";
 
 /**
  * NOT_DONE and FAILED are both "0", and DONE and SUCCESS are both "1". A "0" or "1" means the
  * same to a reader whichever name the sender used.
  */
 public static final String CC_TV_VGA_AUTO_ADJUST_NOT_DONE = "0";
 public static final String CC_TV_VGA_ADJUST_FAILED = "0";
 public static final String CC_TV_VGA_AUTO_ADJUST_DONE = "1";
 public static final String CC_TV_VGA_ADJUST_SUCCESS = "1";
 
 /**
  * "2" means doing here, while CC_VGA_AUTO_ADJUST_STATUS_STOP is also "2". A received "2" is read
  * according to the set that goes with its key.
  */
 public static final String CC_TV_VGA_ADJUST_DOING = "2";
}
