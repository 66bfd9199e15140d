package com.obbetia.utils;

import java.io.File;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/** Parses XML files and strings into DOM documents; a parse failure is rethrown unchecked. */
public class SkyXmlHelper {
    public static Document createDocFromFile(String file) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(file));
        } catch (Exception e) {
            throw new RuntimeException("Create doc from " + file + " failed", e);
        }
    }

    public static Document createDocFromString(String xml) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            throw new RuntimeException("Create doc from string failed", e);
        }
    }
}
