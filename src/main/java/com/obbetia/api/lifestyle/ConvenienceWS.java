/*
 * Client for a remote service that stores typed records of fees, violations and similar items.
 * Both query methods make their remote call, get back a DataTable and copy each row into a
 * ConvenienceInfo. The insert and account methods return the raw reply as an int or a string. Type
 * arguments are plain strings, and InfoType and PublicInfoType hold the values passed for them.
 * The map overload of queryPublicInfo turns its map into text through KVContainer, then delegates
 * to the string overload.
 */
package com.obbetia.api.lifestyle;

import com.obbetia.webservice.DataTable;
import com.obbetia.webservice.EntryPoint;
import com.obbetia.webservice.KVContainer;
import com.obbetia.webservice.RemoteClient;
import com.obbetia.webservice.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class ConvenienceWS extends RemoteClient {
	public ConvenienceWS() {
		super("http://obbetia.com/lifestyle/conveniencews", null);
	}

	/**
	 * 同步调用
	 * 
	 * @param serviceAddr
	 */
	public ConvenienceWS(String serviceAddr) {
		super(serviceAddr, "http://obbetia.com/lifestyle/conveniencews", false);
	}

	/**
	 * Dates are sent as six-digit text, a four-digit year followed by a two-digit month, and a
	 * null date is sent as an empty string; len is passed through unchanged.
	 */
	public List<ConvenienceInfo> queryInfo(String type, Date begin_date,
			Date end_date, int len) {
		SimpleDateFormat formater = new SimpleDateFormat("yyyyMM");
		// Fixing the zone to Asia/Shanghai makes the month independent of the JVM default zone;
		// otherwise an instant near a month boundary could format to a different month on a
		// machine set to another zone.
		formater.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
		DataTable _dt = callFunc("queryInfo", type,
				begin_date == null ? "" : formater.format(begin_date),
				end_date == null ? "" : formater.format(end_date), len).toDataTable();
		List<ConvenienceInfo> list = new ArrayList<ConvenienceInfo>();
		for (int i = 0; i < _dt.getRowCount(); i++) {
			// A row that fails conversion is printed and skipped, so the list can be shorter than
			// the table's row count.
			try {
				list.add(new ConvenienceInfo(_dt.getStringData(i, "id"), _dt
						.getStringData(i, "uid"), _dt.getStringData(i, "type"),
						_dt.getStringData(i, "l_date"), _dt.getStringData(i,
								"title"), _dt.getStringData(i, "l_content"), _dt
								.getBoolData(i, "ispayed")));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}
	
	/**
	 * Sends only type, date, content, title and payment flag; the record's id and uid are not
	 * sent. Any exception, including a null con, yields 0.
	 */
	public int insertInfo(ConvenienceInfo con) {
		try {
			int i = callFunc("insertInfo", con.type, con.l_date,
					con.l_content, con.title, con.ispayed).toInt();
			return i;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	public static class InfoType {
		final static String electricFee = "ElectricFee";
		final static String trafficViolation = "TrafficViolation";
		final static String tvFee = "TVFee";
		final static String waterFee = "WaterFee";
	}
	
	
	/**
	 * Any exception yields an empty string, so a caller cannot tell a failed call from an empty
	 * account id.
	 */
	public String getAccountID(String type){
		String result;
		try {
			result = callFunc("getAccountID", type).toString();
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
		
	}
	
	/**
	 * Returns the reply converted to int, or 0 if the call or the conversion throws.
	 */
	public int setAccountID(String type, String accountID){
		try {
			int i = callFunc("setAccountID", type, accountID).toInt();
			return i;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	public static class PublicInfoType {
		final static String  train = "Train";
		final static String  plane = "Plane";
		final static String  price = "Price";
		final static String  trafficViolation = "TrafficViolation";
		final static String  wether = "Wether";
	}
	
	public List<ConvenienceInfo> queryPublicInfo(String type, String input, int len){
		DataTable _dt = callFunc("queryPublicInfo", type,input,len).toDataTable();
		List<ConvenienceInfo> list = new ArrayList<ConvenienceInfo>();
		for (int i = 0; i < _dt.getRowCount(); i++) {
			try {
				list.add(new ConvenienceInfo(_dt.getStringData(i, "id"), _dt
						.getStringData(i, "uid"), _dt.getStringData(i, "type"),
						_dt.getStringData(i, "l_date"), _dt.getStringData(i,
								"title"), _dt.getStringData(i, "l_content"), _dt
								.getBoolData(i, "ispayed")));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}
	
	/**
	 * The map is loaded into a KVContainer, and its string form becomes the input argument, so
	 * rows are converted exactly as in the string overload.
	 */
	public List<ConvenienceInfo> queryPublicInfo(String type, HashMap<String,String> map, int len){
		KVContainer item = new KVContainer();
		item.load(map);
		return queryPublicInfo(type, item.toString(), len);
	}

	public static void main(String[] args) {
		System.out.println("Begin Test");
		String entrypoint = EntryPoint.getEntryPoint("203.0.113.10");
		Date time = new Date();
		ConvenienceWS act = new ConvenienceWS(entrypoint);
		User user = new User(EntryPoint.getEntryPoint("203.0.113.10"));
		String id = user.login("test_user","PASSWORD");
		System.out.println(id);
		// A null begin date sends an empty begin value, while the current time bounds the end
		// month.
		List<ConvenienceInfo> p = act.queryInfo(
				InfoType.waterFee,
				null, time, 1000);
		for (ConvenienceInfo ppp : p) {
			System.out.print(ppp.title + "|" + ppp.type + "|"+ ppp.ispayed + "|"+ ppp.l_content);
			System.out.println();
		}
		try {
			ConvenienceInfo ss = new ConvenienceInfo("1", "5", "ElectricFee", "201212", "12月份电费", "{价格=223,时间=20121201000000}", false);
			    act.insertInfo(ss);
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("End Test");

	}
}
