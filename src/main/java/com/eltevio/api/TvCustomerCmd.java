/*
 * Holds only static final constants, with no methods and no mutable state, that a TV control layer
 * can use as configuration keys, payload keys, event action strings and the small coded values
 * sent with them. Every CMD_ and PDU_ member holds either its own field name or a dotted lowercase
 * string, and no two of those share a value, so each key string maps back to one member. The CC_
 * and PARA_ members are short digit strings or small ints whose values do repeat across groups, so
 * only the key they travel under tells them apart. All members are compile-time constants, so Java
 * copies each value into every class that reads it, and a changed value reaches those classes only
 * after they are recompiled.
 */
package com.eltevio.api;

/**
 * 该类定义用户自定义命令。
 */
public class TvCustomerCmd {

    /*-------------------------------------------------TV命令--------------------------------------------------------*/
    //----------------------------------------------TV配置命令-------------------------------------------------------
    public static final String PDU_BCT_TV_MAX_FREQ                                      = "PDU_BCT_TV_MAX_FREQ";
    /**
     * Like the maximum-frequency key above it, this payload key's value is its own name. Code
     * matching it must compare string content with equals, because a key rebuilt at run time from
     * received data is a different object from this interned literal.
     */
    public static final String PDU_BCT_TV_MIN_FREQ                                      = "PDU_BCT_TV_MIN_FREQ";
    public static final String CMD_CFG_TV_STB_SOURCE                                    = "CMD_CFG_TV_STB_SOURCE";
    /**
     * This key is a separate string from CMD_CFG_TV_STB_SOURCE above and from
     * CMD_CFG_TV_BOOT_SOURCE and CMD_CFG_TV_INPUT_SRC_TYPE further down. A handler that matches
     * one of them will not answer a request made with any of the others.
     */
    public static final String CMD_CFG_TV_SOURCE_SELECT                                 = "CMD_CFG_TV_SOURCE_SELECT";
    /**
     * The picture keys from here to the color demo mode are distinct from the factory
     * CMD_CFG_TV_FACTORY_PQMODE_ keys further down. A value stored under one of these is not found
     * by looking up its factory counterpart, because each key is a different string.
     */
    public static final String CMD_CFG_TV_PICTURE_MODE                                  = "CMD_CFG_TV_PICTURE_MODE";
    public static final String CMD_CFG_TV_BRIGHTNESS                                    = "CMD_CFG_TV_BRIGHTNESS";
    public static final String CMD_CFG_TV_CONTRAST                                      = "CMD_CFG_TV_CONTRAST";
    public static final String CMD_CFG_TV_HUE /*色调*/                                   = "CMD_CFG_TV_HUE";
    public static final String CMD_CFG_TV_SHARPNESS                                     = "CMD_CFG_TV_SHARPNESS";
    public static final String CMD_CFG_TV_COLOR                                         = "CMD_CFG_TV_COLOR";
    public static final String CMD_CFG_TV_MAGIC_PICTURE_III                             = "CMD_CFG_TV_MAGIC_PICTURE_III";
    public static final String CMD_CFG_TV_MAGIC_PICTURE_III_COLOR_DEMO_MODE             = "CMD_CFG_TV_MAGIC_PICTURE_III_COLOR_DEMO_MODE";
    /**
     * The sound keys run from here through the equalizer bands. Each key names one setting on its
     * own rather than packing several settings into one string.
     */
    public static final String CMD_CFG_TV_SOUND_MODE                                    = "CMD_CFG_TV_SOUND_MODE";
    public static final String CMD_CFG_TV_SOUND_CLARITY                                 = "CMD_CFG_TV_SOUND_CLARITY";
    public static final String CMD_CFG_SOUND_SEPERATE                                   = "CMD_CFG_SOUND_SEPERATE";
    /**
     * CMD_CFG_TV_VOLUME, CMD_CFG_TV_KEY_VOLUME, CMD_CFG_TV_SUBWOOFER_VOLUME and
     * CMD_CFG_TV_POWER_ONOFF_MUSIC_VOLUME are four different strings, so setting one volume key
     * leaves values held under the others untouched.
     */
    public static final String CMD_CFG_TV_VOLUME                                        = "CMD_CFG_TV_VOLUME";
    public static final String CMD_CFG_TV_KEY_VOLUME                                    = "CMD_CFG_TV_KEY_VOLUME";
    public static final String CMD_CFG_TV_TRUBASS                                       = "CMD_CFG_TV_TRUBASS";
    public static final String CMD_CFG_TV_SURROUND                                      = "CMD_CFG_TV_SURROUND";
    /**
     * CMD_CFG_TV_VOLUME_COMP, declared further down, holds a different string from this key. The
     * two are not aliases, and reading one will not return a value written under the other.
     */
    public static final String CMD_CFG_TV_VOL_COMPENSATION /* 音量补偿 */
                                                                                        = "CMD_CFG_TV_VOL_COMPENSATION";
    public static final String CMD_CFG_TV_CHANNEL_ALTERNATION                           = "CMD_CFG_TV_CHANNEL_ALTERNATION";
    public static final String CMD_CFG_TV_BALANCE                                       = "CMD_CFG_TV_BALANCE";
    public static final String CMD_CFG_TV_BASS                                          = "CMD_CFG_TV_BASS";
    public static final String CMD_CFG_TV_TREBLE                                        = "CMD_CFG_TV_TREBLE";
    public static final String CMD_CFG_TV_EQUALIZER /* 所有频带步进调节 */                 = "CMD_CFG_TV_EQUALIZER";
    /**
     * The five per-band keys from here to the 10 kHz band name their band only as text inside the
     * string. Nothing numeric is attached to them, so a handler tells the bands apart by matching
     * the whole key.
     */
    public static final String CMD_CFG_TV_EQUALIZER_100HZ                               = "CMD_CFG_TV_EQUALIZER_100HZ";
    public static final String CMD_CFG_TV_EQUALIZER_300HZ                               = "CMD_CFG_TV_EQUALIZER_300HZ";
    public static final String CMD_CFG_TV_EQUALIZER_1KHZ                                = "CMD_CFG_TV_EQUALIZER_1KHZ";
    public static final String CMD_CFG_TV_EQUALIZER_3KHZ                                = "CMD_CFG_TV_EQUALIZER_3KHZ";
    public static final String CMD_CFG_TV_EQUALIZER_10KHZ                               = "CMD_CFG_TV_EQUALIZER_10KHZ";
    public static final String CMD_CFG_TV_BAND                                          = "CMD_CFG_TV_BAND";
    public static final String CMD_CFG_TV_CHANNEL_SKIP                                  = "CMD_CFG_TV_CHANNEL_SKIP";
    /**
     * This configuration key is a separate string from the dotted CMD_BCT_SLEEP_TIME_SETTING
     * action further down. Registering for one does not match the other.
     */
    public static final String CMD_CFG_TV_SLEEP_TIMER                                   = "CMD_CFG_TV_SLEEP_TIMER";
    public static final String CMD_CFG_TV_SLEEP_GOTO_STANDBY                            = "CMD_CFG_TV_SLEEP_GOTO_STANDBY";
    public static final String CMD_CFG_TV_LANGUAGE                                      = "CMD_CFG_TV_LANGUAGE";
    public static final String CMD_CFG_TV_APP_INSTALL_LOCATION                          = "CMD_CFG_TV_APP_INSTALL_LOCATION";
    public static final String CMD_CFG_TV_VGA_AUTO_ADJUST /* Vga自动调节 */              = "CMD_CFG_TV_VGA_AUTO_ADJUST";
    public static final String CMD_CFG_TV_VGA_FREQUENCY  /*  Vga手动微调 */               = "CMD_CFG_TV_VGA_FREQUENCY";
    public static final String CMD_CFG_TV_VGA_PHASE /*  Vga手动微调 */                      = "CMD_CFG_TV_VGA_PHASE";
    public static final String CMD_CFG_TV_VGA_H_POSITION /*  Vga手动微调 */               = "CMD_CFG_TV_VGA_H_POSITION";
    public static final String CMD_CFG_TV_VGA_V_POSITION /*  Vga手动微调 */               = "CMD_CFG_TV_VGA_V_POSITION";
    /**
     * Scaling the video window is split into three keys: enable, disable and set position and
     * size. These are distinct strings, not one key carrying different values, so each one must be
     * matched on its own.
     */
    public static final String CMD_CFG_ENABLE_SCALE_VIDEO_WINDOW                        = "CMD_CFG_ENABLE_SCALE_VIDEO_WINDOW";
    public static final String CMD_CFG_DISABLE_SCALE_VIDEO_WINDOW /* 全屏 */             = "CMD_CFG_DISABLE_SCALE_VIDEO_WINDOW";
    public static final String CMD_CFG_SET_VIDEO_POS_SIZE /* 自定义位置 */               = "CMD_CFG_SET_VIDEO_POS_SIZE";
    public static final String CMD_CFG_TV_BOOT_SOURCE                                   = "CMD_CFG_TV_BOOT_SOURCE";
    public static final String CMD_CFG_TV_AVL                                           = "CMD_CFG_TV_AVL";
    /**
     * Preview start and stop are two separate keys, each a full string equal to its field name,
     * rather than one key with an on/off value.
     */
    public static final String CMD_CFG_TV_PREVIEW_START                                 = "CMD_CFG_TV_PREVIEW_START";
    public static final String CMD_CFG_TV_PREVIEW_STOP                                  = "CMD_CFG_TV_PREVIEW_STOP";
    public static final String CMD_CFG_TV_CHANNEL_NO                                    = "CMD_CFG_TV_CHANNEL_NO";
    public static final String CMD_CFG_TV_CHILD_LOCK                                    = "CMD_CFG_TV_CHILD_LOCK";


