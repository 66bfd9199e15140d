/*
 * Transport over localhost sockets. Each module id gets a UDP port at 43838 plus id for
 * asynchronous messages and a TCP port at 54388 plus id for synchronous request and reply.
 * Broadcasts go out as a permission-protected Android broadcast. The constructor binds the ports,
 * starts one thread reading datagrams and one accepting TCP connections (each connection is handed
 * to commandSyncHandlePool), then registers the broadcast receiver. All three paths unwrap a
 * SkyData holding source and data and pass them to cmdReceiver; onDestroy closes the sockets,
 * which ends both threads.
 */
package com.obbetia.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.obbetia.defines.SkyModuleDefs;
import com.obbetia.factory.Manifest;
import com.obbetia.logger.Logger;
import com.obbetia.ui.SkyContext;
import com.obbetia.utils.SkyThreadHandler;
import com.obbetia.utils.SkyThreadPool;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;

// 采用udp和tcp同时进行传输和转发
public class SkyCmdTransporterCombined extends SkyCmdTransporter {
	private final static String LocalHost = "127.0.0.1";
	
	private static final int UDPBASEPORT = 43838;
	private static final int TCPBASEPORT = 54388;
	private Thread receiverThread = null;
	private Thread syncReceiverThread = null;
	private BroadcastReceiver BCReceiver = null;
	private SkyThreadPool commandSyncHandlePool = new SkyThreadPool(10);
	
	private InetAddress localAddress;
	private DatagramSocket receiverSocket, senderSocket;// 用于UDP数据报做异步命令发送
	private ServerSocket syncReceiverSocket;// 用于同步命令做接收，但在发送时需要做连接

	/**
	 * Serves one synchronous connection: reads a single line holding source and data, writes one
	 * line with the ack from onReceiveSync, then closes.
	 */
	public class SkyClientCmdHandler extends SkyThreadHandler{
		Socket servSocket;
		public SkyClientCmdHandler(Socket serSocket){
			servSocket = serSocket;
		}
		
		@Override
		public void run() {
			try {
				Socket socket = servSocket;
				BufferedReader in = new BufferedReader(new InputStreamReader(
						socket.getInputStream()));
				PrintWriter out = new PrintWriter(socket.getOutputStream(),
						true);
				String line = in.readLine();

				SkyData recv = new SkyData(line);
				int source = recv.getInt("source");
				String data = recv.getString("data");

				// The ack's string form is the line that sendWithAck on the other side returns as
				// its result.
				out.println(cmdReceiver.onReceiveSync(source, data));
				
				out.close();
				in.close();
				socket.close();
			} catch (Exception e) {
				Logger.e(e.toString());
			} finally {
				// Closing again in finally also releases the socket when reading or replying
				// fails.
				try {
					servSocket.close();
				} catch (IOException e) {
					Logger.e(e.toString());
				}
			}
		}
	}
	
	public SkyCmdTransporterCombined(int id) {
		super(id);
		try {
			// The sender socket uses any free port; only the receiving ports need fixed numbers.
			senderSocket = new DatagramSocket();
			localAddress = InetAddress.getByName(LocalHost);
		} catch (Exception e) {
			Logger.error(e.toString());
		}
		// The ports are bound before the threads start, because both threads read the sockets set
		// by initTransporterID.
		initTransporterID();
		receiverThread = new Thread(new Runnable() {
			@Override
			public void run() {
				HandleAsyncCommand();
			}
		});
		receiverThread.start();
		syncReceiverThread = new Thread(new Runnable() {
			@Override
			public void run() {
				HandleSyncCommand();
			}
		});
		syncReceiverThread.start();		

		BCReceiver = new SkyCmdReceiver();
		// Only senders holding the skydb permission can reach this receiver, matching the
		// permission that broadcast requires of receivers.
		SkyContext.context.registerReceiver(BCReceiver, new IntentFilter("com.skytvos.servicebroadcast"),
				Manifest.permission.skydb, null);
	}

	@Override
	public void send(int target, String data) {
		SkyData dataToSend = new SkyData();
		dataToSend.add("source", transporterID);
		dataToSend.add("data", data);

		byte[] bytes = dataToSend.toString().getBytes();
		// Example: target 3 goes to UDP port 43841 on localhost. Delivery is not confirmed, and a
		// send error is only logged.
		DatagramPacket dp = new DatagramPacket(bytes, bytes.length, localAddress,
				UDPBASEPORT + target);

		try {
			senderSocket.send(dp);
		} catch (IOException e) {
			Logger.error(e.toString());
		}

	}


