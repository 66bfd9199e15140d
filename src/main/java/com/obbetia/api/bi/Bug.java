/*
 * Bug report record holding user id, device id, location and description.
 * BehaviorCollect.bugReport serializes it for upload.
 */
package com.obbetia.api.bi;

import com.obbetia.api.BaseModel;

public class Bug extends BaseModel{
	//用户id:integer
	public int u_id;
	//用户设备id
	public String dev_id;
	//当点位置 格式：app[ACTIVITY](UI)
	public String location;
	//行为描述:长度不能超过200个byte
	public String bugDesc;
	
	public Bug(int u_id,String dev_id,String location,String bugDesc){
		this.u_id = u_id;
		this.dev_id = dev_id;
		this.location = location;
		this.bugDesc = bugDesc;
	}
}
