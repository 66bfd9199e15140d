/*
 * Keeps one shared registry of plugin objects, each loaded from a jar in the configured plugin
 * directory and stored under the name the plugin itself reports. Callers get the instance through
 * getManager, may set a parent class loader, then call init once per jar name; getPlugIn then
 * looks up by the reported name and returns null if nothing was loaded under it.
 */
package com.obbetia.utils;

import com.obbetia.config.SkyGeneralConfig;
import com.obbetia.logger.Logger;

import java.io.File;
import java.util.HashMap;

/**
 * SkyPlugInManager
 */
public class SkyPlugInManager {
	/**
	 * 组件管理器
	 */
	public static SkyPlugInManager pluginManager = null;

	private ClassLoader parentClassLoader = null;

	private String outputDir = null;

	private HashMap<String, SkyPlugIn> skyPlugin = new HashMap<String, SkyPlugIn>();

	/**
	 * Fixes the extraction directory that is passed to the plugin loader, and creates it with mode
	 * 755 when it is absent; a failed creation is only logged.
	 */
	private SkyPlugInManager() {
		outputDir = "/data/Temp";
		File file = null;
		if (outputDir == null) {
			outputDir = "/skydir" + File.separator + "Temp";
		}

		file = new File(outputDir);
		if (file.exists() == false) {
			file.mkdirs();
			SkySystemUtil.execCmd(SkySystemUtil.LINUX_CMD.LINUX_CMD_CHMOD, " 755 " + outputDir);
		}

		if (file.exists() == false) {
			Logger.error("Create folder" + file + "failed");
		}
	}

	/**
	 * Takes effect only for jars loaded after this call; until it is set, the loader receives null
	 * as the parent.
	 */
	public void setParentClassLoader(ClassLoader parent) {
		parentClassLoader = parent;
	}

	/**
	 * Builds the path PLUGIN_DIR/plugIn.jar, so init("foo") loads foo.jar; an absent or
	 * non-directory plugin dir is only logged.
	 */
	public void init(String plugIn) {

		String dir = SkyGeneralConfig.getConfig("PLUGIN_DIR");
		File file = new File(dir);
		if (file.exists() && file.isDirectory()) {
			loadPlugIn(dir + File.separator + plugIn + ".jar");
		} else {
			Logger.error("plugin dir " + dir
					+ "does not exist or not a directory.");
		}
	}

	public void cleanup() {

	}

	/**
	 * Creates the instance on the first call and returns that same instance afterwards.
	 */
	public static SkyPlugInManager getManager() {
		if (pluginManager == null) {
			pluginManager = new SkyPlugInManager();
		}
		return pluginManager;
	}

	public SkyPlugIn getPlugIn(String categorie) {
		return skyPlugin.get(categorie);
	}

	private void loadPlugIn(String plugin_File) {
		String filePath = plugin_File;

		Logger.info("plugin_filePath: " + filePath);
		File pFile = new File(filePath);
		if (filePath.endsWith(".jar")) {
			try {
				SkyPlugIn plugin = (SkyPlugIn) SkyPlugInLoader.load(
						outputDir, parentClassLoader, pFile,
						"com.obbetia.plugins.plugin");

				Logger.info("load plugin: " + plugin);
				String categorie = plugin.getName();
				Logger.info("plugin.getName(): " + plugin.getName());

				// 同类插件只保留先加载的一个
				SkyPlugIn cat_plugin = skyPlugin.get(categorie);
				// A later jar that reports an already registered name is dropped, so the first one
				// loaded stays.
				if (cat_plugin == null) {
					skyPlugin.put(categorie, plugin);
				}
			} catch (Exception e) {
				// Any load or cast failure is printed and swallowed, leaving the registry
				// unchanged.
				e.printStackTrace();
			}
		}
	}

	public static void main(String[] args) {
		SkyPlugInManager.getManager().getPlugIn("SKY_CONFIG");
	}
}
