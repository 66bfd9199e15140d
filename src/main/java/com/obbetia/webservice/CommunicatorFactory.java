package com.obbetia.webservice;

import com.obbetia.webservice.soap.SoapCommunicator;

/**
 * Creates the communicator for a protocol ("soap"); without an entry point it uses the one of
 * EntryPoint.CURRENT_SERVER.
 */
public class CommunicatorFactory {
	public static Communicator createCommunicator(String protocol) {
		return createCommunicator(protocol, EntryPoint.getEntryPoint(EntryPoint.CURRENT_SERVER));
	}

	public static Communicator createCommunicator(String protocol, String entryPoint) {
		if ("soap".equals(protocol))
			return new SoapCommunicator(entryPoint);
		throw new IllegalArgumentException("unknown communicator protocol: " + protocol);
	}
}
