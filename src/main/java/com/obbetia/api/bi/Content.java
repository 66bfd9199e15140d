/*
 * Content-report record with user, device, description, sign and time span. The no-arg constructor
 * lets callers fill fields one by one; the five-argument constructor leaves sign null.
 */
package com.obbetia.api.bi;

import com.obbetia.api.BaseModel;

public class Content extends BaseModel{
	/**
	 * Values for the sign field, stored as the enum constant's name, such as "Media_Play_Path".
	 */
	public enum SignEnum {Media_Play_Path}
	//用户id:integer
	public int u_id;
	//用户设备id
	public String dev_id;
	//行为描述:长度不能超过200个byte
	public String content;
	//标志位 用来说明该消息代表的行为类型
	public String sign;
	//开始时间yyyy-MM-dd HH:mm:ss
	public String beginTime;
	//结束时间yyyy-MM-dd HH:mm:ss
	public String endTime;
	
	public Content(){};

	public Content(int u_id,String dev_id,String content,String beginTime,String endTime){
		this.u_id = u_id;
		this.dev_id = dev_id;
		this.content = content;
		this.beginTime = beginTime;
		this.endTime = endTime;
	}
}
