package com.obbetia.api;

/**
 * 客户端行为
 */
public class ClientAction{
	/**
	 *　行为类型
	 */
	public String actionType;
	
	/**
	 *　行为目标
	 */
	public String actionTarget;
	
	/**
	 *　行为参数
	 */
	public String actionParams;
	
	/**
	 *　行为目标参数
	 */
	public String actionTargetParams;
	
	/**
	 *　枚举类型代表的行为类型：<br>
	 *　apk　安装APK<br>
	 *　command 应用程序<br>
	 *　http 网络资源,包括图片，网页<br>
	 *　playerActivity 跳转到播放Activity<br>
	 *　playerBroadcast　发送播放广播
	 */
	public enum actType{
		apk,
		command,
		http,
		playerActivity,
		playerBroadcast
	}
}
