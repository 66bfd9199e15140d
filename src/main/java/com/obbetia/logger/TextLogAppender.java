package com.obbetia.logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Appends log lines ("yyyy-MM-dd HH:mm:ss [LEVEL] message") to request.log in a directory, which
 * is made when missing; the constructor fails when it cannot be.
 */
public class TextLogAppender implements LogAppender {
	static final String[] LEVELS = {"DEBUG", "INFO", "WARNING", "ERROR"};
	private final File file;

	public TextLogAppender(String dir) throws IOException {
		File d = new File(dir);
		if (!d.isDirectory() && !d.mkdirs())
			throw new IOException("cannot make log directory " + dir);
		file = new File(d, "request.log");
	}

	public synchronized void append(int level, String msg) {
		try (Writer w = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8")) {
			w.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + " ["
					+ LEVELS[level] + "] " + msg + "\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
