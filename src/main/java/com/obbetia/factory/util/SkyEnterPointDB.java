/*
 * Answers lookups on an entryport SQLite table, used to choose an entry point by country,
 * province, city and operator. getInstance opens the database once, using the file name that
 * DownLoadFile stored under "dbName" in shared data. Each query method builds a SQL string from
 * escaped values, runs it through SkyDBUtil.query2 and turns the cursor into a result in a
 * handler. The list methods step down the hierarchy: countries, then the provinces of a country,
 * the cities of a province, the operators of a city, and last the URLs for all four values. Every
 * handler returns null, not an empty list, when the query finds no rows.
 */
package com.obbetia.factory.util;

import android.database.Cursor;

import com.obbetia.config.SkyGeneralConfig;
import com.obbetia.factory.data.SkyShareData;
import com.obbetia.logger.Logger;
import com.obbetia.system.SkyEnterPointInfo;
import com.obbetia.utils.SkyDBUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SkyEnterPointDB {
	private static SkyEnterPointDB instance = null;
	private SkyDBUtil dbUtil;
	/**
	 * Serves as the default database file name in the constructor; the queries spell the table
	 * name out literally.
	 */
	private final String TABLE_ENTERPORT = "entryport";
	private static Object initLock = new Object();
	private static String DB_Name = "dbName";
	/**
	 * Read from shared data by the first getInstance call and not read again afterwards.
	 */
	private static String dbName = null;

	/**
	 * Falls back to DB_DIR + "entryport.db" when no file exists at dbPath, so the table name also
	 * serves as the default file name. SkyDBUtil is then created on whichever path was chosen.
	 */
	public SkyEnterPointDB(String dbPath) {

		File file = new File(dbPath);

		String DBPath = null;
		if (file.exists()) {
			DBPath = dbPath;
		} else {
			DBPath = SkyGeneralConfig.getConfig("DB_DIR") + TABLE_ENTERPORT
					+ ".db";
		}
		Logger.i("lumen DBPath = " + DBPath);
		dbUtil = new SkyDBUtil(DBPath);
	}

	public static SkyEnterPointDB getInstance() {
		// The lock makes the null check and the creation one step, so concurrent first calls build
		// a single instance. Once built, the instance keeps its database path, and this method
		// does not pick up a later change to "dbName".
		synchronized (initLock) {
			if (instance == null) {
				dbName = SkyShareData.getSharedValue(DB_Name);
				Logger.i("lumen enterPointDB dbName = " + dbName);
				// An empty stored name falls back to "entryport.db"; a stored "3_ep.db" opens
				// DB_DIR + "3_ep.db" instead.
				if (dbName.equals("")) {
					dbName = "entryport" + ".db";
				}
				instance = new SkyEnterPointDB(SkyGeneralConfig
						.getConfig("DB_DIR") + dbName);
			}
		}
		return instance;
	}

	// Doubles single quotes so a value cannot end the SQL string literal.
	private static String escapeSql(String value) {
		// For example, it's becomes it''s. String.valueOf turns a null argument into the text
		// "null", so a null filter matches the literal word null instead of throwing.
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Returns every row with its id and four location columns, in the order the database returns
	 * them.
	 */
	public ArrayList<SkyEnterPointInfo> getDistrictList() {
		String sql = "select id, country, province, city, operator from entryport";
		Logger.i("lumen sql = " + sql);
		// The handler builds an ArrayList, so the unchecked cast of query2's Object result holds,
		// and a null result passes through the cast unchanged.
		return (ArrayList<SkyEnterPointInfo>) this.dbUtil.query2(sql, null,
				new SkyDBUtil.QueryHandler() {

					@Override
					public Object onResult(Cursor cursor, Object extra) {
						SkyEnterPointInfo districtInfo = null;
						List<SkyEnterPointInfo> districtList = null;
						boolean found = cursor.moveToFirst();
						if (!found)
							return null;
						else {
							districtList = new ArrayList<SkyEnterPointInfo>();
						}
						while (found) {
							districtInfo = new SkyEnterPointInfo();
							districtInfo.id = cursor.getInt(0);
							districtInfo.country = cursor.getString(1);
							districtInfo.province = cursor.getString(2);
							districtInfo.city = cursor.getString(3);
							districtInfo.operator = cursor.getString(4);
							Logger.i("lumen districtInfo.id = "
									+ districtInfo.id);
							Logger.i("lumen districtInfo.country = "
									+ districtInfo.country);
							Logger.i("lumen districtInfo.province = "
									+ districtInfo.province);
							Logger.i("lumen districtInfo.city = "
									+ districtInfo.city);
							Logger.i("lumen districtInfo.operator = "
									+ districtInfo.operator);
							districtList.add(districtInfo);
							found = cursor.moveToNext();
						}
						return districtList;
					}
				});
	}

	public SkyEnterPointInfo getInfobyDistrict(String country,
			String province, String city, String operator) {
		StringBuilder sql = new StringBuilder(
				"select * from entryport where country='").append(escapeSql(country))
				.append("'");
		// All four conditions must match exactly, and each value is escaped before it goes between
		// quotes.
		sql.append(" AND province = '").append(escapeSql(province)).append("'");
		sql.append(" AND city = '").append(escapeSql(city)).append("'");
		sql.append(" AND operator = '").append(escapeSql(operator)).append("'");
		return (SkyEnterPointInfo) this.dbUtil.query2(sql.toString(), null,
				new SkyDBUtil.QueryHandler() {

					@Override
					public Object onResult(Cursor cursor, Object extra) {
						boolean found = cursor.moveToFirst();
						if (!found)
							return null;
						// Only the first matching row is converted; any other rows with the same
						// four values are ignored.
						return getFirstEnterPointInfo(cursor);
					}
				});
	}

	public String getOfficialURLbyDistrict(String country, String province,
			String city, String operator) {
		StringBuilder sql = new StringBuilder(
				"select officialURL from entryport where country='").append(
				escapeSql(country)).append("'");
		sql.append(" AND province = '").append(escapeSql(province)).append("'");
		sql.append(" AND city = '").append(escapeSql(city)).append("'");
		sql.append(" AND operator = '").append(escapeSql(operator)).append("'");
		return (String) this.dbUtil.query2(sql.toString(), null,
				new SkyDBUtil.QueryHandler() {

					@Override
					public Object onResult(Cursor cursor, Object extra) {
						boolean found = cursor.moveToFirst();
						if (!found)
							return null;
						// Returns the officialURL of the first matching row, which is null if that
						// column holds SQL NULL.
						return cursor.getString(0);
					}
				});
	}

	public String getTestURLbyDistrict(String country, String province,
			String city, String operator) {
		StringBuilder sql = new StringBuilder(
				"select testURL from entryport where country='").append(
				escapeSql(country)).append("'");
		sql.append(" AND province = '").append(escapeSql(province)).append("'");
		sql.append(" AND city = '").append(escapeSql(city)).append("'");
		sql.append(" AND operator = '").append(escapeSql(operator)).append("'");
		return (String) this.dbUtil.query2(sql.toString(), null,
				new SkyDBUtil.QueryHandler() {

					@Override
					public Object onResult(Cursor cursor, Object extra) {
						boolean found = cursor.moveToFirst();
						if (!found)
							return null;
						// Uses the same first-row rule as getOfficialURLbyDistrict, reading
						// testURL instead.
						return cursor.getString(0);
					}
				});
	}

	/**
	 * Moves to the first row again even though the caller already did, so it also works on a fresh
	 * cursor. Columns 0 to 6 are read by position, which assumes select * returns id, country,
	 * province, city, operator, officialURL and testURL in that order.
	 */
	private SkyEnterPointInfo getFirstEnterPointInfo(Cursor cursor) {
		SkyEnterPointInfo districtInfo = new SkyEnterPointInfo();
		boolean found = cursor.moveToFirst();
		if (!found)
			return null;
		else {
			districtInfo.id = cursor.getInt(0);
			districtInfo.country = cursor.getString(1);
			districtInfo.province = cursor.getString(2);
			districtInfo.city = cursor.getString(3);
			districtInfo.operator = cursor.getString(4);
			districtInfo.officialURL = cursor.getString(5);
			districtInfo.testURL = cursor.getString(6);
		}
		return districtInfo;
	}

	public ArrayList<SkyEnterPointInfo> getCountryList() {
		// Rows with an empty country are skipped, and duplicates collapse into one entry per
		// country. The id comes from one row of each group, whichever one SQLite picks.
		String sql = "select id, country from entryport where country != '' group by country";
		Logger.i("lumen sql = " + sql);
		return (ArrayList<SkyEnterPointInfo>) this.dbUtil.query2(sql, null,
				new SkyDBUtil.QueryHandler() {

					@Override
					public Object onResult(Cursor cursor, Object extra) {
						SkyEnterPointInfo countryInfo = null;
						List<SkyEnterPointInfo> countryList = null;
						boolean found = cursor.moveToFirst();
						if (!found)
							return null;
						else {
							countryList = new ArrayList<SkyEnterPointInfo>();
						}
						while (found) {
							countryInfo = new SkyEnterPointInfo();
							countryInfo.id = cursor.getInt(0);
							countryInfo.country = cursor.getString(1);
							countryList.add(countryInfo);
							found = cursor.moveToNext();
						}
						return countryList;
					}
				});
	}

	public ArrayList<SkyEnterPointInfo> getProvinceList(String country) {
		// SQLite accepts == as equality, so this matches the same rows as = does in the other
		// queries, giving one entry per distinct province.
		String sql = "select id, province from entryport where country == '"
				+ escapeSql(country) + "' group by province";
		Logger.i("lumen sql = " + sql);
		return (ArrayList<SkyEnterPointInfo>) this.dbUtil.query2(sql, null,
				new SkyDBUtil.QueryHandler() {

					@Override
					public Object onResult(Cursor cursor, Object extra) {
						SkyEnterPointInfo provinceInfo = null;
						List<SkyEnterPointInfo> provinceList = null;
						boolean found = cursor.moveToFirst();
						if (!found)
							return null;
						else {
							provinceList = new ArrayList<SkyEnterPointInfo>();
						}
						while (found) {
							provinceInfo = new SkyEnterPointInfo();
							provinceInfo.id = cursor.getInt(0);
							provinceInfo.province = cursor.getString(1);
							provinceList.add(provinceInfo);
							found = cursor.moveToNext();
						}
						return provinceList;
					}
				});
	}

	public ArrayList<SkyEnterPointInfo> getCityList(String country,
			String province) {
		// Filters on both country and province and gives one entry per distinct city.
		String sql = "select id, city from entryport where country = '"
				+ escapeSql(country) + "'" + " AND province = '" + escapeSql(province)
				+ "' group by city";
		Logger.i("lumen sql = " + sql);
		return (ArrayList<SkyEnterPointInfo>) this.dbUtil.query2(sql, null,
				new SkyDBUtil.QueryHandler() {

					@Override
					public Object onResult(Cursor cursor, Object extra) {
						SkyEnterPointInfo cityInfo = null;
						List<SkyEnterPointInfo> cityList = null;
						boolean found = cursor.moveToFirst();
						if (!found)
							return null;
						else {
							cityList = new ArrayList<SkyEnterPointInfo>();
						}
						while (found) {
							cityInfo = new SkyEnterPointInfo();
							cityInfo.id = cursor.getInt(0);
							cityInfo.city = cursor.getString(1);
							cityList.add(cityInfo);
							found = cursor.moveToNext();
						}
						return cityList;
					}
				});
	}

	public ArrayList<SkyEnterPointInfo> getOperationList(String country,
			String province, String city) {
		// Filters on country, province and city and gives one entry per distinct operator, the
		// step just before getURL.
		String sql = "select id, operator from entryport where country = '"
				+ escapeSql(country) + "'" + " AND province = '" + escapeSql(province) + "'"
				+ " AND city = '" + escapeSql(city) + "' group by operator";
		Logger.i("lumen sql = " + sql);
		return (ArrayList<SkyEnterPointInfo>) this.dbUtil.query2(sql, null,
				new SkyDBUtil.QueryHandler() {

					@Override
					public Object onResult(Cursor cursor, Object extra) {
						SkyEnterPointInfo operatorInfo = null;
						List<SkyEnterPointInfo> operatorList = null;
						boolean found = cursor.moveToFirst();
						if (!found)
							return null;
						else {
							operatorList = new ArrayList<SkyEnterPointInfo>();
						}
						while (found) {
							operatorInfo = new SkyEnterPointInfo();
							operatorInfo.id = cursor.getInt(0);
							operatorInfo.operator = cursor.getString(1);
							operatorList.add(operatorInfo);
							found = cursor.moveToNext();
						}
						return operatorList;
					}
				});
	}

	/**
	 * isOfficial picks the officialURL or testURL column. Either way the value is read from index
	 * 1 and stored in officialURL or testURL to match.
	 */
	public ArrayList<SkyEnterPointInfo> getURL(final boolean isOfficial,
			String country, String province, String city, String operator) {
		String sql;
		if (isOfficial) {
			sql = "select id, officialURL from entryport where country = '"
					+ escapeSql(country) + "'" + " AND province = '" + escapeSql(province) + "'"
					+ " AND city = '" + escapeSql(city) + "'" + " AND operator = '"
					+ escapeSql(operator) + "'";
		} else {
			// SQLite column names are case-insensitive, so testurl selects the testURL column.
			sql = "select id, testurl from entryport where country = '"
					+ escapeSql(country) + "'" + " AND province = '" + escapeSql(province) + "'"
					+ " AND city = '" + escapeSql(city) + "'" + " AND operator = '"
					+ escapeSql(operator) + "'";
		}
		Logger.i("lumen sql = " + sql);
		// Returns every matching row, not just the first, and each entry holds only an id and one
		// URL field.
		return (ArrayList<SkyEnterPointInfo>) this.dbUtil.query2(sql, null,
				new SkyDBUtil.QueryHandler() {

					@Override
					public Object onResult(Cursor cursor, Object extra) {
						SkyEnterPointInfo urlInfo = null;
						List<SkyEnterPointInfo> urlList = null;
						boolean found = cursor.moveToFirst();
						if (!found)
							return null;
						else {
							urlList = new ArrayList<SkyEnterPointInfo>();
						}
						while (found) {
							urlInfo = new SkyEnterPointInfo();
							urlInfo.id = cursor.getInt(0);
							// isOfficial is final so the handler can read it, and the same flag
							// that chose the column also chooses which field receives the value.
							if (isOfficial)
								urlInfo.officialURL = cursor.getString(1);
							else
								urlInfo.testURL = cursor.getString(1);
							urlList.add(urlInfo);
							found = cursor.moveToNext();
						}
						return urlList;
					}
				});
	}
}
