package com.obbetia.webservice.base.async;

/** Delivers the result of an async call to the listener that made it. */
public interface IAsyncCallbackHandler {
	void onCallbackLock(AsyncCallbackListener listener, int callId, Object data);
}
