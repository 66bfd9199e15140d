/*
 * Reads /skydir/from_net_config.xml once, when the class loads. Each child element of a SkyConfig
 * root becomes a "name=value;" pair after "@str:", and the joined string goes to a
 * SkyDataDecomposer that answers getConfig. updateFromNetConfig writes a raw string to the same
 * file. The values in memory stay the ones read at class load.
 */
package com.obbetia.config;

import com.obbetia.logger.Logger;
import com.obbetia.utils.SkyDataDecomposer;
import com.obbetia.utils.SkyXmlHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringBufferInputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SkyFromNetConfig {
	public static final String SKY_DIR  = "/skydir/";
	public static final String FILE_NAME = "from_net_config.xml";
	public static final int BUFFER_SIZE  = 1024;
	/**
	 * Static initializers run in textual order, so this must come before decomposer, which reads
	 * it.
	 */
	private static String fromNetConfigs = loadFromNetConfig();
	
	private static SkyDataDecomposer decomposer = new SkyDataDecomposer(fromNetConfigs);

	private static String loadFromNetConfig() {
		String fromNetConfigsStr = "@str:";
		String configDocPath = SKY_DIR + FILE_NAME;
		
		// load config file, combine its content to configs
		File generalConfig = new File(configDocPath);
		if (generalConfig.exists()) {
			Document doc = SkyXmlHelper.createDocFromFile(configDocPath);
			Node root = doc.getDocumentElement();
			if (root.getNodeName().equals("SkyConfig")) {
				NodeList items = root.getChildNodes();
				for (int i=0;i<items.getLength();i++) {
					Node item = items.item(i);
					// Only elements are read; each must carry name and value attributes.
					if (item.getNodeType() == Node.ELEMENT_NODE)
						fromNetConfigsStr += item.getAttributes().getNamedItem("name").getNodeValue() + 
											 "=" + item.getAttributes().getNamedItem("value").getNodeValue() + ";";
				}
			}
		}
		
		return fromNetConfigsStr;
	}
	
	public static String getConfig(String configName) {
		return decomposer.getStringValue(configName);
	}
	
	public static int getIntConfig(String configName) {
		String value = getConfig(configName);
		// A missing key gives 0; a value that isn't a number throws NumberFormatException.
		if (value == null)
			return 0;
		
		return Integer.parseInt(value);
	}
	
	public static boolean updateFromNetConfig(String config) {
		boolean success = false;
		// Each char is written as its low eight bits, so characters above U+00FF are not kept.
		InputStream inStream = new StringBufferInputStream(config);
		FileOutputStream outStream = null;
		try {
			File file = new File(SKY_DIR + FILE_NAME);
        	
        	if (!file.exists()) file.createNewFile();

        	outStream = new FileOutputStream(SKY_DIR + FILE_NAME);
			
        	byte[] buffer = new byte[BUFFER_SIZE];
			int temp;
			while((temp=inStream.read(buffer)) != -1) {
		        // A zero-length read also stops the copy.
		        if (temp == 0) break;
		        
		        outStream.write(buffer,0,temp);
			}
			
			Logger.info("update from_net_config successful");
			// True once every write has finished; a later flush or close failure is only printed.
			success = true;
		} catch(Exception ex) {
			ex.printStackTrace();
		} finally {
			if (outStream != null) {
				try {
					outStream.flush();
					outStream.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}				
			}
		}
		return success;
	}
	
	public static void main(String[] args) {
		// Writes the literal "successful" as the file's whole content.
		updateFromNetConfig("successful");
	}
}
