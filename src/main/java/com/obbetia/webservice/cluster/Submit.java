/*
 * A thread that about every five seconds samples ServerStatus, turns the CPU and network counters
 * into deltas against the previous sample, and reports them for serverId through
 * cl.submit_server_stat, retrying while it returns 0. A first sample is taken before a 4.5-second
 * wait so the first loop already has a baseline. An interrupt during any sleep ends the thread.
 */
package com.obbetia.webservice.cluster;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Submit extends Thread {

	private ServerCluster cl;
	private ServerStatus ss;
	int idleCpu;
	int freeMem;
	int freeStorage;
	int idleBand;
	int httpConnects;
	int taskNum;
	long[] cpuInfo = { 0, 0, 0, 0, 0, 0, 0, 0 };
	long[] cpuInfoTemp = { 0, 0, 0, 0, 0, 0, 0, 0 };
	long[] netInfo = { 0, 0 };
	long[] netInfoTemp = { 0, 0 };
	List<String> list = new ArrayList<String>();
	List<String> slist = new ArrayList<String>();
	long begin = 0;
	long end = 0;
	long time = 0;

	private int serverId;

	public Submit(ServerCluster cl, ServerStatus ss, int serverId) {
		this.cl = cl;
		this.ss = ss;
		this.serverId = serverId;
	}

	@Override
	public void run() {

		cpuInfoTemp = ss.getCpuInfo();
		netInfoTemp = ss.getNetInfo();

		try {
			sleep(4500);
		} catch (InterruptedException e) {
			System.out.println("sleep: " + e.getMessage());
			return;
		}

		while (true) {

			begin = System.currentTimeMillis();

			cpuInfo = ss.getCpuInfo();
			netInfo = ss.getNetInfo();
			// Multiplying before dividing keeps integer precision: 9830 * 400 / 500 = 7864 when
			// slot 3 grew by 400 of a total growth of 500.
			idleCpu = (int) (ss.cpu_frequency
					* (cpuInfo[3] - cpuInfoTemp[3]) / (cpuInfo[7] - cpuInfoTemp[7]));
			// Received KB over the cycle times 8 divided by the 5-second period, taken from
			// bandwidth_down * 1024: 100 * 1024 - 500 * 8 / 5 = 101600.
			idleBand = (int) (ss.bandwidth_down * 1024 - (netInfo[1] - netInfoTemp[1])
					* 8 / 5);

			// The current samples become the baseline for the next cycle.
			cpuInfoTemp = cpuInfo;
			netInfoTemp = netInfo;

			freeMem = ss.getMem("MemFree");
			freeStorage = ss.getStorage("df -lm", "free");
			httpConnects = ss.getHttpConnects("ps -e");
			taskNum = ss.getTotalTask();

			// Up to five attempts 200 ms apart; after five zero results the cycle's figures are
			// dropped.
			for (int i = 0; i < 5; i++) {
				// 返回0时重新提交
				if (0 != cl.submit_server_stat(serverId, idleCpu,
						freeMem, freeStorage, idleBand, httpConnects, taskNum)) {
					break;
				} else {
					try {
						sleep(200);
						System.out.println("submit again!---" + new Date());
					} catch (InterruptedException e) {
						System.out.println("sleep: " + e.getMessage());
						return;
					}
				}
			}

			end = System.currentTimeMillis();

			time = end - begin;
			try {
				// Sleeps the rest of the 5000 ms cycle; a cycle that ran 5000 ms or longer starts
				// the next at once.
				if (time < 5000) {
					sleep(5000 - time);
				} else {
					System.out.println("There is some expections!--- time="
							+ time + " ---i will not sleep---" + new Date());
				}
			} catch (InterruptedException e) {
				System.out.println("sleep: " + e.getMessage());
				return;
			}

		}
	}
}
