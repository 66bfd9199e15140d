package com.obbetia.utils;

import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Reads resource files of the form <tag name="KEY">text</tag>. */
public class SkyResLoader {
    /** Puts every tag element of the file into res, by its name; a failure to read throws. */
    public void load(String file, String tag, HashMap<String, String> res) {
        NodeList nodes = SkyXmlHelper.createDocFromFile(file).getElementsByTagName(tag);
        for (int i = 0; i < nodes.getLength(); i++) {
            Element e = (Element) nodes.item(i);
            res.put(e.getAttribute("name"), e.getTextContent());
        }
    }
}
