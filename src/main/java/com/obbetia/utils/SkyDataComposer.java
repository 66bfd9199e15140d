/*
 * Appends each key=value entry, ended by ';', after the "@str:" prefix, so the text can be read
 * back by SkyDataDecomposer after any number of calls.
 */
package com.obbetia.utils;

import java.util.List;

/**
 * Builds the "@str:key=value;key=value;" text that SkyDataDecomposer reads. A list is stored as
 * its items joined with ','.
 */
public class SkyDataComposer {
    private final StringBuilder text = new StringBuilder("@str:");

    public void addValue(String key, String value) {
        // Keys must not contain '=' or ';' and values must not contain ';', since the reader
        // splits on those characters.
        text.append(key).append('=').append(value).append(';');
    }

    public void addValue(String key, int value) {
        addValue(key, String.valueOf(value));
    }

    public void addValue(String key, List<String> value) {
        StringBuilder items = new StringBuilder();
        // A null or empty list gives an empty value: key "a" with ["x","y"] becomes "a=x,y;", with
        // null "a=;".
        if (value != null) {
            for (String item : value) {
                if (items.length() > 0) {
                    items.append(',');
                }
                items.append(item);
            }
        }
        addValue(key, items.toString());
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
