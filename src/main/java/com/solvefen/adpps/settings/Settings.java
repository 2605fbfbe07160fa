package com.solvefen.adpps.settings;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.solvefen.adpps.event.Register;
import com.solvefen.adpps.settings.models.Parse;
import com.solvefen.adpps.settings.models.TapJoy;

/**
 * Hands the library its settings. The app names its keys class in the manifest's application
 * meta-data "com.solvefen.adpps.keys"; each model is that class, or null when it does not
 * implement the model.
 */
public class Settings {

    static final String KEYS = "com.solvefen.adpps.keys";

    public static Register getRegister(Context context) {
        return new Register();
    }

    public static Parse getParse(Context context) {
        return model(context, Parse.class);
    }

    public static TapJoy getTapJoy(Context context) {
        return model(context, TapJoy.class);
    }

    private static <T> T model(Context context, Class<T> type) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object keys = Class.forName(metaData.getString(KEYS)).newInstance();
            return type.isInstance(keys) ? type.cast(keys) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
