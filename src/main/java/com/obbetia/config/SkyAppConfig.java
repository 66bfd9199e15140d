/*
 * Loads /skydir/app_config.xml once, in the lazily created singleton, as a list of package-name
 * and value pairs from its app elements. It also groups the package names under each AppAttribute
 * whose lower-case name appears in the value. Lookups scan the list for the first entry with a
 * matching name. setGeneralConfig changes the values in memory and rewrites the whole file; the
 * attribute grouping is built only in the constructor and is not updated.
 */
package com.obbetia.config;

import android.util.Log;
import android.util.Xml;

import com.obbetia.utils.SkyAppConfigData;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SkyAppConfig {
	private final static String PATH = "/skydir/app_config.xml" ;
	private final static String TAG = "SkyAppConfig" ;
	/**
	 * Stays null when the file is missing or can't be parsed; lookups then return null or false,
	 * and the attribute lists stay empty.
	 */
	private List<SkyAppConfigData> appConfigData = null ;
	private static SkyAppConfig instance = null ;
	
	public enum AppAttribute {
		SYS,TRANS,MYAPP,CLOUDLIFE,APP_PLAYER
	}
	
	private HashMap<AppAttribute,List<String>> appAttributeList = new HashMap<SkyAppConfig.AppAttribute, List<String>>() ;
 	
	/**
	 * getXMLData throws before its result is assigned, so any read or parse error leaves
	 * appConfigData null.
	 */
	private SkyAppConfig () {
		InputStream in = null ;
		try {
			in = new FileInputStream(PATH) ;
			appConfigData = getXMLData(in) ;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close() ;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		if(appConfigData != null) {
			AppAttribute []attributeArrays = AppAttribute.values() ;
			if(attributeArrays != null) {
				for(int i = 0 ; i< attributeArrays.length ; i ++) {
					Log.i(TAG, "put appAttributeList:"+attributeArrays[i]) ;
					// Each attribute gets a list first, so the get() calls below always find one.
					appAttributeList.put(attributeArrays[i], new ArrayList<String>()) ;
				}
			}
			
			for(SkyAppConfigData item : appConfigData) {
				if(item != null) {
					Log.i(TAG, "packageName:"+item.packageName+"  value:"+item.value);
					if(item.packageName != null && item.value != null ) {
						if(attributeArrays != null ) {
							for(int i = 0 ;i < attributeArrays.length ; i++) {
								// Substring match, so one package can land in several lists: value
								// "trans,app_player" puts it under TRANS and APP_PLAYER.
								if(item.value.contains(attributeArrays[i].toString().toLowerCase())) {
									appAttributeList.get(attributeArrays[i]).add(item.packageName) ; 
								}
							}
						}
						
					}
				}
			}
			// Logging only; nothing here changes the lists.
			if(attributeArrays != null) {
				for(int i = 0 ; i< attributeArrays.length ;i++) {
					Log.i(TAG, "attribut:"+attributeArrays[i]);
					List<String> appAttributeListItem = appAttributeList.get(attributeArrays[i]) ;
					for(String packageName : appAttributeListItem) {
						Log.i(TAG, "appAttributeList:"+packageName);
					}
				}
			}
		}
	}
    
	/**
	 * The first entry whose name equals packName wins; returns null if none matches or nothing was
	 * loaded.
	 */
	public String getStringConfigByPackName(String packName) {
    	if (appConfigData != null){
			for (SkyAppConfigData item : appConfigData) {
				if (item.getName().equals(packName))
					return item.getValue();
			}
    	}
		return null;
    }
	
	public List<SkyAppConfigData> getAllStringConfig() {
    	return appConfigData ;
    }
	
	public List<String> getStringConfigByAttribute(AppAttribute configName) {
		return appAttributeList.get(configName) ;
	}
	
	/**
	 * True only when the package's value contains "trans".
	 */
	public boolean isTransparent(String packageName) {
		if (packageName == null)
			return false;
		String prop = getInstance().getStringConfigByPackName(packageName);
		if (prop != null)
			return prop.contains("trans");
		return false;
	}
	
	/**
	 * True only when the package's value contains "app_player".
	 */
	public boolean isApp_Player(String packageName) {
		if (packageName == null)
			return false;
		String prop = getInstance().getStringConfigByPackName(packageName);
		if (prop != null)
			return prop.contains("app_player");
		return false;
	}
    
	/**
	 * Changes every entry with this name; adds nothing if the key is absent, and leaves the
	 * attribute lists as built.
	 */
	public void setValue(String key, String value) {
		for (SkyAppConfigData configData : appConfigData)
			if (configData.getName().equals(key))
				configData.setValue(value);
	}
	
	/**
	 * Overwrites the whole file; a missing path is ignored silently, and other errors are only
	 * printed.
	 */
	public void saveXML() {
		OutputStream out = null ;
		try {
			out = new FileOutputStream(PATH) ;
			saveXML(appConfigData, out);
		} catch (FileNotFoundException e) {
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close() ;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Created on the first call and reused afterwards, so the file is read only once.
	 */
	public static SkyAppConfig getInstance() {
		if(instance == null) {
			instance = new SkyAppConfig() ;
		}
		return instance ;
	}
	
	/**
	 * Saves immediately, so each call rewrites the file.
	 */
	public void setGeneralConfig(String key , String value) {
		setValue(key, value) ;
		saveXML() ;
	}
	/** 
     * 解析xml 
     */  
    private List<SkyAppConfigData> getXMLData(InputStream xml)  
            throws XmlPullParserException, IOException
    {  
        // Created at START_DOCUMENT, the parser's first event, before any app element is added.
        List<SkyAppConfigData> persons = null;  
        SkyAppConfigData generalConfig = null ;  
        // 获取到pull解析器对象  
        XmlPullParser pullParser = Xml.newPullParser();
        // pull 解析器要解析的数据源  
        pullParser.setInput(xml, "UTF-8");
        int event = pullParser.getEventType(); // 获取解析的事件类型  
        while (event != XmlPullParser.END_DOCUMENT)  
        { // 解析文档没有结束  
            switch (event)  
            {  
            case XmlPullParser.START_DOCUMENT:  
                persons = new ArrayList<SkyAppConfigData>(); // 创建存放实体对象的集合  
                break;  
            case XmlPullParser.START_TAG:  
                if ("app".equals(pullParser.getName()))  
                {  
                	// Attributes are read by position, first as name and second as value, whatever
                	// they are called; saveXML writes package then value, so a saved file reads
                	// back the same.
                	String name = pullParser.getAttributeValue(0) ;
        			String value = pullParser.getAttributeValue(1) ;
        			
                	generalConfig = new SkyAppConfigData() ;  
                	generalConfig.setName(name) ;
                	generalConfig.setValue(value) ;  
                } 
     
                break;  
            case XmlPullParser.END_TAG:   
                if ("app".equals(pullParser.getName()))  
                {  
                    // An entry is added only at its end tag.
                    persons.add(generalConfig) ;  
                    generalConfig = null ; 
                }  
                break;  
            }  
            event = pullParser.next(); // 跳到下一行事件结点  
        }  
        return persons ;  
    }  
    
    /** 
     * 保存数据到本地 
     */  
    private void saveXML(List<SkyAppConfigData> general_config, OutputStream out)throws Exception  
    {  
        // 获取系列化对象  
        XmlSerializer serializer = Xml.newSerializer();  
        serializer.setOutput(out, "UTF-8");  
        // 调用方法开始写入数据  
        serializer.startDocument("UTF-8", true);  
        // Reading does not check the root name; BuiltInApp is only written.
        serializer.startTag(null, "BuiltInApp");  

        for (SkyAppConfigData data : general_config)  
        {  
            serializer.startTag(null, "app");  
            // 设置属相  
            serializer.attribute(null, "package", data.getName());  
            serializer.attribute(null, "value", data.getValue());  
         // 结束app标签  
            serializer.endTag(null, "app");  
              
        }  
        // 结束根标签  
  
        serializer.endTag(null, "BuiltInApp");  
        serializer.endDocument();  
        out.flush();  
        out.close();  
    } 
}
