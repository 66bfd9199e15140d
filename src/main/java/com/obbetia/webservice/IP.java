/*
 * Resolves the client's location as a "country,province,city" string. getAddress asks the remote
 * ip namespace. getAddress_old fetches a page over HTTP and pulls two quoted fields out of it with
 * a regular expression.
 */
package com.obbetia.webservice;

import com.obbetia.net.NetUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IP extends RemoteClient {
	private final static String[] DirectCities = new String[]{"北京", "天津", "上海", "重庆"};
	
	public IP(){
		super("http://obbetia.com/ip", null);
	}
	public IP(IAsyncCallbackListener asyncCallbackListener){
		super("http://obbetia.com/ip", asyncCallbackListener);
	}
	
	public String getAddress(){
		return callFunc("getAddress").toString();
	}

	public String getAddress_old(){
		String address = NetUtils.sendGetRequest("http://fw.qq.com/ipaddress", "");
		// Captures the second and third quoted fields of a ,"…","…","…"); sequence: group 1 is
		// used as the province and group 2 as the city.
		String pattern = "[,]\".*?\"[,]\"(.*?)\"[,]\"(.*?)\"[)][;]";
		Pattern r = Pattern.compile(pattern);
		String s;
		if (address==null || address.equals("")){
			s = "中国,广东省,深圳市";
		}
		else{
			Matcher m = r.matcher(address);
			if (m.find()){
				String city = m.group(1);
				// For a listed municipality the province and city are the same, so the matched
				// name fills both places.
				if (isDirectCity(city))
					s = "中国,"+city+","+city+"";
				else
					s = "中国,"+m.group(1)+","+m.group(2)+"";
			}
			else{
				s = "中国,中国,中国";
			}
		}
		
		return s;
	}


	
	private boolean isDirectCity(String city) {
		for (String directCity : DirectCities)
			if (city.indexOf(directCity)>=0)
				return true;
		return false;
	}
	public static void main(String[] args) {
		IP i = new IP();
		System.out.println("test"+i.getAddress());
	}
}
