/*
 * A Handler that only writes to the log: stored messages, pushed ones, and a connection that
 * ended.
 */
package com.obbetia.comet.client;

import com.obbetia.api.push.PushMessage;
import com.obbetia.logger.Logger;

import java.util.List;

/**
 * The plain Handler: logs what arrives and marks the stored messages read.
 */
public class MsgReceivedHandler implements Handler {
	public void messageReceived(List<PushMessage> messages) {
		for (PushMessage m : messages) {
			// setReaded is called once per message while the line is built, and its answer is only
			// logged.
			Logger.i("push message: " + m.id + " " + m.type + ", readed " + m.setReaded());
		}
	}

	public void messageReceived(String id, String type, String title, String content) {
		Logger.i("push message: " + id + " " + type + " " + title + " " + content);
	}

	public void connectFailed() {
		Logger.i("push connection ended");
	}
}
