/*
 * Defines the system-service names: an enum of voice-command targets and actions, an enum of
 * system-service commands, and string constants named as keys. Unlike the media definitions, these
 * string values are short camel-case or lower-case words that differ from their constant names, so
 * code matching incoming text has to compare against the value, not the name. Constants marked BCT
 * sit among the plain CMD ones in the same enum with no separate type, so only the name tells them
 * apart.
 */
package com.obbetia.defines;

public class SkySystemServcieCmdDefs {

    /**
     * Ordinals run from 0 for VOICE_TYPE_SHOW_HOME to 34 for VOICE_TYPE_SHOW_BROWER; inserting a
     * constant anywhere but the end shifts every later ordinal.
     */
    public enum SkySystemVoiceDocotorTypeEnum {
        VOICE_TYPE_SHOW_HOME, //主页
        VOICE_TYPE_SHOW_SOURCE, //当前源
        VOICE_TYPE_SHOW_CONTEXTMENU,//功能条
        VOICE_TYPE_SHOW_VOLUME, //音量条
        VOICE_TYPE_SHOW_SEETING, //设置
        VOICE_TYPE_SHOW_NETWORK_SET,//网络设置
        VOICE_TYPE_SHOW_SYSTEM_SET,//系统设置
        VOICE_TYPE_SHOW_SOUND_SET, //音效设置
        VOICE_TYPE_SHOW_LOCAL_INFO,     //本机信息设置
        VOICE_TYPE_SHOW_LOCAL_UPGRADE,  //本机升级
        VOICE_TYPE_SHOW_ONLINE_UPGRADE, //在线升级
        VOICE_TYPE_VOLUME_ADD,  //音量加
        VOICE_TYPE_VOLUME_REDUCE,//音量减
        VOICE_TYPE_SHOW_PICTURE_SET,//图像设置
        VOICE_TYPE_SHOW_RECOVERY_SET,//恢复设置
        VOICE_TYPE_SHOW_LOCAL_NAME, //本机名称
        VOICE_TYPE_SHOW_TV_BRIGHTNESS,  //图像亮度
        VOICE_TYPE_SHOW_TV_CONTRAST,    //图像对比度
        VOICE_TYPE_SHOW_TV_COLOR,       //图像色彩
        VOICE_TYPE_SHOW_TV_SHARPNESS,   //图像清楚度
        VOICE_TYPE_SHOW_TV_DNR,         //图像降噪
        VOICE_TYPE_SHOW_BACKLIGHT_ADJUST,//背光亮度调节
        VOICE_TYPE_SHOW_TV_TWODIMENSIONCODE, //二维码
        VOICE_TYPE_SHOW_TV_MY_HISTORY,    //我的历史
        VOICE_TYPE_SHOW_TV_FEEDBACK,      //意见反馈
        VOICE_TYPE_SHOW_TV_WEB_NAVIGATION,//网页导航
        VOICE_TYPE_SHOW_TV_MY_FAVORITE,   //我的收藏
        VOICE_TYPE_SHOW_TV_ONLINE_AUDITION,  //在线试看
        VOICE_TYPE_SHOW_TV_MOVIE,         //影视
        VOICE_TYPE_SHOW_TV_MUSIC,         //我的音乐
        VOICE_TYPE_SHOW_TV_INFO,          //我的资讯
        VOICE_TYPE_SHOW_STANDBY,                //待机
        /**
         * A separate constant from SYSTEMSERVICE_CMD_SYSTEMSERVICE_SET_MUTE in the command enum;
         * they belong to different enum types and never compare equal.
         */
        VOICE_TYPE_SET_MUTE,                //设置静音
        VOICE_TYPE_SHOW_ELRARO,               //开启关闭天赐模式
        VOICE_TYPE_SHOW_BROWER,

    }

