package com.obbetia.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Key/value pairs kept in an XML file: a root element named after the set, holding
 * <item name="key" value="value"/> elements. The file is read when it exists; changes stay in
 * memory until toFile().
 */
public class SkyXmlKeyValueRW {
	private String filePath;
	private String rootName;
	private Map<String, String> values = new LinkedHashMap<String, String>();

	public SkyXmlKeyValueRW(String filePath, String rootName) {
		this.filePath = filePath;
		this.rootName = rootName;
		if (new File(filePath).exists()) {
			NodeList items = SkyXmlHelper.createDocFromFile(filePath).getDocumentElement().getChildNodes();
			for (int i = 0; i < items.getLength(); i++) {
				Node item = items.item(i);
				if (item.getNodeType() == Node.ELEMENT_NODE) {
					Element e = (Element) item;
					values.put(e.getAttribute("name"), e.getAttribute("value"));
				}
			}
		}
	}

	public String readString(String key) {
		return values.get(key);
	}

	public boolean write(String key, String value) {
		if (key == null || value == null) {
			return false;
		}
		values.put(key, value);
		return true;
	}

	public boolean delete(String key) {
		return values.remove(key) != null;
	}

	/** The keys of the named set; null for another set. */
	public List<String> getKeys(String setName) {
		return rootName.equals(setName) ? new ArrayList<String>(values.keySet()) : null;
	}

	public boolean toFile() {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = doc.createElement(rootName);
			doc.appendChild(root);
			for (Map.Entry<String, String> e : values.entrySet()) {
				Element item = doc.createElement("item");
				item.setAttribute("name", e.getKey());
				item.setAttribute("value", e.getValue());
				root.appendChild(item);
			}
			FileOutputStream out = new FileOutputStream(filePath);
			try {
				javax.xml.transform.Transformer t = TransformerFactory.newInstance().newTransformer();
				t.setOutputProperty(OutputKeys.INDENT, "yes");
				t.transform(new DOMSource(doc), new StreamResult(out));
			} finally {
				out.close();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public String toString() {
		return rootName + values;
	}
}
