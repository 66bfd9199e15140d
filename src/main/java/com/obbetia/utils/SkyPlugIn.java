package com.obbetia.utils;

/** What every plug-in loaded from a jar by SkyPlugInLoader tells about itself. */
public interface SkyPlugIn {
	String getName();

	int getVersion();

	String getProducer();

	/** The TV models the plug-in is for. */
	String getCompatible();

	String getCategorie();

	boolean isCompatible(String tvModel);
}
