/*
 * One page of chat messages decoded from server JSON, carrying page numbers, the message list, a
 * class name and an rss string.
 */
package com.obbetia.api.chat;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 
 *  5 返回类NodeList
 * 
 * @param <T>	T作为泛型 对应发送评论 回复和 请求的接口说明文档
 */
public class NodeList<T>
{
	public int page;
	public int pagesize;
	public List<T> messages;
	public String className;
	public String rss;
	
	/*
	 * getObjects获取指定类型的评论回复信息列表
	 * @return List<T> 返回评论回复列表
	 */
	public List<T> getObjects() throws ClassNotFoundException
	{
		// A missing or empty list returns null. If the first element's class already matches
		// className, or className is null, the list is returned unchanged. Otherwise the list's
		// toString is reparsed as JSON into className and stored back in messages.
		if(this.messages!=null&&this.messages.size()>0)
		{
			if(this.messages.get(0).getClass().getName().equals(className))return this.messages;
			if(className==null)return this.messages;
			this.messages=(List<T>)JSON.parseArray(this.messages.toString(),Class.forName(className));
			return this.messages;
		}
		else
			return null;
	}

}