    //----------------------------------------------背光命令-------------------------------------------------------
    public static final String CMD_CFG_TV_MANUAL_BACKLIGHT_ADJUST                       = "CMD_CFG_TV_MANUAL_BACKLIGHT_ADJUST";
    /**
     * Adjusting and saving the manual backlight use two distinct keys, so a caller that only sends
     * the adjust key has not issued the save key.
     */
    public static final String CMD_CFG_TV_MANUAL_BACKLIGHT_SAVE                         = "CMD_CFG_TV_MANUAL_BACKLIGHT_SAVE";
    /**
     * The four customer backlight keys DIM, STANDARD, USER and VIVID have factory counterparts in
     * the CMD_CFG_TV_FACTORY_BACKLIGHT_ keys further down, which add a fifth, REVERSE. Every one
     * of these is its own string.
     */
    public static final String CMD_CFG_TV_CUSTOMER_BACKLIGHT_DIM                        = "CMD_CFG_TV_CUSTOMER_BACKLIGHT_DIM";
    public static final String CMD_CFG_TV_CUSTOMER_BACKLIGHT_STANDARD                   = "CMD_CFG_TV_CUSTOMER_BACKLIGHT_STANDARD";
    public static final String CMD_CFG_TV_CUSTOMER_BACKLIGHT_USER                       = "CMD_CFG_TV_CUSTOMER_BACKLIGHT_USER";
    public static final String CMD_CFG_TV_CUSTOMER_BACKLIGHT_VIVID                      = "CMD_CFG_TV_CUSTOMER_BACKLIGHT_VIVID";

    //----------------------------------------------电视搜索命令-------------------------------------------------------
    public static final String PDU_BCT_TV_LISTENER_ID                                   = "PDU_BCT_TV_LISTENER_ID";
    /*电视搜索*/public static final String CMD_CFG_TV_START                             = "CMD_CFG_TV_START";
    /**
     * Search start and stop are two separate keys here. Separately, PARA_TV_SEARCH_START and
     * PARA_TV_SEARCH_STOP near the end are the value strings "0" and "1", which are not the same
     * thing as these key names.
     */
    public static final String CMD_CFG_TV_STOP /*电视搜索*/                               = "CMD_CFG_TV_STOP";
    /**
     * Selecting a channel has its own key. The PARA_TV_SEL_CHANNEL_ values at the end of the class
     * are the digit strings "0" to "2", while this key's value is its own name.
     */
    public static final String CMD_CFG_TV_SELECT_CHANNEL                                = "CMD_CFG_TV_SELECT_CHANNEL";
    /**
     * The four payload keys from here to the signal status key each hold their own name. The same
     * text can therefore serve as the field name in Java and as the key read from a payload.
     */
    public static final String PDU_BCT_TV_CHANNEL_BAND                                  = "PDU_BCT_TV_CHANNEL_BAND";
    public static final String PDU_BCT_TV_CHANNEL_ID                                    = "PDU_BCT_TV_CHANNEL_ID";
    public static final String PDU_BCT_TV_CHANNEL_FREQ                                  = "PDU_BCT_TV_CHANNEL_FREQ";
    public static final String PDU_BCT_TV_SIGNAL_FORMAT                                 = "PDU_BCT_TV_SIGNAL_FORMAT";
    public static final String PDU_BCT_TV_SIGNAL_STATUS                                 = "PDU_BCT_TV_SIGNAL_STATUS";

