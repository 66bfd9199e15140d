package com.obbetia.api.push;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.obbetia.api.ResultList;
import com.obbetia.utils.SkyJSONUtil;
import com.obbetia.webservice.RemoteClient;

/**
 * Client of the push service: where a user's push server is, the stored messages, and marking one
 * read. Empty or unreadable answers give null (false for setReaded).
 */
public class PushApi extends RemoteClient {
	public PushApi() {
		super("http://obbetia.com/push/pushapi", null);
	}

	public PushHost getPushHost(int u_id) {
		String str = callFunc("getPushHost", u_id).toString();
		try {
			return SkyJSONUtil.getInstance().parseObject(str, PushHost.class);
		} catch (Exception e) {
			return null;
		}
	}

	public ResultList<PushMessage> getUserMessage(int u_id, String type, int page_size, int page_index) {
		String str = callFunc("getUserMessage", u_id, type, page_size, page_index).toString();
		try {
			return JSON.parseObject(str, new TypeReference<ResultList<PushMessage>>() {});
		} catch (Exception e) {
			return null;
		}
	}

	public Boolean setReaded(int u_id, String id, String type) {
		String str = callFunc("setReaded", u_id, id, type).toString();
		try {
			return Boolean.TRUE.equals(JSON.parseObject(str, Boolean.class));
		} catch (Exception e) {
			return false;
		}
	}
}
