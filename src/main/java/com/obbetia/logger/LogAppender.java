package com.obbetia.logger;

/** Where a RequesterManager writes: a text file or a database table. */
public interface LogAppender {
	void append(int level, String msg);
}