    /**
     * The channel-select payload keys for ID, video standard and audio standard are separate from
     * PDU_BCT_TV_CHANNEL_ID above. Data stored under the plain channel ID key is not read back
     * through the select ID key.
     */
    public static final String PDU_BCT_TV_CHANNEL_SELECT_ID                             = "PDU_BCT_TV_CHANNEL_SELECT_ID";
    public static final String PDU_BCT_TV_CHANNEL_SELECT_VIDEO_STD                      = "PDU_BCT_TV_CHANNEL_SELECT_VIDEO_STD";
    public static final String PDU_BCT_TV_CHANNEL_SELECT_AUDIO_STD                      = "PDU_BCT_TV_CHANNEL_SELECT_AUDIO_STD";
    /**
     * Fine tune, auto search and manual search are three distinct configuration keys, each equal
     * to its own field name.
     */
    public static final String CMD_CFG_TV_FINE_TUNE                                     = "CMD_CFG_TV_FINE_TUNE";
    public static final String CMD_CFG_TV_AUTO_SEARCH                                   = "CMD_CFG_TV_AUTO_SEARCH";
    public static final String CMD_CFG_TV_MANUAL_SEARCH                                 = "CMD_CFG_TV_MANUAL_SEARCH";

    //----------------------------------------------广播命令-------------------------------------------------------
    public static final String CMD_BCT_TV_CHANNEL_SEARCH_FINISHED                       = "com.broadcast.tv.channelsearch.finished";//搜索完成时通知
    public static final String CMD_BCT_TV_CHANNEL_SEARCH_ABORTED                        = "com.broadcast.tv.channelsearch.aborted";//中止频道搜索广播
    /**
     * The channel-select finished and changing actions differ only in their last segment. Matching
     * on a prefix such as the shared channelselect part would catch both events.
     */
    public static final String CMD_BCT_TV_CHANNEL_SELECT_FINISHED                       = "com.broadcast.tv.channelselect.finished";
    public static final String CMD_BCT_TV_CHANNEL_SELECT_CHANGING                       = "com.broadcast.tv.channelselect.changing";
    /**
     * The serial command action is paired with the two payload keys below it, one for the name and
     * one for the data. A receiver of this action reads both by those exact key strings.
     */
    public static final String CMD_BCT_TV_SERIAL_COMMAND                                = "com.broadcast.tv.serialcmd";
    public static final String PDU_BCT_TV_SERIAL_COMMAND_NAME                           = "PDU_BCT_TV_SERIAL_COMMAND_NAME";
    public static final String PDU_BCT_TV_SERIAL_COMMAND_DATA                           = "PDU_BCT_TV_SERIAL_COMMAND_DATA";

    /**
     * This action string has a different form from the other event actions: it has no
     * com.broadcast.tv prefix. Code that filters events by that prefix will not see it.
     */
    public static final String CMD_BCT_TV_GOTO_STANDBY                   = "tv.intent.action.standby";
    /**
     * The factory-out status event uses a dotted action together with a separate uppercase payload
     * key on the next line. The CC_TV_FACTORY_OUT_STATUS_ values near the end share this name
     * stem.
     */
    public static final String CMD_BCT_TV_FACTORY_OUT_STATUS                    = "com.broadcast.tv.factoryoutstatus";
    public static final String PDU_BCT_TV_FACTORY_OUT_STATUS_DATA               = "PDU_BCT_TV_FACTORY_OUT_STATUS_DATA";
    /**
     * The source-switch status action and the payload key on the next line have nearly the same
     * field name but entirely different values, so swapping one for the other fails to match
     * silently.
     */
    public static final String CMD_BCT_TV_SOURCE_SWITCH_STATUS                    = "com.broadcast.tv.sourceswitch.status";
    public static final String PDU_BCT_TV_SOURCE_SWITCH_STATUS                  = "PDU_BCT_TV_SOURCE_SWITCH_STATUS";
    public static final String CMD_BCT_TV_CHANNEL_SEARCHING                             = "com.broadcast.tv.channelsearching";//开始搜索时通知
    /**
     * The CC_TV_SEARCH_NAVIGATE_ON and CC_TV_SEARCH_NAVIGATE_OFF values near the end share this
     * key's name stem. They are "1" and "0" as strings.
     */
    public static final String CMD_CFG_TV_SEARCH_NAVIGATION                             = "CMD_CFG_TV_SEARCH_NAVIGATION";

    /**
     * This compensation key is a separate string from CMD_CFG_TV_VOL_COMPENSATION in the first
     * group. The two do not refer to each other.
     */
    public static final String CMD_CFG_TV_VOLUME_COMP                                   = "CMD_CFG_TV_VOLUME_COMP";
    //--------------------------------------------------------------------------------------------------------------------
    public static final String PDU_BCT_TV_VGA_ADJUST_STATUS                             = "PDU_BCT_TV_VGA_ADJUST_STATUS";
    public static final String CMD_BCT_TV_VGA_ADJUST_STATUS                             = "com.broadcast.tv.vgaadjust.status";
    public static final String PDU_BCT_TV_3D_STATUS                                     = "PDU_BCT_TV_3D_STATUS";
    public static final String CMD_BCT_TV_3D_STATUS                                     = "com.broadcast.tv.3dstatus";
    public static final String PDU_BCT_TV_ADC_CALIBRATION_STATUS                        = "PDU_BCT_TV_ADC_CALIBRATION_STATUS";
    public static final String CMD_BCT_TV_ADC_CALIBRATION_STATUS                        = "com.broadcast.tv.adccalibration.status";

    /**
     * CMD_BCT_TV_SIGNAL_STATUS, PDU_BCT_TV_SIGNAL_STATUS and CMD_CFG_TV_SIGNAL_STATUS are three
     * different strings: an action, a payload key and a configuration key. Using the wrong one
     * gives no match rather than an error.
     */
    public static final String CMD_BCT_TV_SIGNAL_STATUS                                   = "com.broadcast.tv.signalstatus";

