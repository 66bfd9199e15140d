/*
 * Client for a test remote service. netware_test records the time before and after its call and
 * returns "begin,reply,end", so the round-trip time can be read from the text. main builds the
 * client from an entry point looked up by name.
 */
package com.obbetia.webservice;

import java.util.Date;

public class test extends RemoteClient {
	public test() {
		super("http://obbetia.com/test", null);
	}

	public test(IAsyncCallbackListener callback) {
		super("http://obbetia.com/test", callback);
	}
	public test(String entryPoint){
		super(entryPoint,"http://obbetia.com/test",false);
	}
	
	public String php_exec_test() {
		return callFunc("php_exec_test").toString();
	}

	public String mysql_exec_test() {
		return callFunc("mysql_exec_test").toString();
	}

	public String netware_test() {
		Date date_begin = new Date();
		String s = callFunc("netware_test").toString();
		Date date_end = new Date();
		return date_begin.toString()+","+s+","+date_end.toString();
	}

	public static void main(String[] args) {
		test t = new test(EntryPoint.getEntryPoint("tvos.service.example"));

		System.out.println(t.netware_test());
	}
}
