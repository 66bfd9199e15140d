package com.obbetia.api.resource;

import com.obbetia.webservice.RemoteClient;

/**
 * Where the local database of one resource type (Media, Music, Website: a class with a static
 * GetTypeID) is to be downloaded from.
 */
public class ResourcePath<T> extends RemoteClient {
	private final String typeId;

	public ResourcePath(Class<T> type) throws Exception {
		super("http://obbetia.com/resource/resourcepath", null);
		typeId = (String) type.getMethod("GetTypeID").invoke(null);
	}

	public String getLocalDBUrl() {
		return callFunc("getLocalDBUrl", typeId).toString();
	}
}
