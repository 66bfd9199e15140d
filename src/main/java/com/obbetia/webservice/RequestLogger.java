/*
 * Writes call traces and errors tagged with the service name, but only while request debugging is
 * on. A static block turns it on when the "LogRequest" setting is "true", then tries a text
 * appender under ./log and falls back to a database appender. If both fail, debugging is switched
 * off, so later log calls do nothing instead of using a missing manager.
 */
package com.obbetia.webservice;

import com.obbetia.config.SkyGeneralConfig;
import com.obbetia.logger.DBLogAppender;
import com.obbetia.logger.RequesterManager;
import com.obbetia.logger.TextLogAppender;

import org.ksoap2.SoapFault;

/**
 * 远程调用日志类
 * 仅仅供com.skyworth包下调用，仅仅对远程调用进行记录，并不提供大范围的使用接口。
 *
 */
public class RequestLogger {
	static RequesterManager reqmanager = null;
	static {
		String DEBUG_REQUEST = SkyGeneralConfig.getConfig("LogRequest");
		if (DEBUG_REQUEST!=null && DEBUG_REQUEST.equals("true"))
			Settings.DEBUG_REQUEST=true;
		if (Settings.DEBUG_REQUEST)
		{
			try
			{
				reqmanager = new RequesterManager(new TextLogAppender("./log"), -1, -1);
			}
			catch (Exception e)
			{
				try{
					reqmanager = new RequesterManager(new DBLogAppender("default"), -1, -1);
				}
				catch(Exception ex){
					ex.printStackTrace();
					Settings.DEBUG_REQUEST=false;
				}
			}
			if (reqmanager != null)
				reqmanager.setFriendPackages(new String[]{"com.obbetia.webservice", 
						"com.obbetia.api"});
		}
	}
	
	public static void i(String serverName, String content)
	{
		info(serverName, content);
	}
	
	public static void info(String serverName, String content)
	{
		if (Settings.DEBUG_REQUEST)
			reqmanager.logInfo("["+serverName+"]:"+content);
	}
	
	public static void e(String serverName, Exception e)
	{
		error(serverName, e);
	}
	
	public static void error(String serverName, Exception e)
	{
		if (Settings.DEBUG_REQUEST)
		{
			String msg = "["+serverName+"]:";
			// SOAP faults get a fixed tag; other exceptions are tagged with their class name,
			// followed by the message.
			if (e instanceof SoapFault)
				msg += "[SoapFault]" + ((SoapFault)e).getMessage();
			else
				msg += "[" + e.getClass().getName() + "]" + e.getMessage();
			reqmanager.logError(msg);
		}
	}
}
