/*
 * Runs queued web-service calls by reflection and routes their results to a delegate, keeping one
 * call record per thread. addAsyncCall stores a record under the calling thread's id, and invoke,
 * running on that same thread, loads the service class by name and the method by name and argument
 * types, caching both, then calls it on the given instance. onCallback, also on that thread, hands
 * the data to the delegate and then drops the record. setDelegate must have been called before any
 * callback.
 */
package com.obbetia.webservice.base.async;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class AsyncCallManager {

	/**
	 * One pending call; a null thread marks it as cancelled or finished.
	 */
	class AsyncCallInfo{
		String methodName = "";
		Object[] params = null;	
		AsyncCallbackListener listener;
		Thread thread;
		public AsyncCallInfo(AsyncCallbackListener listener,Thread thread,String methodName,Object[] params ){
			this.listener = listener;
			this.thread = thread;
			this.methodName = methodName;
			this.params = params;
		}
	}
	
	private static AsyncCallManager instance = null;
	private IAsyncCallbackHandler delegate;
	
	/**
	 * Caches shared by all threads; each map is locked on itself around every get and put.
	 */
	private HashMap<String,Class> services = new HashMap<String,Class>();
	private HashMap<String,Method> methods = new HashMap<String,Method>();	
	/**
	 * Keyed by the thread id as a decimal string, so a thread holds at most one call record at a
	 * time.
	 */
	private HashMap<String,AsyncCallInfo> callInfos = new HashMap<String,AsyncCallInfo>();
	
	private AsyncCallManager(){
		
	}
	
	public void setDelegate(IAsyncCallbackHandler delegate ){
		this.delegate = delegate;
	}
	
	public static synchronized AsyncCallManager getGlobalInstance(){
		if(instance == null)
			instance = new AsyncCallManager();
		return instance;
	}
	
	/**
	 * Must run on the thread whose record was added, since the record is found by the current
	 * thread id; without one, info is null and this throws NullPointerException, as does a null
	 * element in params.
	 */
	Object invoke(String servicePath,Object wsInstance) 
			throws ClassNotFoundException, SecurityException, NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException{
		Object obj = null;
		AsyncCallInfo info = getCurrentCallInfo();	
		Class wsClass;
		synchronized(services){
			wsClass = services.get(servicePath);
		}
		if(wsClass == null){
			wsClass = Class.forName(servicePath);
			synchronized(services){
				services.put(servicePath, wsClass);
			}
		}
		// The cache key includes parameter types, so each overload resolves to its own Method.
		String methodPath = servicePath+"/"+info.methodName;
		int paramLen = info.params.length;
		Class cs[] = new Class[paramLen];
		for(int i=0;i<paramLen;i++){
			cs[i] = getRealParamType(info.params[i].getClass());
			methodPath += "/"+cs[i].getName();
		}
		Method method;
		synchronized(methods){
			method = methods.get(methodPath);
		}
		if(method == null){
			// Only public methods are found, and a missing one throws NoSuchMethodException rather
			// than leaving method null.
			method=wsClass.getMethod(info.methodName, cs);
		}
		
		if(method != null){
			synchronized(methods){
				methods.put(methodPath, method);
			}
			obj=method.invoke(wsInstance, info.params);
		}
		return obj;
	}
	
	/**
	 * Maps boxed Integer and Boolean arguments to int and boolean so getMethod matches methods
	 * declared with primitives; other wrapper types, such as Long, stay boxed.
	 */
	private Class getRealParamType(Class type){
		if( type.equals(Integer.class) ){
			type = Integer.TYPE;
		}
		else if( type.equals(Boolean.class) ){
			type = Boolean.TYPE;
		}
		return type;
	}
	
	
	/**
	 * A new call from the same thread replaces the old record, whose thread reference is then
	 * cleared.
	 */
	void addAsyncCall(AsyncCallInfo call){
		AsyncCallInfo callInfo;
		
		synchronized(callInfos){
			callInfo = callInfos.put(String.valueOf(call.thread.getId()), call);
		}
		if(callInfo != null) {
			if(callInfo.thread != null)	callInfo.thread = null;
		}
	}
	
	/**
	 * Returns 1 if a call was found, else 0. Only the thread reference is cleared; the entry stays
	 * in the map until the call's callback.
	 */
	int cancelAsynCall(long callId){
		boolean hasCall = false;
		AsyncCallInfo callInfo =  getCallInfo(String.valueOf(callId));
		if( callInfo != null) {
			callInfo.thread = null;
			hasCall=true;
		}
		return hasCall?1:0;
	}
	
	private AsyncCallInfo getCallInfo(String callId){
		synchronized(callInfos){
			AsyncCallInfo info =  callInfos.get(callId);
			return info;
		}
	}
	
	AsyncCallInfo getCurrentCallInfo(){
		return getCallInfo(String.valueOf(Thread.currentThread().getId()));
	}
	
	
	/**
	 * The thread id is cast to int for the delegate; the record is removed only after the delegate
	 * returns, so a throwing delegate leaves it in the map.
	 */
	void onCallback(Object data) throws Exception{
		int callId = (int) Thread.currentThread().getId();
		AsyncCallInfo info = getCurrentCallInfo();
		if(info != null){
			delegate.onCallbackLock(info.listener, callId, data);
			info.thread = null;
			synchronized(callInfos){
				callInfos.remove(String.valueOf(Thread.currentThread().getId()));
			}
		}
	}
}
