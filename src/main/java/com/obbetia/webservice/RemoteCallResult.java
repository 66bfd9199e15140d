package com.obbetia.webservice;

import java.util.Date;
import java.util.List;

/**
 * The answer of a remote call, read as the caller needs it. This base form holds no value: every
 * reading gives its default ("", 0, false, null, an empty table). An error result carries a code
 * above 0 and its message; NULL is the no-error, no-value result of a queued async call.
 */
public class RemoteCallResult {
	public static final RemoteCallResult NULL = new RemoteCallResult();
	private int errorCode = 0;
	private String errorMessage = null;

	protected RemoteCallResult() {
	}

	public RemoteCallResult(int errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String toString() {
		return "";
	}

	public int toInt() {
		return 0;
	}

	public boolean toBoolean() {
		return false;
	}

	public Date toDate() {
		return null;
	}

	public Date toDate(String dateFormat) {
		return null;
	}

	public DataTable toDataTable() {
		return DataTable.NULL;
	}

	public <T> List<T> toList(Class<T> clazz) throws InstantiationException, IllegalAccessException {
		return null;
	}

	public <T> T toObject(Class<T> clazz) throws InstantiationException, IllegalAccessException {
		return null;
	}
}
