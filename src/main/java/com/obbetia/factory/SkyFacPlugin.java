/*
 * Bridges SkyPlugin config calls and the composed strings used by the views. getConfig parses the
 * plugin's "retVal" as SkyData and rebuilds it into a SkyDataComposer laid out by the config type.
 * Enum values gain an "@string/" prefix so they work as resource keys, and setConfig strips that
 * prefix before sending CURRENTVAL back. This way, values round-trip between the UI and the
 * plugin.
 */
package com.obbetia.factory;

import com.obbetia.config.SkyConfigType;
import com.obbetia.factory.plugin.SkyPlugin;
import com.obbetia.framework.SkyData;
import com.obbetia.logger.Logger;
import com.obbetia.utils.SkyDataComposer;
import com.obbetia.utils.SkyDataDecomposer;

public class SkyFacPlugin {

	/**
	 * Created on first getInstance call and reused afterwards.
	 */
	public static SkyFacPlugin instance = null;

	SkyPlugin plugin = null;

	public SkyFacPlugin() {
		plugin = SkyPlugin.getInstance();
	}

	public static SkyFacPlugin getInstance() {
		if (instance == null) {
			instance = new SkyFacPlugin();
		}
		return instance;
	}

	/**
	 * Returns null when the plugin gives no result, "retVal" is empty, or the parsed data has no
	 * type.
	 */
	public String getConfig(String id) {
		String s = null;
		SkyDataComposer d = null;
		SkyData rr = null;
		SkyData r = plugin.getConfig(id);
		if (r != null) {
			String resStr = r.getString("retVal");
			if (!resStr.equals("")) {
				rr = new SkyData(resStr);
				d = skydata2Datacomposer(rr);
			}

			if (d != null) {
				s = d.toString();
			}
		}
		return s;
	}

	public int setConfig(String id, String composeddata) {

		Logger.i("*********id=" + id + " value=" + composeddata);

		SkyDataDecomposer d = new SkyDataDecomposer(composeddata);
		Logger.i("current=" + d.getStringValue("current"));
		SkyData r = new SkyData();
		String current = d.getStringValue("current");
		// A value such as "@string/X" is sent as "X", reversing the prefix added in
		// skydata2Datacomposer.
		if (current!=null && current.contains("@string/"))
		{
			current = current.substring(("@string/").length());			
		}
		r.add("CURRENTVAL", current);
		r = plugin.setConfig(id, r);
		return r.getInt("retVal");
	}

	/**
	 * Returns null for no result, "" for an empty "retVal", otherwise the parsed "type" field.
	 */
	public String getConfigType(String id) {
		String s = null;
		SkyData r = plugin.getConfig(id);
		if (r == null) {
			s = null;
		} else {
			String resStr = r.getString("retVal");
			if (resStr.equals("")) {
				s = "";
			} else {
				SkyData rr = new SkyData(resStr);
				s = rr.getString("type");
			}
		}
		return s;
	}

	private SkyDataComposer skydata2Datacomposer(SkyData r) {
		SkyDataComposer d = null;
		if (r == null) {
			d = null;
		} else {
			String type = r.getString("type");
			d = new SkyDataComposer();
			d.addValue("type", type);
			// Without a type the composer is discarded, so getConfig returns null.
			if (type == null) {
				d = null;
			} else if (type.equals(SkyConfigType.SKY_CONFIG_RANGE.toString())) {
				d.addValue("max", Integer.toString(r.getInt("max")));
				d.addValue("min", Integer.toString(r.getInt("min")));
				d.addValue("current", r.getInt("current"));
				if (r.getString("step") == null
						|| r.getString("step").equals("")) {
				} else {
					d.addValue("step", r.getString("step"));
				}
			} else if (type.equals(SkyConfigType.SKY_CONFIG_ENUM.toString())) {
				d.addValue("current", "@string/" + r.getString("current"));
				d.addValue("enumCount", r.getInt("enumCount"));
				for (int i = 0; i < r.getInt("enumCount"); i++) {
					d.addValue("enum" + i, "@string/" + r.getString("enum" + i));
				}
			} else if (type.equals(SkyConfigType.SKY_CONFIG_INPUT_VALUE
					.toString())) {
				d.addValue("current", r.getString("current"));
			} else if (type.equals(SkyConfigType.SKY_CONFIG_INFO.toString())) {
				d.addValue("current", r.getString("current"));
			} else if (type.equals(SkyConfigType.SKY_CONFIG_SINGLE.toString())) {
				d.addValue("current", r.getString("current"));
			} else if (type.equals(SkyConfigType.SKY_CONFIG_NONE.toString())) {
				d.addValue("current", r.getString("current"));
			}
		}

		return d;

	}

}
