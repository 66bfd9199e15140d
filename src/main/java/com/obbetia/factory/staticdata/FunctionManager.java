/*
 * Builds two static lookup tables that the factory screens use to read and write TV settings by
 * string key. addProviderFunctions must run first: it prepares the shared Provider, registers the
 * named system functions, then fills mProviderFunctions. In that table each key maps to an array
 * whose first slot usually reads a value and whose second slot writes one. Many slots are
 * CommonFunction objects built from a provider method name, a result type and fixed arguments, the
 * same pattern the hand-written slots pass to provider.invoke. Other slots call TvCustomerAPI,
 * WifiManager or system functions directly, and the static SingleKey functions chain several such
 * calls with fixed pauses.
 */
package com.obbetia.factory.staticdata;

import android.amlogic.Tv;
import android.amlogic.TvCustomerAPI;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.SystemProperties;
import android.util.Log;

import com.obbetia.factory.provider.CommonFunction;
import com.obbetia.factory.provider.Function;
import com.obbetia.factory.plugin.SkyPlugin;
import com.obbetia.factory.provider.Provider;
import com.obbetia.framework.SkyData;
import com.obbetia.system.SkySystemApi;
import com.obbetia.utils.SkySystemUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;

/**
 * All state is static and the maps are plain HashMaps, so nothing here guards concurrent
 * registration and lookup.
 */
public class FunctionManager {
	/**
	 * Maps a setting key to its function array; getProviderFunctions returns null for a key never
	 * put and a zero-length array for keys registered with no functions.
	 */
	public static HashMap<String, Function[]> mProviderFunctions = new HashMap<String, Function[]>();
	/**
	 * Named functions registered by addSystemFunctions; provider entries and SingleKey functions
	 * look them up by name at call time, so an unregistered name gives null and a
	 * NullPointerException at execute.
	 */
	public static HashMap<String, Function> mSystemFunctions = new HashMap<String, Function>();
	/**
	 * One Provider shared by every function in this class; addProviderFunctions hands it the
	 * context through creatTvManager before any entry can be run.
	 */
	private static Provider provider = new Provider();
	/**
	 * Cached energy index, starting at 100 and replaced by the two energy setters below; the
	 * energy index reader returns this cache rather than asking the provider.
	 */
	private static Object index = 100;
	public static Boolean mSystemRecoveryCompleted = false;

	/**
	 * A second registration under the same name replaces the first, since HashMap.put overwrites.
	 */
	public static void addSystemFunction(String functionname,Function function)
	{
		mSystemFunctions.put(functionname, function);
	}
	
	/**
	 * Returns null for an unregistered name; every caller here executes the result without a null
	 * check.
	 */
	public static Function getSystemFunction(String id)
	{
		return mSystemFunctions.get(id);
	}
	
	public static Function[] getProviderFunctions(String id)
	{
		return mProviderFunctions.get(id);
	}
	
