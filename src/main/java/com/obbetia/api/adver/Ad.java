/*
 * Client for the remote ad service. Each constructor binds RemoteClient to the ad endpoint,
 * optionally with an async callback or a caller-supplied entry point. getAds calls the remote
 * "getAds" function with a scene and parses the reply's string form into AdverInfo objects.
 */
package com.obbetia.api.adver;

import com.obbetia.utils.SkyJSONUtil;
import com.obbetia.webservice.RemoteClient;

import java.util.HashMap;
import java.util.List;

/**
 * 
 * 广告<br>
 * 获取广告信息
 */
public class Ad extends RemoteClient
{
	public Ad()
	{
		super("http://vendor.example/ad/api",null);
	}
	public Ad(RemoteClient.IAsyncCallbackListener callback) throws ClassNotFoundException
	{
		super("http://vendor.example/ad/api", callback);
	}
	public Ad(String entryPoint)
	{
		/**
		 * ad接口地址
		 */
		super(entryPoint, "http://vendor.example/ad/api", false);
	}
	
	/**
	 * 根据条件获取广告信息
	 */
	public List<AdverInfo> getAds(String scene)
	{
		String json = callFunc("getAds", scene).toString();
		List<AdverInfo> object = SkyJSONUtil.getInstance().parseArray(json, AdverInfo.class);
		return object;
	}
	
	public static void main(String[] args)
	{
		HashMap<String,Object> aa = new HashMap<String, Object>();
		
		// Casting a null map result to Integer succeeds, so a missing key prints "a=null".
		Integer a = (Integer)aa.get("ddd");
		if(a == null)
			System.out.println("a="+a);
	}
}
