/*
 * Turns the string children of a resources XML file into one "@str:name=value;" text and lets
 * SkyDataDecomposer answer lookups from it. One shared instance and one static decomposer serve
 * every caller. Requesting a different path reloads them, so earlier holders then read the new
 * file.
 */
package com.obbetia.ui.utils;

import com.obbetia.logger.Logger;
import com.obbetia.utils.SkyDataDecomposer;
import com.obbetia.utils.SkyXmlHelper;

import java.io.File;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 字符串资源读写类，根据key获得value对对应的字符资源.
 */

public class SkyStringValueReader {

	private static SkyDataDecomposer decomposer;
	private static SkyStringValueReader stringvalueReader;
	
	private static String curPath = null;
	
	private SkyStringValueReader(String resRootPath) {
		decomposer = new SkyDataDecomposer(loadStringValues(resRootPath));
	}

	/**
	 * Synchronized so that only one instance is created; a path equal to the last one reuses the
	 * loaded data, so the sequence A, A, B parses A once and then B.
	 */
	public static synchronized SkyStringValueReader getSkyStringValueReader(String resPath) {
		if (stringvalueReader == null) {
			stringvalueReader = new SkyStringValueReader(resPath);
			curPath = resPath;
		}else {
			if (!resPath.equals(curPath)) {
				stringvalueReader.reloadXml(resPath);
				curPath = resPath;
			} 
		}
		return stringvalueReader;
	}

	/**
	 * Replaces the shared decomposer without updating curPath; only getSkyStringValueReader tracks
	 * the path.
	 */
	public void reloadXml(String resRootPath) {
		decomposer = new SkyDataDecomposer(loadStringValues(resRootPath));
	}

	
	private String loadStringValues(String pathname) {

		String valueConfigsStr = "@str:";
		String valuesDocPath ="";
		valuesDocPath = pathname;
		File valuesConfig = new File(valuesDocPath);
		if (valuesConfig.exists()) {
			Document valueDoc = SkyXmlHelper.createDocFromFile(valuesDocPath);
			Node root = valueDoc.getDocumentElement();

			if (!root.getNodeName().equals("resources")) {
				Logger.e("root.getNodeName() is no equals strings");
			} else {
				NodeList nodes = root.getChildNodes();
				for (int i = 0; i < nodes.getLength(); i++) {
					Node strItem = nodes.item(i);
					if (strItem.getNodeName().equals("string")) {
						valueConfigsStr = valueConfigsStr + strItem.getAttributes().getNamedItem("name").getNodeValue() + "=" + strItem.getTextContent() + ";";
					}
				}
			}
		} else {
			Logger.e("can not find strings xml.");
		}

		return valueConfigsStr;
	}

	public String getStringValue(String stringkey) {
		return decomposer.getStringValue(stringkey);
	}
	
	public static void main(String[] args) {
		
	}
}
