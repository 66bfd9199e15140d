/*
 * Keeps a table of named configuration handlers, each a ModualFunction that reads and writes its
 * setting as SkyData. regFunction and removeFunction keep functionList and uiList in step, and
 * uiList holds the names whose handler asked to be shown. getConfig and setConfig find a handler
 * by name, time the call and log the milliseconds spent. A Platform merges these tables from
 * several modules and is stored on each one.
 */
package com.obbetia.plugin;

import android.content.Context;
import android.util.Log;

import com.obbetia.framework.SkyData;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class Modual {
	private static final String TAG = "PluginModual";

	public static abstract class ModualFunction {
		/**
		 * Read only when the handler is registered, so changing it later does not move the name
		 * into or out of uiList.
		 */
		public boolean showUI = false;

		public abstract SkyData getConfig();

		public abstract int setConfig(SkyData data);

		public ModualFunction() {
			this.showUI = false;
		}

		public ModualFunction(boolean show) {
			this.showUI = show;
		}
	}

	protected Context mContext = null;

	protected String type = null;
	protected HashMap<String, ModualFunction> functionList = new HashMap<String, ModualFunction>();
	protected ArrayList<String> uiList = new ArrayList<String>();

	private Platform platform = null;

	public Modual(Context c) {
		mContext = c;
	}

	public HashMap<String, ModualFunction> getList() {
		return functionList;
	}

	public ArrayList<String> getUiList() {
		return uiList;
	}

	public abstract void init();

	/**
	 * Only the handler map is emptied; uiList keeps its names.
	 */
	public void clear() {
		functionList.clear();
	}

	protected void setType(String name) {
		type = name;
	}

	public String getTypeName() {
		return type;
	}

	/**
	 * Removing first keeps each name in uiList only once. Registering a showUI handler under the
	 * same name twice leaves a single entry, and replacing it with a handler whose showUI is false
	 * drops the name.
	 */
	public void regFunction(String configName, ModualFunction f) {
		removeFunction(configName);

		functionList.put(configName, f);
		if (f.showUI) {
			uiList.add(configName);
		}

	}

	public void removeFunction(String configName) {
		ModualFunction f = functionList.get(configName);
		if (f != null) {
			functionList.remove(configName);
		}
		uiList.remove(configName);
	}

	/**
	 * Returns null when no handler has that name. A handler that returns null gives the text of a
	 * new empty SkyData.
	 */
	public String getConfig(String configName) {
		String ret = null;
		ModualFunction f = functionList.get(configName);
		if (f != null) {
			long startTime = System.currentTimeMillis();
			SkyData val = f.getConfig();
			long endTime = System.currentTimeMillis();
			Log.i(TAG, configName + ".getConfig spend:" + (endTime - startTime));
			if (val == null) {
				val = new SkyData();
			}
			ret = val.toString();
		}
		return ret;
	}

	/**
	 * -1 means no handler has that name; otherwise the handler's own return code is passed back.
	 */
	public int setConfig(String configName, SkyData val) {
		int ret = -1;
		ModualFunction f = functionList.get(configName);
		if (f != null) {
			long startTime = System.currentTimeMillis();
			ret = f.setConfig(val);
			long endTime = System.currentTimeMillis();
			Log.i(TAG, configName + ".setconfig spend:" + (endTime - startTime));

		} else {
			Log.e(TAG, "no implement function " + configName);
		}
		return ret;
	}

	public boolean hasConfig(String configName) {
		ModualFunction f = functionList.get(configName);
		if (f != null) {
			return true;
		}
		return false;
	}

	public void setPlatform(Platform p) {
		platform = p;
	}

	public Platform getPlatform() {
		return platform;
	}

}
