package com.obbetia.utils;

import dalvik.system.DexClassLoader;

import java.io.File;

/** Loads a class from a plug-in jar and makes an instance of it. */
public class SkyPlugInLoader {
	/**
	 * @param outputDir where the optimised classes of the jar go
	 * @param parent the loader the plug-in's own loader asks first (the plug-in interfaces)
	 * @param jar the plug-in file
	 * @param className the class to instantiate, with a public no-argument constructor
	 */
	public static Object load(String outputDir, ClassLoader parent, File jar, String className)
			throws Exception {
		DexClassLoader loader = new DexClassLoader(jar.getPath(), outputDir, null, parent);
		return loader.loadClass(className).newInstance();
	}
}