    /**
     * Ordinals follow declaration order, so SYSTEMSERVICE_CMD_SET_ENV is 0 and
     * SYSTEMSERVICE_CMD_GET_ENV is 1; appending at the end leaves every existing ordinal
     * unchanged, while inserting in the middle does not.
     */
    public enum SkySystemServiceCmdEnum {
        //设置环境命令
        SYSTEMSERVICE_CMD_SET_ENV,
        //获取环境命令
        SYSTEMSERVICE_CMD_GET_ENV,
        //设置时间
        SYSTEMSERVICE_CMD_SET_TIME,
        //系统时间变换回调
        SYSTEMSERVICE_BCT_CMD_SET_SYSTEM_TIME,
        //设置语言
        SYSTEMSERVICE_CMD_SET_LANG,
        //获取语言
        SYSTEMSERVICE_CMD_GET_LANG,
        //设置语言改变回调
        SYSTEMSERVICE_BCT_CMD_LANG_CHANGED,
        //设置环境参数回调
        SYSTEMSERVICE_BCT_CMD_ENV_CHANGED,
        //设置系统的设置参数
        SYSTEMSERVICE_CMD_SETTING,
        //点击系统的设置参数菜单
        SYSTEMSERVICE_CMD_CLICK_MENU,
        //点击系统Toast
        SYSTEMSERVICE_CMD_CLICK_TOAST,
        //系统设置参数界面反馈
        SYSTEMSERVICE_CMD_CONFIG_UI,
        //设置系统参数
        SYSTEMSERVICE_CMD_SET_CONFIG,
        //获取系统参数
        SYSTEMSERVICE_CMD_GET_CONFIG,

        SYSTEMSERVICE_BCT_CMD_VOICE_READER,

        //用户历史
        SYSTEMSERVICE_BCT_CMD_USER_HISTORY,

        //获取系统的指定配置的选项列表
        SYSTEMSERVICE_CMD_GET_CONFIG_LIST,

        //设置系统的项的值
        SYSTEMSERVICE_CMD_SET_SYSCONFIG_VALUE,

        //获取系统的项的值
        SYSTEMSERVICE_CMD_GET_SYSCONFIG_VALUE,

        //注册SkyVideoView的上下文菜单
        SYSTEMSERVICE_CMD_CONTEXT_MENU_REGISTER,

        //取消SkyVideoView的上下文菜单的注册
        SYSTEMSERVICE_CMD_CONTEXT_MENU_UNREGISTER,

        //注册SkyVideoView的上下文菜单
        SYSTEMSERVICE_CMD_CONTEXT_MENU_NEW_REGISTER,

        //清除当前运行的SkyVideoView注册的上下文菜单
        SYSTEMSERVICE_CMD_CLEAR_CONTEXT_MENU,

        //用于发送点击了SkyVideoView的上下文菜单的广播
        SYSTEMSERVICE_CMD_CLICK_CONTEXT_MENU,

        //当选择器退出时，发送的广播
        SYSTEMSERVICE_CMD_ON_PICKER_DATA_SELECTED,

        //对于range的值发生改变时，要发送广播
        SYSTEMSERVICE_CMD_ON_RANGE_DATA_CHANGED,

        //对switch的值发生改变时，要发送广播
        SYSTEMSERVICE_CMD_ON_SWITCH_DATA_CHANGED,

        //操作系统的动作相关
        SYSTEMSERVICE_CMD_SHOW_VIEW,

        //取消SkyVideoView的上下文菜单的注册
        SYSTEMSERVICE_CMD_CONTEXT_MENU_NEW_UNREGISTER,

        //语音
        SYSTEMSERVICE_CMD_VOICE_DOCTOR,

        SYSTEMSERVICE_CMD_REGISTER_SOURCELIST,

        //显示音量加的声道框
        SYSTEMSERVICE_CMD_SHOW_SHOTCUT_VOLUME_ADD,

        //显示音量减的声道框
        SYSTEMSERVICE_CMD_SHOW_SHOTCUT_VOLUME_DEC,

