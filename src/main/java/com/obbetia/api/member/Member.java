/*
 * Client for a remote member collection and history service. Member also serves as the row type of
 * its own list results: getMemberCollect and getMemberHistroy parse replies into a
 * ResultList<Member> whose entries fill only the public content, creat_time, type and url fields.
 * Add, update and delete methods parse the reply as a JSON boolean and give false on empty or
 * unreadable text. The DataTable methods return the reply through toDataTable with no fastjson
 * step.
 */
package com.obbetia.api.member;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.obbetia.api.ResultList;
import com.obbetia.webservice.DataTable;
import com.obbetia.webservice.RemoteClient;

public class Member extends RemoteClient{
    /**
     * These fields are filled on rows that fastjson builds from list replies; on an instance used
     * as a client they stay unset, and no method of this class reads them.
     */
    public String content;
    public String creat_time;
    public String type;
    public String url;
    
	public Member() {
        super("http://obbetia.com/member/member", null);
    }
    
    /**
     * 异步调用
     * @param listener 异步回调监听
     */
    public Member(IAsyncCallbackListener listener) {
        super("http://obbetia.com/member/member", listener);
    }
    
    /**
     * 同步调用
     * @param serviceAddr
     */
    public Member(String serviceAddr) {
        super(serviceAddr, "http://obbetia.com/member/member",false);
    }
    