    /**
     * This configuration key is distinct from PDU_BCT_TV_3D_STATUS and CMD_BCT_TV_3D_STATUS above.
     * The DTV 3D mode and 3D-to-2D keys below are likewise separate from their TV counterparts.
     */
    public static final String CMD_CFG_TV_3D_STATUS                                     = "CMD_CFG_TV_3D_STATUS";
    public static final String CMD_CFG_TV_3D_MODE                                       = "CMD_CFG_TV_3D_MODE";
    public static final String CMD_CFG_TV_3D_TO_2D                                      = "CMD_CFG_TV_3D_TO_2D";
    public static final String CMD_CFG_TV_3D_DEPTH                                      = "CMD_CFG_TV_3D_DEPTH";
    public static final String CMD_CFG_TV_3D_LR_SWAP                                    = "CMD_CFG_TV_3D_LR_SWAP";
    public static final String CMD_CFG_DTV_3D_MODE                                      = "CMD_CFG_DTV_3D_MODE";
    public static final String CMD_CFG_DTV_3D_TO_2D                                     = "CMD_CFG_DTV_3D_TO_2D";
    public static final String CMD_CFG_TV_INPUT_SRC_TYPE                                 = "CMD_CFG_TV_INPUT_SRC_TYPE";
    /**
     * Color system, AV color system and AV real color system are three independent keys, so
     * writing one does not update the others.
     */
    public static final String CMD_CFG_TV_COLOR_SYSTEM                                  = "CMD_CFG_TV_COLOR_SYSTEM";
    public static final String CMD_CFG_TV_AV_COLOR_SYSTEM                               = "CMD_CFG_TV_AV_COLOR_SYSTEM";
    public static final String CMD_CFG_TV_AV_REAL_COLOR_SYSTEM                          = "CMD_CFG_TV_AV_REAL_COLOR_SYSTEM";
    public static final String CMD_CFG_TV_SIGNAL_STATUS                                   = "CMD_CFG_TV_SIGNAL_STATUS";

    public static final String CMD_CFG_TV_SOUND_SYSTEM                                 = "CMD_CFG_TV_SOUND_SYSTEM";

    /**
     * CMD_CFG_TV_CHANNEL_FREQ on the next line holds a different string from
     * PDU_BCT_TV_CHANNEL_FREQ in the search group, so the configuration key and the payload key
     * cannot stand in for each other.
     */
    public static final String CMD_CFG_TV_CHANNEL_AFT_STATE                             = "CMD_CFG_TV_CHANNEL_AFT_STATE";
    public static final String CMD_CFG_TV_CHANNEL_FREQ                                  = "CMD_CFG_TV_CHANNEL_FREQ";

    public static final String CMD_CFG_TV_TIMING_MESSAGE                                = "CMD_CFG_TV_TIMING_MESSAGE";

    public static final String CMD_CFG_TV_POWER_ONOFF_MUSIC                             = "CMD_CFG_TV_POWER_ONOFF_MUSIC";
    public static final String CMD_CFG_TV_POWER_ONOFF_MUSIC_VOLUME                      = "CMD_CFG_TV_POWER_ONOFF_MUSIC_VOLUME";
    public static final String CMD_CFG_TV_DISPLAY_MODE                                  = "CMD_CFG_TV_DISPLAY_MODE";
    public static final String CMD_CFG_TV_COLOR_TEMPERATURE                             = "CMD_CFG_TV_COLOR_TEMPERATURE";

    /**
     * These two keys form a read/write pair between E2P and a file. They are separate from the
     * single-byte and multi-byte EEPROM read and write keys in the factory group.
     */
    public static final String CMD_CFG_TV_READ_E2P_TO_FILE                              = "CMD_CFG_TV_READ_E2P_TO_FILE";
    public static final String CMD_CFG_TV_WRITE_FILE_TO_E2P                             = "CMD_CFG_TV_WRITE_FILE_TO_E2P";


    public static final String CMD_CFG_TV_ADC_KEY_VALUE                                 = "CMD_CFG_TV_ADC_KEY_VALUE";

    /**
     * The dream panel demo payload key is paired with the dotted action on the next line. The data
     * key and the event name are different strings.
     */
    public static final String PDU_BCT_TV_DREAM_PANEL_DEMO_DATA                         = "PDU_BCT_TV_DREAM_PANEL_DEMO_DATA";
    public static final String CMD_BCT_TV_DREAM_PANEL_DEMO_INFO                         = "com.broadcast.tv.dreampanel.demoinfo";
    /**
     * The sleep time and mute hotkey actions use a different package prefix from the
     * com.broadcast.tv actions above, so a filter built on that prefix excludes them.
     */
    public static final String CMD_BCT_SLEEP_TIME_SETTING                               = "com.obbetia.broadcast.sleeptime.setting";
    public static final String CMD_BCT_HOTKEYS_MUTE                                     = "com.obbetia.hotkeys.mute";
    public static final String CMD_CFG_HANDLE_MUTE_STATUS                               = "CMD_CFG_HANDLE_MUTE_STATUS";
    public static final String CMD_CFG_TV_SUBWOOFER                                     = "CMD_CFG_TV_SUBWOOFER";
    public static final String CMD_CFG_TV_WALL_SOUND_EFFECTS                            = "CMD_CFG_TV_WALL_SOUND_EFFECTS";
    public static final String CMD_CFG_TV_SUBWOOFER_VOLUME                              = "CMD_CFG_TV_SUBWOOFER_VOLUME";
    /**
     * Local dimming demo and mode are two keys, as are MEMC demo mode and MEMC mode on the
     * following lines. Each demo key is separate from its mode key.
     */
    public static final String CMD_CFG_TV_LOCAL_DIMMING_DEMO                            = "CMD_CFG_TV_LOCAL_DIMMING_DEMO";
    public static final String CMD_CFG_TV_LOCAL_DIMMING_MODE                            = "CMD_CFG_TV_LOCAL_DIMMING_MODE";
    public static final String CMD_CFG_TV_MEMC_120HZ_DEMO_MODE                          = "CMD_CFG_TV_MEMC_120HZ_DEMO_MODE";
    public static final String CMD_CFG_TV_MEMC_MODE                                     = "CMD_CFG_TV_MEMC_MODE";

    public static final String CMD_CFG_TV_DREAM_PANEL_MODE                              = "CMD_CFG_TV_DREAM_PANEL_MODE";
    public static final String CMD_CFG_TV_DREAM_PANEL_DEMO_FLAG                         = "CMD_CFG_TV_DREAM_PANEL_DEMO_FLAG";

    public static final String CMD_CFG_TV_DNR                                           = "CMD_CFG_TV_DNR";

