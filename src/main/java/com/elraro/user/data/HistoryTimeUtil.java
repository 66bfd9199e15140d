/*
 * Turns history timestamps into a local date string and a relative day label. The build date read
 * at class load serves as a lower bound for a believable clock. Until the current time passes that
 * bound, the label is empty and the current time comes back as zero. hasSync sets the bounds of
 * the current day once, and setNextDayTimestamp moves them forward by a day.
 */
package com.elraro.user.data;

import com.obbetia.framework.skysdk.logger.SkyLogger;
import com.obbetia.framework.skysdk.properties.SkySystemProperties;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class HistoryTimeUtil {
	private static final long MILLIS_OF_DAY = 1000 * 60 * 60 * 24L;
	private static long CUR_DAY_START;
	private static long CUR_DAY_END;
	public static boolean timeError = false;
	public static final String SAME_DAY = "当天";
	
	private static long CUR_TIMESTAMP = 1434567890000L;

	static {
		String utcString = SkySystemProperties.getProperty("ro.build.date.utc");
		SkyLogger.i("TCUser-api", "get build utc = " + utcString);
		long utcTime = ByteUtil.parseLong(utcString);
		// A property that does not parse to a positive value keeps the built-in fallback. The
		// property is in seconds, so it is multiplied by 1000 to compare with millisecond clocks.
		if(utcTime > 0) {
			CUR_TIMESTAMP = utcTime * 1000;
		}
	}
	
	public static boolean hasSync() {
		boolean bySurf = false;
		long cur = System.currentTimeMillis();
		if(cur > CUR_TIMESTAMP) {
			initDayTimestamp();
			bySurf = true;
		}
		return bySurf;
	}
	
	private static void initDayTimestamp() {
		// Runs only while no start is set, so later calls keep the first day window even after
		// midnight until setNextDayTimestamp shifts it.
		if(CUR_DAY_START <= 0) { //初始化当天时间[00:00,24:00]
			Calendar cal = Calendar.getInstance();
			int year = cal.get(Calendar.YEAR);
			int month = cal.get(Calendar.MONTH);
			int day = cal.get(Calendar.DAY_OF_MONTH);
			cal.clear();
			cal.set(year, month, day, 0, 0, 0);
			CUR_DAY_START = cal.getTimeInMillis();
			CUR_DAY_END = CUR_DAY_START + MILLIS_OF_DAY - 1;
		}
	}
	
	public static void setNextDayTimestamp() {
		CUR_DAY_START = CUR_DAY_END + 1;
		CUR_DAY_END = CUR_DAY_START + MILLIS_OF_DAY - 1;
	}
	
	/**
	 * 获取日期
	 */
	public static String[] getDates(long time) {
		String tap = getDateTap(time);
		String dateString = getDate(time);
		SkyLogger.i("TCUser-api", "constuctDay, " + dateString + ", " + tap);
		return new String[]{dateString, tap, ""};
	}
	
	public static String getDateTap(long time) {
		String tap = "";
		if(hasSync()) {
			if(CUR_DAY_START > time) {
				long dayLen = time;
				// For example, a time one millisecond before the day start gives num 0 and "1天前",
				// and one day and one millisecond before gives num 1 and "2天前". Any time at or
				// after the start, even past the day end, is labeled as the same day.
				long num = (CUR_DAY_START - dayLen) / MILLIS_OF_DAY;
				if(num >= 0) {
					tap = (1 + num) + "天前";
				}
			} else {
				tap = SAME_DAY;
			}
		}
		return tap;
	}

	public static String getDate(long time) {
		String dateTap = "";
		// Zero or negative times are logged and return an empty string.
		if(time > 0) {
			Date date = new Date(time);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			dateTap = sdf.format(date);
		} else {
			SkyLogger.i("TCUser-api", "history, break -- time = " + time);
		}
		return dateTap;
	}

	public static long getCurSystemTime() {
		long timestamp = 0;
		// Returns 0 while the clock is not later than the build timestamp.
		if(hasSync()) {
			timestamp = System.currentTimeMillis();
		}
		return timestamp;
	}
}
