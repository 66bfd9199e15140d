/*
 * Sends user activity records to the log-pack service. Each send method builds a LogPackImpl for
 * one business category, fills a fixed-order string array, echoes every field to the Android log
 * and passes the array to log. The single instance caches the device MAC address and system
 * version, both read in init, and the user id, fetched on first use. init must run before sending,
 * or those two fields go out as empty strings. sendUserBehavior and sendUserOperate skip app-store
 * launches through needSend.
 */
package com.obbetia.media;

import android.util.Log;

import com.obbetia.log.LogPackConstants;
import com.obbetia.log.LogPackImpl;
import com.obbetia.service.SkyServiceCommon;
import com.obbetia.user.SkyUserServiceAPI;

public class MediaServiceFeedBack {
    private static final String TAG = "MediaSStartPlayerFeedBack";
    /**
     * Created lazily by getInstance on the first call; later calls return the same object.
     */
    private static MediaServiceFeedBack instance = null;
    private String macAddr = "";
    private int u_id = -1;
    String sys_version = "";
    
    public static MediaServiceFeedBack getInstance(){
        if(instance == null){
            instance = new MediaServiceFeedBack();
        }
        return instance;
    }
    
    /**
     * Reads MAC and VER through SkyServiceCommon.getEnv. A null version is logged but still
     * stored, and sendUserOperate then sends it as null.
     */
    public void init(){
        macAddr = SkyServiceCommon.getEnv("MAC");
        sys_version = SkyServiceCommon.getEnv("VER");
        
        if(sys_version == null){
            Log.e(TAG, "sys_version is null.");
        }
        
    }
    
    /**
     * Stores the id in u_id, where the send methods read it.
     */
    public void getUid(){
        u_id = SkyUserServiceAPI.getUid();
    }
    
    /**
     * Returns false only when the module is APP and rs_url equals "com.obbetia.appstore". Every
     * other case is sent, including a null module or a null URL.
     */
    private boolean needSend(SkyMediaOperatePathDefs.SkyOperateModuleEnum operate_module, String rs_url){
        
        return  operate_module == null ||
                operate_module.equals(SkyMediaOperatePathDefs.SkyOperateModuleEnum.WEB) ||
                !operate_module.equals(SkyMediaOperatePathDefs.SkyOperateModuleEnum.APP) ||
                rs_url == null ||
                !rs_url.equals("com.obbetia.appstore");
    }
    
    //用户行为反馈
    public void sendUserBehavior(SkyMediaOperatePathDefs.SkyOperateModuleEnum operate_module, SkyMediaType mediaType, String rs_id, String rs_name, String rs_url){
        if (!needSend(operate_module, rs_url)) {
            return;
        }
        LogPackImpl logPack = new LogPackImpl(LogPackConstants.BusinessEnum.UserActivity.toString());
        logPack.setLogLimit(1);
        // A negative u_id means no id has been fetched yet; once a non-negative id arrives, it is
        // reused without asking again.
        if (u_id < 0) {
            getUid();
        }
        // The field order is the record layout: user id, MAC, media type, resource id, name, URL,
        // then the send time in milliseconds.
        String[] logs = {
                String.valueOf(u_id),
                macAddr,   
                mediaType.toString(),
                rs_id,
                rs_name,
                rs_url,
                String.valueOf(System.currentTimeMillis())
        };
        for (int ii = 0; ii < logs.length; ii++) {
            Log.i(TAG, "sendUserBehaviorFeedBack logs["+ii+"]:" + logs[ii]);
        }
        logPack.log(logs);
    }
    
    //用户操作路径反馈
    public void sendUserOperate(SkyMediaOperatePathDefs.SkyMediaOperatePathEnum operate_path ,SkyMediaOperatePathDefs.SkyOperateModuleEnum operate_module, String operate_target_type, String operate_target_name, String rs_url){
        if (!needSend(operate_module, rs_url)) {
            return;
        }
        LogPackImpl logPack = new LogPackImpl(LogPackConstants.BusinessEnum.ActivityPath.toString());
        logPack.setLogLimit(1);
        if (u_id < 0) {
            getUid();
        }
        // This layout adds the system version after the MAC and puts a null entry in place of a
        // null operate_module; rs_url only decides filtering and is not part of the record.
        String[] logs = {
                String.valueOf(u_id),
                macAddr,
                sys_version,
                operate_path.toString(),
                operate_module == null ? null : operate_module.toString(),
                operate_target_type,
                operate_target_name,
                String.valueOf(System.currentTimeMillis())
        };
        for (int ii = 0; ii < logs.length; ii++) {
            Log.i(TAG, "sendUserBehaviorOperate logs["+ii+"]:" + logs[ii]);
        }
        logPack.log(logs);
    }
    
    /**
     * Unlike the other senders, it never filters and always fetches the user id afresh, which also
     * updates the cached u_id.
     */
    public void sendDetailView(String rs_id, String rs_name, String rs_url){
        LogPackImpl logPack = new LogPackImpl(LogPackConstants.BusinessEnum.ResourceDetail.toString());
        logPack.setLogLimit(1);
        u_id = SkyUserServiceAPI.getUid();
        String[] logs = {
                String.valueOf(u_id),
                macAddr,  
                rs_id,    
                rs_name,  
                rs_url,   
                String.valueOf(System.currentTimeMillis())
        };
        for (int ii = 0; ii < logs.length; ii++) {
            Log.i(TAG, "sendDetailViewFeedBack logs["+ii+"]:" + logs[ii]);
        }
        logPack.log(logs);
    }
}
