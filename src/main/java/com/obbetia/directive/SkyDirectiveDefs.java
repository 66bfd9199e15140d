/*
 * Holds the directive and media command names as string constants, each equal to its own field
 * name, along with enums for the values that some commands take. All the enums reuse the
 * SKY_MEDIA_PLAY_ prefix, so SKY_MEDIA_PLAY_NORMAL appears in two enums and SKY_MEDIA_PLAY_INVALID
 * is the last value of all five. Always refer to these values through their enum type.
 */
package com.obbetia.directive;

public class SkyDirectiveDefs {

    public final static String SKY_DIRECTIVE_SWITCHSOURCE = "SKY_DIRECTIVE_SWITCHSOURCE";

    /** media commands **/
    public final static String SKY_MEDIA_CMD_PREV = "SKY_MEDIA_CMD_PREV";
    public final static String SKY_MEDIA_CMD_NEXT = "SKY_MEDIA_CMD_NEXT";
    public final static String SKY_MEDIA_CMD_ZOOMIN = "SKY_MEDIA_CMD_ZOOMIN";
    public final static String SKY_MEDIA_CMD_ZOOMOUT = "SKY_MEDIA_CMD_ZOOMOUT";
    public final static String SKY_MEDIA_CMD_ROTATE = "SKY_MEDIA_CMD_ROTATE";
    public final static String SKY_MEDIA_CMD_PLAYMODE = "SKY_MEDIA_CMD_PLAYMODE";
    public final static String SKY_MEDIA_CMD_CHANGEMODE = "SKY_MEDIA_CMD_CHANGEMODE";
    
    public final static String SKY_MEDIA_CMD_REPEATMODE = "SKY_MEDIA_CMD_REPEATMODE";
    
    /**
     * Values for SKY_MEDIA_CMD_ROTATE, matched by name: normal, then the 90, 180 and 270 degree
     * steps.
     */
    public enum SKY_MEDIA_CMD_ROTATE_ENUM_TYPE {
    	SKY_MEDIA_PLAY_NORMAL,
    	SKY_MEDIA_PLAY_90_degree,
    	SKY_MEDIA_PLAY_180_degree,
    	SKY_MEDIA_PLAY_270_degree,
    	SKY_MEDIA_PLAY_INVALID
    }
    
    public enum SKY_MEDIA_CMD_PLAYMODE_ENUM_TYPE {
    	SKY_MEDIA_PLAY_NORMAL,
    	SKY_MEDIA_PLAY_RAMDOM,
    	SKY_MEDIA_PLAY_INVALID
    }
    
    /**
     * Values for SKY_MEDIA_CMD_CHANGEMODE, matched by name: three timed intervals given in
     * seconds, or manual.
     */
    public enum SKY_MEDIA_CMD_CHANGEMODE_ENUM_TYPE {
    	SKY_MEDIA_PLAY_3seconds,
    	SKY_MEDIA_PLAY_5seconds,
        SKY_MEDIA_PLAY_10seconds,
        SKY_MEDIA_PLAY_MANUAL,
        SKY_MEDIA_PLAY_INVALID
    }
    
    public enum SKY_MEDIA_CMD_REPEATMODE_ENUM_TYPE {
        SKY_MEDIA_PLAY_LOOP_ONE,
        SKY_MEDIA_PLAY_LOOP_ALL,
        SKY_MEDIA_PLAY_SEQUENCE,
        SKY_MEDIA_PLAY_RANDOM,
        SKY_MEDIA_PLAY_INVALID
    }
    
    /**
     * Values for SKY_MEDIA_CMD_AUDIOTRACK, which is declared further below with the remaining
     * commands.
     */
    public enum SKY_MEDIA_CMD_AUDIOTRACK_ENUM_TYPE {
        SKY_MEDIA_PLAY_STEREO,
        SKY_MEDIA_PLAY_LEFTMONO,
        SKY_MEDIA_PLAY_RIGHTCHANNEL,
        SKY_MEDIA_PLAY_INVALID
    }
    
    /**
     * SEEK and SUBTITLETRACK have no matching enum here, unlike ROTATE, PLAYMODE, CHANGEMODE,
     * REPEATMODE and AUDIOTRACK.
     */
    public final static String SKY_MEDIA_CMD_SEEK = "SKY_MEDIA_CMD_SEEK";
    
    public final static String SKY_MEDIA_CMD_AUDIOTRACK = "SKY_MEDIA_CMD_AUDIOTRACK";
    
    
    public final static String SKY_MEDIA_CMD_PAUSE = "SKY_MEDIA_CMD_PAUSE";
    public final static String SKY_MEDIA_CMD_RESUME = "SKY_MEDIA_CMD_RESUME";
    public final static String SKY_MEDIA_CMD_STOP = "SKY_MEDIA_CMD_STOP";
    public final static String SKY_MEDIA_CMD_SHARE = "SKY_MEDIA_CMD_SHARE";
    public final static String SKY_MEDIA_CMD_REPLAY = "SKY_MEDIA_CMD_REPLAY";
    public final static String SKY_MEDIA_CMD_LIST = "SKY_MEDIA_CMD_LIST";
    public final static String SKY_MEDIA_CMD_REW = "SKY_MEDIA_CMD_REW";
    public final static String SKY_MEDIA_CMD_FFW = "SKY_MEDIA_CMD_FFW";
    public final static String SKY_MEDIA_CMD_SUBTITLETRACK = "SKY_MEDIA_CMD_SUBTITLETRACK";
    
}
