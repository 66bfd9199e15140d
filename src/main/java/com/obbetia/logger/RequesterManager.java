package com.obbetia.logger;

/**
 * The request log: passes the messages whose level lies between minLevel and maxLevel (-1 leaves
 * that side open) to its appender. Once friend packages are set, only messages logged for a
 * caller in one of them are written: the caller is the code that called the class that called
 * this manager.
 */
public class RequesterManager {
	private final LogAppender appender;
	private final int minLevel;
	private final int maxLevel;
	private String[] friendPackages = null;

	public RequesterManager(LogAppender appender, int minLevel, int maxLevel) {
		this.appender = appender;
		this.minLevel = minLevel;
		this.maxLevel = maxLevel;
	}

	public void setFriendPackages(String[] packages) {
		friendPackages = packages;
	}

	public void logInfo(String msg) {
		log(Logger.INFO, msg);
	}

	public void logError(String msg) {
		log(Logger.ERROR, msg);
	}

	private void log(int level, String msg) {
		if ((minLevel < 0 || level >= minLevel) && (maxLevel < 0 || level <= maxLevel) && fromFriend())
			appender.append(level, msg);
	}

	private boolean fromFriend() {
		if (friendPackages == null)
			return true;
		StackTraceElement[] stack = new Throwable().getStackTrace();
		int i = 0;
		while (i < stack.length && stack[i].getClassName().equals(RequesterManager.class.getName()))
			i++;
		String logger = i < stack.length ? stack[i].getClassName() : "";
		while (i < stack.length && stack[i].getClassName().equals(logger))
			i++;
		String caller = i < stack.length ? stack[i].getClassName() : "";
		for (String p : friendPackages)
			if (caller.startsWith(p + "."))
				return true;
		return false;
	}
}