	/**
	 * Order matters: the provider gets its TV manager first, and the system functions are
	 * registered before any entry that fetches them can run. Calling this again puts every key
	 * anew with fresh function objects, replacing the old arrays.
	 */
	public static void addProviderFunctions(final Context context)
	{
		provider.creatTvManager(context);
		addSystemFunctions(context);
		mProviderFunctions.put("SKY_CFG_TV_FACTORY_SVN_VERSION", 
				new Function[]{
				new Function()
				{

					@Override
					public Object execute(Object... parameters) {
						// Android's SystemProperties.get returns an empty string for an unset key,
						// so this slot never returns null.
						return SystemProperties.get("ro.build.skyversion.elraro");
					}
				}
				});
		
		mProviderFunctions.put("SKY_CFG_TV_FACTORY_ROOT_MAINVERSION", 
				new Function[]{
				new Function()
				{

					@Override
					public Object execute(Object... parameters) {
						// Joins the two properties with a single space.
						return SystemProperties.get("ro.build.skyversion")+" "+
								SystemProperties.get("ro.build.skyversion.svn");
					}
				}
				});
		
		mProviderFunctions.put("SKY_CFG_TV_FACTORY_ROOT_CPUVERSION", 
				new Function[]{
				new Function()
				{

					@Override
					public Object execute(Object... parameters) {
						// Example: model A, type B and version 1 give A-B-VER1- followed by the
						// text from StaticMethod.getDate().
						return SystemProperties.get("ro.build.skymodel")+"-"+
								SystemProperties.get("ro.build.skytype")+"-"+"VER"+
								SystemProperties.get("ro.build.skyversion")+"-"
								+StaticMethod.getDate();
					}
				}
				});	
		// The reading slot asks the provider for the barcode as a String; the writing slot ignores
		// its parameters and only triggers the provider's inputBarcode call.
		mProviderFunctions.put("SKY_FACTORY_BARCODE_ORIGINAL", 
				new Function[]{
				new CommonFunction("GetBarCode",String.class),
				new Function()
				{
					@Override
					public Object execute(Object... parameters) {
						provider.invoke("inputBarcode", null);
						return null;
					}
				}
				});
		// Read-only entry: one slot, so index 1 does not exist for this key.
		mProviderFunctions.put("SKY_CFG_TV_FACTORY_ROOT_EEPROMDATE", 
				new Function[]{
				new CommonFunction("GetEEPROMdate",String.class),
				});
		
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_ROOT_UBOOTVERSION", 
				new Function[]{
				new CommonFunction("GetBootcodeVersion",String.class),
				});
      // Pairs like this put the provider getter with its result type in slot 0 and the setter with
      // a null type in slot 1, matching how the hand-written slots pass null to provider.invoke
      // when no result is used.
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_PANEL_TYPE", 
				new Function[]{
				new CommonFunction("GetPanelName",Integer.class),
				new CommonFunction("SetPanelName",null)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_ADC_STATUS", 
				new Function[]{
				new CommonFunction("GetADCStatus",String.class),
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_WB_R_GAIN", 
				new Function[]{
				new CommonFunction("GetColorTempDataR",Integer.class),
				new CommonFunction("SetColorTempDataR",null)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_WB_G_GAIN", 
				new Function[]{
				new CommonFunction("GetColorTempDataG",Integer.class),
				new CommonFunction("SetColorTempDataG",null)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_WB_B_GAIN", 
				new Function[]{
				new CommonFunction("GetColorTempDataB",Integer.class),
				new CommonFunction("SetColorTempDataB",null)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_WB_R_OFFSET", 
				new Function[]{
				new CommonFunction("GetColorTempDataRO",Integer.class),
				new CommonFunction("SetColorTempDataRO",null)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_WB_G_OFFSET", 
				new Function[]{
				new CommonFunction("GetColorTempDataGO",Integer.class),
				new CommonFunction("SetColorTempDataGO",null)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_WB_B_OFFSET", 
				new Function[]{
				new CommonFunction("GetColorTempDataBO",Integer.class),
				new CommonFunction("SetColorTempDataBO",null)
				});
      mProviderFunctions.put("SKY_CFG_TV_COLOR_TEMPERATURE", 
				new Function[]{
				new CommonFunction("GetColorTemp",Integer.class),
				new CommonFunction("SetColorTemp",null)
				});
      
      // Single action slot with no reader; the null type marks that no result is used.
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_RESET_COLOR_TEMP", 
				new Function[]{
				new CommonFunction("ResetColorTemp",null)
				});
      
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_EEP_PAGE", 
				new Function[]{
				new CommonFunction("GetEEPPage",Integer.class),
				new CommonFunction("SetEEPPage",null)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_EEP_OFFSET", 
				new Function[]{
				new CommonFunction("GetEEPOffset",Integer.class),
				new CommonFunction("SetEEPOffset",null)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_EEPROM_SINGLE_BYTE_READ", 
				new Function[]{
				new CommonFunction("GetEEPData",Integer.class),
				new CommonFunction("SetEEPData",null)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_EEPROM_SINGLE_BYTE_WRITE", 
				new Function[]{
				new CommonFunction("SaveEEPData",null),
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_EEP_INIT", 
				new Function[]{
				new CommonFunction("InitEeprom",null),
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_READ_E2P_TO_FILE", 
				new Function[]{
				new CommonFunction("ReadEEPToFile",null),
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_WRITE_FILE_TO_E2P", 
				new Function[]{
				new CommonFunction("WriteFileToEEP",null),
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_ADC_AUTO_ADC", 
				new Function[]{
				new CommonFunction("SetScalerAutoColor",null),
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_SINGLE_KEY", 
				new Function[]{
				new CommonFunction("GetFacSingleKey",Boolean.class),
				new CommonFunction("SetFacSingleKey",null)
				});
      // Each OPTION key n, from 0 to 15, pairs GetOption with the fixed index n and a setter that
      // sends the new Boolean first and n second.
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_OPTION0", 
				new Function[]{
				new CommonFunction("GetOption",Boolean.class,0),
				new Function()
				{
					@Override
					public Object execute(Object... parameters) {
						// parameters[0] must be a Boolean, or the cast throws ClassCastException;
						// an empty parameters array throws ArrayIndexOutOfBoundsException before
						// the provider is reached.
						provider.invoke("SetOption", null, (Boolean)parameters[0],0);
						return null;
					}
				}
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_OPTION1", 
				new Function[]{
				new CommonFunction("GetOption",Boolean.class,1),
				new Function()
				{
					@Override
					public Object execute(Object... parameters) {
						provider.invoke("SetOption", null, (Boolean)parameters[0],1);
						return null;
					}
				}
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_OPTION2", 
				new Function[]{
				new CommonFunction("GetOption",Boolean.class,2),
				new Function()
				{
					@Override
					public Object execute(Object... parameters) {
						provider.invoke("SetOption", null, (Boolean)parameters[0],2);
						return null;
					}
				}
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_OPTION3", 
				new Function[]{
				new CommonFunction("GetOption",Boolean.class,3),
				new Function()
				{
					@Override
					public Object execute(Object... parameters) {
						provider.invoke("SetOption", null, (Boolean)parameters[0],3);
						return null;
					}
				}
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_OPTION4", 
				new Function[]{
				new CommonFunction("GetOption",Boolean.class,4),
				new Function()
				{
					@Override
					public Object execute(Object... parameters) {
						provider.invoke("SetOption", null, (Boolean)parameters[0],4);
						return null;
					}
				}
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_OPTION5", 
				new Function[]{
				new CommonFunction("GetOption",Boolean.class,5),
				new Function()
				{
					@Override
					public Object execute(Object... parameters) {
						provider.invoke("SetOption", null, (Boolean)parameters[0],5);
						return null;
					}
				}
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_OPTION6", 
				new Function[]{
				new CommonFunction("GetOption",Boolean.class,6),
				new Function()
				{
					@Override
					public Object execute(Object... parameters) {
						provider.invoke("SetOption", null, (Boolean)parameters[0],6);
						return null;
					}
				}
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_OPTION7", 
				new Function[]{
				new CommonFunction("GetOption",Boolean.class,7),
				new Function()
				{
					@Override
					public Object execute(Object... parameters) {
						provider.invoke("SetOption", null, (Boolean)parameters[0],7);
						return null;
					}
				}
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_OPTION8", 
				new Function[]{
				new CommonFunction("GetOption",Boolean.class,8),
				new Function()
				{
					@Override
					public Object execute(Object... parameters) {
						provider.invoke("SetOption", null, (Boolean)parameters[0],8);
						return null;
					}
				}
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_OPTION9", 
				new Function[]{
				new CommonFunction("GetOption",Boolean.class,9),
				new Function()
				{
					@Override
					public Object execute(Object... parameters) {
						provider.invoke("SetOption", null, (Boolean)parameters[0],9);
						return null;
					}
				}
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_OPTION10", 
				new Function[]{
				new CommonFunction("GetOption",Boolean.class,10),
				new Function()
				{
					@Override
					public Object execute(Object... parameters) {
						provider.invoke("SetOption", null, (Boolean)parameters[0],10);
						return null;
					}
				}
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_OPTION11", 
				new Function[]{
				new CommonFunction("GetOption",Boolean.class,11),
				new Function()
				{
					@Override
					public Object execute(Object... parameters) {
						provider.invoke("SetOption", null, (Boolean)parameters[0],11);
						return null;
					}
				}
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_OPTION12", 
				new Function[]{
				new CommonFunction("GetOption",Boolean.class,12),
				new Function()
				{
					@Override
					public Object execute(Object... parameters) {
						provider.invoke("SetOption", null, (Boolean)parameters[0],12);
						return null;
					}
				}
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_OPTION13", 
				new Function[]{
				new CommonFunction("GetOption",Boolean.class,13),
				new Function()
				{
					@Override
					public Object execute(Object... parameters) {
						provider.invoke("SetOption", null, (Boolean)parameters[0],13);
						return null;
					}
				}
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_OPTION14", 
				new Function[]{
				new CommonFunction("GetOption",Boolean.class,14),
				new Function()
				{
					@Override
					public Object execute(Object... parameters) {
						provider.invoke("SetOption", null, (Boolean)parameters[0],14);
						return null;
					}
				}
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_OPTION15", 
				new Function[]{
				new CommonFunction("GetOption",Boolean.class,15),
				new Function()
				{
					@Override
					public Object execute(Object... parameters) {
						provider.invoke("SetOption", null, (Boolean)parameters[0],15);
						return null;
					}
				}
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_ADVANCE_HDCPGETMODE", 
				new Function[]{
				new CommonFunction("GetHDCPSource",Boolean.class),
				new CommonFunction("SetHDCPSource",null)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_ADVANCE_UBOOTSWITCH", 
				new Function[]{
				new CommonFunction("GetUBOOTSwitch",Boolean.class),
				new CommonFunction("SetUBOOTSwitch",null)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_SETUP_UARTMODE", 
				new Function[]{
				new CommonFunction("GetUartMode",Boolean.class),
				new CommonFunction("SetUartMode",null)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_CONSOLE_SWITH", 
				new Function[]{
				new CommonFunction("GetConsoleMode",Boolean.class),
				new CommonFunction("SetConsoleMode",null)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_SETUP_PANELINDEX", 
				new Function[]{
				new CommonFunction("GetPanelIndex",Integer.class),
				new CommonFunction("SetPanelIndex",null)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_WIFI", 
				new Function[]{
				new CommonFunction("GetWifiState", Boolean.class),
				new Function()
				{
					@Override
					public Object execute(Object... parameters) {
						return null;
					}
				}
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_ADBMODE", 
				new Function[]{
				new CommonFunction("GetAdbMode", Integer.class),
				new CommonFunction("SetAdbMode", null)
				});
      // Registered with an empty array, so a lookup of this key returns a zero-length array rather
      // than null.
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_WHITE_PATTERN", 
				new Function[]{
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_SETUP_PANELMIRROR", 
				new Function[]{
				new CommonFunction("GetPanelFlipMirror", Integer.class),
				new CommonFunction("SetPanelFlipMirror", null)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_POWERON_MODE", 
				new Function[]{
				new CommonFunction("GetPoweronMode", Integer.class),
				new CommonFunction("SetPoweronMode", null)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_STANDBY_MODE", 
				new Function[]{
				new CommonFunction("GetStandByMode", Boolean.class),
				new CommonFunction("SetStandByMode", null)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_WIDE", 
				new Function[]{
				new CommonFunction("GetWideMode", Integer.class),
				new CommonFunction("SetWideMode", null)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_MODULATION", 
				new Function[]{
				new CommonFunction("GetModulation", Integer.class),
				new CommonFunction("SetModulation", null)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_DREAMPANEL_FACTOR", 
				new Function[]{
				new CommonFunction("GetDreamPanelFactor", Integer.class),
				new CommonFunction("SetDreamPanelFactor", null)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_3D_STATE", 
				new Function[]{
				new CommonFunction("Get3DState", Integer.class),
				});
      // Both reset keys hold the shared static functions defined at the end of the class; class
      // initialisation sets those fields before any static method runs, so these arrays never hold
      // null.
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_RESET", 
				new Function[]{
				SingleKey_OutSet,
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_REPROCESS_INIT", 
				new Function[]{
				SingleKey_FactoryReSet,
				});
      
      
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_SETUP_USBLOG", 
				new Function[]{
				new CommonFunction("GetCopyLog", Boolean.class),
				new CommonFunction("CopyLog", null)
				});
      
      // Also registered empty: lookups succeed but find no function to run.
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_CLEAR_EEP", 
				new Function[]{
				});
      
      // The reading slot carries the fixed arguments 1 and true along with its Integer result
      // type.
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_UPDATE_LOCAL", 
				new Function[]{
				new CommonFunction("SetUpgradeEnable", Integer.class,1,true)
				});
      
      // This key is put twice; the second put below replaces this one-slot array, so lookups get
      // the two-slot version.
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_SETUP_MACADDR", 
				new Function[]{
    	  		new CommonFunction("GetMacAddress", String.class)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_SETUP_MACADDR", 
				new Function[]{
    	  		
    	  	       new Function(){
    	  	    	    @Override
			public Object execute(Object... parameters) {
        	  	    	// replaceAll takes a regex, so the dot is escaped; 00.11.22.33.44.55
        	  	    	// becomes 001122334455, and a null from the provider is passed through as
        	  	    	// null.
        	  	    	String mac = (String) provider.invoke("GetMacAddress", String.class);
        	  	    	
            	  	    if (mac != null)
            		  return mac.replaceAll("\\.", "");
				else
					return null;
			    }
    	  	       },
    	  	       new Function(){
					@Override
					public Object execute(Object... parameters) {
						Log.i("zh","ZZZZZZZZZZZZZZZZZZ");
						String mac = (String) parameters[0];
						Log.i("zh","ZZZZZZZZZZZZZZZZZZ"+mac);
				          // Overwrites positions 2, 5, 8, 11 and 14 (3i-1 for i from 1 to 5) with
				          // colons, whatever they held; 00-11-22-33-44-55 becomes
				          // 00:11:22:33:44:55. A string shorter than 15 characters throws
				          // ArrayIndexOutOfBoundsException, and a null parameter throws
				          // NullPointerException.
				          char[] bmac = mac.toCharArray();
				          for(int i = 1; i<6; i++)
				              bmac[3*i-1] = ':';   
				          String mac1= new String(bmac);
				          Log.i("zh","ZZZZZZZZZZZZZZZZZZ"+mac1);
						
						provider.invoke("SetMacAddress", null, mac1);
						return null;
					}
    	  	    	  
    	  	       }
				});
      mProviderFunctions.put("SKY_FACTORY_BARCODE_ONE", 
				new Function[]{
    	  		new CommonFunction("GetBARCODE1", String.class),
    	  		new Function(){
					@Override
					public Object execute(Object... parameters) {
						 String bar1= (String) parameters[0];
						 
						  // Decodes the first 16 characters as eight two-digit hex values: for
						  // 0A1B2C3D4E5F6071, bar[0] is 0x0A = 10 and bar[7] is 0x71 = 113. Fewer
						  // than 16 characters throws StringIndexOutOfBoundsException, a non-hex
						  // pair throws NumberFormatException, and characters past the 16th are
						  // ignored.
						  char[] bar =new char[8];
				           for( int i=0;i <8; i++)
				           {
				        	  bar[i]=(char) (Integer.parseInt(bar1.substring(2*i,2*i+2),16)&0xFF);
				           }
				           
                           // The eight values reach the provider as separate char arguments, in
                           // string order.
                           provider.invoke("SetBARCODE1",null,bar[0],bar[1],bar[2],bar[3],
				                bar[4],bar[5],bar[6],bar[7]);
                           
						return null;
					}
				}
				});
      mProviderFunctions.put("SKY_FACTORY_BARCODE_TWO", 
				new Function[]{
    	  		new CommonFunction("GetBARCODE2", String.class),
    	  		new Function(){
					@Override
					public Object execute(Object... parameters) {
						 String bar2= (String) parameters[0];
						 // Same decoding as barcode one: eight hex pairs from the first 16
						 // characters, each stored as a char from 0 to 255.
						 char[] bar =new char[8];
				           for( int i=0;i <8; i++)
				           {
				        	  bar[i]=(char) (Integer.parseInt(bar2.substring(2*i,2*i+2),16)&0xFF);
				           }
				           provider.invoke("SetBARCODE2",null,bar[0],bar[1],bar[2],bar[3],
				                bar[4],bar[5],bar[6],bar[7]);
						return null;
					}
				}
				});
      mProviderFunctions.put("SKY_FACTORY_BARCODE_THREE", 
				new Function[]{
    	  		new CommonFunction("GetBARCODE3", String.class),
    	  		new Function(){
					@Override
					public Object execute(Object... parameters) {
						 String bar3= (String) parameters[0];
						 // Same eight-pair hex decoding as the other barcode setters, with the
						 // same failures on short or non-hex input.
						 char[] bar =new char[8];
				           for( int i=0;i <8; i++)
				           {
				        	  bar[i]=(char) (Integer.parseInt(bar3.substring(2*i,2*i+2),16)&0xFF);
				           }
				           provider.invoke("SetBARCODE3",null,bar[0],bar[1],bar[2],bar[3],
				                bar[4],bar[5],bar[6],bar[7]);
						return null;
					}
				}
				});
      mProviderFunctions.put("SKY_FACTORY_BARCODE_FOUR", 
				new Function[]{
    	  		new CommonFunction("GetBARCODE4", String.class),
    	  		new Function(){
					@Override
					public Object execute(Object... parameters) {
						 String bar4= (String) parameters[0];
						 // Same eight-pair hex decoding; only the provider method name differs
						 // from the other barcode setters.
						 char[] bar =new char[8];
				           for( int i=0;i <8; i++)
				           {
				        	  bar[i]=(char) (Integer.parseInt(bar4.substring(2*i,2*i+2),16)&0xFF);
				           }
				           provider.invoke("SetBARCODE4",null,bar[0],bar[1],bar[2],bar[3],
				                bar[4],bar[5],bar[6],bar[7]);
						return null;
					}
				}
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_OVERSCAN_H_SIZE", 
				new Function[]{
				new CommonFunction("GetHSize",Integer.class),
				new CommonFunction("SetHSize",null)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_OVERSCAN_H_POSITION", 
				new Function[]{
				new CommonFunction("GetHPosition",Integer.class),
				new CommonFunction("SetHposition",null)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_OVERSCAN_V_SIZE", 
				new Function[]{
				new CommonFunction("GetVSize",Integer.class),
				new CommonFunction("SetVSize",null)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_OVERSCAN_V_POSITION", 
				new Function[]{
				new CommonFunction("GetVPosition",Integer.class),
				new CommonFunction("SetVPosition",null)
				});
      // NSTA keys 1 to 10 pass the same fixed number to GetNsta and SetNsta, so reader and writer
      // always address one slot.
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_NON_NSTA1", 
				new Function[]{
				new CommonFunction("GetNsta",Integer.class,1),
				new CommonFunction("SetNsta",null,1)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_NON_NSTA2", 
				new Function[]{
				new CommonFunction("GetNsta",Integer.class,2),
				new CommonFunction("SetNsta",null,2)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_NON_NSTA3", 
				new Function[]{
				new CommonFunction("GetNsta",Integer.class,3),
				new CommonFunction("SetNsta",null,3)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_NON_NSTA4", 
				new Function[]{
				new CommonFunction("GetNsta",Integer.class,4),
				new CommonFunction("SetNsta",null,4)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_NON_NSTA5", 
				new Function[]{
				new CommonFunction("GetNsta",Integer.class,5),
				new CommonFunction("SetNsta",null,5)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_NON_NSTA6", 
				new Function[]{
				new CommonFunction("GetNsta",Integer.class,6),
				new CommonFunction("SetNsta",null,6)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_NON_NSTA7", 
				new Function[]{
				new CommonFunction("GetNsta",Integer.class,7),
				new CommonFunction("SetNsta",null,7)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_NON_NSTA8", 
				new Function[]{
				new CommonFunction("GetNsta",Integer.class,8),
				new CommonFunction("SetNsta",null,8)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_NON_NSTA9", 
				new Function[]{
				new CommonFunction("GetNsta",Integer.class,9),
				new CommonFunction("SetNsta",null,9)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_NON_NSTA10", 
				new Function[]{
				new CommonFunction("GetNsta",Integer.class,10),
				new CommonFunction("SetNsta",null,10)
				});
      // The BassBack selectors do not follow key order: this key uses 1, VB_ENABLE 4,
      // STOP_BAND_FREQ_SYS 2, HARMONIC_GAIN 3 and the last three keys 5 to 7; each getter and
      // setter share their selector.
      mProviderFunctions.put("SKY_FACTORY_ENABLE_SYS", 
				new Function[]{
				new CommonFunction("GetBassBack",Integer.class,1),
				new CommonFunction("SetBassBack",null,1)
				});
      mProviderFunctions.put("SKY_FACTORY_VB_ENABLE", 
				new Function[]{
				new CommonFunction("GetBassBack",Integer.class,4),
				new CommonFunction("SetBassBack",null,4)
				});
      mProviderFunctions.put("SKY_FACTORY_STOP_BAND_FREQ_SYS", 
				new Function[]{
				new CommonFunction("GetBassBack",Integer.class,2),
				new CommonFunction("SetBassBack",null,2)
				});
      mProviderFunctions.put("SKY_FACTORY_HARMONIC_GAIN", 
				new Function[]{
				new CommonFunction("GetBassBack",Integer.class,3),
				new CommonFunction("SetBassBack",null,3)
				});
      mProviderFunctions.put("SKY_FACTORY_SYS_ENHANCEFREQ", 
				new Function[]{
				new CommonFunction("GetBassBack",Integer.class,5),
				new CommonFunction("SetBassBack",null,5)
				});
      mProviderFunctions.put("SKY_FACTORY_TRU_STOPBANDFREQ", 
				new Function[]{
				new CommonFunction("GetBassBack",Integer.class,6),
				new CommonFunction("SetBassBack",null,6)
				});
      mProviderFunctions.put("SKY_FACTORY_SET_BASSGAIN", 
				new Function[]{
				new CommonFunction("GetBassBack",Integer.class,7),
				new CommonFunction("SetBassBack",null,7)
				});
      // AudioBoost readers return Long values; selectors run from 1 to 12, with FAGC_ENABLE on 11,
      // the two HW keys on 9 and 10 and FAGC_STRENGTH_CHOICE on 12.
      mProviderFunctions.put("SKY_FACTORY_MODE_ENABLE", 
				new Function[]{
				new CommonFunction("GetAudioBoost",Long.class,1),
				new CommonFunction("SetAudioBoost",null,1)
				});
      mProviderFunctions.put("SKY_FACTORY_FAGC_ENABLE", 
				new Function[]{
				new CommonFunction("GetAudioBoost",Long.class,11),
				new CommonFunction("SetAudioBoost",null,11)
				});
      mProviderFunctions.put("SKY_FACTORY_GAIN_MAX", 
				new Function[]{
				new CommonFunction("GetAudioBoost",Long.class,2),
				new CommonFunction("SetAudioBoost",null,2)
				});
      mProviderFunctions.put("SKY_FACTORY_GAIN_MIN", 
				new Function[]{
				new CommonFunction("GetAudioBoost",Long.class,3),
				new CommonFunction("SetAudioBoost",null,3)
				});
      mProviderFunctions.put("SKY_FACTORY_GAIN_PREV", 
				new Function[]{
				new CommonFunction("GetAudioBoost",Long.class,4),
				new CommonFunction("SetAudioBoost",null,4)
				});
      mProviderFunctions.put("SKY_FACTORY_GAIN_RISE", 
				new Function[]{
				new CommonFunction("GetAudioBoost",Long.class,5),
				new CommonFunction("SetAudioBoost",null,5)
				});
      mProviderFunctions.put("SKY_FACTORY_GAIN_DROP", 
				new Function[]{
				new CommonFunction("GetAudioBoost",Long.class,6),
				new CommonFunction("SetAudioBoost",null,6)
				});
      mProviderFunctions.put("SKY_FACTORY_GAIN_ABRUPT_DROP", 
				new Function[]{
				new CommonFunction("GetAudioBoost",Long.class,7),
				new CommonFunction("SetAudioBoost",null,7)
				});
      mProviderFunctions.put("SKY_FACTORY_JUDGE_SAMPLE", 
				new Function[]{
				new CommonFunction("GetAudioBoost",Long.class,8),
				new CommonFunction("SetAudioBoost",null,8)
				});
      mProviderFunctions.put("SKY_FACTORY_HW_PROTECTION", 
				new Function[]{
				new CommonFunction("GetAudioBoost",Long.class,9),
				new CommonFunction("SetAudioBoost",null,9)
				});
      mProviderFunctions.put("SKY_FACTORY_HW_AMP", 
				new Function[]{
				new CommonFunction("GetAudioBoost",Long.class,10),
				new CommonFunction("SetAudioBoost",null,10)
				});
      mProviderFunctions.put("SKY_FACTORY_FAGC_STRENGTH_CHOICE", 
				new Function[]{
				new CommonFunction("GetAudioBoost",Long.class,12),
				new CommonFunction("SetAudioBoost",null,12)
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_TOMBSTONE_DEL", 
				new Function[]{
    			  new Function(){
					@Override
					public Object execute(Object... parameters) {
						// deleteTomeStone does not read the true argument; the deleting is done by
						// the system function registered under that name.
						getSystemFunction("deleteTomeStone").execute(true);
						return null;
					}
    			  }
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_TOMBSTONE_CP", 
				new Function[]{
    			  new Function(){
					@Override
					public Object execute(Object... parameters) {
						// cpTomeStone does not read its argument either; it copies the tombstone
						// files as set up in addSystemFunctions.
						getSystemFunction("cpTomeStone").execute(true);
						return null;
					}
    			  }
				});
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_PANEL_ID", 
				new Function[]{
					new CommonFunction("GetPanelID", Integer.class),
					new CommonFunction("SetPanelID", null),
				});

      mProviderFunctions.put("SKY_CFG_TV_FACTORY_PANEL_NAME", 
				new Function[]{
				new Function(){

					@Override
					public Object execute(Object... parameters) {
						// Two provider calls per read: the current id from GetPanelID feeds
						// GetPanelNamebyID, so the name always follows the id stored at that
						// moment.
						return   provider.invoke("GetPanelNamebyID", String.class,(Integer) provider.invoke("GetPanelID",Integer.class));
					}
				}
				}
      );
      
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_PANEL_RESOLUTION", 
				new Function[]{
				new Function(){

					@Override
					public Object execute(Object... parameters) {
						// Same two-step read as the panel name, with the resolution looked up for
						// the current panel id.
						return   provider.invoke("GetPanelResolutionByID", String.class,(Integer) provider.invoke("GetPanelID",Integer.class));
					}
				}
				}
      );
      
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_ENERGY_INDEX", 
				new Function[]{
    		  new Function(){
					@Override
					public Object execute(Object... parameters) {
						// Returns the cached index, 100 until one of the energy setters runs.
						return index;
					}
    		  },
				new Function()
				{
					@Override
					public Object execute(Object... parameters) {
						// The cache is written only after this call returns, so if the call throws,
						// index keeps its old value.
						provider.invoke("setPwmTableIndex", null, parameters);
						// parameters[0] must be an Integer; a ClassCastException here happens
						// after the provider call has already gone through.
						index = (Integer)parameters[0];
						return null;
					}
				}
				});
      
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_ENERGY_PWM_VALUE", 
				new Function[]{		
				new CommonFunction("GetPwmDutyValue",Integer.class),
				new CommonFunction("SetPwmDutyValue",null),
				}
      );
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_ENERGY_VALUE_MIN", 
				new Function[]{		
				new CommonFunction("GetPwmRangemin",Integer.class),
				new CommonFunction("SetPwmRangemin",null),
				}
      );
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_ENERGY_VALUE_MAX", 
				new Function[]{		
				new CommonFunction("GetPwmRangemax",Integer.class),
				new CommonFunction("SetPwmRangemax",null),
				}
      );
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_ENERGY_DNR", 
				new Function[]{		
				new CommonFunction("GetDCR",Integer.class),
				new CommonFunction("SetDCR",null),
				}
      );
      mProviderFunctions.put("SKY_CFG_TV_FACTORY_ENERGY_BACK_LIGHT", 
				new Function[]{		
				new CommonFunction("GetBacklight",Integer.class),
				new Function()
				{
					@Override
					public Object execute(Object... parameters) {
						// Here the cache is written first, so it changes even if either provider
						// call throws; the same parameters go to SetPwmTableIndex and then to
						// SetBacklight.
						index = (Integer)parameters[0];
						provider.invoke("SetPwmTableIndex", null, parameters);
						provider.invoke("SetBacklight", null, parameters);
						return null;
					}
				}
				}
      );
	}
	

	
	/**
	 * The system functions the screens call by name. The TV ones go through TvCustomerAPI; a
	 * source is named "AV@0", "HDMI@1" (0-based), the TV's inputs AV1, HDMI2.
	 */
	public static void addSystemFunctions(final Context context)
	{
		// Fetched once at registration and captured by connectWifi and connectEth.
		final WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		addSystemFunction("setVolume", new Function() {
			public Object execute(Object... parameters) {
				// String.valueOf accepts any object, so 20 is sent as the text 20.
				return TvCustomerAPI.setConfig("CMD_CFG_TV_VOLUME", String.valueOf(parameters[0]));
			}
		});
		addSystemFunction("setSurround", new Function() {
			public Object execute(Object... parameters) {
				// true sends 1 and false sends 0; a null parameter throws NullPointerException
				// when unboxed.
				return TvCustomerAPI.setConfig("CMD_CFG_TV_SURROUND", (Boolean) parameters[0] ? "1" : "0");
			}
		});
		// on: the scene mode (index 2), off: index 0
		Function dreamPanel = new Function() {
			public Object execute(Object... parameters) {
				return TvCustomerAPI.setConfig("CMD_CFG_TV_DREAM_PANEL_MODE", (Boolean) parameters[0] ? "2" : "0");
			}
		};
		// Both names share one instance, so they behave the same.
		addSystemFunction("dreamPanel", dreamPanel);
		addSystemFunction("dreamPanel2", dreamPanel);
		addSystemFunction("switchSource", new Function() {
			public Object execute(Object... parameters) {
				// HDMI@1 splits into HDMI and 1 and becomes HDMI2 for Tv.SrcInput.valueOf, which
				// throws IllegalArgumentException for a name not in the enum; a string without @
				// throws ArrayIndexOutOfBoundsException.
				String[] source = ((String) parameters[0]).split("@");
				return TvCustomerAPI.getTvInst().SetSourceInput(
						Tv.SrcInput.valueOf(source[0] + (Integer.parseInt(source[1]) + 1)));
			}
		});
		// The next (true) or previous source of the TV's list, wrapping at its ends.
		addSystemFunction("sourceAddReduce", new Function() {
			public Object execute(Object... parameters) {
				String select = "CMD_CFG_TV_SOURCE_SELECT";
				// The current source index is read as text; non-numeric text throws
				// NumberFormatException.
				int cur = Integer.parseInt(TvCustomerAPI.getConfig(select));
				if ((Boolean) parameters[0]) {
					// A negative result from setConfig counts as refusal, so stepping past the
					// last accepted source falls back to 0.
					if (TvCustomerAPI.setConfig(select, String.valueOf(cur + 1)) < 0)
						TvCustomerAPI.setConfig(select, "0");
				} else if (cur == 0 || TvCustomerAPI.setConfig(select, String.valueOf(cur - 1)) < 0) {
					// Going back from 0, or when cur - 1 is refused, tries indices from
					// values().length - 1 down to 1 until one is accepted; with five enum
					// constants it tries 4, 3, 2 and 1, never 0. The loop body is empty and the
					// condition does the work.
					for (int i = Tv.SrcInput.values().length - 1; i > 0
							&& TvCustomerAPI.setConfig(select, String.valueOf(i)) < 0; i--);
				}
				return null;
			}
		});
		addSystemFunction("connectWifi", new Function() {
			public Object execute(Object... parameters) {
				// Returns the Boolean from setWifiEnabled.
				return wifi.setWifiEnabled(true);
			}
		});
		// Wired and wireless do not run together: the wired port takes over with Wi-Fi off.
		addSystemFunction("connectEth", new Function() {
			public Object execute(Object... parameters) {
				return wifi.setWifiEnabled(false);
			}
		});
		addSystemFunction("showLocalBrowser", new Function() {
			public Object execute(Object... parameters) {
				SkySystemApi.startLocalBrowser();
				return null;
			}
		});
		// The system's part of the outset: the factory release mode, as SkyFactory sets it.
		addSystemFunction("outset", new Function() {
			public Object execute(Object... parameters) {
				SkyData data = new SkyData();
				// CURRENTVAL 0 is the only field sent with this setting.
				data.add("CURRENTVAL", "0");
				SkyPlugin.getInstance().setConfig("SKY_CFG_TV_FACTORY_RELEASE", data);
				return null;
			}
		});
		addSystemFunction("deleteTomeStone", new Function() {
			public Object execute(Object... parameters) {
				// Ignores its parameters and works on the TOMBSTONES directory defined below.
				SkySystemUtil.deleteDirFiles(TOMBSTONES);
				return null;
			}
		});
		// Copies the tombstones to the USB disk.
		addSystemFunction("cpTomeStone", new Function() {
			public Object execute(Object... parameters) {
				// listFiles returns null when the directory is missing or unreadable, and the
				// loop's null check then copies nothing.
				File[] files = new File(TOMBSTONES).listFiles();
				File dir = new File("/mnt/usb/sda1/tombstones");
				// The mkdirs result is not checked; if the directory can't be made, each copy
				// throws and is only printed.
				dir.mkdirs();
				for (int i = 0; files != null && i < files.length; i++) {
					try {
						// REPLACE_EXISTING overwrites a same-named file from an earlier copy, and
						// one failed file does not stop the rest; Files.copy copies a subdirectory
						// as an empty directory, without its contents.
						Files.copy(files[i].toPath(), new File(dir, files[i].getName()).toPath(),
								StandardCopyOption.REPLACE_EXISTING);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				return null;
			}
		});
	}

	/**
	 * Compile-time constant read by both tombstone functions at call time.
	 */
	private static final String TOMBSTONES = "/data/tombstones";

	/**
	 * Runs synchronously, with pauses totalling 8000 ms (3000 + 5000), so the caller is held at
	 * least that long. The source switch and wait come before the volume and outset calls, and the
	 * provider outset runs last; addProviderFunctions registers the system functions it names.
	 */
	public static Function SingleKey_OutSet = new Function(){
		@Override
		public Object execute(Object... parameters) {
			
			// AV@0 reaches the AV1 input through switchSource.
			getSystemFunction("switchSource").execute("AV@0");
			StaticMethod.threadSleep(3000);
			getSystemFunction("setVolume").execute(20);
			getSystemFunction("outset").execute();
			// true sends dream panel mode 2.
			getSystemFunction("dreamPanel2").execute(true);
			
			StaticMethod.threadSleep(5000);
			provider.invoke("outset", null);
			return null;
		}
		
	};
	
	/**
	 * Runs synchronously with 1500 ms of pauses, 300 before and 1200 after. The provider reset
	 * runs between the source switch and the picture and sound calls, so those values land after
	 * it: dream panel 0, surround 0, volume 75.
	 */
	public static Function SingleKey_FactoryReSet = new Function(){
		@Override
		public Object execute(Object... parameters) {
			StaticMethod.threadSleep(300);
			getSystemFunction("switchSource").execute("AV@0");
			provider.invoke("factoryreset", null,true);
			getSystemFunction("dreamPanel2").execute(false);
			getSystemFunction("setSurround").execute(false);
			getSystemFunction("setVolume").execute(75);
			
			StaticMethod.threadSleep(1200);
			return null;
		}
		
	};
	
	/**
	 * Starts the provider's CopyLog and then blocks the calling thread for 60000 ms, a full
	 * minute, before returning null.
	 */
	public static Function SingleKey_LogCat = new Function(){
		@Override
		public Object execute(Object... parameters) {
			provider.invoke("CopyLog", null);
			StaticMethod.threadSleep(60000);
			return null;
		}
		
	};
	
	/**
	 * Uses the same provider method as the ADC_AUTO_ADC entry, but is built with a Boolean result
	 * type instead of null.
	 */
	public static Function SingleKey_AutoADC = new CommonFunction("SetScalerAutoColor",Boolean.class);
	
	

}
