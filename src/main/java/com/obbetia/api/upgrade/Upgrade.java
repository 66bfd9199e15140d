/*
 * Fetches upgrade lists from a remote service. Each query calls the inherited callFunc with the
 * function name "get_upgrade_lists" and any extra arguments, turns the reply into a string, and
 * parses it as a JSON array of UpgradeInfo through the shared SkyJSONUtil instance.
 */
package com.obbetia.api.upgrade;

import com.obbetia.utils.SkyJSONUtil;
import com.obbetia.webservice.RemoteClient;
import com.obbetia.webservice.User;

import java.util.List;

public class Upgrade extends RemoteClient {
	public Upgrade() {
		super("http://obbetia.com/systemdev/system_upgrade", null);
	}

	public Upgrade(IAsyncCallbackListener listener) {
		super("http://obbetia.com/systemdev/system_upgrade", listener);
	}
	
	/**
	 * Unlike the other two constructors, this one takes an explicit entry point and passes false
	 * instead of a listener.
	 */
	public Upgrade(String entryPoint) throws ClassNotFoundException {
		super(entryPoint, "http://obbetia.com/systemdev/system_upgrade", false);
	}
	
	public List<UpgradeInfo> GetUpgradeList() throws Exception{
		String list = callFunc("get_upgrade_lists").toString();
		List<UpgradeInfo> u_list = SkyJSONUtil.getInstance().parseArray(list, UpgradeInfo.class);
		return u_list;
	}
	/**
	 * Sends appname and version as extra call arguments. For example, main asks with "player" and
	 * "100000".
	 */
	public List<UpgradeInfo> GetUpgradeList(String appname,String version) throws Exception{
		String list = callFunc("get_upgrade_lists",appname,version).toString();
		List<UpgradeInfo> u_list = SkyJSONUtil.getInstance().parseArray(list, UpgradeInfo.class);
		return u_list;
	}
	/**
	 * Logs in through User on the same entry point and stores the result in the static session
	 * field before the upgrade query. It prints each entry's core_chip, version, inc_version and
	 * location, or "update:0" when the list is empty.
	 */
	public static void main(String[] arg)throws Exception{
		String entryPoint = "http://ep.example/webservices/webservice_ep.php";
		session = new User(entryPoint).login("<username>", "<password>");
		System.out.println(session);
		Upgrade get_u = new Upgrade(entryPoint);
		List<UpgradeInfo> l = get_u.GetUpgradeList("player","100000");
		System.out.println("update:");
		if(l.size() > 0)
		{
			for(int i=0;i<l.size();i++)
				System.out.println(l.get(i).core_chip+"=="+l.get(i).version+"=="+l.get(i).inc_version+"=="+l.get(i).location);
		}
		else
			System.out.println("update:0");
	}

}
