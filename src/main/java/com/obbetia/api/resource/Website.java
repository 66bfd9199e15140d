package com.obbetia.api.resource;

/** A website of the navigation resource (DBFile reads only its type id). */
public class Website {
	/** The resource type id under which the resource service files websites. */
	public static String GetTypeID() {
		return "website";
	}
}
