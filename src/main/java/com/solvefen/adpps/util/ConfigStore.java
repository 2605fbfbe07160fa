package com.solvefen.adpps.util;

import android.content.Context;

/**
 * The library's stored settings, kept in its own preferences file.
 */
public class ConfigStore {

    static final String FILE = "adpps_config";

    /**
     * The value stored under key, or null; a Boolean never stored is false.
     */
    public static Object get(Context context, String key, Class type) {
        Object value = context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getAll().get(key);
        if (value == null && type == Boolean.class) return false;
        return value;
    }
}
