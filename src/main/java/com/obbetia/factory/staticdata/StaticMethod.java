package com.obbetia.factory.staticdata;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.obbetia.factory.provider.Function;
import com.obbetia.utils.SkySystemUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Helpers the screens share: value/text conversion in a radix, delayed calls, sizes and sleeps.
 */
public class StaticMethod {

	/**
	 * Integer and Long values are written in the radix (16 for hex input); anything else, such as
	 * a MAC address string, as its own text.
	 */
	public static String ObjectToString(Object value, Class<?> type, int radix) {
		if (type == Integer.class) {
			return Integer.toString((Integer) value, radix);
		} else if (type == Long.class) {
			return Long.toString((Long) value, radix);
		}
		return String.valueOf(value);
	}

	/**
	 * The reverse of ObjectToString: the text read in the radix as the given type.
	 */
	public static Object StringToObject(String text, Class<?> type, int radix) {
		if (type == Integer.class) {
			return Integer.valueOf(text, radix);
		} else if (type == Long.class) {
			return Long.valueOf(text, radix);
		}
		return text;
	}

	/**
	 * Pads the text with leading zeros to the given number of digits.
	 */
	public static String addZeros(String text, int digit) {
		StringBuilder sb = new StringBuilder(text);
		while (sb.length() < digit) {
			sb.insert(0, '0');
		}
		return sb.toString();
	}

	/**
	 * Runs the function with the parameters on the main thread after delay ms.
	 */
	public static void delayExecute(final Function function, int delay, final Object... parameters) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				function.execute(parameters);
			}
		}, delay);
	}

	/**
	 * The build date of the system, as yyyyMMdd.
	 */
	public static String getDate() {
		return new SimpleDateFormat("yyyyMMdd").format(new Date(Build.TIME));
	}

	/**
	 * Text size in pixels of one word: a 60th of the screen width, 32 px on a 1920-wide screen.
	 */
	public static float getOneWordSize(Context context) {
		return getScreenWidth(context) / 60f;
	}

	public static int getScreenWidth(Context context) {
		return SkySystemUtil.getDisplayWidth(context);
	}

	/**
	 * The panel index labels the panel-index menu item offers.
	 */
	public static String[] getTotalPanelIndex() {
		return StaticlDefines.SKY_FACTORY_PANEL_INDEX;
	}

	/**
	 * Sleeps; an interrupt ends the sleep early.
	 */
	public static void threadSleep(long time) {
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
