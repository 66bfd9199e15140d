/*
 * Named string map that serializes to and parses from text of the form name?k1=v1&k2=v2. Keys and
 * values are URL-encoded in UTF-8 and the name is left as is. Pair order follows HashMap
 * iteration, and load(String) uses the last '?' to split off the name.
 */
package com.obbetia.webservice;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Set;

public class KVContainer {
	private String name;
	private HashMap<String, String> container;
	
	public KVContainer(){
		named(null);
		container=new HashMap<String, String>();
	}
	
	public KVContainer(String containerName){
		named(containerName);
		container=new HashMap<String, String>();
	}
	
	public KVContainer(String containerName, String key, String value){
		named(containerName);
		container=new HashMap<String, String>();
		
		set(key, value);
	}
	
	public void named(String containerName){
		this.name = containerName;
	}
	
	public String getContainerName(){
		return name;
	}
	
	public void init(){
		container.clear();
	}
	
	public void set(String key, String value){
		container.put(key, value);
	}
	
	public String get(String key){
		return get(key, null);
	}
	
	public String get(String key, String defaultValue){
		return container.containsKey(key)?container.get(key):defaultValue;
	}
	
	public String toString(){
		return toString(true);
	}
	
	//false: not caring the container's name
	public String toString(boolean withName){
		String s="";
		Set<String> sets = container.keySet();
		for(String key: sets){
			// Entries with null values are left out rather than written as empty.
			if(container.get(key)==null)
				continue;
			try {
				if(!s.equals(""))
					s+="&";
				s += URLEncoder.encode(key, "UTF-8")+"="+URLEncoder.encode(container.get(key), "UTF-8");
			} 
			catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		if(withName && name!=null)
			s=name+"?"+s;
		return s;
	}
	
	public boolean load(String kvCipher) throws Exception{
		// Clears the current map first. After load(HashMap) that map is the caller's own, so the
		// caller's map is emptied too. A string with no '?' keeps the previous name.
		init();
		int dpos = kvCipher.lastIndexOf("?");
		String kvstr = kvCipher;
		if (dpos!=-1){
			named(kvCipher.substring(0, dpos));
			kvstr = kvCipher.substring(dpos+1);
		}
		String[] pairs = kvstr.split("&");
		for(String pair: pairs){
			String[] kv = pair.split("=");
			// split drops trailing empty strings, so an empty value such as "k=" yields one part
			// and throws. An empty input throws the same way.
			if (kv.length!=2)
				throw new Exception("Illegal KVCipher: "+kvstr);
			else
				set(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
		}
		return true;
	}
	
	public boolean load(HashMap<String, String> container){
		this.container = container;
		return true;
	}
	
	public String[] keySets() {
		Set<String> sets = container.keySet();
		return  sets.toArray(new String[0]);
	}
	
	public static void main(String[] args) {
		KVContainer kv = new KVContainer();
		// The name is not encoded, so this prints "?aa??". Loading that back would take "?aa?" as
		// the name and then throw on the empty pair.
		kv.named("?aa?");
		System.out.println(kv.toString());
	}
}
