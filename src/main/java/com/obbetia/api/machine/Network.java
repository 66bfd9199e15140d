/*
 * Client for a remote machine network service. getNetwork fetches the reply text, parses it as a
 * JSON array of NetInfo through SkyJSONUtil and returns the first element. setNetwork sends a
 * state value and ignores any reply.
 */
package com.obbetia.api.machine;

import com.obbetia.utils.SkyJSONUtil;
import com.obbetia.webservice.RemoteClient;
import com.obbetia.webservice.User;

import java.util.List;

public class Network extends RemoteClient{
    
	public Network() {
        super("http://obbetia.com/machine/network", null);
    }
    
    /**
     * 异步调用
     * @param listener 异步回调监听
     */
    public Network(IAsyncCallbackListener listener) {
        super("http://obbetia.com/machine/network", listener);
    }
    /**
     * 同步调用
     * @param serviceAddr
     */
    public Network(String serviceAddr) {
        super(serviceAddr, "http://obbetia.com/machine/network",false);
    }
    
    public NetInfo getNetwork() 
    {
    	String str = callFunc("getNetwork").toString();
    	// A null or empty array gives null, so callers must check the result as main does; every
    	// entry after the first is dropped.
    	List<NetInfo> Info = SkyJSONUtil.getInstance().parseArray(str, NetInfo.class);
        if (Info != null && Info.size() > 0) 
        {
            return Info.get(0);
        }
        return null;
    }
    
    public void setNetwork(int netstate){
    	callFunc("setNetwork",netstate);
    }
      
    public static void main(String[] args) {

    	String SERVER_URL = "http://203.0.113.20/webservices/webservice_ep.php";
		String USERNAME = "test_user";
		String PASSWD = "PASSWORD";
		// main logs in with User against the same address before building the Network client on
		// it.
		User user = new User(SERVER_URL);
		String uid = user.login(USERNAME, PASSWD);
		System.out.println(uid);
		
		Network n = new Network(SERVER_URL);
		NetInfo info = n.getNetwork();
		if (info != null)
			System.out.println(info.mac + " " + info.netstate + " " + info.verify_url);
    }
}
