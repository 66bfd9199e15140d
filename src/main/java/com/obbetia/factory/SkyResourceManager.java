/*
 * Keeps a map from text ids to strings and resolves "@string/" references against it, as a lazily
 * created single instance. The constructor fills the map from the bundled chinese.xml asset.
 * setLang later replaces the map's contents with a language file under the language directory,
 * read through SkyResLoader. getText reads whatever the map holds at the time, so after a language
 * switch all callers see the new texts.
 */
package com.obbetia.factory;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.obbetia.logger.Logger;
import com.obbetia.ui.SkyContext;
import com.obbetia.utils.SkyDataComposer;
import com.obbetia.utils.SkyResLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class SkyResourceManager {
    /**
     * Ids with this prefix are looked up in the map with the prefix stripped.
     */
    private static final String MAPPED_STR_PREFIX = "@string/";
    private static final String SYSTEM_DATA = "system_data";

    public static SkyResourceManager manager = null;
    private static SkyResourceManager textManager = null;

    private SkyResLoader resLoader;

    private List<String> langs;

    private String langDir;
    private String langFile;
    private String currentLang = "";

    /**
     * Creates the instance on first use, which also loads the asset texts once.
     */
    public static SkyResourceManager getManager() {
        if (manager == null) {
            manager = new SkyResourceManager();
        }
        return manager;
    }

    /**
     * Returns null for every id, so callers get no bitmap.
     */
    public Bitmap getImage(String res_id) {
        return null;
    }

    private Context thisContext = null;
    private HashMap<String, String> texts = null;
    private DocumentBuilder docBuilder;

    public SkyResourceManager() {
        thisContext = SkyContext.context;
        texts = new HashMap<String, String>();
        resLoader = new SkyResLoader();
        // The language files sit beside the addon folder that SkyTextAddOn reads.
        langDir = "/skydir/res/lang";
        
        // A parser configuration failure is ignored, leaving docBuilder null for loadTextsExt.
        try {
            docBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        } catch (ParserConfigurationException e) {
        }
        
        loadTextsExt();
    }

    public boolean setLang(String lang) {
        // Example: "english" gives /skydir/res/lang/english.xml. currentLang is recorded before
        // loading, so it changes even when loading fails and false is returned.
        langFile = langDir + File.separator + lang + ".xml";
        currentLang = lang;
        return loadTexts();
    }

    public String getLang() {
        SkyDataComposer data = new SkyDataComposer();
        data.addValue("langs", langs);
        data.addValue("currentLang", currentLang);
        return data.toString();
    }

    /**
     * Builds language names from .xml file names with the extension cut off, so english.xml
     * becomes english; returns null when the directory is missing or is not a directory.
     */
    private List<String> getLangList() {
        File dir = new File(langDir + File.separator);
        List<String> lst = new ArrayList<String>();

        if (!dir.exists() || !dir.isDirectory()) {
            return null;
        }
        File[] files = dir.listFiles();

        for (File f: files) {
            if (f.isFile() && f.getName().endsWith(".xml")) {
                String str = f.getName();
                lst.add(str.substring(0, str.length() - 4));
            }
        }

        return lst;
    }

    private boolean loadTexts() {
        // The map is cleared first, so a failed load leaves the previously loaded texts gone.
        texts.clear();

        boolean ret = true;
        try {
            resLoader.load(langFile, "string", texts);
            Logger.info("[" + texts.size() + "] texts loaded");
        } catch (Exception e) {
            Logger.error("Load lang[" + langFile + "]failed:" + e.toString());
            ret = false;
        }
        return ret;
    }

    public String getText(String res_id) {
        String text = res_id;
        if (res_id.startsWith(MAPPED_STR_PREFIX)) {
            text = texts.get(res_id.substring(MAPPED_STR_PREFIX.length()));
            if (text == null) {
                Logger.error("No text resource found:" + res_id);
            }
        }
        return text;
    }

    private void setDefaultLang() {
            setLang("chinese");
    }
    
    /**
     * Reads every string element anywhere in the asset, keyed by its name attribute with its text
     * content as value, so a repeated name keeps the last value. Returns false without filling the
     * map when the asset cannot be opened or parsed.
     */
    private boolean loadTextsExt() {
        texts.clear();
        AssetManager assManager = thisContext.getAssets();
        
        Document doc = null;
        InputStream in = null;
        
        try {
			in = assManager.open("chinese.xml");
			doc = docBuilder.parse(in);
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
        if (doc == null) {
            return false;
        }
        else {
        	NodeList nodes = doc.getElementsByTagName("string");
        	Node child = null;
        	String id, value;
        	for(int i = 0; i < nodes.getLength(); ++i){
        		child = nodes.item(i);
        		id = child.getAttributes().getNamedItem("name").getTextContent();
        		value = child.getTextContent();
        		texts.put(id, value);
        	}
        }
        return true;
    }
}
