/*
 * Defines the shared names for media-service messages: string constants used as keys and state
 * values, and four enums naming player commands, browsing and playlist commands, app commands and
 * file-browser commands. Each string constant holds text identical to its own name, so a value
 * read from a message matches either the constant or its name. The enums have no fields or
 * methods, so any meaning beyond a constant's name and declaration order comes from the code that
 * switches on them.
 */
package com.obbetia.defines;

public class SkyMediaServiceCmdDefs {
    //设置skyplayer 资源id
    public static final String SKYPLAYER_RESOURCE_ID = "SKYPLAYER_RESOURCE_ID";
    public static final String SKYPLAYER_RELEATION_UPLOAD = "SKYPLAYER_RELEATION_UPLOAD";
    public static final String SKYPLAYER_NEXT_PRE_UPLOAD_ITEM = "SKYPLAYER_NEXT_PRE_UPLOAD_ITEM";
    /**
     * Values keep the mixed case of their names (SkyOperateModule, SkyMediaOperatePath), and
     * String.equals is case-sensitive, so an all-upper-case spelling of either would not match.
     */
    public static final String SKYPLAYER_SkyOperateModule = "SKYPLAYER_SkyOperateModule";
    public static final String SKYPLAYER_SkyMediaOperatePath = "SKYPLAYER_SkyMediaOperatePath";
    /**
     * The four SKYPLAYER_STATE_* values below start with this text, so a startsWith check on it
     * also matches each of them; use equals to tell the key apart from a state.
     */
    public static final String SKYPLAYER_STATE = "SKYPLAYER_STATE";

    public static final String SKYPLAYER_DLNA_CP_STATE = "SKYPLAYER_DLNA_CP_STATE";

    public static final String SKYPLAYER_STATE_ENDED = "SKYPLAYER_STATE_ENDED"  ;
    public static final String SKYPLAYER_STATE_STOPPED = "SKYPLAYER_STATE_STOPPED"  ;
    public static final String SKYPLAYER_STATE_PAUSE = "SKYPLAYER_STATE_PAUSE"  ;
    public static final String SKYPLAYER_STATE_PLAYING = "SKYPLAYER_STATE_PLAYING"  ;


    //需要处理的命令
    public enum SkyMediaServicePlayerCmdEnum {

        /**
         * Ordinals follow declaration order, so OPEN is 0, CLOSE is 1 and CTRL_PLAY is 2; adding
         * or moving a constant shifts the ordinal of every constant after it, which matters to any
         * code that stores or sends ordinals.
         */
        MEDIASERVICE_CMD_PLAYER_OPEN,
        MEDIASERVICE_CMD_PLAYER_CLOSE,

        MEDIASERVICE_CMD_PLAYER_CTRL_PLAY,      //播放，暂停，恢复
        MEDIASERVICE_CMD_PLAYER_CTRL_PAUSE,
        MEDIASERVICE_CMD_PLAYER_CTRL_RESUME,
        MEDIASERVICE_CMD_PLAYER_CTRL_REPLAY,
        MEDIASERVICE_CMD_PLAYER_CTRL_SEEK,
        MEDIASERVICE_CMD_PLAYER_CTRL_FFW,
        MEDIASERVICE_CMD_PLAYER_CTRL_FBW,
        MEDIASERVICE_CMD_PLAYER_CTRL_NEXT,  //播放下一首
        MEDIASERVICE_CMD_PLAYER_CTRL_PREV,  //播放上一首
        MEDIASERVICE_CMD_PLAYER_CTRL_STOP,  //停止播放
        MEDIASERVICE_CMD_PLAYER_CTRL_ZOOM,  //放大、缩小
        MEDIASERVICE_CMD_PLAYER_CTRL_ROTATE, //旋转
        MEDIASERVICE_CMD_PLAYER_CTRL_SUBTITLE,
        MEDIASERVICE_CMD_PLAYER_CTRL_AUDIOTRACK,
        MEDIASERVICE_CMD_PLAYER_CTRL_REPEAT,
        MEDIASERVICE_CMD_PLAYER_CTRL_CHANGEMODE,
        MEDIASERVICE_CMD_PLAYER_CTRL_PLAYMODE,
        //get
        MEDIASERVICE_CMD_PLAYER_CTRL_UPDATE_CURRENT,//更新当前播放信息
        /**
         * Like CTRL_UPDATE_CURRENT above it, this sits under the get marker and not among the
         * control commands.
         */
        MEDIASERVICE_CMD_PLAYER_CTRL_PLAYER_STATE, //播发器的状态，播放状态...

        MEDIASERVICE_CMD_PLAYER_DLNA_CP_STATE,

        MEDIASERVICE_CMD_PLAYER_RENDER_CHANGE_NAME ,
        MEDIASERVICE_CMD_PLAYER_RENDER_DISABLE_ENABLE,


        //用于SkyPlayer上传关联资源信息
        MEDAISERVICE_CMD_PLAYER_RELEATION_UPLOAD,

        //用于SkyPlayer 上传上一首和下一首的资源信息
        MEDAISERVICE_CMD_PLAYER_NEXT_PRE_UPLOAD,

    }


    /**
     * Browsing is split into MEDIA_* constants that pick a source and ENTER, LEAVE, NEXT and PREV
     * that move within it. FileBrowserCmd below declares a similar set under other names, and
     * constants of two different enum types never compare equal, even when their names correspond.
     */
    public enum SkyMediaServiceCmdEnum {
        //文件扫描
        MEDIASERVICE_CMD_FILESCANER,

