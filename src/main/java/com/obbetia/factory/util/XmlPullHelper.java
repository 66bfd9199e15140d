/*
 * Parses small XML files into lists of ProjectIdDialog.Person, each holding an id and a name.
 * ReadProjectID reads person elements with a name child, and ReadTunerID reads tuner elements with
 * a tuner_name child. Both use the same loop and close the stream that getFileName opens.
 */
package com.obbetia.factory.util;

import android.util.Xml;

import com.obbetia.factory.dialog.ProjectIdDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class XmlPullHelper {
	
	/**
	 * Opens the file and returns the stream, which the caller must close; a missing file throws
	 * FileNotFoundException.
	 */
	public static InputStream getFileName(String fileName) throws FileNotFoundException 
	{
		File readFile = new File(fileName);
		FileInputStream file2Stream = new FileInputStream(readFile);
		return file2Stream;
	}
	
	public static List<ProjectIdDialog.Person> ReadProjectID(String fileName) throws Exception 
	{
		 List<ProjectIdDialog.Person> list = null;
		 // A null or empty file name returns null rather than an empty list.
		 if(null == fileName || "".equals(fileName)) return list;
		 XmlPullParser xmlpull = Xml.newPullParser();		 
		 InputStream in = getFileName(fileName);
		 try {
		 xmlpull.setInput(in, "utf-8");		 
         int evtType=xmlpull.getEventType();
         ProjectIdDialog.Person person = null;
         while(evtType!= XmlPullParser.END_DOCUMENT ){
        	 switch(evtType){
        	 case XmlPullParser.START_DOCUMENT:
        		 list= new ArrayList<ProjectIdDialog.Person>();
        		 break;
        	 case XmlPullParser.START_TAG:
        		 String tag= xmlpull.getName();
        		 if("person".equals(tag)){
        			 person = new ProjectIdDialog.Person();
     	        	 // The id is the element's first attribute, whatever its name, so a person
     	        	 // element with id="7" gets id "7".
     	        	 person.setId(xmlpull.getAttributeValue(0));
        		 }if(null != person && "name".equals(tag)){
        			 // This is checked after the person test, not in place of it. A name element
        			 // outside any person is skipped because person is null, and nextText moves
        			 // the parser to the end of the name element.
        			 person.setName(xmlpull.nextText());
        		 }
        		 break;
        	 case XmlPullParser.END_TAG:
        		 // Entries join the list when their element closes; a person with no name child is
        		 // still added, with no name set.
        		 if("person".equals(xmlpull.getName()) && null != person){
     	        	list.add(person);
     	        	person=null;
        		 }
        	 }		 
         	evtType=xmlpull.next();
          } 
		 } finally {
			 in.close();
		 }
		 return list;
	}
	
	public static List<ProjectIdDialog.Person> ReadTunerID(String fileName) throws Exception 
	{
		 List<ProjectIdDialog.Person> list = null;
		 // Follows the same rules as ReadProjectID, with tuner and tuner_name in place of person
		 // and name.
		 if(null == fileName || "".equals(fileName)) return list;
		 XmlPullParser xmlpull = Xml.newPullParser();		 
		 InputStream in = getFileName(fileName);
		 try {
		 xmlpull.setInput(in, "utf-8");		 
         int evtType=xmlpull.getEventType();
         ProjectIdDialog.Person person = null;
         while(evtType!= XmlPullParser.END_DOCUMENT ){
        	 switch(evtType){
        	 case XmlPullParser.START_DOCUMENT:
        		 list= new ArrayList<ProjectIdDialog.Person>();
        		 break;
        	 case XmlPullParser.START_TAG:
        		 String tag= xmlpull.getName();
        		 if("tuner".equals(tag)){
        			 person = new ProjectIdDialog.Person();
     	        	 person.setId(xmlpull.getAttributeValue(0));
        		 }if(null != person && "tuner_name".equals(tag)){
        			 person.setName(xmlpull.nextText());
        		 }
        		 break;
        	 case XmlPullParser.END_TAG:
        		 if("tuner".equals(xmlpull.getName()) && null != person){
     	        	list.add(person);
     	        	person=null;
        		 }
        	 }		 
         	evtType=xmlpull.next();
          } 
		 } finally {
			 in.close();
		 }
		 return list;
	}

}
