/*
 * Abstract result set returned by remote calls. The base methods answer as an empty table (no
 * rows, no columns, default values), and subclasses supply the data. A static registry of public
 * fields, filled by addClassFields, lets transferRowToItem copy a row into an object whose public
 * field names match column names. getData picks the typed getter from each field's type.
 */
package com.obbetia.webservice;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashMap;

/**
 * 远程访问时，服务器返回结果集的封装类，通过此类的接口，可以获取返回结果
 * */
public abstract class DataTable {
	/**
	 * Shared by all tables and keyed "fully.qualified.ClassName.fieldName". A class must be
	 * registered here before transferRowToItem can fill its objects; otherwise no column matches
	 * and nothing is set.
	 */
	private static HashMap<String, Field> fields = new HashMap<String, Field>();
	public static DataTable NULL = new DataTable(){};
	
	public static void addClassFields(String className){
		try {
			Field[] fds = Class.forName(className).getFields();
			for (Field f: fds){
				fields.put(className+"."+f.getName(), f);
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
	public String getStringData(int row, String column){return "";}
	public int getIntData(int row, String column){return 0;}
	public boolean getBoolData(int row, String column){return false;}
	public Date getDateData(int row, String column){return null;}
	public Date getDateData(int row, String column, String format){return null;}
	public int getRowCount(){return 0;}
	public String[] getColumnNames()  {return new String[0];}
	public void transferRowToItem(int row, Object item)
	{
		int rowCount = getRowCount();
		if (rowCount<=0 || row >=rowCount)
			return;
		String className = item.getClass().getName();
		for (String column: getColumnNames()){
			try {
				Field f = fields.get(className+"."+column);
				if (f != null){
					try {
						Object value = getData(row, column, f.getType());
						f.set(item, value);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			} catch (SecurityException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Only int, boolean, String and Date are mapped, plus the Integer and Boolean wrappers; any
	 * other field type yields null.
	 */
	public Object getData(int row, String column, Class<?> type) {
		if (type.equals(int.class) || type.equals(Integer.class))
			return getIntData(row, column);
		else if (type.equals(boolean.class) || type.equals(Boolean.class) )
			return getBoolData(row, column);
		else if (type.equals(String.class))
			return getStringData(row, column);
		else if (type.equals(Date.class))
			return getDateData(row, column);
		return null;
	}
	
	public String printAsString() {
		return null;
	}
}
