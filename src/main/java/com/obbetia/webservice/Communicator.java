package com.obbetia.webservice;

import java.util.List;

/**
 * How a client reaches its server: calls a remote function at the entry point. With
 * redirectServer set, the communicator first asks the server cloud which entry point serves the
 * call (serverRedirect).
 */
public abstract class Communicator {
	protected String entryPoint;
	protected boolean redirectServer = false;

	public Communicator(String entryPoint) {
		this.entryPoint = entryPoint;
	}

	public void setRedirectServer(boolean redirectServer) {
		this.redirectServer = redirectServer;
	}

	protected abstract RemoteCallResult syncCallFunc(String session, String namespace, String funcName, List<CallParam> args);

	protected abstract void serverRedirect();
}
