/*
 * Base of the service clients: a subclass fixes a namespace and exposes named calls. Each call
 * goes through callFunc, which labels the arguments and logs the call. Without a listener it runs
 * the call at once through a Communicator built for the current protocol; with one it queues a
 * CallTask on a thread pool whose result goes to the listener. The session string is static, so
 * one session value is shared by every client in the process.
 */
package com.obbetia.webservice;

import com.obbetia.webservice.threading.ITask;
import com.obbetia.webservice.threading.ThreadPool;

import java.util.ArrayList;
import java.util.List;

/**
 * Webservice客户端基类，其他客户端子类全部继承自此类。客户端调用接口均由子类定义
 *
 * 连接服务器的具体方案由communicator决定，客户端本身仅仅定义与服务器的接口，以及一些常量设置
 */
public abstract class RemoteClient {
	/**
	 * Read by each constructor, so a change affects only clients created afterwards.
	 */
	public static String communicatorProtocol="soap";
	public static String KEY_SESSION = "sys_session";
	protected static String session = "";
	protected String namespace;
	protected IAsyncCallbackListener asyncCallBackListener = null;
	protected ThreadPool threadPoolManager = null;
	protected Communicator communicator = null;
	
	public class CallResult
	{
		public String funcName = "";
		public RemoteCallResult value = null;
		public CallResult(String funcName, RemoteCallResult value){
			this.funcName = funcName;
			this.value = value;
		}
		
		public int getErrorCode(){
			return value.getErrorCode();
		}
		
		public String getErrorMessage(){
			return value.getErrorMessage();
		}
	}
	
	public class CallTask implements ITask{
		private RemoteClient remoteClient = null;
		private String funcName = "";
		private List<CallParam> params = null;
		private CallTask(RemoteClient remoteClient, String funcName, List<CallParam> params){
			this.remoteClient = remoteClient;
			this.funcName = funcName;
			this.params = params;
		}
		@Override
		public void execute() {
			// Runs on a pool thread and reads the session when it executes, so a session set after
			// queueing is the one sent. The listener's in-thread callback receives the result.
			remoteClient.asyncCallBackListener.onCallbackInThread(new CallResult(funcName, 
					communicator.syncCallFunc(getSession(), namespace, funcName, params)));
		}
	}
	
	/**
	 * Redirection follows Settings.SERVER_DIRECT here. The overloads that take server_direct set
	 * it explicitly, and those with an entry point pass that endpoint to the factory.
	 */
	protected RemoteClient(String namespace, IAsyncCallbackListener asyncCallbackListener){
		this.namespace = namespace;
		if (asyncCallbackListener != null)
			setAsyncCallbackListener(asyncCallbackListener);
		communicator = CommunicatorFactory.createCommunicator(communicatorProtocol);
		communicator.setRedirectServer(Settings.SERVER_DIRECT);
	}
	
	protected RemoteClient(String namespace, IAsyncCallbackListener asyncCallbackListener, boolean server_direct){
		this.namespace = namespace;
		if (asyncCallbackListener != null)
			setAsyncCallbackListener(asyncCallbackListener);
		communicator = CommunicatorFactory.createCommunicator(communicatorProtocol);
		communicator.setRedirectServer(server_direct);
	}
	
	protected RemoteClient(String customerEntryPoint, String namespace, IAsyncCallbackListener asyncCallbackListener){
		this.namespace = namespace;
		if (asyncCallbackListener != null)
			setAsyncCallbackListener(asyncCallbackListener);
		communicator = CommunicatorFactory.createCommunicator(communicatorProtocol, customerEntryPoint);
		communicator.setRedirectServer(Settings.SERVER_DIRECT);
	}
	
	/**
	 * Sets no listener, so calls stay synchronous unless setAsyncCallbackListener is called later.
	 */
	protected RemoteClient(String customerEntryPoint, String namespace, boolean server_direct){
		this.namespace = namespace;
		communicator = CommunicatorFactory.createCommunicator(communicatorProtocol, customerEntryPoint);
		communicator.setRedirectServer(server_direct);
	}
	
	/**
	 * The first call creates the pool of six threads. Each call starts it, again after cancel.
	 */
	public void setAsyncCallbackListener(IAsyncCallbackListener asyncCallbackListener) {
		asyncCallBackListener = asyncCallbackListener;
		if (threadPoolManager == null)
			threadPoolManager = new ThreadPool(6);
		threadPoolManager.startUp();
	}

	protected RemoteCallResult callFunc(String funcName, List<CallParam> params){
		RemoteCallResult result = RemoteCallResult.NULL;
		// With a listener the call is only queued, and the caller gets RemoteCallResult.NULL at
		// once; the real result arrives through the listener.
		if (asyncCallBackListener == null)
			result = communicator.syncCallFunc(getSession(), namespace, funcName, params);
		else
			asyncCallFunc(funcName, params);
		return result;
	}	
	
	// Parameters are sent under the keys "a", "b", "c", ... in call order.
	public RemoteCallResult callFunc(String funcName, Object... params){
		List<CallParam> paramsMap = new ArrayList<CallParam>();
		String msg = funcName + "(";
		for (int i=0; i<params.length; i++){
			// For example, callFunc("add_member", 5, "n", "i") sends a=5, b=n, c=i and logs
			// "add_member(5, n, i)".
			String key = ""+(char)('a'+i);
			paramsMap.add(new CallParam(key, params[i]));
			if(i>0) msg += ", ";
			msg += params[i];
		}
		msg += ")";
		RequestLogger.i(namespace, msg);
		return callFunc(funcName, paramsMap);
	}
	
	private void asyncCallFunc(String funcName, List<CallParam> params){
		threadPoolManager.addTasks(new CallTask(this, funcName, params));
	}
	
	public void cancel(){
		// The pool exists only once a listener has been set, so cancel needs one.
		threadPoolManager.shutDown();
	}
	
	public static void setSession(String aSession)
	{
		session = aSession;
	}
	
	public static String getSession()
	{
		return session;
	}
	
	public interface IAsyncCallbackListener
	{
		void onCallbackInThread(CallResult result);
		void onCallbackMainThread(CallResult result);
	};
}
