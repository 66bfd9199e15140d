/*
 * Static helpers for the user module. They parse strings into enums, ints and booleans, and read
 * and write whole text files. They also get the last login id through the user-service package
 * context, choose the server entry point and check network connectivity. Others classify package
 * names and media types by string matching. Two static caches, mContext and entryPoint, are filled
 * on first use and then reused. Most helpers catch exceptions, log them and return a default value
 * instead.
 */
package com.obbetia.user;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obbetia.config.SkyGeneralConfig;
import com.obbetia.framework.SkyData;
import com.obbetia.logger.Logger;
import com.obbetia.media.SkyMediaItem;
import com.obbetia.media.SkyMediaType;
import com.obbetia.service.SkyServiceCommon;
import com.obbetia.ui.SkyContext;
import com.obbetia.utils.SkySystemUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Locale;

public class SkyUserUtil
{
	public static final String userFilePath = "/skydir" + File.separator + "user_sign";
	public static final String userAccoutPath = "/skydir" + File.separator + "user_accout";
	public static final String AD_CFG_XML = "sky_ad_cfg.xml";
	/**
	 * Filled once by getContext and never cleared.
	 */
	private static Context mContext = null;
	/**
	 * Filled lazily by getEntryPoint; an empty value counts as unset.
	 */
	private static String entryPoint = null;

	/**
	 * Returns null for a null class, a null or empty name, or a name that is not a constant;
	 * valueOf is case-sensitive, so parseEnum(UserOperator.class, "login") gives null while
	 * "LOGIN" gives LOGIN.
	 */
	public static <T extends Enum<T>> T parseEnum(Class<T> t, String str)
	{
		T result = null;
		if(t == null || str == null || str.equals(""))
			return result;
		try
		{
			result = Enum.valueOf(t, str);
		}
		catch(Exception e)
		{
			Logger.e("dev, exception = " + e.getMessage());
		}
		return result;
	}

	/**
	 * Any failure yields 0, so null, "abc", "99999999999" and "0" all return 0.
	 */
	public static int pasreInt(String numStr)
	{
		int number = 0;
		try
		{
			number = Integer.parseInt(numStr);
		}
		catch(Exception e)
		{

		}
		return number;
	}

	/**
	 * An interruption is swallowed, so the sleep may end early and the caller is not told.
	 */
	public static void sleep(int time)
	{
		try
		{
			Thread.sleep(time);
		}
		catch(InterruptedException e)
		{
		}
	}

	public static void clearContent(String path)
	{
		File userFile = new File(path);
		if(userFile.exists())
			userFile.delete();
	}

	/**
	 * An existing file is deleted first, so the content replaces the old data rather than
	 * appending. The file is made world-accessible with chmod before writing, and bytes use the
	 * platform default charset. I/O errors are logged, not thrown.
	 */
	public static void writeContent(String path, String content)
	{
		File userFile = new File(path);
		if(userFile.exists())
			userFile.delete();
		try
		{
			userFile.createNewFile();
			SkySystemUtil.execCmd(SkySystemUtil.LINUX_CMD.LINUX_CMD_CHMOD, " -R 777 " + path);
			FileOutputStream output = new FileOutputStream(userFile);
			try
			{
				output.write(content.getBytes(), 0, content.getBytes().length);
				output.flush();
			}
			finally
			{
				output.close();
			}
		}
		catch(FileNotFoundException e)
		{
			Logger.e("dev-u, FileNotFoundException = " + e.getMessage());
		}
		catch(IOException e)
		{
			Logger.e("dev-u, IOException = " + e.getMessage());
		}
	}

	/**
	 * Returns "" when the file is missing or reading fails; otherwise reads in 1024-byte chunks
	 * and decodes with the platform default charset.
	 */
	public static String readContent(String path)
	{
		String result = "";
		File userFile = new File(path);
		if(userFile.exists())
		{
			byte[] buffer = new byte[1024];
			try
			{
				FileInputStream input = new FileInputStream(userFile);
				try
				{
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					int len = 0;
					while((len = input.read(buffer)) != -1)
					{
						baos.write(buffer, 0, len);
					}
					byte[] data = baos.toByteArray();
					result = new String(data);
					baos.close();
				}
				finally
				{
					input.close();
				}
			}
			catch(FileNotFoundException e)
			{
				Logger.e("dev-u, FileNotFoundException = " + e.getMessage());
			}
			catch(IOException e)
			{
				Logger.e("dev-u, IOException = " + e.getMessage());
			}
		}
		return result;
	}

