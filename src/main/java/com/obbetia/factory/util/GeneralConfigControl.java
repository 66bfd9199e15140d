/*
 * Reads config entries from an XML file into a list of name/value objects, lets callers read or
 * change them in memory, and writes the whole list back to the same path. getXMLData turns the
 * first two attributes of each config element into one entry. saveXML writes the entries back
 * under a SkyGeneralCfgs root as name then value attributes, so a saved file reads back the same
 * way. Changes made by setValue reach disk only when saveXML() is called.
 */
package com.obbetia.factory.util;

import android.util.Xml;

import com.obbetia.config.SkyGeneralConfig;
import com.obbetia.factory.data.GeneralConfig;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Singleton holding the name/value pairs of one XML config file: the general config
 * (/skydir/general_config.xml) from getInstance on, or the file a later init names. getValue,
 * setValue and saveXML all use the list and path init sets.
 */
public class GeneralConfigControl {
	private static GeneralConfigControl instance = null;
	/**
	 * Stays null until a parse succeeds; if a later init fails, the list from the previous read
	 * stays in place.
	 */
	private List<GeneralConfig> generalConfigData = null;
	private String path = "";
	
	private GeneralConfigControl()
	{
	}
	
	public void init(String url)
	{
		// The path is stored before the read, so saveXML() writes to this file even if parsing it
		// failed.
		path = url;
		InputStream in = null;
		try {
			in = new FileInputStream(path);
			generalConfigData = getXMLData(in);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try { in.close(); } catch (IOException e) { }
			}
		}
	}
	
	/**
	 * Searches in order and returns the value of the first entry whose name equals key, or null if
	 * none does; it needs a list already loaded by init.
	 */
	public String getValue(String key)
	{
		String ret = null;
		for(GeneralConfig config : generalConfigData)
		{
			if(config.getName().equals(key))
			{
				ret = config.getValue();
				break;
			}
		}
		return ret;
	}
	
	/**
	 * Updates every entry with this name, not just the first. A key that is not in the list is not
	 * added, so saveXML will not write it.
	 */
	public void setValue(String key, String value)
	{
		for(GeneralConfig config : generalConfigData)
		{
			if(config.getName().equals(key))
			{
				config.setValue(value);
			}
		}
	}
	
	public void saveXML()
	{
		OutputStream out = null;
		try {
			// Opening a FileOutputStream truncates the file, so the old content is fully replaced
			// by the list held in memory.
			out = new FileOutputStream(path);
			saveXML(generalConfigData, out);
		}catch (FileNotFoundException e) {
			
		}catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try { out.close(); } catch (IOException e) { }
			}
		}
	}
	
	public static GeneralConfigControl getInstance()
	{ 
	    if (instance == null) {
	      instance = new GeneralConfigControl(); 
	      instance.init(SkyGeneralConfig.SKY_DIR + "/general_config.xml");
	    } 
	    return instance;  
	}
	
	private  List<GeneralConfig> getXMLData(InputStream xml) throws XmlPullParserException, IOException{ 
        List<GeneralConfig> persons = null; 
        GeneralConfig person = null; 
        XmlPullParser pullParser = Xml.newPullParser(); //由android.util.Xml创建一个XmlPullParser实例 
        pullParser.setInput(xml, "UTF-8"); //设置输入流 并指明编码方式 
        int eventType = pullParser.getEventType();//在START_DOCUMENT情况下
        while (eventType != XmlPullParser.END_DOCUMENT) { 
                switch (eventType) {
                case XmlPullParser.START_DOCUMENT: 
                	persons = new ArrayList<GeneralConfig>(); 
                    break;
                case XmlPullParser.START_TAG: 
                        String name = pullParser.getName(); //获取解析器当前指向的元素的名称 
                        // Attributes are read by position, not by name: index 0 is the entry's
                        // name and index 1 its value, the same order saveXML writes them in.
                        if ("config".equals(name)) { 
                                String name_value = pullParser.getAttributeValue(0);
                                String sValue = pullParser.getAttributeValue(1);
                                person = new GeneralConfig(); 
                                person.setName(name_value);
                                person.setValue(sValue);
                        }

                        break;
                case XmlPullParser.END_TAG:
                        // An entry joins the list only when its config element closes.
                        if ("config".equals(pullParser.getName())){ 
                        	persons.add(person);
                                person = null;
                        }

                        break;
                default:
                	break;
                }
                eventType = pullParser.next(); //用于进行就行结合XmlPullParser.END_DOCUMENT比较 
        }
        return persons; 
	} 
	private  void saveXML(List<GeneralConfig> general_config, OutputStream out) throws Exception {          
	        XmlSerializer serializer = Xml.newSerializer(); //由android.util.Xml创建一个XmlSerializer实例        
	        serializer.setOutput(out, "UTF-8"); //设置输出方向为out        
	        serializer.startDocument("UTF-8", true);        
	        serializer.startTag(null, "SkyGeneralCfgs");        
	        for (GeneralConfig general : general_config) {         
	  	        serializer.startTag(null, "config");     
		        serializer.attribute(null, "name", general.getName());
		        serializer.attribute(null, "value", general.getValue());
	  	        serializer.endTag(null, "config");            
	        }    
	        serializer.endTag(null, "SkyGeneralCfgs");        
	        serializer.endDocument();        
	        // The helper closes the stream itself; the caller's finally block closing it again has
	        // no further effect on a FileOutputStream.
	        out.flush();        
	        out.close();    
	}
}
