/*
 * Builds user-service commands for favorites, watch history and sharing, and dispatches each one
 * to the user-service module through SkyCmdHandler. Each public method fills a SkyData with keys
 * such as memberType, memberUrl or memberData and wraps it in a HIGH-priority SkyCmd. It then
 * either sends the command without reading a reply, or executes it and reads a boolean from the
 * acknowledgement. Methods that take a SkyResourceApiParam first turn it into a MEDIA_ACTION item
 * through getSkyMediaItem, so they share its id and url rules.
 */
package com.obbetia.user.resource;

import com.obbetia.api.ClientAction;
import com.obbetia.defines.SkyModuleDefs;
import com.obbetia.defines.SkyUserServcieCmdDefs;
import com.obbetia.framework.SkyAck;
import com.obbetia.framework.SkyCmd;
import com.obbetia.framework.SkyCmdHandler;
import com.obbetia.framework.SkyData;
import com.obbetia.logger.Logger;
import com.obbetia.media.SkyMediaItem;
import com.obbetia.media.SkyMediaType;
import com.obbetia.utils.SkyJSONUtil;

import java.util.HashMap;
import java.util.Map;

public class SkyResourceApi {
    
    /**
     * @功能描述:添加资源收藏
     *
     * @param item
     */
    public static void addCollect(final SkyMediaItem item){
        // A null item is logged and dropped, so no command is sent.
        if(item == null){
            Logger.e("resapi-u, item is null");
            return;
        }
        SkyData data = new SkyData();
        // memberType carries the item's type name and memberData its toString form; deleleCollect
        // sends the same two keys for the same item.
        data.add("memberType", item.type.toString());
        data.add("memberData", item.toString());

        SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH,
                SkyUserServcieCmdDefs.SkyUserServiceCmdEnum.USERSERVICE_CMD_FAVORITE.toString(), data);
        SkyCmdHandler.getSkyCmdHandlers().sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_USER_SERVICE, cmd);
    }

    /**
     * @param item
     * @功能描述:删除指定资源收藏
     */
    public static void deleleCollect(SkyMediaItem item){
        if(item == null){
            Logger.e("resapi-u, item is null");
            return;
        }
        SkyData data = new SkyData();
        data.add("memberType", item.type.toString());
        data.add("memberData", item.toString());

        SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH,
                SkyUserServcieCmdDefs.SkyUserServiceCmdEnum.USERSERVICE_CMD_DELETE_FAVORITE.toString(), data);
        SkyCmdHandler.getSkyCmdHandlers().sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_USER_SERVICE, cmd);
    }

    /**
     * @param type
     * @功能描述:清空指定类型收藏资源
     */
    public static void deleleCollectByType(SkyMediaType type){
        // Only the type name is sent, with no member data; a null type throws NullPointerException
        // here before any command is built.
        SkyData data = new SkyData();
        data.add("memberType", type.toString());

        SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH,
                SkyUserServcieCmdDefs.SkyUserServiceCmdEnum.USERSERVICE_CMD_CLEAR_FAVORITES.toString(), data);
        SkyCmdHandler.getSkyCmdHandlers().sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_USER_SERVICE, cmd);
    }
    
    /**
     * Executes the record-history command through the caller's handler instead of the shared one
     * and returns the acknowledgement's resultSign flag; it returns false when handler or item is
     * null, or when the acknowledgement or its result is missing.
     */
    public static boolean recordHistorySync(SkyCmdHandler.ISkyCmdHandler handler, SkyMediaItem item) {
        boolean result = false;
        if(handler == null || item == null)
            return result;
        SkyData data = new SkyData();
        data.add("memberType", item.type.toString());
        data.add("memberUrl", item.url);
        data.add("memberData", item.toString());

        // Same command and keys as recordHistoryAsync, but built with the extra true argument and
        // run with execCommand, so an acknowledgement comes back.
        SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH, SkyUserServcieCmdDefs.SkyUserServiceCmdEnum.USERSERVICE_CMD_RECODE_HISTORY.toString(), data, true);
        SkyAck ack = handler.execCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_USER_SERVICE, cmd);
        if(ack != null && ack.getResult() != null){
            result = ack.getResult().getBoolean("resultSign");
        }
        return result;
    }
    
    /**
     * @功能描述:异步记录观看历史
     *
     * @param item
     */
    public static void recordHistoryAsync(SkyMediaItem item){
        if(item == null){
            Logger.e("resapi-u, item is null");
            return;
        }
        SkyData data = new SkyData();
        data.add("memberType", item.type.toString());
        data.add("memberUrl", item.url);
        data.add("memberData", item.toString());

        // Sent with sendCommand, so no result is read and the caller gets nothing back.
        SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH, SkyUserServcieCmdDefs.SkyUserServiceCmdEnum.USERSERVICE_CMD_RECODE_HISTORY.toString(), data);
        SkyCmdHandler.getSkyCmdHandlers().sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_USER_SERVICE, cmd);
    }
    
    /**
     * @功能描述:观看资源记录
     * 
     * @param resultInfo
     */
    public static void recordResource(SkyResourceApiParam resultInfo){
        // The built item's url equals its combined id, so memberUrl here is cooperationId followed
        // directly by resourceId.
        SkyMediaItem item = getSkyMediaItem(resultInfo);
        SkyData data = new SkyData();
        data.add("memberType", item.type.toString());
        data.add("memberUrl", item.url);
        data.add("memberData", item.toString());
        
        SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH, SkyUserServcieCmdDefs.SkyUserServiceCmdEnum.USERSERVICE_CMD_RECODE_HISTORY.toString(), data);
        SkyCmdHandler.getSkyCmdHandlers().sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_USER_SERVICE, cmd);
    }
    
    
    /**
     * @功能描述:收藏资源
     * 
     * @param resultInfo
     */
    public static void collectResource(SkyResourceApiParam resultInfo){
        SkyMediaItem item = getSkyMediaItem(resultInfo);
        SkyData data = new SkyData();
        data.add("memberType", item.type.toString());
        data.add("memberData", item.toString());
        
        SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH, SkyUserServcieCmdDefs.SkyUserServiceCmdEnum.USERSERVICE_CMD_FAVORITE.toString(), data);
        SkyCmdHandler.getSkyCmdHandlers().sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_USER_SERVICE, cmd);
    }

    /**
     * Converts the parameter into a MEDIA_ACTION item whose id and url are both the concatenated
     * cooperation and resource ids; the parameter's action is passed through SkyJSONUtil compile
     * and logged.
     */
    private static SkyMediaItem getSkyMediaItem(SkyResourceApiParam resultInfo) {
        SkyMediaItem item = new SkyMediaItem();
        item.type = SkyMediaType.MEDIA_ACTION ;
        item.id = constuctId(resultInfo.cooperationId,resultInfo.resourceId);
        item.name = resultInfo.resourseName;
        item.url = item.id;
        item.iconurl = resultInfo.resourceIconUrl;
        item.action = SkyJSONUtil.getInstance().compile(resultInfo.action);
        Logger.i("resapi-u, actionParams = " + item.action);
        return item;
    }
    
    
    /**
     * @功能描述:分享资源
     * 
     * @param resultInfo
     */
    public static void shareResource(SkyResourceApiParam resultInfo){
        SkyMediaItem item = getSkyMediaItem(resultInfo);
        SkyData data = new SkyData();
        // Sharing sends the whole item under a single content key instead of the memberType and
        // memberData keys.
        data.add("content", item.toString());
        SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH, SkyUserServcieCmdDefs.SkyUserServiceCmdEnum.USERSERVICE_CMD_SHARE_CONTENT.toString(), data);
        SkyCmdHandler.getSkyCmdHandlers().sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_USER_SERVICE, cmd);
    }
    
    /**
     * @功能描述:当前资源是否已收藏
     *
     * @param resultInfo
     * @return
     */
    public static boolean getCollectStatus(SkyResourceApiParam resultInfo) {
        SkyData data = new SkyData();
        // The key is the same concatenation getSkyMediaItem uses for the item id, so only
        // cooperationId and resourceId are read from the parameter here.
        data.add("memberData", constuctId(resultInfo.cooperationId,resultInfo.resourceId)) ;

        SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH,
                SkyUserServcieCmdDefs.SkyUserServiceCmdEnum.USERSERVICE_CMD_CHECK_FAVORITE.toString(), data);
        SkyAck ack = SkyCmdHandler.getSkyCmdHandlers().execCommand(
                SkyModuleDefs.SKY_SERVICE.SKY_MODULE_USER_SERVICE, cmd);
        // Returns the status flag from the acknowledgement, or false when no acknowledgement or
        // result comes back.
        return ack != null && ack.getResult() != null ? ack.getResult().getBoolean(
                "status") : false;
    }

    /**
     * Plain concatenation with no separator: cooperationId 0002 and contentId 9527 give 00029527,
     * and a null part appears as the text null.
     */
    private static String constuctId(String cooperationId,String contentId) {
        return cooperationId + contentId ;
    }

    /**
     * Runs the sample collect flow when the class is launched directly.
     */
    public static void main(String[] args) {
        vooleCollect();
    }


    /**
     * Sample that builds a parameter with a player-activity action carrying one mid parameter,
     * then collects it.
     */
    public static void vooleCollect(){
        SkyResourceApiParam rap = new SkyResourceApiParam() ;
        rap.setCooperationId("0002");
        rap.setResourceId("9527");
        rap.setName("唐伯虎点秋香");
        rap.setIconUrl("http://www.iconurl.com");

        String actionTarget = "com.voole.webepg";
        SkyResourceAction action = new SkyResourceAction() ;
        action.setActionType(ClientAction.actType.playerActivity);
        action.setActionTarget(actionTarget);
        action.addActionParam("mid", "9527");
        rap.setAction(action);

        collectResource(rap);
    }

    /**
     * Checks favorite status for the same cooperation and resource ids that vooleCollect uses.
     */
    public static boolean checkCollectStatus(){
        SkyResourceApiParam rap = new SkyResourceApiParam() ;
        rap.setCooperationId("0002");
        rap.setResourceId("9527");
        return getCollectStatus(rap);
    }

    /**
     * Sample that shares a resource whose action is a player broadcast carrying a nested map of
     * play information under playInfo.
     */
    public static void iqiyiShare(){
        SkyResourceApiParam rap = new SkyResourceApiParam() ;
        rap.setCooperationId("0001");
        rap.setResourceId("673401");
        rap.setName("大话西游");
        rap.setIconUrl("http://www.iconurl.com");

        SkyResourceAction action = new SkyResourceAction() ;
        Map<String,String> playInfo = new HashMap<String,String>() ;
        playInfo.put("version", "v1.0") ;
        playInfo.put("playType", "recommendation") ;
        playInfo.put("vrsAlbumId", "541615") ;
        playInfo.put("vrsTvId", "673401") ;
        playInfo.put("customer", "obbetia") ;
        playInfo.put("device", "TV") ;

        action.setActionTarget("com.obbetia.iqiyi.player") ;
        action.setActionType(ClientAction.actType.playerBroadcast) ;
        action.addActionParam("playInfo", playInfo) ;

        rap.setAction(action);
        shareResource(rap);
    }
}