        //当需要禁用少数Key的命令发出时，可以使用
        SYSTEMSERVICE_CMD_DISABLE_BROADCAST_KEYS,
        /**
         * The KEY_BROADCAST_KEYS and KEY_WHO_DISABLE_KEYS strings below share wording with this
         * pair, but nothing in these types binds a key to a command.
         */
        SYSTEMSERVICE_CMD_ENABLE_BROADCAST_KEYS,

        //上报错误
        SYSTEMSERVICE_CMD_REPORT_ERROR,

        SYSTEMSERVICE_CMD_SYSTEM_LOCAL_RECOVERY,

        //系统服务启动完毕
        SYSTEMSERVICE_CMD_SYSTEMSERVICE_STARTED,

        //停留Ring显示时间
        SYSTEMSERVICE_CMD_SYSTEMSERVICE_RING_DISAPPEAR_TIME,

        //打开调用外部的网络连接
        SYSTEMSERVICE_CMD_SYSTEMSERVICE_OPEN_OUTER_NET,

        //告诉系统服务是哪个服务已经启动完毕
        SYSTEMSERVICE_CMD_WHICH_SERVICE_COMPLETE,

        //获取服务的TVName
        SYSTEMSERVICE_CMD_SYSTEMSERVICE_GET_TVNAME_FROM_DESERVICE,

        //设置静音效果
        SYSTEMSERVICE_CMD_SYSTEMSERVICE_SET_MUTE,

        //清除系统缓存设置菜单
        SYSTEMSERVICE_CMD_SYSTEMSERVICE_CLEAN_MENU_CACHE,

        //通知释放内存
        SYSTEMSERVICE_CMD_SYSTEMSERVICE_RELEASE_MEMORY,

        //获取返回键是否按下
        SYSTEMSERVICE_CMD_SYSTEMSERVICE_GET_KEY_RETURN,

        SYSTEMSERVICE_CMD_SYSTEMSERVICE_SHOW_UPLAYER,

        //进入网络测试界面
        SYSTEMSERVICE_CMD_SYSTEMSERVICE_SHOW_NETWORK_TEST,

        //进入屏幕保护界面
        SYSTEMSERVICE_CMD_SYSTEMSERVICE_DREAM_PANEL_TEST,

        SYSTEMSERVICE_CMD_SYSTEMSERVICE_SHOW_BARCODE,

        /**
         * KILL_PACKAGES, NOT_KILL_PACKAGES and REGISTER_NOT_KILL_PACKAGE are three distinct
         * constants; a name test such as contains("KILL_PACKAGES") matches the first two, so
         * compare whole names.
         */
        SYSTEMSERVICE_CMD_SYSTEMSERVICE_KILL_PACKAGES,

        //设置哪些程序不可以被杀掉
        SYSTEMSERVICE_CMD_SYSTEMSERVICE_NOT_KILL_PACKAGES,

        SYSTEMSERVICE_CMD_SYSTEMSERVICE_REGISTER_NOT_KILL_PACKAGE,

        //工厂设置
        SYSTEMSERVICE_CMD_SYSTEMSERVICE_FACTORY_RESET,

        //重新调图
        SYSTEMSERVICE_CMD_SYSTEM_REPROCESS_INIT,

        //获取有图像同步时的屏参数
        SYSTEMSERVICE_CMD_SYSTEMSERVICE_GET_KEY_SCREEN_DISPLAY,

        /**
         * Distinct from SYSTEMSERVICE_CMD_SET_TIME and SYSTEMSERVICE_BCT_CMD_SET_SYSTEM_TIME near
         * the top; the three are separate constants despite their shared wording.
         */
        SYSTEMSERVICE_CMD_SYSTEMSERVICE_SET_SYSTEM_TIME,

        //查询听动视听开启状态
        SYSTEMSERVICE_CMD_SYSTEMSERVICE_GET_SEPERATEHEAR_STATE,

        SYSTEMSERVICE_CMD_SYSTEMSERVICE_SET_BY_PASS,

        SYSTEMSERVICE_CMD_SYSTEMSERVICE_SET_VOLUME_WITH_UI,

