/*
 * Integer key codes carried by broadcasts, as public constants with no behaviour. Most codes fall
 * into a few bands: small values for ordinary keys, 247 to 256 for sense keys and child lock, 700
 * to 730 for factory shortcuts, and 744 to 781 for extended and long-press keys.
 */
package com.obbetia.factory.staticdata;

/**
 * Integer key codes sent in broadcasts. Some codes are shared: HOME and ELRARO are both 3, and
 * HOME_PAGE and SHARE are both 228. A receiver cannot tell such names apart, and a switch cannot
 * list both names of a pair as cases.
 */
public class ObbetiaBroadcastKey {

    public final static int SKY_BROADCAST_KEY_POWER = 28;
    public final static int SKY_BROADCAST_KEY_MENU = 82;
    public final static int SKY_BROADCAST_KEY_HOME = 3;
    /**
     * Long-press HOME sits at 761, far from HOME's 3, while long-press MENU is 83, one above
     * MENU's 82.
     */
    public final static int SKY_BROADCAST_KEY_LONG_HOME = 761;
    public final static int SKY_BROADCAST_KEY_TV_MODE = 772;
    public final static int SKY_BROADCAST_KEY_LONG_MENU = 83;
    public final static int SKY_BROADCAST_KEY_VOICE_CANCEL = 758;
    public static final int SKY_BROADCAST_KEY_INPUT_NUMBER = 78;
    public final static int SKY_BROADCAST_KEY_MUTE = 164;
    public final static int SKY_BROADCAST_KEY_IMAGE_MODE = 230;
    /**
     * These two and SKY_KEY_DTV_GUIDE use the SKY_KEY_ prefix, so a search for SKY_BROADCAST_KEY_
     * misses them.
     */
    public static final int SKY_KEY_SHORT_SHUTTLE_LEFT = 764;
    public static final int SKY_KEY_SHORT_SHUTTLE_RIGHT = 765;
    /**
     * Volume up and down are adjacent at 24 and 25, as are channel up and down at 166 and 167.
     */
    public final static int SKY_BROADCAST_KEY_VOLUME_ADD = 24;
    public final static int SKY_BROADCAST_KEY_VOLUME_REDUCE = 25;
    public final static int SKY_BROADCAST_KEY_SOUND_MODE = 231;
    public final static int SKY_BROADCAST_KEY_SCREEN_DISPLAY = 165;
    public final static int SKY_BROADCAST_KEY_DISPLAY_MODE = 232;
    public final static int SKY_BROADCAST_KEY_HOME_PAGE = 228;
    public final static int SKY_BROADCAST_KEY_SHARE = 228;
    public final static int SKY_KEY_DTV_GUIDE = 229;
    public final static int SKY_BROADCAST_KEY_ELRARO = 3;
    public final static int SKY_BROADCAST_KEY_VOICE = 227;
    public final static int SKY_BROADCAST_KEY_AD_TIME = 756;
    public final static int SKY_BROADCAST_KEY_SOUNDBAR_MODE = 771;
    public final static int SKY_BROADCAST_KEY_LONG_ENTER = 763;
    public final static int SKY_BROADCAST_KEY_LONG_BACK = 762;
    public final static int SKY_BROADCAST_KEY_COMMON_LONG_ENTER = 744;
    /**
     * Declared in the order red, blue, green, yellow, but numbered red 183, green 184, yellow 185,
     * blue 186.
     */
    public final static int SKY_BROADCAST_RED_KEY_TV_BROADCASTING = 183;
    public final static int SKY_BROADCAST_BLUE_KEY_VOD = 186;
    public final static int SKY_BROADCAST_GREEN_KEY_SOUND_CHANNEL = 184;
    public final static int SKY_BROADCAST_YELLOW_KEY_MESSAGEE = 185;
    public final static int SKY_BROADCAST_KEY_SIGNAL = 178;
    /**
     * Low power and check code take 140 and 141, and headphone insert and pull-out take 137 and
     * 138. No constant here uses 139.
     */
    public final static int SKY_BROADCAST_KEY_CHECK_CODE = 141;
    public final static int SKY_BROADCAST_KEY_LOW_POWER = 140;
    public final static int SKY_BROADCAST_KEY_HEADPHONE_INSERT = 137;
    public final static int SKY_BROADCAST_KEY_HEADPHONE_PULLOUT = 138;

    public final static int SKY_BROADCAST_KEY_CHANNEL_UP = 166;
    public final static int SKY_BROADCAST_KEY_CHANNEL_DOWN = 167;