	/**
	 * Reads the last login id from SkyShareParam using the context chosen by getContext.
	 */
	public static int getUid(Context context)
	{
		return SkyShareParam.getLastLoginId(getContext(context));
	}

	/**
	 * On the first call it tries the user-service package's context and falls back to
	 * SkyContext.context if that fails. The result is cached, so the argument is ignored on later
	 * calls.
	 */
	private static Context getContext(Context context)
	{
		if(mContext == null)
		{
			try
			{
				mContext = context.createPackageContext("com.obbetia.tvos.userservice", Context.CONTEXT_IGNORE_SECURITY);
			}
			catch(PackageManager.NameNotFoundException e)
			{
				Logger.e("dev-u, NameNotFoundException = " + e.getMessage());
			}
			if(mContext == null)
			{
				mContext = SkyContext.context;
			}
		}
		return mContext;
	}

	public static String getCurTime()
	{
		// Current time formatted for the default locale.
		return new Date().toLocaleString();
	}

	public static boolean isShareType(String type)
	{
		if(type == null)
		{
			return false;
		}
		// Case-sensitive substring match; for example, "PHONE_SHARE" matches and "phone" does not.
		return type.contains("ONLINE") || type.contains("PHONE");
	}

	/**
	 * Returns null when the SkyMediaItem constructor throws.
	 */
	public static SkyMediaItem parseItem(String conString)
	{
		SkyMediaItem item = null;
		try
		{
			item = new SkyMediaItem(conString);
		}
		catch(Exception e)
		{
			Logger.e("dev-u, Exception = " + e.getMessage());
		}
		return item;
	}

	/**
	 * Uses the CURRENT_SERVER config value if it is non-empty, otherwise a fixed default host.
	 * Once set, the value is cached and later config changes are not read.
	 */
	public static String getEntryPoint()
	{
		if(entryPoint == null || entryPoint.equals(""))
		{
			String netEntryPoint = SkyGeneralConfig.getConfig("CURRENT_SERVER");
			if(netEntryPoint != null && !netEntryPoint.equals(""))
			{
				entryPoint = netEntryPoint;
			}
			else
			{
				entryPoint = "dev.server.example";
			}
			Logger.d("dev-u, entryPoint = " + entryPoint);
		}
		return entryPoint;
	}

	/**
	 * Wraps the flag under the "resultSign" key.
	 */
	public static SkyData constuctSkyData(boolean status)
	{
		SkyData data = new SkyData();
		data.add("resultSign", status);
		return data;
	}

	public static boolean checkNetStatus()
	{
		return checkNetStatusStd();
	}

	/**
	 * True only when the SERVER_AVAILIBLE environment value is exactly "true".
	 */
	public static boolean checkServer()
	{
		boolean status = true;
		String serverConnect = SkyServiceCommon.getEnv("SERVER_AVAILIBLE");
		Logger.i("dev-u, serverConnect = " + serverConnect);
		status = parseBoolean(serverConnect);
		return status;
	}

	/**
	 * Case-sensitive and null-tolerant, so "TRUE" and null both give false.
	 */
	public static boolean parseBoolean(String status)
	{
		return "true".equals(status);
	}

	/*
	 * Empty names and the homepage / user switch packages are filtered out.
	 */
	public static boolean isNeedFilter(String pkgName)
	{
		if(pkgName == null || pkgName.equals("") || pkgName.equals("com.obbetia.homepage") || pkgName.equals("com.obbetia.skyswitchuser"))
		{
			return true;
		}
		return false;
	}

	public static boolean isEmptyString(String str)
	{
		return str == null || str.equals("");
	}

	public static boolean isVideo(SkyMediaType type)
	{
		// Matches substrings of the enum constant's name.
		return type != null && (type.toString().contains("VIDEO") || type.toString().contains("MOVIE") || type.toString().contains("ACTION"));
	}

	public static boolean isAudio(SkyMediaType type)
	{
		return type != null && (type.toString().contains("AUDIO") || type.toString().contains("MUSIC"));
	}

	/**
	 * Uses the active network only; no active network gives false.
	 */
	public static boolean checkNetStatusStd()
	{
		ConnectivityManager connManager = (ConnectivityManager)SkyContext.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = connManager.getActiveNetworkInfo();
		boolean status = netInfo != null && netInfo.isConnected();
		Logger.d("dev-u, netstate = " + status);
		return status;
	}

	/**
	 * True only when the default locale's language code is "zh".
	 */
	public static boolean isChinese()
	{
		String currentLang = Locale.getDefault().getLanguage();
		return "zh".equals(currentLang);
	}
}
