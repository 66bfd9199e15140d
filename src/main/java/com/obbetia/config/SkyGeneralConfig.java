/*
 * Builds a "name=value;" string that starts with fixed default directory paths, adds the child
 * elements of a SkyGeneralCfgs root in /skydir/general_config.xml after them, and hands the result
 * to a SkyDataDecomposer. The file is read once, when the class loads. getConfig, getIntConfig and
 * getBoolConfig all look up that single string.
 */
package com.obbetia.config;

import com.obbetia.utils.SkyDataDecomposer;
import com.obbetia.utils.SkyXmlHelper;

import java.io.File;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SkyGeneralConfig {
	/**
	 * No trailing slash; the file path adds "/general_config.xml".
	 */
	public static final String SKY_DIR  = "/skydir";
	
	/**
	 * Must precede decomposer, because static initializers run in textual order.
	 */
	private static String generalConfigs = loadGeneralConfig();

	private static SkyDataDecomposer decomposer = new SkyDataDecomposer(generalConfigs);

	private static String loadGeneralConfig() {
		String generalConfigsStr = "@str:SKY_DIR=/skydir;RES_DIR=/skydir/res;PLUGIN_DIR=/system/plugins;" +
				"TEMP_DIR=/skydir/temp;DB_FILE=/skydir/database/db.data;MENU_DIR=/skydir/menu;" +
				"DB_DIR=/skydir/database/;VOICE_RES_DIR=/skydir/voice;";
		String configDocPath = SKY_DIR + "/general_config.xml";
		
		// load config file, combine its content to configs
		File generalConfig = new File(configDocPath);
		if (generalConfig.exists()) {
			Document doc = SkyXmlHelper.createDocFromFile(configDocPath);
			Node root = doc.getDocumentElement();
			if (root.getNodeName().equals("SkyGeneralCfgs")) {
				NodeList items = root.getChildNodes();
				for (int i=0;i<items.getLength();i++) {
					Node item = items.item(i);
					// Only element children are read, so whitespace text between them is skipped.
					if (item.getNodeType() == Node.ELEMENT_NODE)
						generalConfigsStr += item.getAttributes().getNamedItem("name").getNodeValue() + 
										 "=" + item.getAttributes().getNamedItem("value").getNodeValue() + ";";
				}
			}
		}
		
		return generalConfigsStr;
	}
	
	public static String getConfig(String configName) {
		return decomposer.getStringValue(configName);
	}
	
	public static int getIntConfig(String configName) {
		String value = getConfig(configName);
		if (value == null)
			return 0;
		
		return Integer.parseInt(value);
	}
	
	/**
	 * True only for "true" in any letter case; a missing key gives null, which parses as false.
	 */
	public static boolean getBoolConfig(String configName) {
		String value = getConfig(configName);
		return Boolean.parseBoolean(value);
	}
}
