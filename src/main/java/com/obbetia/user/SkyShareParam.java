/*
 * Wraps the private "userserviceparam" SharedPreferences file with static typed getters and
 * setters, plus helpers that store user id lists and user records as SkyData text. Setters write
 * with commit(), which blocks until the write finishes, and its result is ignored. Getters catch
 * exceptions, such as a ClassCastException for a value stored under another type, and return a
 * fixed fallback. The list and last-user helpers read SkyContext.context instead of taking a
 * parameter, so it must be set before they run.
 */
package com.obbetia.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.obbetia.framework.SkyData;
import com.obbetia.ui.SkyContext;
import com.obbetia.user.SkyUserDBManager.UserDBInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SkyShareParam {

	/**
	 * The constant names are short lowercase codes, so renaming one changes its name() and
	 * toString() text.
	 */
	public static enum SkyShareResType{
		
		/**
		 * 视频
		 */
		vid,
		/**
		 * 音频
		 */
		aud,
		/**
		 * 图片
		 */
		pic,
		/**
		 * 网页视频
		 */
		web,
		/**
		 * 卡拉OK
		 */
		kar,
		/**
		 * 文本 
		 */
		txt,
		/**
		 * webView
		 */
		webview,
		/**
		 * 本地视频 
		 */
		vvid,
		/**
		 * 本地音频
		 */
		aaud;
		
	}
	public static enum SkyShareStatus{
		SKY_SHARE_STATE_NETERROR,           //网络错误
		
		SKY_SHARE_STATE_NOTSUPPORT,         //设备不支持
		
		
		SKY_SHARE_STATE_SHARED,             //取消分享发出的消息
		SKY_SHARE_STATE_SUCCESS,            //排除  
		
		SKY_SHARE_STATE_FAILED,             //上传到服务器失败
		SKY_SHARE_STATE_UPLOADING,          //正在上传
		SKY_SHARE_STATE_NOTFINISHED,		//没有完全下载
		SKY_SHARE_STATE_FINISHED,		    //上传完成，在服务器上直接成功
		
		SKY_SHARE_STATE_PUBLISH_CONTENT_NULL,		    //发布微博输入为空
		SKY_SHARE_STATE_PUBLISH_SUCCESS,		       	//发布微博成功
		SKY_SHARE_STATE_PUBLISH_FAILED,		       	//发布微博失败
		
		SKY_SHARE_STATE_FILE_NOTEXIST,		       	//上传文件不存在
		SKY_SHARE_STATE_FILE_TOOBIG,           		  //上传文件太大
	}
	
	/**
	 * These keys name entries in the userserviceparam file; ALL_USERS and USER_ID_LIST are also
	 * the keys inside the SkyData text stored under them.
	 */
	public static final String CREATE_DEFAULT_USER = "create_default_user";	// KEY
	public static final String HAS_REMOVE_OLD_USER_DB = "hasRemoveOldUserDB";
	private final static String LAST_LOGIN_UID = "lastLoginUid";
	public static final String USER_ID_LIST = "user_id_list";
	public static final String ALL_USERS = "all_users";
	public static final String LAST_USER = "last_user";
	public static final String JIN_SAN_DATA = "jin_san_data";
	public static final String SERVER_ADDRESS = "SERVER_ADDRESS";
	
	// 删除清除历史记录号
	private final static String NeedClearHistory = "NeedClearHistory";
	private final static String NeedClearFavorite = "NeedClearFavorite";
	
	public	final static String SinaWeiboBind = "SinaWeiboBind";
	public	final static String TencentWeiboBind = "TencentWeiboBind";
	private final static String MacAddress = "MacAddress";
	
	public static void setNeedClearHistorySign(Context context, boolean isNeedSubmited){
		SharedPreferences sp = context.getSharedPreferences("userserviceparam", Context.MODE_PRIVATE);
		sp.edit().putBoolean(NeedClearHistory, isNeedSubmited).commit();
	}
	
	public static boolean getNeedClearHistorySign(Context context){
		SharedPreferences sp = context.getSharedPreferences("userserviceparam", Context.MODE_PRIVATE);
		try {
			// A ClassCastException occurs when the key holds a non-boolean; the catch then falls
			// through to false.
			return sp.getBoolean(NeedClearHistory, false);
		} catch (Exception e) {

		}
		return false;
	}
	
	// 删除删除收藏记录号
	public static void setNeedClearFavoriteSign(Context context, boolean isNeedSubmited){
		SharedPreferences sp = context.getSharedPreferences("userserviceparam", Context.MODE_PRIVATE);
		sp.edit().putBoolean(NeedClearFavorite, isNeedSubmited).commit();
	}
	
	public static boolean getNeedClearFavoriteSign(Context context){
		SharedPreferences sp = context.getSharedPreferences("userserviceparam", Context.MODE_PRIVATE);
		try {
			return sp.getBoolean(NeedClearFavorite, false);
		} catch (Exception e) {

		}
		return false;
	}
	
	public static void setBoolean(Context context, String key, boolean value){
		SharedPreferences sp = context.getSharedPreferences("userserviceparam", Context.MODE_PRIVATE);
		sp.edit().putBoolean(key, value).commit();
	}
	
	public static boolean getBoolean(Context context, String key, boolean defValue){
		SharedPreferences sp = context.getSharedPreferences("userserviceparam", Context.MODE_PRIVATE);
		try {
			return sp.getBoolean(key, defValue);
		} catch (Exception e) {

		}
		// After an exception this returns false, not defValue.
		return false;
	}
	
	public static void setLastLoginId(Context context, int value){
		SharedPreferences sp = context.getSharedPreferences("userserviceparam", Context.MODE_PRIVATE);
		sp.edit().putInt(LAST_LOGIN_UID, value).commit();
	}
	
	public static int getLastLoginId(Context context){
		SharedPreferences sp = context.getSharedPreferences("userserviceparam", Context.MODE_PRIVATE);
		try {
			// 0 is returned when no login id was stored.
			return sp.getInt(LAST_LOGIN_UID, 0);
		} catch (Exception e) {

		}
		return 0;
	}
	
	public static void setMac(Context context, String value){
		SharedPreferences sp = context.getSharedPreferences("userserviceparam", Context.MODE_PRIVATE);
		sp.edit().putString(MacAddress,value).commit();
	}
	
	public static String getMac(Context context, String defValue){
		SharedPreferences sp = context.getSharedPreferences("userserviceparam", Context.MODE_PRIVATE);
		try {
			return sp.getString(MacAddress, defValue);
		} catch (Exception e) {

		}
		// After an exception the fallback is the empty string, not defValue; getString below does
		// the same.
		return "";
	}

	public static void setString(Context context, String key, String value){
		SharedPreferences sp = context.getSharedPreferences("userserviceparam", Context.MODE_PRIVATE);
		sp.edit().putString(key, value).commit();
	}
	
	public static String getString(Context context, String key, String defValue){
		SharedPreferences sp = context.getSharedPreferences("userserviceparam", Context.MODE_PRIVATE);
		try {
			return sp.getString(key, defValue);
		} catch (Exception e) {

		}
		return "";
	}
	
	/**
	 * 将包含用户id的用户列表存到本地
	 * @param ids
	 */
	public static void  setUserIds(List<String> ids){
		SkyData data = new SkyData();
		// Wraps the list in SkyData under USER_ID_LIST, then saves the resulting text under the
		// same preference key.
		data.add(USER_ID_LIST, ids);
		setString(SkyContext.context, USER_ID_LIST, data.toString());
	}
	
	/**
	 * 得到保存到本地的用户列表存(含id)
	 */
	public static List<String> getUserIds(){
		List<String> ids = new ArrayList<String>();
		// Absent or empty stored text gives a new empty list; otherwise the result is whatever
		// SkyData.getStringList returns.
		String str = getString(SkyContext.context, USER_ID_LIST, null);
		if (str == null || str.equals("")) {
			return ids;
		}
		SkyData data = new SkyData(str);
		ids = data.getStringList(USER_ID_LIST);
		return ids;
	}
	
	/**
	 * 将用户列表存入本地SharePreferences,key：all_users
	 * @param map:存放用户信息的Map
	 */
	public static void setUserList(Map<Integer, SkyUserDBManager.UserDBInfo> map){
		// A null map leaves the stored list untouched. Otherwise each record is saved as its
		// toString text in the map's iteration order, replacing the previous list entirely.
		if (null == map) {
			return;
		}
		List<String> lists = new ArrayList<String>();
		List<UserDBInfo> infoList = new ArrayList<UserDBInfo>(map.values());
		for (UserDBInfo info : infoList) {
			lists.add(info.toString());
		}
		SkyData data = new SkyData();
		data.add(ALL_USERS, lists);
		setString(SkyContext.context, ALL_USERS, data.toString());
	}
	
	/**
	 * 从本地SharePreferences中得到用户列表
	 */
	public static List<String> getUserList(){
		List<String> lists = new ArrayList<String>();
		// Each returned string can be turned back into a record with new UserDBInfo(String), as
		// main does.
		String str = getString(SkyContext.context, ALL_USERS, null);
		if (str == null || str.equals("")) {
			return lists;
		}
		SkyData data = new SkyData(str);
		lists = data.getStringList(ALL_USERS);
		return lists;
	}
	
	/**
	 * 从本地获取最后一次登录的账户
	 */
	public static UserDBInfo getLastUser(){
		// Null when the key is absent or empty; in this class only setString can write LAST_USER.
		String str = getString(SkyContext.context, LAST_USER, null);
		if (str == null || str.equals("")) {
			return null;
		}
		return new UserDBInfo(str);
	}
	
	
	/**
	 * Parses the fixed sample text with SkyData, prints how many ALL_USERS entries it holds, then
	 * rebuilds and prints each record.
	 */
	public static void main(String[] args) {
		String userStr4 = "H4sIAAAAAAAAAHWSSbKjRgBET/NXWjCKwQ5HmGIQIIpBhUBi4wAkEGKSqGI8vf932452RztP8F5m/o7J8EvaNH+M+D7g3z72wOSxpfwTlXXmYFAhAPpEP/rjseIdpboD2D4KEbDGQiBu47CcBNm6xNeZw3O+cpGD5fIWmwJPwCpY58pc1hK9TgyNlrt+CaJeeLHnJaG3ni6rs61bhzQ8P144OlGCOjQ3strsXuTF7ipT3RY9X3Td3+v32s7UNi5kUR/NLlmTun6dvyg/2D2nfbDqj+ho7lV4Anq4nmDuHbr0BHI1tJxMBp5a3a8o2N00r3Qn2zClx/uQ+nosp9q7tiYySOZR8C72JWffwan2xXdZXh8800d528UGYizxPefC3o0PSLc7/U77HkGLsXG9846Ei6ZNe0IIvnFS4ZrGYNBPnOSOv3tqecsxd3F+yUqojD2Vxt8cfsCPnctfzauf+AG98zQfVxpv62UxQTPVtPSaYNyCkA0iChw47AUaobRCA9uKY09mQSP7Tju0Wdhb8+XGBAG87lJaHcPtqbzStmCuXpE3T2BX+lZNyOziV1pFHKtHR9l5NIzE7jgWiIXQW0020kblLG4sSP6c+ZlYqBMNhJGzwPh/+OE3fOMLf5xAdwCf7Se2kW0KW85s24bHpCSiYnH1c2ANy5Spqii0+5hUd7ExiOaHhy/8ElqTCBVeCpdjUkkWHDxURXwNtaG7YSVcrifFQtXljEmVv1xz82PBcJMhdSaZzx63IlHhUERwvfn6m6p5355kn0hHStGteiphU373oZ8d6b8qN8/0oaryeoUcrgUYPAiE7HkFGQtsymi/lvAH0djtVDnfdJlL/dTwKvfzSKNyjQrWMha+jdFm8EFy0BtdZKyrGXpyrmzfqbz/VSF/q9wek18PB6ZM2/2ha7fLnHcSs+NoyaBGcCLh7qdLmLB3qnZFuMdH3FgoXWk3UNRLqK5OLRCsxbNTdy5CnLVC2ZHzkSM5PyGVOTqwnnK891F2ZlwtoEktumG+QZxFXqjXL1TRI3jaR0TZskTgJvEgRTwJq20JZ2+ADlpcy99qSlsyqOLeDU3T2XTOyJ1tpTcPTN6djAs1de+XG2h6pCbKT9b42Gu//glzVlhzqAQAAA==";
		List<String> userList = new ArrayList<String>();
		SkyData data = new SkyData(userStr4);
		userList = data.getStringList(ALL_USERS);
		System.out.println(userList.size());
		for (int i = 0; i < userList.size(); i++) {
			System.out.println(new UserDBInfo(userList.get(i)).toPrintString());
		}
		
	}
	
}
