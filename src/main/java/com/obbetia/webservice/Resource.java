/*
 * Client for the resource namespace, plus local helpers that pick a parameter out of a URL's query
 * string and Base64-decode a file name carried in it.
 */
package com.obbetia.webservice;

import com.obbetia.webservice.base.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class Resource extends RemoteClient {
	public Resource(){
		super("http://obbetia.com/resource", null);
	}
	public Resource(IAsyncCallbackListener asyncCallbackListener){
		super("http://obbetia.com/resource", asyncCallbackListener);
	}
	public Resource(String customerEntryPoint){
		super(customerEntryPoint, "http://obbetia.com/resource", false);
	}
	
	public DataTable get_resource(int rs_id){
		return callFunc("get_resource", rs_id).toDataTable();
	}
	
	public String add_resource(String rs_origin, String rs_large, String rs_middle, String rs_small){
		return callFunc("add_resource", rs_origin, rs_large, rs_middle, rs_small).toString();
	}
	
	public String get_resource_url(String nw_res){
		return callFunc("get_resource_url", nw_res).toString();
	}
	
	public String extract_url_info(String url, String key, String containStr){
		// Every space-separated token must appear somewhere in the URL, or the result is empty;
		// "srt com" requires both "srt" and "com".
		String[] parts= containStr.split(" ");
		for (String cs: parts){
			if (!url.contains(cs))
				return "";
		}
		// With no '?' the index is -1, so the whole URL is treated as the query.
		int questTokenPos = url.lastIndexOf("?");
		String attrs = url.substring(questTokenPos+1);
		parts = attrs.split("&");
		for (String str: parts){
			if (str.startsWith(key+"=")){
				try {
					// Returns the first parameter named key. If decoding throws, the loop goes on
					// and may end with an empty result.
					return URLDecoder.decode(str.substring(key.length()+1), "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
		return "";
	}
	
	public String get_url_file_name(String url)
	{
		String v = extract_url_info(url, "fName", "srt");
		return (v!="")?Base64.decodeStr(v):"";
	}
	
	public static void main(String[] args) {
		
		Resource rs = new Resource();
		String info = Base64.encodeUrl("aa啊有");
		String url = "srt.com?id=1&size=M&fName="+info;
		System.out.println(rs.extract_url_info(url, "fName", "srt com"));
		
		System.out.println(rs.get_url_file_name(url));
	}
}
