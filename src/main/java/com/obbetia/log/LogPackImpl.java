package com.obbetia.log;

import com.alibaba.fastjson.JSON;
import com.obbetia.config.SkyGeneralConfig;
import com.obbetia.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the records of one business and, once the log limit is reached, packs them into the
 * business's pack file, TEMP_DIR/logpack/BUSINESS.log, one JSON array of fields per line.
 */
public class LogPackImpl {
    private final String business;
    private int logLimit = 1;
    private final List<String[]> records = new ArrayList<String[]>();

    public LogPackImpl(String business) {
        this.business = business;
    }

    /** The number of records held before they are packed. */
    public void setLogLimit(int limit) {
        logLimit = limit;
    }

    public synchronized void log(String[] fields) {
        records.add(fields);
        if (records.size() < logLimit) {
            return;
        }
        File pack = new File(SkyGeneralConfig.getConfig("TEMP_DIR") + "/logpack/" + business + ".log");
        pack.getParentFile().mkdirs();
        try {
            Writer out = new OutputStreamWriter(new FileOutputStream(pack, true), "UTF-8");
            try {
                for (String[] record : records) {
                    out.write(JSON.toJSONString(record) + "\n");
                }
            } finally {
                out.close();
            }
            records.clear();
        } catch (IOException e) {
            Logger.e("log pack " + business + ": " + e);
        }
    }
}
