/*
 * A Modual that also collects other modules by type name and serves all their handlers from its
 * own table. Its constructor makes it its own platform.
 */
package com.obbetia.plugin;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class Platform extends Modual {

	protected String model = null;
	protected HashMap<String, Modual> modualList = new HashMap<String, Modual>();

	public Platform(String model, String type, Context c) {
		super(c);
		this.model = model;
		this.setType(type);

		setPlatform(this);
	}

	public String getModelName() {
		return model;
	}

	/**
	 * Copies only the handlers present at call time, so a handler the module registers afterwards
	 * is not reachable through the platform. When names clash, the newer handler wins.
	 */
	protected void regModual(Modual modual) {

		Iterator iter = modual.getList().entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			String key = (String) entry.getKey();
			ModualFunction val = (ModualFunction) entry.getValue();
			functionList.put(key, val);
		}

		modualList.put(modual.getTypeName(), modual);
		modual.setPlatform(this);
	}

	protected void removeModual(String type) {
		modualList.remove(type);
	}

	/**
	 * The text before the first comma is only a mode word. "SHOWUI,video,audio" returns the UI
	 * names of modules video and audio in registration order, while "ALL,video" returns every
	 * handler name of video in hash order. Without a comma, the whole text is taken as one module
	 * name.
	 */
	public ArrayList<String> getConfigNames(String configSet) {
		ArrayList<String> list = new ArrayList<String>();
		boolean showUI = configSet.startsWith("SHOWUI");
		String set = configSet.substring(configSet.indexOf(',') + 1);
		String[] sets = set.split(",");
		for (int i = 0; i < sets.length; i++) {
			Modual m = modualList.get(sets[i]);
			if (m != null) {
				if (showUI) {
					for (int j = 0; j < m.getUiList().size(); j++) {
						list.add(m.getUiList().get(j));
					}
				} else {
					Iterator iter = m.getList().entrySet().iterator();
					while (iter.hasNext()) {
						Map.Entry entry = (Map.Entry) iter.next();
						String key = (String) entry.getKey();
						list.add(key);
					}
				}
			}
		}
		return list;
	}
}