    /**
     * The CC_TV_SOUND_SPDIF_SOURCE and CC_TV_SOUND_SPDIF_PCM values near the end share this key's
     * stem. They are the strings "0" and "1".
     */
    public static final String CMD_CFG_TV_SOUND_SPDIF                                       = "CMD_CFG_TV_SOUND_SPDIF";
    /**
     * The factory keys run from here to the end of the key section. Each holds exactly its own
     * field name, spelled as the field is spelled, so a handler matching on the string must use
     * that same spelling.
     */
    public static final String CMD_CFG_TV_FACTORY_PANEL_TYPE                                       = "CMD_CFG_TV_FACTORY_PANEL_TYPE";
    public static final String CMD_CFG_TV_AUDIO_MUTE                                       = "CMD_CFG_TV_AUDIO_MUTE";
    /**
     * The first-number, second-number and exchange keys for program editing are three independent
     * strings. This class sets no order in which they must be sent.
     */
    public static final String CMD_CFG_TV_PROGRAM_EDIT_FIRST_CHANNEL_NO                              = "CMD_CFG_TV_PROGRAM_EDIT_FIRST_CHANNEL_NO";
    public static final String CMD_CFG_TV_PROGRAM_EDIT_SECOND_CHANNEL_NO                              = "CMD_CFG_TV_PROGRAM_EDIT_SECOND_CHANNEL_NO";
    public static final String CMD_CFG_TV_PROGRAM_EDIT_EXCHANGE_CHANNEL_INFO                              = "CMD_CFG_TV_PROGRAM_EDIT_EXCHANGE_CHANNEL_INFO";
    public static final String CMD_CFG_TV_FACTORY_UART_MODE                              = "CMD_CFG_TV_FACTORY_UART_MODE";
    public static final String CMD_CFG_TV_FACTORY_AUTO_SEARCH_GUIDE                              = "CMD_CFG_TV_FACTORY_AUTO_SEARCH_GUIDE";
    public static final String CMD_CFG_TV_FACTORY_KEY_SOUND_SWITCH                              = "CMD_CFG_TV_FACTORY_KEY_SOUND_SWITCH";
    public static final String CMD_CFG_TV_FACTORY_SERIAL_COM_SWITCH                              = "CMD_CFG_TV_FACTORY_SERIAL_COM_SWITCH";
    public static final String CMD_CFG_TV_FACTORY_CONSOLE_SWITH                              = "CMD_CFG_TV_FACTORY_CONSOLE_SWITH";
    public static final String CMD_CFG_TV_FACTORY_BUS_STATUS                              = "CMD_CFG_TV_FACTORY_BUS_STATUS";
    public static final String CMD_CFG_TV_FACTORY_TEST_PATTERN                              = "CMD_CFG_TV_FACTORY_TEST_PATTERN";
    public static final String CMD_CFG_TV_FACTORY_AGINGMODE                              = "CMD_CFG_TV_FACTORY_AGINGMODE";
    /**
     * Overscan uses four separate keys: vertical size, vertical position, horizontal size and
     * horizontal position. One axis can be set without touching the other.
     */
    public static final String CMD_CFG_TV_FACTORY_OVERSCAN_V_SIZE                              = "CMD_CFG_TV_FACTORY_OVERSCAN_V_SIZE";
    public static final String CMD_CFG_TV_FACTORY_OVERSCAN_V_POSITION                              = "CMD_CFG_TV_FACTORY_OVERSCAN_V_POSITION";
    public static final String CMD_CFG_TV_FACTORY_OVERSCAN_H_SIZE                              = "CMD_CFG_TV_FACTORY_OVERSCAN_H_SIZE";
    public static final String CMD_CFG_TV_FACTORY_OVERSCAN_H_POSITION                              = "CMD_CFG_TV_FACTORY_OVERSCAN_H_POSITION";
    public static final String CMD_CFG_TV_FACTORY_LOGO_ON_OFF                              = "CMD_CFG_TV_FACTORY_LOGO_ON_OFF";
    public static final String CMD_CFG_TV_FACTORY_ROOT_MAINVERSION                              = "CMD_CFG_TV_FACTORY_ROOT_MAINVERSION";
    public static final String CMD_CFG_TV_FACTORY_ROOT_UBOOTVERSION                              = "CMD_CFG_TV_FACTORY_ROOT_UBOOTVERSION";
    public static final String CMD_CFG_TV_FACTORY_ROOT_EEPROMDATE                              = "CMD_CFG_TV_FACTORY_ROOT_EEPROMDATE";
    public static final String CMD_CFG_TV_FACTORY_ADC_STATUS                              = "CMD_CFG_TV_FACTORY_ADC_STATUS";
    public static final String CMD_CFG_TV_FACTORY_BUSOFF                              = "CMD_CFG_TV_FACTORY_BUSOFF";
    /**
     * These five factory picture keys are distinct from the user picture keys in the first group,
     * such as CMD_CFG_TV_BRIGHTNESS.
     */
    public static final String CMD_CFG_TV_FACTORY_PQMODE_BRIGHTNESS                              = "CMD_CFG_TV_FACTORY_PQMODE_BRIGHTNESS";
    public static final String CMD_CFG_TV_FACTORY_PQMODE_CONTRAST                              = "CMD_CFG_TV_FACTORY_PQMODE_CONTRAST";
    public static final String CMD_CFG_TV_FACTORY_PQMODE_HUE                              = "CMD_CFG_TV_FACTORY_PQMODE_HUE";
    public static final String CMD_CFG_TV_FACTORY_PQMODE_SATURATION                              = "CMD_CFG_TV_FACTORY_PQMODE_SATURATION";
    public static final String CMD_CFG_TV_FACTORY_PQMODE_SHARPNESS                              = "CMD_CFG_TV_FACTORY_PQMODE_SHARPNESS";
    public static final String CMD_CFG_TV_FACTORY_VERSIONINFO_BARCODE                              = "CMD_CFG_TV_FACTORY_VERSIONINFO_BARCODE";
    public static final String CMD_CFG_TV_FACTORY_MACADDR                              = "CMD_CFG_TV_FACTORY_MACADDR";
    public static final String CMD_CFG_TV_FACTORY_ADB_SWITCH                              = "CMD_CFG_TV_FACTORY_ADB_SWITCH";
    public static final String CMD_CFG_TV_FACTORY_ADVANCE_UBOOTSWITCH                              = "CMD_CFG_TV_FACTORY_ADVANCE_UBOOTSWITCH";
    public static final String CMD_CFG_TV_FACTORY_ADVANCE_POWEROFFMODE                         = "CMD_CFG_TV_FACTORY_ADVANCE_POWEROFFMODE";
    public static final String CMD_CFG_TV_FACTORY_ADVANCE_LVDSMODE                                 = "CMD_CFG_TV_FACTORY_ADVANCE_LVDSMODE";
    public static final String CMD_CFG_TV_FACTORY_ADVANCE_LVDSPORTREVERSE                          = "CMD_CFG_TV_FACTORY_ADVANCE_LVDSPORTREVERSE";
    public static final String CMD_CFG_TV_FACTORY_ADVANCE_HDMIEQMODE                               = "CMD_CFG_TV_FACTORY_ADVANCE_HDMIEQMODE";
    public static final String CMD_CFG_TV_FACTORY_ADVANCE_ONLINEMUSIC                              = "CMD_CFG_TV_FACTORY_ADVANCE_ONLINEMUSIC";
    public static final String CMD_CFG_TV_FACTORY_ADVANCE_HDMIINTERNALMODE                         = "CMD_CFG_TV_FACTORY_ADVANCE_HDMIINTERNALMODE";
    public static final String CMD_CFG_TV_FACTORY_ADVANCE_HDCPGETMODE                              = "CMD_CFG_TV_FACTORY_ADVANCE_HDCPGETMODE";
    public static final String CMD_CFG_TV_FACTORY_EMC_SPREADEN                              = "CMD_CFG_TV_FACTORY_EMC_SPREADEN";
    public static final String CMD_CFG_TV_FACTORY_SETUP_MACADDR                              = "CMD_CFG_TV_FACTORY_SETUP_MACADDR";
    public static final String CMD_CFG_TV_FACTORY_SAVE_SOURCE_TV                              = "CMD_CFG_TV_FACTORY_SAVE_SOURCE_TV";
    /**
     * The six ADC gain and offset keys, one each for R, G and B, are separate strings from the six
     * panel gain and offset keys further down.
     */
    public static final String CMD_CFG_TV_FACTORY_ADC_R_GAIN                              = "CMD_CFG_TV_FACTORY_ADC_R_GAIN";
    public static final String CMD_CFG_TV_FACTORY_ADC_G_GAIN                              = "CMD_CFG_TV_FACTORY_ADC_G_GAIN";
    public static final String CMD_CFG_TV_FACTORY_ADC_B_GAIN                              = "CMD_CFG_TV_FACTORY_ADC_B_GAIN";
    public static final String CMD_CFG_TV_FACTORY_ADC_R_OFFSET                              = "CMD_CFG_TV_FACTORY_ADC_R_OFFSET";
    public static final String CMD_CFG_TV_FACTORY_ADC_G_OFFSET                              = "CMD_CFG_TV_FACTORY_ADC_G_OFFSET";
    public static final String CMD_CFG_TV_FACTORY_ADC_B_OFFSET                              = "CMD_CFG_TV_FACTORY_ADC_B_OFFSET";
    public static final String CMD_CFG_TV_FACTORY_AUTO_ADC                              = "CMD_CFG_TV_FACTORY_AUTO_ADC";
    public static final String CMD_CFG_TV_FACTORY_AVOUT_DELAY                              = "CMD_CFG_TV_FACTORY_AVOUT_DELAY";
    public static final String CMD_CFG_TV_FACTORY_BACKLIGHT_DIM                              = "CMD_CFG_TV_FACTORY_BACKLIGHT_DIM";
    public static final String CMD_CFG_TV_FACTORY_BACKLIGHT_REVERSE                              = "CMD_CFG_TV_FACTORY_BACKLIGHT_REVERSE";
    public static final String CMD_CFG_TV_FACTORY_BACKLIGHT_STANDARD                              = "CMD_CFG_TV_FACTORY_BACKLIGHT_STANDARD";
    public static final String CMD_CFG_TV_FACTORY_BACKLIGHT_USER                              = "CMD_CFG_TV_FACTORY_BACKLIGHT_USER";
    public static final String CMD_CFG_TV_FACTORY_BACKLIGHT_VIVID                              = "CMD_CFG_TV_FACTORY_BACKLIGHT_VIVID";
    public static final String CMD_CFG_TV_FACTORY_BAR_CODE                              = "CMD_CFG_TV_FACTORY_BAR_CODE";
    public static final String CMD_CFG_TV_FACTORY_BIQUAD_DATA                              = "CMD_CFG_TV_FACTORY_BIQUAD_DATA";
    public static final String CMD_CFG_TV_FACTORY_R_GAIN                              = "CMD_CFG_TV_FACTORY_R_GAIN";
    public static final String CMD_CFG_TV_FACTORY_G_GAIN                              = "CMD_CFG_TV_FACTORY_G_GAIN";
    public static final String CMD_CFG_TV_FACTORY_B_GAIN                              = "CMD_CFG_TV_FACTORY_B_GAIN";
    public static final String CMD_CFG_TV_FACTORY_R_OFFSET                              = "CMD_CFG_TV_FACTORY_R_OFFSET";
    public static final String CMD_CFG_TV_FACTORY_G_OFFSET                              = "CMD_CFG_TV_FACTORY_G_OFFSET";
    public static final String CMD_CFG_TV_FACTORY_B_OFFSET                              = "CMD_CFG_TV_FACTORY_B_OFFSET";
    public static final String CMD_CFG_TV_FACTORY_CACHE_INIT                              = "CMD_CFG_TV_FACTORY_CACHE_INIT";
    public static final String CMD_CFG_TV_FACTORY_CA_BUFFERSIZE                              = "CMD_CFG_TV_FACTORY_CA_BUFFERSIZE";
    public static final String CMD_CFG_TV_FACTORY_CHROMA_LOOPFILTER_BANDWIDTH_STATE                              = "CMD_CFG_TV_FACTORY_CHROMA_LOOPFILTER_BANDWIDTH_STATE";
    public static final String CMD_CFG_TV_FACTORY_CLEAN_AGING_FLAG                              = "CMD_CFG_TV_FACTORY_CLEAN_AGING_FLAG";
    public static final String CMD_CFG_TV_FACTORY_DATA_INIT                              = "CMD_CFG_TV_FACTORY_DATA_INIT";
    public static final String CMD_CFG_TV_FACTORY_DDR_SSC                              = "CMD_CFG_TV_FACTORY_DDR_SSC";
    public static final String CMD_CFG_TV_FACTORY_DREAM_PANEL_FACTOR                              = "CMD_CFG_TV_FACTORY_DREAM_PANEL_FACTOR";
    public static final String CMD_CFG_TV_FACTORY_DTV_VOL_LUTBUF_COMP_SWITCH                              = "CMD_CFG_TV_FACTORY_DTV_VOL_LUTBUF_COMP_SWITCH";
    public static final String CMD_CFG_TV_FACTORY_DTV_VOL_LUTBUF_COMP_VAL                              = "CMD_CFG_TV_FACTORY_DTV_VOL_LUTBUF_COMP_VAL";
    /**
     * The EEPROM keys come as read/write pairs for single-byte and multi-byte access. Four
     * distinct strings are declared, one for each combination.
     */
    public static final String CMD_CFG_TV_FACTORY_EEPROM_MULTI_BYTE_READ                              = "CMD_CFG_TV_FACTORY_EEPROM_MULTI_BYTE_READ";
    public static final String CMD_CFG_TV_FACTORY_EEPROM_MULTI_BYTE_WRITE                              = "CMD_CFG_TV_FACTORY_EEPROM_MULTI_BYTE_WRITE";
    public static final String CMD_CFG_TV_FACTORY_EEPROM_SINGLE_BYTE_READ                              = "CMD_CFG_TV_FACTORY_EEPROM_SINGLE_BYTE_READ";
    public static final String CMD_CFG_TV_FACTORY_EEPROM_SINGLE_BYTE_WRITE                              = "CMD_CFG_TV_FACTORY_EEPROM_SINGLE_BYTE_WRITE";
    public static final String CMD_CFG_TV_FACTORY_EEP_INIT                              = "CMD_CFG_TV_FACTORY_EEP_INIT";
    public static final String CMD_CFG_TV_FACTORY_HOTKEY_FACTORY_INIT                              = "CMD_CFG_TV_FACTORY_HOTKEY_FACTORY_INIT";
    public static final String CMD_CFG_TV_FACTORY_LOCALDIMMING_DEF_VALUE                              = "CMD_CFG_TV_FACTORY_LOCALDIMMING_DEF_VALUE";
    public static final String CMD_CFG_TV_FACTORY_LOCALDIMMING_SWITCH                              = "CMD_CFG_TV_FACTORY_LOCALDIMMING_SWITCH";
    public static final String CMD_CFG_TV_FACTORY_LVDS_SSC                              = "CMD_CFG_TV_FACTORY_LVDS_SSC";
    public static final String CMD_CFG_TV_FACTORY_NOISEGATE_THRESHOLD                              = "CMD_CFG_TV_FACTORY_NOISEGATE_THRESHOLD";
    public static final String CMD_CFG_TV_FACTORY_OPTION                              = "CMD_CFG_TV_FACTORY_OPTION";
    public static final String CMD_CFG_TV_FACTORY_POWNERONMODE                              = "CMD_CFG_TV_FACTORY_POWNERONMODE";
    /**
     * The register keys cover bit-level and whole-register read and write, plus gamma data, all as
     * separate strings.
     */
    public static final String CMD_CFG_TV_FACTORY_REGISTER_BIT_READ                              = "CMD_CFG_TV_FACTORY_REGISTER_BIT_READ";
    public static final String CMD_CFG_TV_FACTORY_REGISTER_BIT_WRITE                              = "CMD_CFG_TV_FACTORY_REGISTER_BIT_WRITE";
    public static final String CMD_CFG_TV_FACTORY_REGISTER_GAMMAR_DATA                              = "CMD_CFG_TV_FACTORY_REGISTER_GAMMAR_DATA";
    public static final String CMD_CFG_TV_FACTORY_REGISTER_READ                              = "CMD_CFG_TV_FACTORY_REGISTER_READ";
    public static final String CMD_CFG_TV_FACTORY_REGISTER_WRITE                              = "CMD_CFG_TV_FACTORY_REGISTER_WRITE";
    public static final String CMD_CFG_TV_FACTORY_REPROCESS_INIT                              = "CMD_CFG_TV_FACTORY_REPROCESS_INIT";
    /**
     * The reset and init keys here and the other init keys above, such as the cache, data and EEP
     * init keys, are all distinct strings. Matching one does not imply any of the others.
     */
    public static final String CMD_CFG_TV_FACTORY_RESET                              = "CMD_CFG_TV_FACTORY_RESET";
    public static final String CMD_CFG_TV_FACTORY_RESET_COLOR_TEMP                              = "CMD_CFG_TV_FACTORY_RESET_COLOR_TEMP";
    public static final String CMD_CFG_TV_FACTORY_RESET_PQMODE                              = "CMD_CFG_TV_FACTORY_RESET_PQMODE";
    public static final String CMD_CFG_TV_FACTORY_SDCARD_INIT                              = "CMD_CFG_TV_FACTORY_SDCARD_INIT";
    public static final String CMD_CFG_TV_FACTORY_SET_PARAMS_DEF                              = "CMD_CFG_TV_FACTORY_SET_PARAMS_DEF";
    public static final String CMD_CFG_TV_FACTORY_SINGLE_KEY                              = "CMD_CFG_TV_FACTORY_SINGLE_KEY";
    public static final String CMD_CFG_TV_FACTORY_STA339_DATA                              = "CMD_CFG_TV_FACTORY_STA339_DATA";

