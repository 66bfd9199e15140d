/*
 * Remote client for user verification calls. Each method forwards its arguments to callFunc under
 * a fixed function name and works with the reply's string form. Login also keeps the result as the
 * session, and mobileLogin parses the reply as JSON into a UserObj.
 */
package com.obbetia.api.user;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.obbetia.webservice.RemoteClient;

public class Verification extends RemoteClient {
	public Verification() {
		super("http://obbetia.com/usermanager/verification", null);
	}

	public Verification(IAsyncCallbackListener listener) {
		super("http://obbetia.com/usermanager/verification", listener);
	}
	
	public Verification(String entryPoint) {
		super(entryPoint, "http://obbetia.com/usermanager/verification", false);
	}
	
	public String ChangeUser(String src_session,String dst_session){
		return callFunc("ChangeUser",src_session,dst_session).toString();
	}
	/**
	 * A non-null reply is passed to setSession before it is returned.
	 */
	public String Login(String username, String password) {
		String ret = callFunc("Login", username, password).toString();
		if (ret != null)
			setSession(ret);
		return ret;
	}
	/**
	 * Returns null when the reply is null, empty, or fails to parse as a UserObj. Parse exceptions
	 * are swallowed, so callers see only the null.
	 */
	public UserObj mobileLogin(String username, String password){
		String user_info = callFunc("mobileLogin",username, password).toString();
		UserObj user = null;
		if(user_info!=null&&!user_info.equals(""))
		{
			try {
				user = JSON.parseObject(user_info,new TypeReference<UserObj>() {});
			} catch (Exception e) {
			}
		}
		return user;
	}
	/**
	 * Logs in through the entry point and prints the id, name, nickname, icon and session of the
	 * returned user.
	 */
	public static void main(String[] args){
		String entryPoint = "http://beta.example/webservices/webservice_ep.php";
		String username ="user@mail.example";
		String password = "<password>";
		Verification v = new Verification(entryPoint);
		UserObj user = v.mobileLogin(username, password);
		System.out.println(user.u_id);
		System.out.println(user.u_name);
		System.out.println(user.u_nickname);
		System.out.println(user.u_icon);
		System.out.println(user.session);
	}
}
