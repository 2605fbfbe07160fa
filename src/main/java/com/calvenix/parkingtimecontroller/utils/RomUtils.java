package com.calvenix.parkingtimecontroller.utils;

import java.lang.reflect.Method;

public class RomUtils {

    /**
     * The value of an Android system property, or null when it is not set. The class that holds
     * them is hidden from apps, so it is reached by reflection.
     */
    public static String getSystemProperty(String name) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            String value = (String) get.invoke(null, name);
            return value == null || value.isEmpty() ? null : value;
        } catch (Exception e) {
            return null;
        }
    }
}
