/*
 * Client for a search service that also reports other search endpoints. search, getRestResult,
 * getModule and getSearchType each forward to the inherited callFunc and return the reply as a
 * DataTable. main chains them: the first row of getModule supplies an entry point and namespace
 * for a second client, which then runs the sample searches.
 */
package com.obbetia.webservice.cloudsearch;

import com.obbetia.webservice.DataTable;
import com.obbetia.webservice.RemoteClient;

public class SearchService extends RemoteClient{
	/**
	 * Passes the service string with a null listener; the listener constructor passes the same
	 * string.
	 */
	public SearchService(){
		super("http://obbetia.com/search/searchservice",null);
	}
	
	public SearchService(IAsyncCallbackListener _listener){
		super("http://obbetia.com/search/searchservice",_listener);
	}
	
	/**
	 * Lets a caller target an endpoint read from getModule, as main does.
	 */
	public SearchService(String entryPoint,String nameSpace){
		super(entryPoint,nameSpace,false);
	}
	
	public DataTable search(String key,int type,int page_size){
		return callFunc("search",key,type,page_size).toDataTable();
	}
	
	public DataTable getRestResult(String key,int type,int start_position,int limit){
		return callFunc("getRestResult",key,type,start_position,limit).toDataTable();
	}
	
	public DataTable getModule(){
		return callFunc("getModule").toDataTable();
	}

	
	public DataTable getSearchType(){
		return callFunc("getSearchType").toDataTable();
	}
	
	/**
	 * Needs getModule to return at least one row with "entryPoint" and "nameSpace" columns,
	 * because row 0 is read without a row-count check.
	 */
	public static void main(String[] args){
		System.out.println("Begin test.");
		SearchService s = new SearchService();
		DataTable _dt = s.getModule();
		System.out.println("Begin print DataTable _dt");
		for(int i=0;i<_dt.getRowCount();i++){
			for(int j=0;j<_dt.getColumnNames().length;j++){
				System.out.print(_dt.getColumnNames()[j]+": "+_dt.getStringData(i, _dt.getColumnNames()[j])+"\t");
			}
			System.out.println();
		}
		System.out.println("End print DataTable _dt");
		
		SearchService ss = new SearchService(_dt.getStringData(0, "entryPoint"),_dt.getStringData(0, "nameSpace"));
		
		// getSearchType still uses the first client; only the later searches go through the one
		// built from the module row.
		_dt = s.getSearchType();
		System.out.println("Begin print DataTable _dt");
		for(int i=0;i<_dt.getRowCount();i++){
			// Reads the first column as an int and the second as a string, so the table needs at
			// least two columns.
			System.out.print(_dt.getColumnNames()[0]+": "+_dt.getIntData(i, _dt.getColumnNames()[0])+"\t");
			System.out.print(_dt.getColumnNames()[1]+": "+_dt.getStringData(i, _dt.getColumnNames()[1])+"\t");
			System.out.println();
		}
		System.out.println("End print DataTable _dt");
		
		// Searches with an empty key and then a named one, printing every column of each result.
		_dt = ss.search("",2,10);
		System.out.println("Begin print DataTable _dt");
		for(int i=0;i<_dt.getRowCount();i++){
			for(int j=0;j<_dt.getColumnNames().length;j++){
				System.out.print(_dt.getColumnNames()[j]+": "+_dt.getStringData(i, _dt.getColumnNames()[j])+"\t");
			}
			System.out.println();
		}
		System.out.println("End print DataTable _dt");
		System.out.println("----------getRestResult----------");
		_dt = ss.getRestResult("zjl", -1, 3, 20);
		System.out.println("Begin print DataTable _dt");
		for(int i=0;i<_dt.getRowCount();i++){
			for(int j=0;j<_dt.getColumnNames().length;j++){
				System.out.print(_dt.getColumnNames()[j]+": "+_dt.getStringData(i, _dt.getColumnNames()[j])+"\t");
			}
			System.out.println();
		}
		System.out.println("End print DataTable _dt");
		

		_dt = ss.search("dsa",1,10);
		System.out.println("Begin print DataTable _dt");
		for(int i=0;i<_dt.getRowCount();i++){
			for(int j=0;j<_dt.getColumnNames().length;j++){
				System.out.print(_dt.getColumnNames()[j]+": "+_dt.getStringData(i, _dt.getColumnNames()[j])+"\t");
			}
			System.out.println();
		}
		System.out.println("End print DataTable _dt");

		
	}

}
