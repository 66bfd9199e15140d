/*
 * Uploads bug reports, content records, action lists and user info to the remote BI service. Each
 * is serialized to JSON with SkyJSONUtil and sent as a named remote function call whose reply is
 * read as a boolean. A switch gates every upload: while it is false, each report method returns
 * false without calling the server. A false result therefore means either uploading is off or the
 * server answered false. Every constructor sets the switch, and setSwitchState can change it
 * later.
 */
package com.obbetia.api.bi;

import com.obbetia.utils.SkyJSONUtil;
import com.obbetia.webservice.RemoteClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 行为采集类<br>
 * 主要用于搜集用户的相关行为和BUG，并统一上传到服务器
 */
public class BehaviorCollect extends RemoteClient
{
	/**
	 * Public and read by each report method at call time, so changing it takes effect on the next
	 * report.
	 */
	public boolean sw = false;
	
	public BehaviorCollect(RemoteClient.IAsyncCallbackListener callback,boolean swt)
	{
		super("http://vendor.example/bi/bi", callback);
		sw = swt;
	}
	public BehaviorCollect(String entryPoint,boolean swt)
	{
		/**
		 * Behavior接口地址
		 */
		super(entryPoint, "http://vendor.example/bi/bi", false);
		sw = swt;
	}
	/**
	 * 设定是否进行上传
	 * @param swt 开关状态(false:关 true:开)
	 */
	public BehaviorCollect(boolean swt)
	{
		super("http://vendor.example/bi/bi", null);
		sw = swt;
	}
	
	/**
	 * 设定是否进行上传
	 * @param swt 开关状态(false:关 true:开)
	 */
	public void setSwitchState(boolean swt){
		sw = swt;
	}
	
	/**
	 * 返回当前开关状态
	 * @return (false:关 true:开)
	 */
	public boolean getSwitchState(){
		return sw;
	}
	
	/**
	 * 上报BUG,开关关闭时不上传
	 */
	public boolean bugReport(Bug bu){
		boolean result = false;
		if(sw){
			result = callFunc("bugReport", SkyJSONUtil.getInstance().compile(bu)).toBoolean();
		}
		return result;
	}
	
	/**
	 * 上报内容,开关关闭时不上传
	 */
	public boolean contentReport(List<Content> c){
		boolean result = false;
		if(sw){
			result = callFunc("contentReport", SkyJSONUtil.getInstance().compile(c)).toBoolean();
		}
		return result;
	}
	
	/**
	 * 上报行为,开关关闭时不上传
	 */
	public boolean actionReport(List<Action> a){
		boolean result = false;
		if(sw){
			result = callFunc("actionReport", SkyJSONUtil.getInstance().compile(a)).toBoolean();
		}
		return result;
	}
	
	/**
	 * 更新用户信息,开关关闭时不上传
	 */
	public boolean updateUserInfo(UserInfo u){
		boolean result = false;
		if(sw){
			result = callFunc("updateUserInfo", SkyJSONUtil.getInstance().compile(u)).toBoolean();
		}
		return result;
	}
	/**
	 * Sends one sample Content record to a beta entry point with uploading switched on, and prints
	 * the boolean reply.
	 */
	public static void main(String[] args)
	{
		String entryPoint = "http://beta.vendor.example/webservices/webservice_ep.php";
		BehaviorCollect api = new BehaviorCollect(entryPoint,true);
		Content d = new Content();
		d.u_id = 123;
		d.dev_id = "mac_0001230123";
		d.beginTime = "2012-10-18 17:11:43";
		d.content = "在线酷影/电影/蜘蛛侠";
		d.endTime = "2012-10-18 17:11:43";
		d.sign = Content.SignEnum.Media_Play_Path.toString();
		List<Content> testList = new ArrayList<Content>();
		testList.add(d);
		System.out.println(api.contentReport(testList));
	}
}