        //设置出厂设置类型
        SYSTEMSERVICE_CMD_SYSTEMSERVICE_SET_RECOVERY,

        // switch 4k source
        SYSTEMSERVICE_BCT_CMD_SWITCH_4K_SOURCE,
    }

    //获取当前的语言
    public static final String SYSTEMSERVICE_KEY_CURRENT_LANG = "currentLang";

    /**
     * The value is all lower case and String.equals is case-sensitive, so contextMenuType would
     * not match.
     */
    public static final String SYSTEMSERVICE_KEY_CONTEXT_MENU_TYPE = "contextmenutype";

    //获取系统的语言参数键值
    public static final String SYSTEMSERVICE_KEY_LANGUAGE = "language";

    //获取系统的语言参数所有可选项键值
    public static final String SYSTEMSERVICE_KEY_LANGS = "langs";

    //设置环境参数键值
    public static final String SYSTEMSERVICE_KEY_ENV_NAME = "envName";
    /**
     * Its value differs from SYSTEMSERVICE_KEY_ENV_NAME only in the last word, Value against Name.
     */
    public static final String SYSTEMSERVICE_KEY_ENV_VALUE = "envValue";

    /**
     * The constant name reads WHIT while the value reads with; text comparisons must use the
     * value.
     */
    public static final String SYSTEMSERVICE_KEY_SET_CONFIG_WHIT_UI = "setconfigwithui";

    //获取系统设置界面的系统参数名
    public static final String SYSTEMSERVICE_KEY_CONFIG_NAME = "configName";

    //获取系统设置界面的系统参数列表名
    public static final String SYSTEMSERVICE_KEY_CONFIG_NAME_LIST = "configNameList";

    //获取系统设置界面的系统参数值
    public static final String SYSTEMSERVICE_KEY_CONFIG_VALUE = "configValue";

    /**
     * Lower case throughout, unlike configName and configValue above, so the same casing rule
     * cannot be assumed across these keys.
     */
    public static final String SYSTEMSERVICE_KEY_CONFIG_TYPE = "configtype";

    //用于返回值的判断
    public static final String SYSTEMSERVICE_KEY_RETURN_VALUE = "retVal";

    public static final String SYSTEMSERVICE_KEY_VOICE_TYPE = "voicetype";

    public static final String SYSTEMSERVICE_KEY_COLLECT_MENU = "collectMenu";
    public static final String SYSTEMSERVICE_KEY_VOICE_READER = "voiceReader";

    public static final String SYSTEMSERVICE_KEY_USER_HISTORY = "userHistory";

    /**
     * The constant name says REGISTER_CONTEXT_MENU but the value is contextmenuname, which differs
     * from SYSTEMSERVICE_KEY_CONTEXT_MENU_TYPE's value only in its last word.
     */
    public static final String SYSTEMSERVICE_KEY_REGISTER_CONTEXT_MENU = "contextmenuname";

    public static final String SYSTEMSERVICE_KEY_BROADCAST_KEYS = "broadcastkeylist";

    public static final String SYSTEMSERVICE_KEY_RELEASE_MEMORY_DELAY = "releasedelay";

    public static final String SYSTEMSERVICE_KEY_GET_TVNAME = "tvName";

    /**
     * A string key, with no link in type to VOICE_TYPE_SET_MUTE or the SET_MUTE command constant.
     */
    public static final String SYSTEMSERVICE_KEY_SET_MUTE = "setMute";

    //服务在启动后,会发送广播给到指定的接收方
    public static final String SYSTEMSERVICE_KEY_WHICH_SERVICE = "whichservice";

    /**
     * The value's wording differs from the constant name; sender and receiver must share this
     * exact text.
     */
    public static final String SYSTEMSERVICE_KEY_WHO_CERTIFICATION = "whocomecerti";

    /**
     * Camel-case value; because matching is case-sensitive, whodisablekeys would not find it.
     */
    public static final String SYSTEMSERVICE_KEY_WHO_DISABLE_KEYS = "whoDisableKeys";
}
