/*
 * Holds column-to-value string pairs for a database row and renders them as a comma-separated list
 * of assignments. Keys are unique, so putting the same column twice keeps only the last value.
 */
package com.obbetia.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SkyDBContentValues {
    private HashMap<String, String> values = null;

    public SkyDBContentValues() {
        values = new HashMap<String, String>();
    }

    public void put(String column, String value) {
        values.put(column, value);
    }

    public String get(String column) {
        return values.get(column);
    }

    public Set<String> getColumns() {
        return values.keySet();
    }

    /**
     * Non-null values are wrapped in single quotes and null is written bare, as in
     * col1='1111',col2=null; the order follows HashMap iteration, not insertion.
     */
    @Override
    public String toString() {
        String str = "";
        boolean first = true;
        Iterator<Map.Entry<String, String>> it = values.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = it.next();
            if (first) {
                first = false;
            } else {
                str += ",";
            }

            str += entry.getKey();
            str += "=";
            if (entry.getValue() != null) {
                str += "'" + entry.getValue() + "'";
            } else {
                str += entry.getValue();
            }
        }
        return str;
    }

    /**
     * Prints two sample columns to standard output.
     */
    public static void main(String[] args) {
        SkyDBContentValues values = new SkyDBContentValues();
        values.put("col1", "1111");
        values.put("col2", "2222");
        System.out.println("values=" + values.toString());
    }
}
