/*
 * User profile record with id, IP, region and device id, sent whole by
 * BehaviorCollect.updateUserInfo. Unlike the other records, it does not extend BaseModel.
 */
package com.obbetia.api.bi;

public class UserInfo{
	//用户id:integer
	public int u_id;
	//用户ip地址
	public String u_ip;
	//用户所在地区
	public String location;
	//用户设备id
	public String dev_id;
	
	public UserInfo(int u_id,String u_ip,String location,String dev_id){
		this.u_id = u_id;
		this.u_ip = u_ip;
		this.location = location;
		this.dev_id = dev_id;
	}
}