        //卡片浏览
        MEDIASERVICE_CMD_BROWSER_MEDIA_LOCAL,   //多媒体界面浏览本地
        MEDIASERVICE_CMD_BROWSER_MEDIA_MYAPP,   //多媒体界面浏览我的应用
        MEDIASERVICE_CMD_BROWSER_MEDIA_ONLINE_MOVIE,//多媒体界面浏览在线电影
        MEDIASERVICE_CMD_BROWSER_MEDIA_ONLINE_MUSIC,//多媒体界面浏览在线音乐
        MEDIASERVICE_CMD_BROWSER_MEDIA_ONLINE_RADIO,//多媒体界面浏览在线电台
        MEDIASERVICE_CMD_BROWSER_MEDIA_ONLINE_IMAGE,//多媒体界面浏览在线图片
        MEDIASERVICE_CMD_BROWSER_MEDIA_ONLINE_INFO, //多媒体界面浏览在线资讯
        MEDIASERVICE_CMD_BROWSER_MEDIA_ONLINE_HOTMOVIE, //多媒体界面浏览在线热点

        MEDIASERVICE_CMD_BROWSER_MEDIA_ONLINE_WEB, //多媒体界面浏览在线网页
        MEDIASERVICE_CMD_BROWSER_MEDIA_CLOUD,       //多媒体界面浏览网盘
        /**
         * Enum.valueOf needs the exact spelling, so this constant is found as DNLA, while
         * FileBrowserCmd uses DLNA.
         */
        MEDIASERVICE_CMD_BROWSER_MEDIA_DNLA,    //多媒体界面浏览DNLA
        MEDIASERVICE_CMD_BROWSER_MEDIA_SAMBA,   //多媒体界面浏览SAMBA

        MEDIASERVICE_CMD_BROWSER_TYPE,  //浏览类型
        MEDIASERVICE_CMD_BROWSER_ENTER, //进入当前节点
        MEDIASERVICE_CMD_BROWSER_LEAVE, //跳出当前节点
        MEDIASERVICE_CMD_BROWSER_NEXT,  //浏览下一个节点
        MEDIASERVICE_CMD_BROWSER_PREV,  //浏览上一个节点

        //播放列表操作
        MEDIASERVICE_CMD_MEDIALIST_ADD, //播放列表添加节点播放
        MEDIASERVICE_CMD_MEDIALIST_REPLACE, //列表节点替换
        MEDIASERVICE_CMD_MEDIALIST_CLEAR,   //列表节点清空

        //DMR dlna 设备操作
        MEDIASERVICE_CMD_DMR_LIST,  //获取dlna播放设备列表
        MEDIASERVICE_CMD_DMR_LIST_REFRESH, //刷新dlna播放设备列表

        MEDIASERVICE_CMD_LOAD_DATA,
        MEDIASERVICE_CMD_GET_CURRENTPLAYER,//获取当前播发器
        //dlna被控模式
        MEDAISERVICE_CMD_DMR_DEVICE,
        //发送资源id
        MEDAISERVICE_CMD_SEND_RESOURCE_ID,

        /**
         * Like the others under the MEDAISERVICE prefix, a lookup with Enum.valueOf must use that
         * exact prefix and not MEDIASERVICE.
         */
        MEDAISERVICE_CMD_GET_RESOURCE_ID,

        //视频插件更新
        MEDAISERVICE_CMD_MOVIE_PLUGIN_UPDATE,
        MEDAISERVICE_CMD_MUSIC_PLUGIN_UPDATE,

    }

    /**
     * Holds a single constant, so its ordinal is 0 and values() returns an array of length one.
     */
    public enum SkyMediaServiceAppCmdEnum {
        //需要处理的命令
        MEDIASERVICE_CMD_APP_OPEN,
    }


    /**
     * Source choices and navigation commands share this one enum, and nothing in the type groups
     * them, so a switch over it has to list each constant of a group by name.
     */
    public enum FileBrowserCmd {
        //需要处理的命令
        MEDIASERVICE_CMD_FILEBROWSER_LOCAL,
        MEDIASERVICE_CMD_FILEBROWSER_DLNA,
        MEDIASERVICE_CMD_FILEBROWSER_SAMBA,
        MEDIASERVICE_CMD_FILEBROWSER_ONLINE_HOTMOVIE,
        MEDIASERVICE_CMD_FILEBROWSER_ONLINE_MOVIE,
        MEDIASERVICE_CMD_FILEBROWSER_ONLINE_MUSIC,
        MEDIASERVICE_CMD_FILEBROWSER_ONLINE_RADIO,
        MEDIASERVICE_CMD_FILEBROWSER_ONLINE_INFO,
        MEDIASERVICE_CMD_FILEBROWSER_MY_APP,
        MEDIASERVICE_CMD_FILEBROWSER_ONLINE_WEB,
        MEDIASERVICE_CMD_FILEBROWSER_ENTER, //进入当前节点
        MEDIASERVICE_CMD_FILEBROWSER_BACK, //跳出当前节点
        MEDIASERVICE_CMD_FILEBROWSER_CANCEL, //取消当前节点
        MEDIASERVICE_CMD_FILEBROWSER_SEARCH,
        MEDIASERVICE_CMD_FILEBROWSER_NEXT_PAGE,//浏览下一页节点
        MEDIASERVICE_CMD_FILEBROWSER_PRE_PAGE,  //浏览上一页节点

        /**
         * Declared after the paging commands, so its ordinal is 16, the highest in this enum, and
         * not next to LOCAL at 0.
         */
        MEDIASERVICE_CMD_FILEBROWSER_LOCAL_LIST,

    }

}
