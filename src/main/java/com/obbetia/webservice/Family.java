/*
 * Client for the family namespace: it looks up, creates, updates and searches family records,
 * fetches member lists and storage info, and submits device and third-party app data. Every method
 * forwards its arguments in order to callFunc and turns the reply into an int, string or
 * DataTable. The entry-point constructor talks to the given endpoint with redirection off and no
 * listener, so its calls are synchronous unless a listener is set later. KVContainer flattens
 * third-party key/value data into one string parameter.
 */
package com.obbetia.webservice;

import com.obbetia.webservice.base.MD5;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 家族接口，用于助手登录，家族信息的存储，家族成员信息的存储，家族查询，StbGuid的存储
 *
 */
public class Family extends RemoteClient {
	public Family(){
		super("http://obbetia.com/family", null);
	}
	public Family(IAsyncCallbackListener asyncCallbackListener){
		super("http://obbetia.com/family", asyncCallbackListener);
	}
	public Family(String customerEntryPoint){
		super(customerEntryPoint, "http://obbetia.com/family", false);
	}

	public DataTable get_family(String f_macGuid){
		return callFunc("get_family", f_macGuid).toDataTable();
	}
	
	public DataTable get_family_2(String f_macGuid, String md5){
		// Hashes the MAC id with a fixed suffix and compares hex digests ignoring case. Only on a
		// match is the real lookup done; otherwise DataTable.NULL comes back without contacting
		// the server.
		if(MD5.md5s(f_macGuid+"SALT_PLACEHOLDER").toLowerCase().equals(md5.toLowerCase())){
			return get_family(f_macGuid);
		}else{
			return DataTable.NULL;
		}
	}
	
	public int authen_family_mac(String f_macGuid){
		return callFunc("authen_family_mac", f_macGuid).toInt();
	}
	
	public DataTable get_members(int f_id){
		return callFunc("get_members", f_id).toDataTable();
	}

	public int add_member(int u_family, String u_nickname, String u_icon){
		return callFunc("add_member", u_family, u_nickname, u_icon).toInt();
	}
	
	public int add_family(String f_mac_guid, String f_nickname, String f_icon){
		return callFunc("add_family", f_mac_guid, f_nickname, f_icon).toInt();
	}
	
	public int update_family(int f_id, String f_nickname, String password, String f_icon, String address){
		return callFunc("update_family", f_id, f_nickname, password, f_icon, address).toInt();
	}
	
	/**
	 * Differs from the five-argument overload only by real_address, so the server receives six
	 * parameters, a through f, under the same function name.
	 */
	public int update_family(int f_id, String f_nickname, String password, String f_icon, String f_address, String real_address){
		return callFunc("update_family", f_id, f_nickname, password, f_icon, f_address, real_address).toInt();
	}
	
	public DataTable get_family_by_id(int f_id){
		return callFunc("get_family_by_id", f_id).toDataTable();
	}
	public DataTable get_hot_family(int page_size, int page_index){
		return callFunc("get_hot_family", page_size, page_index).toDataTable();
	}
	
	public int get_hot_family_line_number(){
		return callFunc("get_hot_family_line_number").toInt();
	}
	
	public DataTable search_family_by_name(String u_name){
		return callFunc("search_family_by_name", u_name).toDataTable();
	}
	
	public DataTable search_family_by_id(int f_id){
		return callFunc("search_family_by_id", f_id).toDataTable();
	}
	
	/**
	 * Paged by page_size and page_index, both sent as plain ints after key; no range check is done
	 * here.
	 */
	public DataTable search_family_by_address(String key, int page_size, int page_index){
		return callFunc("search_family_by_address", key, page_size, page_index).toDataTable();
	}
	
	public DataTable search_family_by_nickname(String key, int page_size, int page_index){
		return callFunc("search_family_by_nickname", key, page_size, page_index).toDataTable();
	}
	
	public DataTable search_family_by_realname(String key, int page_size, int page_index){
		return callFunc("search_family_by_realname", key, page_size, page_index).toDataTable();
	}
	
	public int search_family_by_realname_line_number(String key){
		return callFunc("search_family_by_realname_line_number", key).toInt();
	}
	
	public int search_family_by_address_line_number(String key){
		return callFunc("search_family_by_address_line_number", key).toInt();
	}
	
	public int search_family_by_nickname_line_number(String key){
		return callFunc("search_family_by_nickname_line_number", key).toInt();
	}
	
	public int submit_tv_info(String tv_mac, String tv_barcode, String tv_chip, int sys_version, String tv_platform)
	{
		return callFunc("submit_tv_info", tv_mac, tv_barcode, tv_chip, sys_version, tv_platform).toInt();
	}
	
	/**
	 * The container adopts the map rather than copying it. The map is sent as URL-encoded "k=v"
	 * pairs joined by '&', with no name prefix. {"k":"v 1"} gives "k=v+1". A key with a null value
	 * is left out.
	 */
	public int submit_thirdparty_info(String tv_mac, String package_name, HashMap<String, String> info)
	{
		KVContainer kvcontainer = new KVContainer();
		kvcontainer.load(info);
		return callFunc("submit_thirdparty_info", tv_mac, package_name, kvcontainer.toString(false)).toInt();	//false: not caring the container's name
	}
	
	public int submit_all_tv_info(String tv_mac, String tv_barcode, String tv_chip, int sys_version, String tv_platform, ArrayList<KVContainer> thirparty_infos)
	{
		// Each third-party container becomes one entry keyed by its own name, holding its pairs
		// without the name. The outer container is unnamed, so toString() gives only pairs and the
		// inner text is encoded a second time: container "pkg" with {k:"v 1"} gives inner "k=v+1"
		// and outer "pkg=k%3Dv%2B1". Of two containers with the same name, only the later one is
		// kept.
		KVContainer bigContainer = new KVContainer();
		for (int i=0; i<thirparty_infos.size(); i++){
			bigContainer.set(thirparty_infos.get(i).getContainerName(), thirparty_infos.get(i).toString(false)); //false: not caring the container's name
		}
		return callFunc("submit_all_tv_info", tv_mac, tv_barcode, tv_chip, sys_version, tv_platform, bigContainer.toString()).toInt();
	}
	
	public DataTable get_edisk_info(int f_id)
	{
		return callFunc("get_edisk_info", f_id).toDataTable();
	}
	
	public String get_stbid_from_mac(String mac)
	{
		return callFunc("get_stbid_from_mac", mac).toString();
	}
	
	/**
	 * Runs two calls against a fixed entry point and prints the integer and string results.
	 */
	public static void main(String[] args) {
		Family f = new Family("http://203.0.113.10/webservices/webservice_ep.php");
		
		System.out.println(f.submit_tv_info("asds", "1111", "12a3", 1000001, "M1"));
		System.out.println(f.get_stbid_from_mac("a0b1c2d3e4f5"));
	}
}
