/*
 * Client for the config namespace of the remote service. It reads single site settings by name and
 * reads or writes per-user settings. Each call goes through the inherited callFunc, so results
 * come back directly unless a listener was passed.
 */
package com.obbetia.webservice;

/**
 * 网站配置目录，内有一个属性表和配置表
 *
 */
public class Config extends RemoteClient {
	/*-----配置表-----*/
	public static final String upgrading = "upgrading";
	public static final String activity_log_level = "activity_log_level";
	public static final String uploadAllowSize = "uploadAllowSize";
	
	public Config(){
		super("http://obbetia.com/config", null);
	}
	public Config(IAsyncCallbackListener asyncCallbackListener){
		super("http://obbetia.com/config", asyncCallbackListener);
	}
	
	public String get_config(String cf_name){
		return callFunc("get_config", cf_name).toString();
	}
	
	/**
	 * Needs cf_name to be non-empty and cf_value to be at least as long. Both arrays are joined
	 * with commas in matching order: names {a,b,c} and values {2,2,2} become "a,b,c" and "2,2,2",
	 * sent after u_id as parameters b and c.
	 */
	public int submit_user_config(int u_id, String[] cf_name, String[] cf_value){
		String cfName=new String(cf_name[0]);
		String cfValue=new String(cf_value[0]);
		for (int i=1; i<cf_name.length; i++)
		{
			cfName=cfName+","+cf_name[i];
			cfValue=cfValue+","+cf_value[i];
		}
		return callFunc("submit_user_config", u_id, cfName, cfValue).toInt();
	}
	
	public DataTable get_user_config(int u_id){
		return  callFunc("get_user_config", u_id).toDataTable();
	}
	
	public static void main(String[] args) {
		User u = new User();
		Config cf = new Config();
		
		
		String session = u.login("demo_user", "password_placeholder");
		int u_id = 354;
		System.out.println(cf.get_config(upgrading));
		System.out.println(cf.get_config(activity_log_level));
		System.out.println(cf.get_config(uploadAllowSize));
		String[] cf_name = new String[3];
		String[] cf_value = new String[3];
		cf_name[0]="a";
		cf_name[1]="b";
		cf_name[2]="c";
		cf_value[2]="2";
		cf_value[1]="2";
		cf_value[0]="2";
		System.out.println(cf.submit_user_config(u_id, cf_name, cf_value));
		System.out.println(cf.get_user_config(u_id).getRowCount());
		u.logout(session);
	}
}