	/**
	 * A fixed module retries every 500 ms until it can bind both 43838+id and 54388+id. The random
	 * module lets the system pick a TCP port and takes its id as that port minus 54388. An id from
	 * the random ordinal up to, but not including, the count ordinal is refused, and that socket
	 * stays open so the next try gets another port; for example, port 54390 gives id 2, refused if
	 * 2 lies in that range. Refused sockets are closed once an id is found.
	 */
	private void initTransporterID() {
		ArrayList<ServerSocket> badServerSocketList = new ArrayList<ServerSocket>();
		while (true) {
			try {
				// 非随机模块使用固定端口
				if (transporterID != SkyModuleDefs.SKY_SERVICE.SKY_MODUAL_RANDOM.ordinal()) {
					receiverSocket = new DatagramSocket(transporterID+ UDPBASEPORT, localAddress);
					syncReceiverSocket = new ServerSocket(transporterID+ TCPBASEPORT, 50, localAddress);
					break;
				} else {
					syncReceiverSocket = new ServerSocket(0, 50, localAddress);
					// The id comes out negative when the system port is below 54388; since that is
					// outside the refused range it is accepted, and the UDP port follows from it.
					int tmp_id = syncReceiverSocket.getLocalPort() - TCPBASEPORT;// tmp number id
					Logger.d("random tcpport:" + syncReceiverSocket.getLocalPort() + "  tmp_id:" + tmp_id);
					if (tmp_id >= SkyModuleDefs.SKY_SERVICE.SKY_MODUAL_RANDOM.ordinal()&& tmp_id < SkyModuleDefs.SKY_SERVICE.SKY_MODULE_COUNT.ordinal()) {
						badServerSocketList.add(syncReceiverSocket);// bad socket list
					} else {
						receiverSocket = new DatagramSocket(UDPBASEPORT
								+ tmp_id, localAddress);
						// sync transport need not create SyncReceiverSocket,
						// because it creates ServerSocket by system assigned port
						transporterID = tmp_id;
						break;
					}
				}
				
			} catch (SocketException e) {
				// For a fixed module, a UDP socket that did bind is closed before the pause so the
				// next try can bind it again; for the random module, the TCP socket is set aside
				// so the system offers a different port.
				if (transporterID != SkyModuleDefs.SKY_SERVICE.SKY_MODUAL_RANDOM.ordinal()) {
					if (receiverSocket != null) {
						receiverSocket.close();
						receiverSocket = null;
					}
					try {
						Thread.sleep(500);
					} catch (InterruptedException ie) {
						ie.printStackTrace();
					}
				} else
					badServerSocketList.add(syncReceiverSocket);// bad socket list
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			Logger.e("initTransportID failed!!, retry!!!");
		}
		Logger.d("initTransportID done, transportID:" + transporterID);
		for (ServerSocket s : badServerSocketList) {
			try {
				s.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void HandleAsyncCommand()
	{
		while (true) {
			// A fresh buffer is used for each packet; datagrams longer than 40000 bytes are cut to
			// that size.
			byte buf[] = new byte[40000];
			DatagramPacket recedp = new DatagramPacket(buf, 40000);
			try {
				receiverSocket.receive(recedp);
			} catch (Exception e) {
				// receive fails once onDestroy closes the socket, and that ends this thread.
				Logger.e(e.toString() + transporterID);
				receiverSocket.close();
				break;
			}
			try {
			// A bad packet is logged and skipped, so one parse error does not stop receiving.
			handlePacket(recedp);
			} catch (Exception e) {
				Logger.e(e.toString() + transporterID);
			}
		}
	}

	private void HandleSyncCommand()
	{	
		while(true) {
			try {
				Socket clientSocket = syncReceiverSocket.accept();
				commandSyncHandlePool.addHandler(new SkyClientCmdHandler(clientSocket));
			} catch (Exception e) {
				// Closing the server socket in onDestroy makes accept fail and ends the loop; any
				// other accept error pauses 500 ms and retries.
				if (syncReceiverSocket.isClosed())
					break;
				try {
					Thread.sleep(500);
				} catch (Exception ee) {
					ee.printStackTrace();
				}
				Logger.e(e.toString() + transporterID);
			}
		}
	}
	
	private void handlePacket(DatagramPacket p) {

		// Only the received length is decoded, since the buffer can be larger than the packet.
		String str = new String(p.getData(), 0, p.getLength());
		SkyData data = new SkyData(str);

		int source = data.getInt("source");
		String cmdStr = data.getString("data");
		cmdReceiver.onReceive(source, cmdStr);
	}

	/**
	 * Opens a TCP connection to 54388 plus target, sends one line and blocks until one line comes
	 * back; returns null if the connection or the read fails.
	 */
	public String sendWithAck(int target, String data) {

		String resu = null;
		SkyData dataToSend = new SkyData();
		dataToSend.add("source", transporterID);
		dataToSend.add("data", data);

		Socket socket = null;
		try {
			socket = new Socket(LocalHost, TCPBASEPORT + target);
			BufferedReader in = new BufferedReader(new InputStreamReader(
					socket.getInputStream()));
			PrintWriter out = new PrintWriter(socket.getOutputStream(), true);

			out.println(dataToSend.toString());
			resu = in.readLine();

			out.close();
			in.close();
			socket.close();
		} catch (Exception e) {
			Logger.e(e.toString());
		} finally {
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException e) {
					Logger.e(e.toString());
				}
			}
		}
		return resu;
	}

	public void broadcast(String data) {
		Intent intent = new Intent("com.skytvos.servicebroadcast");
		// The sender's transport id travels as source, so receivers can tell where the data came
		// from.
		intent.putExtra("source", transporterID);
		intent.putExtra("data", data);
		SkyContext.context.sendBroadcast(intent, Manifest.permission.skydb);
	}

	public void onDestroy() {
		try {
			if (syncReceiverSocket != null)
				syncReceiverSocket.close();
			if (receiverSocket != null)
				receiverSocket.close();
			if (senderSocket != null)
				senderSocket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The receiver threads end once the sockets above are closed; the sync handler pool and
		// the broadcast receiver are released afterwards.
		commandSyncHandlePool.shutdown();
		SkyContext.context.unregisterReceiver(BCReceiver);
	}
	
	public int getTransportId() {
		return transporterID;
	}
	
	class SkyCmdReceiver extends BroadcastReceiver {	
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing source extra arrives as -1.
			int source = intent.getIntExtra("source", -1);
			String data = intent.getStringExtra("data");
			cmdReceiver.onReceive(source, data);
		}
	}
}
