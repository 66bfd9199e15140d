/*
 * Wraps one remote call in a typed client: every constructor hands RemoteClient the same service
 * identifier string, and addActionCollect sends an id and a data string, then reads the reply text
 * as a JSON boolean.
 */
package com.obbetia.api.collect;

import com.alibaba.fastjson.JSON;
import com.obbetia.webservice.RemoteClient;

/**
 * 动作收藏类
 */
public class ActionCollect extends RemoteClient{
    public ActionCollect() {
        super("http://obbetia.com/collection/action_collect", null);
    }
    
    /**
     * 异步调用
     * @param listener 异步回调监听
     */
    public ActionCollect(IAsyncCallbackListener listener) {
        super("http://obbetia.com/collection/action_collect", listener);
    }
    /**
     * 同步调用
     * @param serviceAddr
     */
    public ActionCollect(String serviceAddr) {
        super(serviceAddr, "http://obbetia.com/collection/action_collect",false);
    }
    
    public boolean addActionCollect(String action_id, String Action_data) 
    {
        boolean result = false;
        // An empty reply, or text that fastjson cannot read as a boolean, leaves result false, so
        // false covers both a refused call and an unreadable reply.
        String str = callFunc("addActionCollect",action_id,Action_data).toString();
        if(str != null && !str.equals(""))
        {
            try
            {
            	result = JSON.parseObject(str,boolean.class);
            }catch(Exception e){
            	
            }
        }
        return result;
    }
    
    public static void main(String[] args) {

    	ActionCollect wea = new ActionCollect();
    	boolean result = wea.addActionCollect("KaDun", "content");
    	System.out.println(result);
    	
	}
}