    /**
     * jsonContentStr is sent as-is; main builds a sample as a JSON array of one object with
     * content, sign, type and url keys.
     */
    public boolean addMemberCollect(int u_id, String jsonContentStr) 
    {
        boolean result = false;
        String str = callFunc("addMemberCollect",u_id,jsonContentStr).toString();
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
     * The entry is identified by the user id together with a url string, not by a numeric id.
     */
    public boolean deleteMemberCollect(int u_id, String url)
    {
    	boolean result = false;
        String str = callFunc("deleteMemberCollect",u_id,url).toString();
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
    
    public boolean deleteMemberHistroy(int u_id,String url)
    {
    	boolean result = false;
        String str = callFunc("deleteMemberHistroy",u_id,url).toString();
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
     * Takes a user id and a type string instead of a url, and passes both through unchanged.
     */
    public boolean deleteMemberCollectAll(int u_id,String type)
    {
    	boolean result = false;
        String str = callFunc("deleteMemberCollectAll",u_id,type).toString();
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
     * The TypeReference keeps Member as the element type, so fastjson creates each row with the
     * no-argument constructor, which also hands RemoteClient the service identifier, before it
     * fills the four public fields.
     */
    public ResultList<Member> getMemberCollect(int u_id, String type, int pageSize, int pageIndex)
    {
    	ResultList<Member> list = null;
        String str = callFunc("getMemberCollect",u_id,type,pageSize,pageIndex).toString();
        if(str != null && !str.equals(""))
        {
            try
            {
            	  list = JSON.parseObject(str,new TypeReference<ResultList<Member>>() {});
            }catch(Exception e){
            	
            }
        }
        return list;
    }
    
    /**
     * Takes the same arguments as getMemberCollect but calls a different remote function and
     * returns the DataTable form.
     */
    public DataTable getMemberCollectDataTable(int u_id, String type, int pageSize, int pageIndex)
    {
    	return callFunc("getMemberCollectDataTable",u_id,type,pageSize,pageIndex).toDataTable();
    }
    
    public boolean addMemberHistroy(int u_id, String jsonContentStr)
    {
    	boolean result = false;
        String str = callFunc("addMemberHistroy",u_id,jsonContentStr).toString();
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
     * Same paging arguments as getMemberCollect, and the rows are again Member objects carrying
     * only the four public fields.
     */
    public ResultList<Member> getMemberHistroy(int u_id, String type, int pageSize, int pageIndex)
    {
    	ResultList<Member> list = null;
        String str = callFunc("getMemberHistroy",u_id,type,pageSize,pageIndex).toString();
        if(str != null && !str.equals(""))
        {
            try
            {
            	  list = JSON.parseObject(str,new TypeReference<ResultList<Member>>() {});
            }catch(Exception e){
            	
            }
        }
        return list;
    }
    
    public DataTable getMemberHistroyDataTable(int u_id, String type, int pageSize, int pageIndex)
    {
    	return callFunc("getMemberHistroyDataTable",u_id,type,pageSize,pageIndex).toDataTable();
    }
    /**
     * Sends only the JSON text, with no user id, and returns true only when the reply parses to
     * true.
     */
    public boolean updateMemberHistroy(String jsonContentStr)
    {
    	boolean result = false;
        String str = callFunc("updateMemberHistroy",jsonContentStr).toString();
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
     * Mirrors deleteMemberCollectAll's user id and type arguments against the history function.
     */
    public boolean deleteMemberHistroyAll(int u_id, String type)
    {
    	boolean result = false;
        String str = callFunc("deleteMemberHistroyAll",u_id,type).toString();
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
     * msgId is an int here, while the collect delete methods take a url; true only when the reply
     * parses to true.
     */
    public boolean hadCollect(int u_id, int msgId) 
    {
        boolean result = false;
        String str = callFunc("hadCollect",u_id,msgId).toString();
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
    
    public static void main(String[] args) {
    	
    	String entrypoint = "http://beta.api.example/webservices/webservice_ep.php";
    	Member api = new Member(entrypoint);
    	String strCon = "H4sIAAAAAAAAAE2RS27bMBCGT+OtRhL1NEGkSIwCAdJs3KwNPiYWa0oUSKqOl+2yz03RTRe9QQ/Q89RIjlEqLRJvBgQ4+OZ/vPDBLXXAPhxGZBk12of1JK55j4wKbQyjo8MrJ2+cYV0I4xLAOJn43cG7kEjbg7eTkwjBjvHjGvdQtSSJTzpy53EdeJh8JONdcJzdf/l4/PDj+OsrHQ0/ROhFh3L3tCT5GLQdGES+0g6U3Q/GcrWJvI3kssMnupZ2mJ5F6X5bJLu9VEOym/Y2kcOyycAH7h5Hh1x5yIsUyhrqHLKWkDwlbfJm3NJH7wWVs5QVD/yce2Qp7bG37hD0HMXJJc6lMiI5uQQRJkWaF+S2anJRkqyRhbzN6zLlaYZKQZlVQhSlAIf/4+I5kBryCkhTF2nZVHWaRDLViuVtVjXUT+K1DgavYiNsUZ4vytVcxUkPo5m2+llEL+xd9AovDffdbOPMabUgq1c368uLDcnaoqnauRQcwuWKUYNvMdYbY44DvXT6X/Z0mMs/fn735/en+28/H95/p38BRiDdZiYCAAA=";
    	String s = "[{\"content\":\""+strCon+"\",\"sign\":\"\",\"type\":\"MEDIA_ONLINE_MUSIC\",\"url\":\"http://aacdlb.cdn.kuwo.cn/933cb0243f682b5318c4cf2750a01edd/516bb45b/resource/a2/37/26/3874058670.aac\"}]";
    	// main deletes one collected entry by url, then lists the first page of 20 with an empty
    	// type.
    	System.out.println(api.deleteMemberCollect(11204, "http://aacdlb.cdn.kuwo.cn/dd4d27a010d8732b333d2101738a49a0/519decca/resource/a3/4/62/1627639775.aac"));
    	ResultList<Member> str = api.getMemberCollect(11204, "",20, 0);
    	// Both the list and its result field are checked, because an empty or unreadable reply
    	// leaves the list null.
    	if(str != null )
    	{
    		if(str.result != null)
    		{
    			for(int i = 0; i < str.result.size(); i++)
    			{
    			    System.out.println(str.result.get(i).creat_time);
    				System.out.println(str.result.get(i).type+", "+str.result.get(i).url);
    			}
    		}
    	}
    	System.out.println("==E==");
	}
}
