package com.obbetia.comet.client;

import com.obbetia.api.push.PushMessage;

import java.util.List;

/**
 * What ConnectClient hands its messages to: the stored unread ones once after login, then each
 * pushed one split at the first three '#' (id, type, title, and the rest as content).
 */
public interface Handler {
	void messageReceived(List<PushMessage> messages);

	void messageReceived(String id, String type, String title, String content);

	void connectFailed();
}
