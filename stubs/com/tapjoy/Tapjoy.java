package com.tapjoy;

import android.content.Context;

import java.util.Hashtable;

/**
 * Stand-in for Tapjoy's SDK, which is not served: there is no Tapjoy server here, so a connect
 * always fails.
 */
public class Tapjoy {

    public static void connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener) {
        if (listener != null) listener.onConnectFailure();
    }
}
