/*
 * Client for a search service that adds hot-word lists and video link handling on top of search.
 * Most methods forward to the inherited callFunc and convert the reply to a DataTable or boolean;
 * getRealUrlLocal instead resolves a video address in-process with VideoURLSniffer. show prints a
 * DataTable result, and main only builds a client.
 */
package com.obbetia.webservice.cloudsearch;

import com.obbetia.webservice.DataTable;
import com.obbetia.webservice.EntryPoint;
import com.obbetia.webservice.RemoteClient;
import com.obbetia.webservice.sniffer.plugin.VideoURLResult;
import com.obbetia.webservice.cloudsearch.sniffer.VideoURLSniffer;

public class SearchServiceOct extends RemoteClient{
	public SearchServiceOct(){
		// Looks up the entry point by key, as the no-argument constructor in the sibling search
		// client does.
		super(EntryPoint.getEntryPoint("ep.example"),"http://obbetia.com/search/searchserviceoct",false);
	}
	
	public SearchServiceOct(IAsyncCallbackListener _listener,boolean tt){
		super("http://obbetia.com/search/searchserviceoct", _listener, false);
	}
	
	public SearchServiceOct(String entryPoint,String nameSpace){
		super(entryPoint,nameSpace,false);
	}
	
	public DataTable search(String key,int type,int page_size){
		return callFunc("search",key,type,page_size).toDataTable();
	}
	
	public DataTable getRestResult(String key,int type,int start_position,int limit){
		return callFunc("getRestResult",key,type,start_position,limit).toDataTable();
	}
	
	public DataTable getSearchInfo(){
		return callFunc("getSearchInfo").toDataTable();
	}
	
	/**
	 * Shortcut for getHotWordsByContentType with content type 2.
	 */
	public DataTable getHotWords(int  size){
		return getHotWordsByContentType(2,size);
	}
	
	public DataTable getHotWordsByContentType(int contentType,int size){
		return callFunc("getHotWordsByContentType",contentType,size).toDataTable();
	}
	
	/**
	 * Asks the server for the real address; getRealUrlLocal below works it out locally instead.
	 */
	public DataTable getRealUrl(String url){
		return callFunc("getRealUrl",url).toDataTable();
	}
	
	/**
	 * Returns null after printing a message when no sniffer can be created for the URL; an
	 * exception from getVideoURL is not caught here.
	 */
	public VideoURLResult getRealUrlLocal(String url){
		VideoURLSniffer sniffer;
		try {
			sniffer = VideoURLSniffer.createURLSniffer(url);
		} catch (Exception e) {
			System.out.println("unsupported url: "+url);
			return null;
		}
		return sniffer.getVideoURL();
	}
	
	/**
	 * These three update the server's link records and report the server's boolean reply.
	 */
	public boolean updateRealUrlByUrl(String url,String title,String real_url){
		return callFunc("updateRealUrlByUrl",url,title,real_url).toBoolean();
	}
	
	public boolean deleteInvalidLinkById(int id){
		return callFunc("deleteInvalidLinkById",id).toBoolean();
	}
	
	public boolean deleteInvalidLinkByUrl(String url){
		return callFunc("deleteInvalidLinkByUrl",url).toBoolean();
	}

	
	/**
	 * Prints a table only when the object's simple class name is "SoapDataTable", otherwise its
	 * toString.
	 */
	public static void show(Object obj){
		if(obj.getClass().getSimpleName().equals("SoapDataTable")){
			DataTable _dt = (DataTable)obj;
			System.out.println("Begin print DataTable _dt");
			for(int i=0;i<_dt.getRowCount();i++){
				for(int j=0;j<_dt.getColumnNames().length;j++){
					System.out.print(_dt.getColumnNames()[j]+": "+_dt.getStringData(i, _dt.getColumnNames()[j])+"\t");
				}
				System.out.println();
			}
			System.out.println("End print DataTable _dt");
		}
		else {
			System.out.println(obj.toString());
		}
	}
	
	public static void main(String[] args){
		new SearchServiceOct();
	}
}
