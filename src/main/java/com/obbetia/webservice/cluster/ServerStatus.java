/*
 * Reads host figures from files whose paths come from PropertyMgr and from shell commands
 * (ifconfig, df -lm, ps -e), pulling numbers out of their text with regular expressions. The
 * public instance fields are filled once at construction by the private helpers, while getCpuInfo,
 * getNetInfo, getMem, getStorage, getHttpConnects, getTotalTask and getTask are called again for
 * live readings. Every parsing method reuses the shared file, pattern and matcher fields, so calls
 * on one instance must not overlap. The file and command readers catch I/O errors, print them and
 * return 0 or null.
 */
package com.obbetia.webservice.cluster;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServerStatus {

	// 集群状态文件地址、
	private static String PATH_CPU = PropertyMgr.getProperty("PATH_CPU");
	/**
	 * These paths are static, so they are set when the class loads, before the instance field
	 * initializers below call the readers.
	 */
	private static String PATH_CPU_INFO = PropertyMgr
			.getProperty("PATH_CPU_INFO");
	private static String PATH_NET = PropertyMgr.getProperty("PATH_NET");
	private static String PATH_MEM_INFO = PropertyMgr
			.getProperty("PATH_MEM_INFO");

	// Server XML static info

	public int cpu_frequency = getCpuFrequency(); // (MHz)
	/**
	 * The MemTotal value in kB divided by 1024, e.g. 16384000 kB gives 16000.
	 */
	public int memory_total = getMem("MemTotal"); // (M)
	/**
	 * Size of the mount whose df line ends with "/data".
	 */
	public int storage_total = getStorage("df -lm", "total"); // M
	public int bandwidth_up = getUpBand(); // (KB)
	public int bandwidth_down = getDownBand(); // (KB)
	public String server_name = getServerName();
	public String description = getDescription();
	public int db_mode = getReadOrWrite();
	/**
	 * ip[0] is the first dotted quad in the ifconfig output and ip[1] the fourth; the whole array
	 * is null if the command fails.
	 */
	public String[] ip = getLinuxIP("ifconfig"); // ip[0], internet[1]
	public int port = getPort();

	/**
	 * Interface name that getNetInfo looks for in the network file.
	 */
	private static String OUTERNET = PropertyMgr.getProperty("Outernet");

	/**
	 * Comma-separated integers that getServices turns into an array; null when the key is absent.
	 */
	private static String SERVICES = PropertyMgr.getProperty("Services");

	public int port_intranet;//内网端口，暂时没用

	private File file;
	private Pattern pattern;
	private Matcher matcher;

	/**
	 * 获取CPU频率
	 * 
	 * @return
	 */
	private int getCpuFrequency() {
		int i = 0;
		file = new File(PATH_CPU_INFO);
		if (file.exists()) {
			try (BufferedReader buffer = new BufferedReader(
						new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
				String rLine;
				String total = "";
				while ((rLine = buffer.readLine()) != null) {
					if (rLine.startsWith("model name")) {
						rLine = rLine.substring(rLine.indexOf("@"));
						total += rLine + "\n";
					}
					if (rLine.startsWith("cpu cores")) {
						total += rLine;
						break;
					}
				}

				// Stops at the first "cpu cores" line, so only the first processor entry is read.
				// For "@ 2.40GHz\ncpu cores : 4" this finds "2.40" and "4"; a third number would
				// overflow temp and the method returns 0.
				pattern = Pattern.compile("(\\d+)(\\.\\d+)?");
				matcher = pattern.matcher(total);
				int x = 0;
				String[] temp = new String[2];
				while (matcher.find()) {
					temp[x] = matcher.group();
					x++;
				}

				// GHz times 1024 times cores: 2.40 * 1024 * 4 = 9830.4, truncated to 9830.
				return ((int) (Double.parseDouble(temp[0]) * 1024 * Integer
						.parseInt(temp[1])));

				// A model name without "@ x.xxGHz" (or none) gives 0, as a missing file does.
			} catch (Exception e) {
				System.out.println("getCpuFrequency: " + e.getMessage());
			}
		}
		return i;
	}

	/**
	 * 获取内存信息
	 * 
	 * @param statement
	 * @return
	 */
	public int getMem(String statement) {
		file = new File(PATH_MEM_INFO);
		if (file.exists()) {
			try (BufferedReader buffer = new BufferedReader(
						new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
				String rLine;
				while (((rLine = buffer.readLine()) != null)
						&& (!rLine.startsWith(statement))) {
				}
				pattern = Pattern.compile("\\d+");
				matcher = pattern.matcher(rLine);
				if (matcher.find()) {
					// kB to MB by integer division.
					return Integer.parseInt(matcher.group()) / 1024;
				}

			} catch (IOException e) {
				System.out.println("getMem: " + e.getMessage());
			}
		}

		return 0;
	}

	/**
	 * @param statement
	 *            :Linux系统命令(df -lm)
	 * @param type
	 *            :total or free
	 * @return (M)
	 */
	public int getStorage(String statement, String type) {

		Process process;
		Integer[] storage = new Integer[5];
		try {
			process = Runtime.getRuntime().exec(statement);
			BufferedReader buffer = new BufferedReader(new InputStreamReader(
					process.getInputStream()));
			String rLine;
			// For a line such as "/dev/sdb1 100000 40000 60000 40% /data" the matches are 1,
			// 100000, 40000, 60000, 40, so the digit in the device name takes index 0, total is
			// index 1 and free is index 3. More than five numbers overflows the array and gives 0.
			while (((rLine = buffer.readLine()) != null)
					&& (!rLine.endsWith("/data"))) {
			}
			process.destroy();
			pattern = Pattern.compile("\\d+");
			matcher = pattern.matcher(rLine);
			int i = 0;
			while (matcher.find()) {
				storage[i] = Integer.parseInt(matcher.group());
				i++;
			}
			if (type.equalsIgnoreCase("total")) {
				return storage[1];
			} else if (type.equalsIgnoreCase("free")) {
				return storage[3];
			} else {
				return 0;
			}
			// Without a "/data" line the result is 0.
		} catch (Exception e) {
			System.out.println("getStorage: " + e.getMessage());
		}
		return 0;
	}

	/**
	 * 利用配置文件获取上行带宽
	 * 
	 * @return
	 */
	private int getUpBand() {
		// Integer.parseInt throws NumberFormatException on a missing or non-numeric property, and
		// since this runs in a field initializer it escapes the constructor.
		return Integer.parseInt(PropertyMgr.getProperty("UpstreamBandwidth"));
	}

	/**
	 * 利用配置文件获取下行带宽
	 * 
	 * @return
	 */
	private int getDownBand() {
		return Integer.parseInt(PropertyMgr.getProperty("DownstreamBandwidth"));
	}

	/**
	 * 获取公网IP
	 * 
	 * @param statement
	 * @return
	 */
	private String[] getLinuxIP(String statement) {

		String[] ip = new String[2];
		try {
			Process process = Runtime.getRuntime().exec(statement);
			BufferedReader buffer = new BufferedReader(new InputStreamReader(
					process.getInputStream()));
			String rLine;
			String total = "";
			while ((rLine = buffer.readLine()) != null) {
				total += rLine;
			}
			process.destroy();
			// Lines are joined without separators before matching; at most eight addresses are
			// kept, and fewer than four leaves ip[1] null.
			pattern = Pattern.compile("(\\d+)(\\.\\d+)(\\.\\d+)(\\.\\d+)");
			matcher = pattern.matcher(total);
			int i = 0;
			String[] temp = new String[8];
			while (matcher.find() && i < 8) {
				temp[i] = matcher.group();
				i++;
			}
			ip[0] = temp[0];
			ip[1] = temp[3];

			return ip;
		} catch (IOException e) {
			System.out.println("getLinuxIP: " + e.getMessage());
			ip = null;
			return ip;
		}

	}

	private int getPort() {
		return Integer.parseInt(PropertyMgr.getProperty("Port"));
	}

	private int getReadOrWrite() {
		return Integer.parseInt(PropertyMgr.getProperty("ReadOrWrite"));
	}

	private String getServerName() {
		return PropertyMgr.getProperty("ServerName");
	}

	private String getDescription() {
		return PropertyMgr.getProperty("Description");
	}

	/**
	 * 获取CPU状态信息
	 * 
	 * @return
	 */
	public long[] getCpuInfo() {
		file = new File(PATH_CPU);
		if (file.exists()) {
			try (BufferedReader buffer = new BufferedReader(
						new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
				String cpuLine;
				while (((cpuLine = buffer.readLine()) != null)
						&& (!cpuLine.startsWith("cpu "))) {
				}
				pattern = Pattern.compile("\\d+");
				// For "cpu 100 0 50 800 10 0 5 0" temp becomes those eight counters and total 965;
				// slot 7 is then overwritten with that total, which Submit uses as the denominator
				// for the delta of slot 3.
				matcher = pattern.matcher(cpuLine);
				long total = 0;
				int i = 0;
				long[] temp = new long[8];
				while (matcher.find() && i < 8) {
					temp[i] = Long.parseLong(matcher.group());
					total += temp[i];
					i++;
				}
				long[] cpuInfo = temp;
				cpuInfo[7] = total;
				return cpuInfo;
			} catch (IOException e) {
				System.out.println("getCpuInfo: " + e.getMessage());
			}
		}
		return null;
	}

	/**
	 * 获取网络状态信息
	 * 
	 * @return bandInfo[0]为上行带宽(KB) bandInfo[1]为下行带宽(KB)
	 */
	public long[] getNetInfo() {
		file = new File(PATH_NET);
		long[] bandInfo = new long[2];
		if (file.exists()) {
			try (BufferedReader buffer = new BufferedReader(
						new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
				String netLine;
				while (((netLine = buffer.readLine()) != null)
						&& (!netLine.contains(OUTERNET))) {
				}
				pattern = Pattern.compile("\\d+");
				// Scanning only after the colon keeps digits in the interface name, such as the 0
				// of eth0, out of the counters; more than 17 numbers overflows temp.
				matcher = pattern.matcher(netLine.substring(netLine.indexOf(':') + 1));
				int i = 0;
				String[] temp = new String[17];
				while (matcher.find()) {
					temp[i] = matcher.group();
					i++;
				}
				// Only the text after the interface name's colon is scanned, so temp[0] and temp[8]
				// are the first and ninth counters, in bytes, divided by 1024 to give KB.
				bandInfo[0] = Long.parseLong(temp[0]) / 1024;
				bandInfo[1] = Long.parseLong(temp[8]) / 1024;
				return bandInfo;
			} catch (IOException e) {
				System.out.println("getNetInfo: " + e.getMessage());
			}
		}
		return null;
	}

	/**
	 * @param TaskKey
	 *            :命令
	 * @return httpd进程数
	 */
	public int getHttpConnects(String TaskKey) {

		Process process;
		// Counts output lines containing "httpd", not connections as such.
		int httpConnects = 0;
		try {
			process = Runtime.getRuntime().exec(TaskKey);
			BufferedReader buffer = new BufferedReader(new InputStreamReader(
					process.getInputStream()));
			String rLine;
			while ((rLine = buffer.readLine()) != null) {
				if (rLine.contains("httpd")) {
					httpConnects++;
				}
			}
			process.destroy();
			return httpConnects;
		} catch (IOException e) {
			System.out.println("getHttpConnects: " + e.getMessage());
			httpConnects = 0;
		}
		return httpConnects;
	}

	/**
	 * 获取当前Server提供的功能
	 * 
	 * @return
	 */
	public Integer[] getServices() {
		Integer[] svs;
		if (SERVICES == null) {
			svs = null;
		} else {
			// "1,2,5" gives {1, 2, 5}; a blank or spaced entry makes parseInt throw.
			String[] temp = SERVICES.split(",");
			svs = new Integer[temp.length];
			for (int i = 0; i < temp.length; i++) {
				svs[i] = Integer.parseInt(temp[i]);
			}
		}
		return svs;
	}

	/**
	 * @param TaskName
	 *            :命令
	 * @return
	 */
	public List<String> psList(String TaskName) {

		Process process;
		// Returns every output line, or null if the command cannot be started.
		List<String> list = new ArrayList<String>();
		try {
			process = Runtime.getRuntime().exec(TaskName);
			BufferedReader buffer = new BufferedReader(new InputStreamReader(
					process.getInputStream()));
			String rLine;
			while ((rLine = buffer.readLine()) != null) {
				list.add(rLine);
			}
			process.destroy();
			return list;
		} catch (IOException e) {
			System.out.println("psList: " + e.getMessage());
		}
		return null;
	}

	/**
	 * 获取任务个数
	 * 
	 * @return
	 */

	public int getTotalTask() {
		List<String> list = psList("ps -e");
		// Drops two lines from the count, one of them the ps header.
		return list.size() - 2;
	}

	/**
	 * 
	 * @return taskinfo[0]为运行进程个数，taskinfo[1]为阻塞进程个数
	 */
	public Integer[] getTask() {
		file = new File(PATH_CPU);
		Integer[] taskInfo = new Integer[2];
		if (file.exists()) {
			try (BufferedReader buffer = new BufferedReader(
						new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
				String taskLine;
				// The line after procs_running is appended, e.g. "procs_running 3" +
				// "procs_blocked 1" yields 3 then 1; a third number would overflow taskInfo.
				while ((taskLine = buffer.readLine()) != null) {
					if (taskLine.startsWith("procs_running")) {
						taskLine += buffer.readLine();
						break;
					}
				}

				pattern = Pattern.compile("\\d+");
				matcher = pattern.matcher(taskLine);
				int i = 0;
				while (matcher.find()) {
					taskInfo[i] = Integer.parseInt(matcher.group());
					i++;
				}
				return taskInfo;

			} catch (IOException e) {
				System.out.println("getTask: " + e.getMessage());
			}
		}
		return null;
	}
}