    /**
     * The sense keys take the nine consecutive values 247 to 255, and child lock follows at 256.
     */
    public final static int SKY_BROADCAST_KEY_SENSE_ALL = 247;
    public final static int SKY_BROADCAST_KEY_SENSE_MENU = 248;
    public final static int SKY_BROADCAST_KEY_SENSE_CONFIRM = 249;
    public final static int SKY_BROADCAST_KEY_SENSE_BACK = 250;
    public final static int SKY_BROADCAST_KEY_SENSE_VOLUME_ADD = 251;
    public final static int SKY_BROADCAST_KEY_SENSE_VOLUME_REDUCE = 252;
    public final static int SKY_BROADCAST_KEY_SENSE_CHANNEL_ADD = 253;
    public final static int SKY_BROADCAST_KEY_SENSE_CHANNEL_REDUCE = 254;
    public final static int SKY_BROADCAST_KEY_SENSE_LEAVE = 255;
    public final static int SKY_BROADCAST_KEY_CHILD_LOCK = 256;
    /**
     * Local media, search, setting, my history and soundbar mode run consecutively from 767 to
     * 771. TV mode is 772 and the set-top-box key is 780.
     */
    public final static int SKY_BROADCAST_KEY_LOCAL_MEDIA = 767; 
    public final static int SKY_BROADCAST_KEY_SEARCH = 768;
    public final static int SKY_BROADCAST_KEY_SETTING = 769;
    public final static int SKY_BROADCAST_KEY_MY_HISTORY = 770; 
    public final static int SKY_BROADCAST_KEY_STB = 780;
    /**
     * At 781 this factory key lies outside the 700 to 730 block that the other factory keys use.
     */
    public static final int  SKY_BROADCAST_KEY_FACTORY_BLUETOOTH = 781; 
    /**
     * The factory block from 700 has gaps: no constant here uses 709, 711, 714 or 724.
     */
    public static final int SKY_BROADCAST_KEY_FACTORY_FACTORY_MODE = 700;
    public static final int SKY_BROADCAST_KEY_FACTORY_RESET = 701;
    public static final int SKY_BROADCAST_KEY_FACTORY_SOURCE_ADD = 702; 
    public static final int SKY_BROADCAST_KEY_FACTORY_SOURCE_REDUCE = 703; 
    public static final int SKY_BROADCAST_KEY_FACTORY_OUTSET = 704;
    public static final int SKY_BROADCAST_KEY_FACTORY_BUS_OFF = 705; 
    public static final int SKY_BROADCAST_KEY_FACTORY_AGING_MODE = 706; 
    public static final int SKY_BROADCAST_KEY_FACTORY_AUTO_ADC = 707; 
    /**
     * AV1 is 708 and AV2 is 710, so the two AV sources are not numbered one apart.
     */
    public static final int SKY_BROADCAST_KEY_FACTORY_SOURCE_AV1 = 708; 
    public static final int SKY_BROADCAST_KEY_FACTORY_SOURCE_AV2 = 710; 
    public static final int SKY_BROADCAST_KEY_FACTORY_SOURCE_DVBC = 712; 
    public static final int SKY_BROADCAST_KEY_FACTORY_SOURCE_YUV = 713; 
    public static final int SKY_BROADCAST_KEY_FACTORY_SOURCE_VGA = 715; 
    public static final int SKY_BROADCAST_KEY_FACTORY_SOURCE_HDMI1 = 716; 
    public static final int SKY_BROADCAST_KEY_FACTORY_SOURCE_HDMI2 = 717; 
    public static final int SKY_BROADCAST_KEY_FACTORY_SOURCE_HDMI3 = 718; 
    public static final int SKY_BROADCAST_KEY_FACTORY_SOURCE_ATV = 719;
    public static final int SKY_BROADCAST_KEY_FACTORY_UPLAYER = 720;
    public static final int SKY_BROADCAST_KEY_FACTORY_NET_TEST = 721;  
    public static final int SKY_BROADCAST_KEY_FACTORY_DREAM_PANEL = 722;
    public static final int SKY_BROADCAST_KEY_FACTORY_WHITE_BALANCE = 723; 
    public static final int SKY_BROADCAST_KEY_FACTORY_CA = 725; 
    public static final int SKY_BROADCAST_KEY_FACTORY_BARCODE = 726; 
    public static final int SKY_BROADCAST_KEY_FACTORY_WNET_TEST = 727; 
    public static final int SKY_BROADCAST_KEY_FACTORY_3D = 728; 
    public static final int SKY_BROADCAST_KEY_FACTORY_LOGCAT = 729;  
    public static final int SKY_BROADCAST_KEY_FACTORY_SOURCE_DTMB = 730; 
}
