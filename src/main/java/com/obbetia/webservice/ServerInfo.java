/*
 * Fetches server status from a remote service: a text report through top(), CPU and MySQL tables
 * and an HTTP connection count, each by passing a function name to callFunc and converting the
 * reply. The caller must split the report into lines and assign them to sr, then call setMap, then
 * setHighList. setMap rewrites each line in sr and stores its split fields in infoMap, keyed by
 * line index. setHighList reads those fields through the L_ column indices and keeps the rows
 * above the given thresholds.
 */
package com.obbetia.webservice;

import java.util.ArrayList;
import java.util.HashMap;

public class ServerInfo extends RemoteClient {
	public ServerInfo() {
		super("http://obbetia.com/ServerInfo", null);
	}

	public ServerInfo(IAsyncCallbackListener callback) {
		super("http://obbetia.com/ServerInfo", callback);
	}

	public String top() {
		return callFunc("get_server_info").toString();
	}

	public DataTable get_cpu_status() {
		return callFunc("get_cpu_status").toDataTable();
	}

	public int get_httpd_connections() {
		return callFunc("get_httpd_connections").toInt();
	}

	public DataTable get_mysql_status() {
		return callFunc("get_mysql_status").toDataTable();
	}

	public DataTable get_mysql_processlist() {
		return callFunc("get_mysql_processlist").toDataTable();
	}

	/**
	 * Report lines; setMap overwrites each entry with its normalized form.
	 */
	public String[] sr;
	/**
	 * Column positions within one split row of infoMap.
	 */
	public final int L_PID = 0;
	public final int L_USER = 1;
	public final int L_PR = 2;
	public final int L_NI = 3;
	public final int L_VIRT = 4;
	public final int L_RES = 5;
	public final int L_SHR = 6;
	public final int L_S = 7;
	public final int L_CPU = 8;
	public final int L_MEM = 9;
	public final int L_TIME = 10;
	public final int L_COMMAND = 11;

	public HashMap<Integer, String[]> infoMap = new HashMap<Integer, String[]>();
	public ArrayList<String> highList = new ArrayList<String>();

	/**
	 * Trims each line, collapses runs of spaces, drops commas and splits on single spaces. For
	 * example, " 12   root, 5" becomes "12 root 5", which splits into ["12","root","5"].
	 */
	public void setMap() {
		for (int r = 0; r < sr.length; r++) {
			sr[r] = sr[r].trim();
			while (sr[r].indexOf("  ") > -1) {
				sr[r] = sr[r].replace("  ", " ");
			}
			while (sr[r].contains(",")) {
				sr[r] = sr[r].replace(",", "");
			}
			String[] sl = sr[r].split(" ");
			infoMap.put(r, sl);
		}
	}

	public void setHighList(int M_CPU, double M_MEM) {
		highList.clear();
		for (int i = 7; i < sr.length; i++) {
			String[] sbuf = infoMap.get(i);
			if (Integer.parseInt(sbuf[L_CPU]) > M_CPU
					|| Double.parseDouble(sbuf[L_MEM]) > M_MEM) {
				highList.add(String.format("%-8s", sbuf[L_PID])
						+ String.format("%-12s", sbuf[L_USER])
						+ String.format("%.2f\t\t",
								Integer.parseInt(sbuf[L_CPU]) / 12.0)
						+ String.format("%-8s", sbuf[L_MEM])
						+ String.format("%-10s", sbuf[L_TIME])
						+ getPName(sbuf[L_COMMAND]));
			}
		}
	}

	/**
	 * Keeps only the text after the last "bin/", or else after the last "lib/". For example,
	 * "/usr/sbin/httpd" gives "httpd".
	 */
	private String getPName(String s) {
		if (s.lastIndexOf("bin/") != -1) {
			s = s.substring(s.lastIndexOf("bin/") + 4);
		} else if (s.lastIndexOf("lib/") != -1) {
			s = s.substring(s.lastIndexOf("lib/") + 4);
		}
		return s;
	}

	public DataTable cpuDt = null;
	public int httpCon = 0;

	public static void main(String[] args) {
		ServerInfo info = new ServerInfo();
		String s = info.top();
		System.out.println(s);
		// Calls the service a second time rather than reusing s.
		info.sr = info.top().split("\\n");
		info.setMap();
		info.setHighList(2, 0.2);
		DataTable dt = info.get_cpu_status();
		System.out.println(dt.getColumnNames()[0]);
		System.out.println(dt.getStringData(0, "idle"));
		System.out.println(info.get_httpd_connections());
		for (int i = 0; i < dt.getColumnNames().length; i++) {
			System.out.println(dt.getColumnNames()[i]);
			System.out.println(dt.getStringData(0, dt.getColumnNames()[i]));
		}

	}

}
