/*
 * Client for a remote attention and circle service; each method forwards its arguments to callFunc
 * under its own name. List methods parse the reply text with fastjson into a ResultList of the
 * matching element type, boolean methods parse it as a JSON boolean, and id methods convert it
 * with toInt. Empty or unreadable replies are swallowed, giving null for lists and objects and
 * false for booleans. ResType values travel as their enum names. TimeStamp2Date is purely local
 * and makes no call.
 */
package com.obbetia.api.member;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.obbetia.api.ResultList;
import com.obbetia.webservice.RemoteClient;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Attention extends RemoteClient{
	public Attention() {
        super("http://obbetia.com/member/userattention", null);
    }
    
    /**
     * 异步调用
     * @param listener 异步回调监听
     */
    public Attention(IAsyncCallbackListener listener) {
        super("http://obbetia.com/member/userattention", listener);
    }
    /**
     * 同步调用
     * @param serviceAddr
     */
    public Attention(String serviceAddr) {
        super(serviceAddr, "http://obbetia.com/member/userattention",false);
    }
    
    /**
     * type.toString() sends the constant's name, so ResType.music is sent as "music"; a null type
     * throws NullPointerException before any call is made.
     */
    public int addAttention(int u_id, int attResId,ResType type, String title, String description,
            String attPic)
	{
		int attId = callFunc("addAttention", u_id, attResId, type.toString(), title, description, attPic).toInt();
		return attId;

	}
    
    /**
     * Returns true only when the reply parses to true; an empty or unreadable reply gives false.
     */
    public boolean cancleAttention(int u_id, int attResId)
    {
    	boolean result = false;
        String str = callFunc("cancleAttention",u_id,attResId).toString();
        if(str != null && !str.equals(""))
        {
            try
            {
            	result = JSON.parseObject(str,boolean.class);
            }catch(Exception e){
            	
            }
        }
        return result;
    }
    
    /**
     * page_size and page_index are passed through unchanged. The anonymous TypeReference subclass
     * keeps the generic element type at runtime, so fastjson builds AttentionObject entries
     * instead of plain maps; an empty or unreadable reply leaves the list null.
     */
    public ResultList<AttentionObject> getAttentionList(int u_id,String type,int page_size,int page_index)
    {
    	ResultList<AttentionObject> list = null;
        String str = callFunc("getAttentionList",u_id,type,page_size,page_index).toString();
        if(str != null && !str.equals(""))
        {
            try
            {
            	  list = JSON.parseObject(str,new TypeReference<ResultList<AttentionObject>>() {});
            }catch(Exception e){
            	
            }
        }
        return list;
    }
    
    /**
     * Argument order here is circle id then user id, the reverse of exitCircle; the ResType goes
     * out as its constant name and the reply comes back as an int.
     */
    public int enterCircle(int circle_id, int u_id,String circle_title, String circle_content,
            String circle_pic, int res_id,ResType resType)
	{
		int iCircleId = callFunc("enterCircle", circle_id, u_id, circle_title, circle_content, circle_pic, res_id, resType.toString()).toInt();
		return iCircleId;
	}
    
    public boolean exitCircle(int u_id, int circle_id)
    {
    	boolean result = false;
        String str = callFunc("exitCircle",u_id, circle_id).toString();
        if(str != null && !str.equals(""))
        {
            try
            {
            	result = JSON.parseObject(str,boolean.class);
            }catch(Exception e){
            	
            }
        }
        return result;
    }
    public ResultList<TopicObject> getCircleList(int u_id, int page_size, int page_index)
    {
    	ResultList<TopicObject> list = null;
        String str = callFunc("getCircleList",u_id,page_size,page_index).toString();
        if(str != null && !str.equals(""))
        {
            try
            {
            	  list = JSON.parseObject(str,new TypeReference<ResultList<TopicObject>>() {});
            }catch(Exception e){
            	
            }
        }
        return list;
    }
    
    /**
     * Sends the same arguments as getCircleList and differs only in the remote function name.
     */
    public ResultList<TopicObject> getCircleWithout(int u_id, int page_size, int page_index)
    {
    	ResultList<TopicObject> list = null;
        String str = callFunc("getCircleWithout",u_id,page_size,page_index).toString();
        if(str != null && !str.equals(""))
        {
            try
            {
            	  list = JSON.parseObject(str,new TypeReference<ResultList<TopicObject>>() {});
            }catch(Exception e){
            	
            }
        }
        return list;
    }
    
    /**
     * Takes no paging arguments; the whole member list comes back in one ResultList, or null on an
     * empty or unreadable reply.
     */
    public ResultList<MemberObject> getCircleMember(int circleId)
    {
    	ResultList<MemberObject> list = null;
        String str = callFunc("getCircleMember",circleId).toString();
        if(str != null && !str.equals(""))
        {
            try
            {
            	  list = JSON.parseObject(str,new TypeReference<ResultList<MemberObject>>() {});
            }catch(Exception e){
            	
            }
        }
        return list;
    }
    
    public ResultList<NewsObject> getLatestAttMsg(int u_id, int page_size, int page_index)
    {
    	ResultList<NewsObject> list = null;
        String str = callFunc("getLatestAttMsg",u_id,page_size,page_index).toString();
        if(str != null && !str.equals(""))
        {
            try
            {
            	  list = JSON.parseObject(str,new TypeReference<ResultList<NewsObject>>() {});
            }catch(Exception e){
            	
            }
        }
        return list;
    }
    
	/**
	 * The reply text is returned as-is, without JSON parsing, as in get_timestamp.
	 */
	public String get_nodechat_url(int circle_id)
	{
		String nodechat_url = callFunc("get_nodechat_url",circle_id).toString();
        return nodechat_url;
	}
	
	public String get_timestamp()
	{
		String get_timestamp = callFunc("get_timestamp").toString();
		return get_timestamp;
	}
	
	/**
	 * The string is parsed as milliseconds since the epoch, the unit of java.util.Date, and
	 * formatted with the given SimpleDateFormat pattern in the JVM default zone. For example,
	 * "1000" is one second after the epoch. A non-numeric string throws NumberFormatException and
	 * an invalid pattern throws IllegalArgumentException.
	 */
	public String TimeStamp2Date(String timestampString, String formats) {
        Long timestamp = Long.parseLong(timestampString);
        String date = new java.text.SimpleDateFormat(formats)
                .format(new java.util.Date(timestamp));
        return date;
    }
	
	 /**
	  * Parses the reply into a single UserObj rather than a list; an empty or unreadable reply
	  * gives null.
	  */
	 public UserObj mobileLogin(String username,String password)
	 {
		 UserObj list = null;
	        String str = callFunc("mobileLogin",username,password).toString();
	        if(str != null && !str.equals(""))
	        {
	            try
	            {
	            	  list = JSON.parseObject(str,new TypeReference<UserObj>() {});
	            }catch(Exception e){
	            	
	            }
	        }
	        return list;
	 }
	 public ResultList<StatObj> getCircleMsgState(int u_id)
	 {
		 ResultList<StatObj> list = null;
	        String str = callFunc("getCircleMsgState",u_id).toString();
	        if(str != null && !str.equals(""))
	        {
	            try
	            {
	            	  list = JSON.parseObject(str,new TypeReference<ResultList<StatObj>>() {});
	            }catch(Exception e){
	            	
	            }
	        }
	        return list;
	 }
	 
	 public ResultList<CategoryObj> getCircleCategory(int page_size, int page_index){
		 ResultList<CategoryObj> list = null;
	        String str = callFunc("getCircleCategory",page_size,page_index).toString();
	        if(str != null && !str.equals(""))
	        {
	            try
	            {
	            	  list = JSON.parseObject(str,new TypeReference<ResultList<CategoryObj>>() {});
	            }catch(Exception e){
	            	
	            }
	        }
	        return list;
	 }
	 
	 /**
	  * Unlike enterCircle, it sends only the user id and circle id, in that order, and returns the
	  * reply as an int.
	  */
	 public int enterCircle2(int u_id, int circle_id)
		{
			int iCircleId = callFunc("enterCircle2", u_id, circle_id).toInt();
			return iCircleId;
		}
	 
	    /**
	     * cc_id picks the category, the same field main prints from getCircleCategory results, and
	     * paging is passed through unchanged.
	     */
	    public ResultList<TopicObject> getAllCircleList(int cc_id, int page_size, int page_index)
	    {
	    	ResultList<TopicObject> list = null;
	        String str = callFunc("getAllCircleList",cc_id,page_size,page_index).toString();
	        if(str != null && !str.equals(""))
	        {
	            try
	            {
	            	  list = JSON.parseObject(str,new TypeReference<ResultList<TopicObject>>() {});
	            }catch(Exception e){
	            	
	            }
	        }
	        return list;
	    }
    
    /**
     * 动作实体类型
     */
    public enum ResType{
    	/**
    	 * Constant names are sent verbatim as the type argument, so renaming one changes the value
    	 * the remote side receives.
    	 */
    	topic,
    	theme,
    	media,
    	movie,
    	music,
    	epgprograme
    }
    
    public static void main(String[] args) {
    	
    	String entrypoint = "http://beta.tvos.api.example/webservices/webservice_ep.php";
    	Attention api = new Attention(entrypoint);
    	ResultList<CategoryObj> ccObj = new ResultList<CategoryObj>();
    	// main asks for the category page with index 0 and size 4, then prints the total and each
    	// entry's id, name and logo.
    	ccObj = api.getCircleCategory(4, 0);
    	
    	System.out.println("total:" + ccObj.total);
    	System.out.println("========================================");
    	for(int i = 0; i < ccObj.result.size(); i++)
    	{
    		System.out.println(ccObj.result.get(i).cc_id);
    		System.out.println(ccObj.result.get(i).cc_name);
    		System.out.println(ccObj.result.get(i).logo);
    		System.out.println("++++++++++++++++++++++++++++++++");
    	}
	}
}
