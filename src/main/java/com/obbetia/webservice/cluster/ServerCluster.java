package com.obbetia.webservice.cluster;

import com.obbetia.webservice.RemoteClient;
import com.obbetia.webservice.Settings;

/**
 * The server cloud, to which each cluster node submits its load (see Submit).
 */
public class ServerCluster extends RemoteClient {
	public ServerCluster() {
		super(Settings.SOAP_ACTION_SERVER_CLOUD_GET_SERVER_NM, null);
	}

	public ServerCluster(String entryPoint) {
		super(entryPoint, Settings.SOAP_ACTION_SERVER_CLOUD_GET_SERVER_NM, false);
	}

	/**
	 * Idle CPU (MHz), free memory and storage (MB), idle bandwidth (kbit/s), httpd processes and
	 * tasks of the node; the server answers 0 when it did not take them.
	 */
	public int submit_server_stat(int server_id, int idle_cpu, int free_mem, int free_storage,
			int idle_band, int http_connects, int task_num) {
		return callFunc("submit_server_stat", server_id, idle_cpu, free_mem, free_storage, idle_band,
				http_connects, task_num).toInt();
	}
}
