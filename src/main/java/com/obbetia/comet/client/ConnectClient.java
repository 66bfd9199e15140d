/*
 * Keeps a line-based socket connection to a push server for one user and passes what arrives to a
 * Handler. connect(uId, l) builds the login string with User, looks up the host through PushApi,
 * opens the socket, sends the login and waits for "OK". It then starts a five-minute heartbeat
 * timer, hands up to maxMsgNum stored messages to the listener, and reads '#'-separated responses
 * until the stream ends or stopFlag is set. The socket, streams and timer are shared by the
 * reading thread, the timer thread and stopConnect. When the read loop ends, or an IOException
 * escapes, connectFailed releases everything and notifies the listener.
 */
package com.obbetia.comet.client;

import com.obbetia.api.ResultList;
import com.obbetia.api.push.PushApi;
import com.obbetia.api.push.PushHost;
import com.obbetia.api.push.PushMessage;
import com.obbetia.comet.parser.IMsgData;
import com.obbetia.logger.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.Timer;
import java.util.TimerTask;

public class ConnectClient {
	private Socket socket;
	private BufferedReader in;
	private PrintWriter out;
	private User user;
	private Handler listener;
	/**
	 * Set by stopConnect to end the read loop; the loop checks it only between responses, so a
	 * blocked read ends when close() makes it fail or return.
	 */
	private boolean stopFlag = false;
	/**
	 * The host is looked up on the first connect, or whenever it is null; later connects on the
	 * same instance reuse the cached host.
	 */
	private boolean isFirst = true;
	private PushHost host = null;
    private final int  maxMsgNum = 30;

	private Timer timer = null;
	
	private PushApi pushApi;

	public ConnectClient() {
		user = new User();
		pushApi = new PushApi();
	}

	/**
	 * The flag is set only if close() succeeds, so after a failed close a later call tries again.
	 */
	public void stopConnect() {
		if (stopFlag == false) {
			Timer t = timer;
			timer = null;
			if(t != null) {
				t.purge();
				t.cancel();
			}
			
			try {
				close();
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
			stopFlag = true;
		}
	}

	/**
	 * Blocks the calling thread until the connection ends; synchronized so one instance runs a
	 * single read loop, while stopConnect, being unsynchronized, can end it from another thread.
	 */
	public synchronized void connect(int uId, Handler l) {
		
		stopFlag = false;

		try {

			// A fresh User keeps the login string from growing across calls: setUser(1, 10058) on
			// it gives "110058".
			user = new User();
			setUser(1, uId);
			setListener(l);
            
            // Stored statically so IMsgData.setReaded can send this user id.
            IMsgData.setUser(uId);

			if (connect(uId) == true) {
				if (listener != null) {
					// Stored messages are delivered before any live message is read.
					ResultList<PushMessage> unreadedMsgRS = pushApi.getUserMessage(uId,null, maxMsgNum, 0);
					if (unreadedMsgRS != null && unreadedMsgRS.result != null) {
						listener.messageReceived(unreadedMsgRS.result);
					}
				}

				while (stopFlag == false) {
					String response = getResponse();
					if (response == null) {
						break;
					}

					if (listener != null && !response.equals("")) {
						// The limit of 4 keeps extra '#' in the last field: "a#b#c#d#e" gives "a",
						// "b", "c", "d#e"; with fewer than three '#' the response is dropped.
						String[] responseList = response.split("#", 4);

						if (responseList != null && responseList.length == 4) {
							listener.messageReceived(responseList[0], responseList[1],
									responseList[2], responseList[3]);

						}
					}
				}
			}
			// reached both when connecting fails and when the connection ends
			Logger.d("gqw====ttxx, connect failed...");
			connectFailed();

		} catch (IOException e) {
			Logger.d("gqw====ttxx, connect failed: " + e.toString());
			connectFailed();
		}
	}

	private void connectFailed() {
		releaseConnection();
		if (listener != null) {
			listener.connectFailed();
		}
	}

	private void releaseConnection() {
		Timer t = timer;
		timer = null;
		if (t != null) {
			t.cancel();
		}
		try {
			close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private boolean connect(int u_id) throws IOException {

		boolean connected = false;
		
		if (isFirst == true || host == null) {
			host = pushApi.getPushHost(u_id);
		}
		
		if (host != null && host.connect_ip != null) {
			
			Logger.i("gqw, connect_ip = " + host.connect_ip + ", port = " + host.connect_port);
			
			// No socket is opened and isFirst stays true, so the next call looks up the host
			// again.
			if(host.connect_port <= 0) return connected;
			
			isFirst = false;
			connect(host.connect_ip, host.connect_port, true);
			// Sent with print, not println, so no line terminator follows the login.
			sendRequest(user.getVaule());

			String re = getResponse();
			// On any other reply the socket stays open here; the caller's connectFailed closes it.
			if (re != null && re.equals("OK")) {
				connected = true;
				timer = new Timer();
				// First heartbeat after 300000 ms, then every 300000 ms.
				timer.schedule(new connectTask(), 5*60*1000, 5 * 60 * 1000);
			}
		}

		return connected;
	}

	private void connect(String ip, int port, boolean isKeepAlive) throws IOException {
		SocketAddress addr = new InetSocketAddress(ip, port);
		socket = new Socket();
		socket.setKeepAlive(isKeepAlive);
		socket.connect(addr);

		in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
		// This PrintWriter does not flush on its own, so sendRequest flushes after each write.
		out = new PrintWriter(socket.getOutputStream());
	}

	/**
	 * Called from both the reading thread and the timer thread; it does nothing once close() has
	 * cleared out.
	 */
	private void sendRequest(String request) {
		if (out != null) {
			out.print(request);
			out.flush();
		}
	}

	/**
	 * Joins lines, with their line breaks removed, until a terminator line: "a#b", "c#d",
	 * terminator gives "a#bc#d". End of stream returns null even if lines were read, and a null
	 * reader gives "".
	 */
	private String getResponse() throws IOException {
		String response = "";

		while (in != null) {
			String r = in.readLine();
			Logger.i("====ttxx, r: " + r);
			if (r == null) {
				response = null;
				break;
			}
			// a line holding only 0x17 ends the message
			if (r != null && (r.length() == 1) && (r.charAt(0) == 23)) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				break;
			} else {
				response += r;
			}
		}

		return response;
	}

	/**
	 * Closes the writer, then the reader, then the socket.
	 */
	private void close() throws IOException {
		Logger.i("gqw, close out/in and socket...");
		// stopConnect and the reading thread may both get here: each takes a field once.
		PrintWriter o = out;
		out = null;
		if (o != null) {
			o.close();
		}

		BufferedReader r = in;
		in = null;
		if (r != null) {
			r.close();
		}

		Socket s = socket;
		socket = null;
		if (s != null) {
			s.close();
		}
	}

	private void setUser(int key, Object value) {
		user.add(key, value);
	}

	private void setListener(Handler l) {
		listener = l;
	}
	
	/**
	 * Heartbeat that writes "1" to the server each time the timer fires.
	 */
	private class connectTask extends TimerTask {

		public void run() {
			sendRequest("1");
			Logger.i("====ttxx, sendRequest...");
		}

	}

	/**
	 * Connects as user 10058 and blocks until the connection ends.
	 */
	public static void main(String[] args) {
		ConnectClient cc = new ConnectClient();
		cc.connect(10058, new MsgReceivedHandler());
	}
}
