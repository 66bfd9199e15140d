/*
 * One chat message as decoded from the chat server's JSON. getNodeChatMsg turns a whole reply into
 * a NodeList of these.
 */
package com.obbetia.api.chat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class ChatMsgObj
{
	public int id;
	public String nick;
	public String icon;
	public String text;
	public String timestamp;
	public String type;
	public int isfailed;
	
	
	public static NodeList<ChatMsgObj> getNodeChatMsg(String strJson)
	{
		NodeList<ChatMsgObj> nodeList = null;
		// Null or empty input returns null rather than an empty list, so callers must check before
		// reading messages.
		if(strJson != null && !strJson.equals(""))
		{
			nodeList = JSON.parseObject(strJson, new TypeReference<NodeList<ChatMsgObj>>() {});
		}
      return nodeList;
	}
	
	
	public static void main(String[] args)
	{
	}
}
