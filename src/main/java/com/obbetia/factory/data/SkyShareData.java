package com.obbetia.factory.data;

import android.content.Context;

import com.obbetia.ui.SkyContext;

/**
 * Values the factory screens share and keep across starts (aging and bus-off state, last choices,
 * entry-point download state), held in the app's shared preferences. A missing key reads as "".
 */
public class SkyShareData {
    private static final String PREFS = "SkyShareData";

    public static String getSharedValue(String key) {
        return SkyContext.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setSharedValue(String key, String value) {
        SkyContext.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(key, value).commit();
    }
}
