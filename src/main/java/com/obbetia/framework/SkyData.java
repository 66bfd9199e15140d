/*
 * Keeps entries in a LinkedHashMap, so the text lists keys in insertion order, and re-adding a key
 * keeps its first position. Parsing is one pass that switches between a key buffer and a value
 * buffer. The typed getters convert the stored strings when they are read.
 */
package com.obbetia.framework;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A key/value bundle that travels as one line of text: toString() gives "key=value;key=value;",
 * with '\', '=', ';' and line breaks escaped, and new SkyData(String) reads it back. A nested
 * SkyData or a list of strings is stored as its own text.
 */
public class SkyData {
    private final Map<String, String> values = new LinkedHashMap<String, String>();

    public SkyData() {
    }

    public SkyData(String text) {
        if (text == null) {
            return;
        }
        StringBuilder key = new StringBuilder();
        StringBuilder value = new StringBuilder();
        StringBuilder cur = key;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // The character after a backslash is taken literally, except that n and r become line
            // breaks. A lone backslash at the very end falls through and is kept as is.
            if (c == '\\' && i + 1 < text.length()) {
                char n = text.charAt(++i);
                cur.append(n == 'n' ? '\n' : n == 'r' ? '\r' : n);
            } else if (c == '=' && cur == key) {
                cur = value;
            } else if (c == ';') {
                // A segment with no '=' is dropped, so "x;" adds nothing.
                if (cur == value) {
                    values.put(key.toString(), value.toString());
                }
                key.setLength(0);
                value.setLength(0);
                cur = key;
            } else {
                cur.append(c);
            }
        }
        // Keeps a final pair that has no trailing ';'.
        if (cur == value) {
            values.put(key.toString(), value.toString());
        }
    }

    public void add(String key, String value) {
        // A null value removes the key, so toString never has a null to write.
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public void add(String key, int value) {
        values.put(key, String.valueOf(value));
    }

    public void add(String key, boolean value) {
        values.put(key, String.valueOf(value));
    }

    public void add(String key, SkyData value) {
        // The nested text is escaped again when the outer bundle is written, and one parse of the
        // outer text restores it exactly.
        add(key, value == null ? null : value.toString());
    }

    public void add(String key, List<String> value) {
        if (value == null) {
            values.remove(key);
            return;
        }
        // Items are stored under keys "0", "1" and so on. A null item only removes a key that
        // isn't there, so ["a", null, "b"] becomes "0=a;2=b;" and reads back as [a, b].
        SkyData list = new SkyData();
        for (int i = 0; i < value.size(); i++) {
            list.add(String.valueOf(i), value.get(i));
        }
        values.put(key, list.toString());
    }

    public String getString(String key) {
        return values.get(key);
    }

    /** A missing or non-numeric value reads as 0. */
    public int getInt(String key) {
        try {
            return Integer.parseInt(values.get(key).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public boolean getBoolean(String key) {
        // Only "true", in any letter case, gives true. A missing key gives false.
        return Boolean.parseBoolean(values.get(key));
    }

    public SkyData getSkyData(String key) {
        String text = values.get(key);
        return text == null ? null : new SkyData(text);
    }

    public List<String> getStringList(String key) {
        String text = values.get(key);
        if (text == null) {
            return null;
        }
        List<String> list = new ArrayList<String>(new SkyData(text).values.values());
        return list;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : values.entrySet()) {
            escape(sb, e.getKey());
            sb.append('=');
            escape(sb, e.getValue());
            sb.append(';');
        }
        return sb.toString();
    }

    private static void escape(StringBuilder sb, String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\n') {
                sb.append("\\n");
            } else if (c == '\r') {
                sb.append("\\r");
            } else {
                // Escaping the backslash too lets the parser undo every escape. Line breaks were
                // already written as backslash plus n or r, so the text stays on one line.
                if (c == '\\' || c == '=' || c == ';') {
                    sb.append('\\');
                }
                sb.append(c);
            }
        }
    }
}
