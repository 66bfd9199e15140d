package com.obbetia.api.chat;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;

public class NodeChat
{
	/**
	 * 服务器URL地址
	 */
	private String pre_url = "";
	
	/**
	 * 设置聊天室服务器地址
	 * @param url:服务器地址
	 */
	public void setUrl(String url){
		pre_url = url;
	}
	
	public String doGet(String para){
		if(pre_url == null) return ""; 
		String url=pre_url+para;
		System.out.println("url="+url);
		try
		{
			InputStream in = new URL(url).openStream();
			BufferedReader bin = new BufferedReader(new InputStreamReader(in,"utf-8"));
			String s;
			try {
				s = bin.readLine();
			} finally {
				bin.close();
			}
			if(s!=null){
				System.out.println("msg:"+s);
				return s;
			}
		}
		catch (Exception ex)
		{
		}
		return "";
	}
	
	/**
	 * 1．获取加入聊天室连接id:连接[/join] +连接id
	 * @param id:用户ID
	 * @param nick:用户昵称
	 * @param icon:URL地址
	 * @param now_time:加入时间
	 * @return 服务器响应
	 */	
	public String connect(String id, String nick, String icon,long now_time)
	{
		String url  = "/join?_="+now_time+"&id="+id+"&nick="+nick+"&icon="+encodeParam(icon);
		String resultString = doGet(url);
		return resultString;
	}
	
	/**
	 * 2．发送[/send] +连接id +本条发言id
	 * @param id:链接ID
	 * @param text:消息内容
	 * @return 服务器响应
	 */
	public String send(String id, String text)
	{
		String url = "/send?"+"id="+id+"&text="+text;
		String resultString = doGet(url);
		return resultString;
	}

	/**
	 * 
	 * 3.	获取最新信息[/recv] + 上次获取时间戳
	 * @param now_time:当前系统时间
	 * @param since_time:上次刷新时间
	 * @param id
	 * @return 服务器响应
	 */
	public String recv(long now_time, String since_time, String id)
	{
		String url  = "/recv?_="+now_time+"&since="+since_time+"&id="+id;
		String resultString = doGet(url);
		return resultString;
	}
	
	/**
	 * 4.	退出聊天室/part [/part] +连接id
	 * @param id:链接ID
	 * @param now_time:当前时间
	 * @return 服务器响应
	 */
	public String part(String id, long now_time)
	{
		String url = "/part?"+"id="+id;
		String resultString = doGet(url);
		return resultString;
	}
	
	/**
	 * 5.	获得所有在线用户/who[/who]
	 * 
	 * @return 服务器响应
	 */
	public String allUser()
	{
		String url = "/who?";
		String resultString = doGet(url);
		return resultString;
	}

	private static String encodeParam(String v)
	{
		if(v == null) return null;
		try {
			return URLEncoder.encode(v, "utf-8");
		} catch (UnsupportedEncodingException e) {
			return v;
		}
	}

	
}
