package com.obbetia.webservice;

public class Emotion extends RemoteClient {

	/**
	 * 远程访问时，客户端所需的类
	 */
	public Emotion() {
		// This namespace is sent with every call to select the service.
		super("http://obbetia.com/emotion", null);
	}
	
	/**
	 * 远程访问时，调用此方法，可以设置异步访问的回调
	 */
	public Emotion(IAsyncCallbackListener asyncCallbackListener) {
		super("http://obbetia.com/emotion", asyncCallbackListener);
	}
	
	/**
	 * 获取某个特定表情
	 * 
	 * @param em_name 要获取的表情的名称
	 * 
	 * @return 特定表情的URL地址,NULL为不存在
	 */
	public String get_emotion(String em_name){
		return callFunc("get_emotion", em_name).toString();
	}
	
	/**
	 * 增加新的表情
	 * 
	 * @param em_name 要增加的表情的名称
	 * 
	 * @param em_res URL地址(TEXT或IMC)
	 * 
	 * @return 0：失败；1：成功
	 */
	public int add_emotion(String em_name, String em_res){
		return callFunc("add_emotion", em_name, em_res).toInt();
	}
	
	/**
	 * 删除指定表情
	 * 
	 * @param em_name 要删除的表情的名称
	 * 
	 * @return 0：失败；1：成功
	 */
	public int delete_emotion(String em_name){
		return callFunc("delete_emotion", em_name).toInt();
	}
	
	/**
	 * 获取所有表情
	 * 
	 * @return (all_emotion)
	 * 
	 * emotion结构表见数据表
	 * em_name, em_res
	 * 
	 */
	public DataTable get_all_emotion(){
		// In async mode the rows come through the listener, and this returns RemoteCallResult.NULL
		// converted.
		return callFunc("get_all_emotion").toDataTable();
	}
	
	public static void main(String[] args) 
	{
		User u = new User();
		Emotion em = new Emotion();
		String session = u.login("34", "password_placeholder");
		DataTable dt1 = em.get_all_emotion();
		System.out.println(dt1.getRowCount());
		// Row 4 is the fifth row, so this only reads data when the count printed above is at least
		// 5.
		System.out.print(dt1.getStringData(4, "em_name")+" ");
		System.out.println(dt1.getStringData(4, "em_res"));
		u.logout(session);
	}
}
