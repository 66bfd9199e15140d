/*
 * Builds file-browser commands for the media service module and runs them through the shared
 * command handler. Each method packs its arguments into a SkyData under fixed keys, wraps it in a
 * HIGH-priority SkyCmd named by a FileBrowserCmd constant, and hands it to
 * SKY_MODULE_MEDIA_SERVICE. getRootLevel opens a root chosen by LoadType. enter, back, nextPage
 * and prePage then move between levels and pages, and each returns the SkyAck from execCommand
 * unchanged. cancel goes through sendCommand instead and returns nothing. The class has no fields,
 * so the current level and page are not tracked here; every call depends only on its own
 * arguments.
 */
package com.obbetia.filebrowser.api;

import com.obbetia.defines.SkyMediaServiceCmdDefs;
import com.obbetia.defines.SkyModuleDefs;
import com.obbetia.filebrowser.base.MediaFilter;
import com.obbetia.framework.SkyAck;
import com.obbetia.framework.SkyCmd;
import com.obbetia.framework.SkyCmdHandler;
import com.obbetia.framework.SkyData;

/*
 * 网络浏览对外接口
 */
public class FileBrowserExternalApi {

    /**
     * Each value picks the command getRootLevel sends.
     */
    public enum LoadType {
        /**
         * Every value has its own case in getRootLevel, each mapped to a different FileBrowserCmd
         * constant. Adding a value also needs a matching case there, since the default branch
         * builds no command.
         */
        LOCAL, DLNA, SAMBA, ONLINEMOVIE, ONLINEHOTMOVIE, ONLINEMUSIC, ONLINERADIO, ONLINEWEB, ONLINEINFO, MYAPP
    }