    /*----------------------------------------------------------------------------------------*/
    public static final String CC_TV_SWITCH_OFF                  = "0";
    public static final String CC_TV_SWITCH_ON                   = "1";

    /**
     * These are int counterparts of the string switch values above. "1".equals(1) is false because
     * the types differ, so a received string must be parsed first: Integer.parseInt("1") ==
     * CC_SWITCH_ON is true.
     */
    public static final   int   CC_SWITCH_OFF                  = 0;
    public static final   int   CC_SWITCH_ON                   = 1;

    /**
     * The key sound values repeat the "0"/"1" strings of the switch values above. Equal content
     * means the two sets cannot be told apart without the key they arrived under.
     */
    public static final String   CC_KEY_SOUND_OFF                  = "0";
    public static final String   CC_KEY_SOUND_ON                   = "1";

    /**
     * The serial codes run without gaps from 0x01 to 0x12, that is 1 to 18, and none is defined
     * for 0. For example, 0x0a is 10 for audio alone, 0x0f is 15 and 0x10 is 16. As int constants
     * they can serve as switch case labels.
     */
    public static final   int   CC_SERIAL_FACTORY_MODE                      = 0x01;
    public static final   int   CC_SERIAL_AGING_MODE                        = 0x02;
    public static final   int   CC_SERIAL_BUS_OFF                           = 0x03;
    public static final   int   CC_SERIAL_BAR_CODE                           = 0x04;
    public static final   int   CC_SERIAL_NET_SETTING                        = 0x05;
    public static final   int   CC_SERIAL_MEDIA_PLAYER                      = 0x06;
    public static final   int   CC_SERIAL_TUNER_SEARCH                      = 0x07;
    public static final   int   CC_SERIAL_FAC_OUT                           = 0x08;
    public static final   int   CC_SERIAL_HOTKEY_INIT                       = 0x09;
    public static final   int   CC_SERIAL_AUDIO_ALONE                       = 0x0a;
    public static final   int   CC_SERIAL_KARAOK                            = 0x0b;
    public static final   int   CC_SERIAL_DVB_C_CHANNEL                     = 0x0c;
    public static final   int   CC_SERIAL_DVB_T_CHANNEL                     = 0x0d;
    public static final   int   CC_SERIAL_ATV_SOURCE                        = 0x0e;
    public static final   int   CC_SERIAL_AV_SOURCE                           = 0x0f;
    public static final   int   CC_SERIAL_YUV_SOURCE                          = 0x10;
    public static final   int   CC_SERIAL_HDMI_SOURCE                          = 0x11;
    public static final   int   CC_SERIAL_PC_SOURCE                          = 0x12;

