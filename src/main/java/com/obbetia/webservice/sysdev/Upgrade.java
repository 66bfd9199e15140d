/*
 * Client for a remote upgrade service: it fetches the upgrades for a given version as JSON text
 * and parses them into UpgradeInfo objects. main runs one such query and prints each entry.
 */
package com.obbetia.webservice.sysdev;

import com.obbetia.utils.SkyJSONUtil;
import com.obbetia.webservice.RemoteClient;
import com.obbetia.webservice.User;

import java.util.List;

public class Upgrade extends RemoteClient {

	public Upgrade(){
		super( "http://obbetia.com/systemdev/system_upgrade", null);
	}

	public Upgrade(IAsyncCallbackListener listener){
		super( "http://obbetia.com/systemdev/system_upgrade", listener);
	}

	public Upgrade(String specialEntryPoint) throws ClassNotFoundException{
		super( specialEntryPoint, "http://obbetia.com/systemdev/system_upgrade", false);
	}

	public List<UpgradeInfo> GetUpgradeLIst(String version) throws Exception{
		// The call result becomes text through toString and is parsed as a JSON array of
		// UpgradeInfo.
		String json = callFunc( "get_upgrade_lists", version ).toString();
		List<UpgradeInfo> uList = SkyJSONUtil.getInstance().parseArray(json, UpgradeInfo.class);
		return uList;
	}

	public static void main(String[] args) throws Exception{
        String entryPoint ="http://dev.service.example/webservices/webservice_ep.php";

		new User(entryPoint);

		RemoteClient.setSession("YOUR_SESSION_ID");
	    Upgrade u = new Upgrade( entryPoint );
	    List<UpgradeInfo> nl = u.GetUpgradeLIst("000001");

	        System.out.println("update:");
	        // Prints each entry's core chip, initial version, final version and location joined by
	        // "==", or "update:0" when the list is empty.
	        if (nl.size()> 0) {
	            for (int i=0;i<nl.size();i++) {
	                System.out.println(nl.get(i).core_chip+"=="+nl.get(i).init_version+"=="+nl.get(i).final_version+"=="+nl.get(i).location);
	            }
	        }
	        else {
	            System.out.println("update:0");
	        }


	}

}
