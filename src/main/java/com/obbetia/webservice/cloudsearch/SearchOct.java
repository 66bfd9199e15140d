/*
 * Client for a cloud search service: each public query forwards its arguments to the inherited
 * callFunc under the same function name and converts the reply to a DataTable. show prints such a
 * table row by row, and main runs one sample search.
 */
package com.obbetia.webservice.cloudsearch;

import com.obbetia.webservice.DataTable;
import com.obbetia.webservice.EntryPoint;
import com.obbetia.webservice.RemoteClient;

public class SearchOct extends RemoteClient{
	public SearchOct(){
		// The entry point is resolved through EntryPoint.getEntryPoint instead of being passed by
		// the caller.
		super(EntryPoint.getEntryPoint("ep.example"),"http://obbetia.com/search/cloudsearch",false);
	}
	
	public SearchOct(IAsyncCallbackListener _listener,boolean tt){
		super("http://obbetia.com/search/cloudsearch", _listener, false);
	}
	
	public SearchOct(String entryPoint,String nameSpace){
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
	 * Only an object whose runtime simple class name is exactly "SoapDataTable" is printed as a
	 * table; anything else goes through toString.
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
		SearchOct s = new SearchOct();
		show(s.search("天涯明月刀",2,10));
	}

}