    /**
     * 获取根目录数据
     *
     * @param type       根目录类型
     * @param packageName 包名
     * @param pageSize   每页展示大小
     */
    public static SkyAck getRootLevel(LoadType type, String packageName, int pageSize) {
        // This one SkyData is used by every case below, so service and pageSize travel with
        // whichever root command is chosen.
        SkyData data = new SkyData();
        data.add("service", packageName);
        data.add("pageSize", pageSize);

        SkyCmd cmd = null;
        // A null type throws NullPointerException here, because switching on an enum dereferences
        // it.
        switch (type) {
            case LOCAL:
                // The cases differ only in the command name; the priority and the two trailing
                // flags are the same in each.
                cmd = new SkyCmd(SkyCmd.Priority.HIGH, SkyMediaServiceCmdDefs.FileBrowserCmd.MEDIASERVICE_CMD_FILEBROWSER_LOCAL.toString(), data, true, true);
                break;
            case DLNA:
                cmd = new SkyCmd(SkyCmd.Priority.HIGH, SkyMediaServiceCmdDefs.FileBrowserCmd.MEDIASERVICE_CMD_FILEBROWSER_DLNA.toString(), data, true, true);
                break;
            case SAMBA:
                cmd = new SkyCmd(SkyCmd.Priority.HIGH, SkyMediaServiceCmdDefs.FileBrowserCmd.MEDIASERVICE_CMD_FILEBROWSER_SAMBA.toString(), data, true, true);
                break;
            case ONLINEHOTMOVIE:
                cmd = new SkyCmd(SkyCmd.Priority.HIGH, SkyMediaServiceCmdDefs.FileBrowserCmd.MEDIASERVICE_CMD_FILEBROWSER_ONLINE_HOTMOVIE.toString(), data, true, true);
                break;
            case ONLINEMOVIE:
                cmd = new SkyCmd(SkyCmd.Priority.HIGH, SkyMediaServiceCmdDefs.FileBrowserCmd.MEDIASERVICE_CMD_FILEBROWSER_ONLINE_MOVIE.toString(), data, true, true);
                break;
            case ONLINERADIO:
                cmd = new SkyCmd(SkyCmd.Priority.HIGH, SkyMediaServiceCmdDefs.FileBrowserCmd.MEDIASERVICE_CMD_FILEBROWSER_ONLINE_RADIO.toString(), data, true, true);
                break;
            case ONLINEMUSIC:
                cmd = new SkyCmd(SkyCmd.Priority.HIGH, SkyMediaServiceCmdDefs.FileBrowserCmd.MEDIASERVICE_CMD_FILEBROWSER_ONLINE_MUSIC.toString(), data, true, true);
                break;
            case MYAPP:
                cmd = new SkyCmd(SkyCmd.Priority.HIGH, SkyMediaServiceCmdDefs.FileBrowserCmd.MEDIASERVICE_CMD_FILEBROWSER_MY_APP.toString(), data, true, true);
                break;
            case ONLINEINFO:
                cmd = new SkyCmd(SkyCmd.Priority.HIGH, SkyMediaServiceCmdDefs.FileBrowserCmd.MEDIASERVICE_CMD_FILEBROWSER_ONLINE_INFO.toString(), data, true, true);
                break;
            case ONLINEWEB:
                cmd = new SkyCmd(SkyCmd.Priority.HIGH, SkyMediaServiceCmdDefs.FileBrowserCmd.MEDIASERVICE_CMD_FILEBROWSER_ONLINE_WEB.toString(), data, true, true);
                break;
            default:
                break;
        }
        // The media service module id picks the target, and the returned SkyAck is passed back
        // without being inspected.
        SkyAck ack = SkyCmdHandler.getSkyCmdHandlers().execCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_MEDIA_SERVICE, cmd);
        return ack;
    }

    /**
     * 进入下一级
     *
     * @param id         进入的item的ID唯一标记
     * @param packageName 包名
     * @param fileFilter 过滤类
     */
    public static SkyAck enter(String id, String packageName, MediaFilter fileFilter) {
        SkyData data = new SkyData();
        data.add("id", id);
        data.add("service", packageName);
        // With no filter, the filter key is left out of the data altogether rather than sent
        // empty. Otherwise it carries the JSON text that MediaFilter.toString builds from its four
        // fields.
        if (fileFilter != null) {
            data.add("filter", fileFilter.toString());
        }
        // enter sends id, service and the optional filter, but no pageSize, unlike getRootLevel.
        SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH, SkyMediaServiceCmdDefs.FileBrowserCmd.MEDIASERVICE_CMD_FILEBROWSER_ENTER.toString(), data, true, true);
        SkyAck ack = SkyCmdHandler.getSkyCmdHandlers().execCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_MEDIA_SERVICE, cmd);
        return ack;
    }

    /**
     * 返回上一级
     *
     * @param page 要恢复此级的page页
     */
    public static SkyAck back(int page) {
        SkyData data = new SkyData();
        // The page key is the only difference from back(), which sends the same BACK command with
        // an empty SkyData.
        data.add("page", page);

        SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH, SkyMediaServiceCmdDefs.FileBrowserCmd.MEDIASERVICE_CMD_FILEBROWSER_BACK.toString(), data, true, true);
        SkyAck ack = SkyCmdHandler.getSkyCmdHandlers().execCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_MEDIA_SERVICE, cmd);
        return ack;
    }

    /**
     * 返回上一级
     */
    public static SkyAck back() {
        // Same BACK command as back(int), but with no page key in the data.
        SkyData data = new SkyData();
        SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH, SkyMediaServiceCmdDefs.FileBrowserCmd.MEDIASERVICE_CMD_FILEBROWSER_BACK.toString(), data, true, true);
        SkyAck ack = SkyCmdHandler.getSkyCmdHandlers().execCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_MEDIA_SERVICE, cmd);

        return ack;
    }

    /**
     * 取消页面
     */
    public static void cancel() {
        SkyData data = new SkyData();
        // This is the only command here whose fourth SkyCmd argument is false. It is passed to
        // sendCommand rather than execCommand, so the caller gets no SkyAck.
        SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH, SkyMediaServiceCmdDefs.FileBrowserCmd.MEDIASERVICE_CMD_FILEBROWSER_CANCEL.toString(), data, false, true);
        SkyCmdHandler.getSkyCmdHandlers().sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_MEDIA_SERVICE, cmd);
    }

    /**
     * 下一页
     */
    public static SkyAck nextPage() {
        SkyData data = new SkyData();
        // nextPage and prePage carry no data, so which page comes next is not decided in this
        // class.
        SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH, SkyMediaServiceCmdDefs.FileBrowserCmd.MEDIASERVICE_CMD_FILEBROWSER_NEXT_PAGE.toString(), data, true, true);
        SkyAck ack = SkyCmdHandler.getSkyCmdHandlers().execCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_MEDIA_SERVICE, cmd);
        return ack;
    }

    /**
     * 上一页
     */
    public static SkyAck prePage() {
        SkyData data = new SkyData();
        SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH, SkyMediaServiceCmdDefs.FileBrowserCmd.MEDIASERVICE_CMD_FILEBROWSER_PRE_PAGE.toString(), data, true, true);
        SkyAck ack = SkyCmdHandler.getSkyCmdHandlers().execCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_MEDIA_SERVICE, cmd);
        return ack;
    }

}
