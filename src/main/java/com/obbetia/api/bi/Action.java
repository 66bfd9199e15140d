/*
 * Record of one user action with its start and end times, uploaded in lists by
 * BehaviorCollect.actionReport. The constructor assigns all five fields.
 */
package com.obbetia.api.bi;

import com.obbetia.api.BaseModel;

public class Action extends BaseModel{
	//用户id:integer
	public int u_id;
	//用户设备id
	public String dev_id;
	//行为描述:长度不能超过200个byte
	public String action;
	//开始时间yyyy-MM-dd HH:mm:ss
	public String beginTime;
	//结束时间yyyy-MM-dd HH:mm:ss
	public String endTime;
	
	public Action(int u_id,String dev_id,String action,String beginTime,String endTime){
		this.u_id = u_id;
		this.dev_id = dev_id;
		this.action = action;
		this.beginTime = beginTime;
		this.endTime = endTime;
	}
}