    /**
     * The serial COM on/off values are strings, unlike the int serial codes just above, so they
     * are compared with equals rather than ==.
     */
    public static final   String   CC_SERIAL_COM_ON                          = "1";
    public static final   String   CC_SERIAL_COM_OFF                          = "0";

    /**
     * Only PROCESSING "1" and STOP "2" are defined for factory-out status. A received "0" matches
     * neither constant.
     */
    public static final   String   CC_TV_FACTORY_OUT_STATUS_STOP                          = "2";
    public static final   String   CC_TV_FACTORY_OUT_STATUS_PROCESSING                          = "1";

    /**
     * The signal codes are declared out of numeric order: NULL 0, NOSIG 1, UNSTABLE 2, NOTSUP 3,
     * STABLE 4. A numeric test such as a value of at least 2 would group UNSTABLE, NOTSUP and
     * STABLE together, so exact equality is the reliable check.
     */
    public static final String   CC_TV_SIG_STATUS_STABLE                                  = "4";
    public static final String   CC_TV_SIG_STATUS_UNSTABLE                                  = "2";
    public static final String   CC_TV_SIG_STATUS_NOTSUP                                  = "3";
    public static final String   CC_TV_SIG_STATUS_NOSIG                                  = "1";
    public static final String   CC_TV_SIG_STATUS_NULL                                  = "0";



