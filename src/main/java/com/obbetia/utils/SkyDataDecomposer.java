package com.obbetia.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads "@str:key=value;key=value;" text: entries end at ';' (the last one may lack it), the key
 * ends at the first '='. A later entry with the same key replaces an earlier one.
 */
public class SkyDataDecomposer {
    private static final String PREFIX = "@str:";
    private final Map<String, String> values = new HashMap<String, String>();

    public SkyDataDecomposer(String text) {
        if (text == null) {
            return;
        }
        if (text.startsWith(PREFIX)) {
            text = text.substring(PREFIX.length());
        }
        for (String entry : text.split(";")) {
            int eq = entry.indexOf('=');
            if (eq > 0) {
                values.put(entry.substring(0, eq), entry.substring(eq + 1));
            }
        }
    }

    public String getStringValue(String key) {
        return values.get(key);
    }

    /** A missing or non-numeric value reads as 0. */
    public int getIntValue(String key) {
        try {
            return Integer.parseInt(values.get(key).trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
