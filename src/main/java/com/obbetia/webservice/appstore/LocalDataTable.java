package com.obbetia.webservice.appstore;

import com.obbetia.webservice.DataTable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * A DataTable over rows read from the local app database, one map (column -> value) per row. A
 * missing row, column or value reads as "" (0, false, null); a null row list is an empty table.
 */
public class LocalDataTable extends DataTable {
	private final ArrayList<HashMap<String, Object>> rows;

	public LocalDataTable(ArrayList<HashMap<String, Object>> rows) {
		this.rows = rows == null ? new ArrayList<HashMap<String, Object>>() : rows;
	}

	public String getStringData(int row, String column) {
		Object v = row < rows.size() ? rows.get(row).get(column) : null;
		return v == null ? "" : v.toString();
	}

	public int getIntData(int row, String column) {
		String str = getStringData(row, column);
		return str.equals("") ? 0 : Integer.parseInt(str);
	}

	public boolean getBoolData(int row, String column) {
		return Boolean.parseBoolean(getStringData(row, column));
	}

	public Date getDateData(int row, String column) {
		Date date = getDateData(row, column, "yyyy-MM-dd HH:mm:ss");
		return date != null ? date : getDateData(row, column, "yyyy-MM-dd");
	}

	public Date getDateData(int row, String column, String format) {
		try {
			return new SimpleDateFormat(format).parse(getStringData(row, column));
		} catch (ParseException e) {
			return null;
		}
	}

	public int getRowCount() {
		return rows.size();
	}

	/** The first row's columns. */
	public String[] getColumnNames() {
		return rows.isEmpty() ? new String[0] : rows.get(0).keySet().toArray(new String[0]);
	}
}