    /**
     * The navigate, ADC calibration and channel-searching values below all reuse "1" for the
     * positive case and "0" for the negative case.
     */
    public static final String   CC_TV_SEARCH_NAVIGATE_ON                                  = "1";
    public static final String   CC_TV_SEARCH_NAVIGATE_OFF                                  = "0";
    public static final String   CC_TV_ADC_CALIBRATION_SUCESS                           = "1";
    public static final String   CC_TV_ADC_CALIBRATION_FAILED                           = "0";
    public static final String   CC_TV_CHANNEL_SEARCHING                                = "1";
    public static final String   CC_TV_CHANNEL_NOT_SEARCHING                                = "0";


    /**
     * From here, "1" stands for auto 3D on, VGA adjust success, VGA auto adjust done and VGA auto
     * adjust processing. The key a value arrives under decides which of these meanings applies.
     */
    public static final String   CC_TV_3D_STATUS_AUTO_ON                               = "1";
    public static final String   CC_TV_3D_STATUS_AUTO_OFF                              = "0";
    public static final String   CC_TV_VGA_ADJUST_DOING                                 = "2";
    public static final String   CC_TV_VGA_ADJUST_FAILED                                =  "0";
    public static final String   CC_TV_VGA_ADJUST_SUCCESS                               =  "1";
    public static final String   CC_TV_VGA_AUTO_ADJUST_DONE                              = "1";
    public static final String   CC_TV_VGA_AUTO_ADJUST_NOT_DONE                          = "0";
    /**
     * The VGA auto adjust status runs START "0", PROCESSING "1", STOP "2". Its processing and stop
     * codes match the factory-out status codes above.
     */
    public static final String     CC_VGA_AUTO_ADJUST_STATUS_START                         = "0";
    public static final String     CC_VGA_AUTO_ADJUST_STATUS_PROCESSING                          = "1";
    public static final String     CC_VGA_AUTO_ADJUST_STATUS_STOP                          = "2";

    /**
     * The source switch codes do not follow the order of events: DONE is "0", START is "1" and
     * SAME_SOURCE is "2".
     */
    public static final String    CC_TV_SOURCE_SWITCH_START                                 = "1";
    public static final String    CC_TV_SOURCE_SWITCH_DONE                                 = "0";
    public static final String    CC_TV_SOURCE_SWITCH_SAME_SOURCE                                 = "2";

    /**
     * The source types are consecutive digits "0" to "6", so Integer.parseInt maps them onto the
     * ints 0 to 6. For example, "3" gives 3 for HDMI.
     */
    public static final String   CC_TV_SOURCE_TYPE_TV                                 = "0";
    public static final String   CC_TV_SOURCE_TYPE_AV                                 = "1";
    public static final String   CC_TV_SOURCE_TYPE_COMPONENT                                 = "2";
    public static final String   CC_TV_SOURCE_TYPE_HDMI                                 = "3";
    public static final String   CC_TV_SOURCE_TYPE_VGA                                 = "4";
    public static final String   CC_TV_SOURCE_TYPE_MPEG                                 = "5";
    public static final String   CC_TV_SOURCE_TYPE_DTV                                 = "6";


    /**
     * The two SPDIF values are "0" for SOURCE and "1" for PCM.
     */
    public static final String   CC_TV_SOUND_SPDIF_SOURCE                                 = "0";
    public static final String   CC_TV_SOUND_SPDIF_PCM                                 = "1";

    /**
     * The 3D status values are "0" to "4". DISABLE "0" and AUTO "1" repeat the strings of
     * CC_TV_3D_STATUS_AUTO_OFF and CC_TV_3D_STATUS_AUTO_ON above.
     */
    public static final String   CC_TV_STATUS3D_DISABLE                                = "0";
    public static final String   CC_TV_STATUS3D_AUTO                                   = "1";
    public static final String   CC_TV_STATUS3D_2D_TO_3D                               = "2";
    public static final String   CC_TV_STATUS3D_LR                                           = "3";
    public static final String   CC_TV_STATUS3D_BT                                           = "4";

    /**
     * LEFT and START are both "0", and RIGHT and STOP are both "1". A received value alone cannot
     * say whether it means a direction or a start/stop step.
     */
    public static final String    PARA_TV_SEARCH_LEFT                                         = "0";
    public static final String    PARA_TV_SEARCH_RIGHT                                        = "1";
    public static final String    PARA_TV_SEARCH_START                                        = "0";
    public static final String    PARA_TV_SEARCH_STOP                                         = "1";

    /**
     * The mute values are "1" for on and "0" for off, the same pattern used by the switch and key
     * sound values.
     */
    public static final String    CC_TV_AUD_MUTE_ON                                              = "1";
    public static final String    CC_TV_AUD_MUTE_OFF                                              = "0";
    /**
     * The channel-select values are UP "0", DOWN "1" and CENTER "2". UP is "0" here, while most on
     * or positive values in this class are "1".
     */
    public static final String   PARA_TV_SEL_CHANNEL_UP                                  ="0";
    public static final String   PARA_TV_SEL_CHANNEL_DOWN                                  ="1";
    public static final String   PARA_TV_SEL_CHANNEL_CENTER                                  ="2";

}
