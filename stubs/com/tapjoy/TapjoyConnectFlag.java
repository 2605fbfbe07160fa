package com.tapjoy;

/**
 * Stand-in for Tapjoy's SDK: the names of the connect flags.
 */
public class TapjoyConnectFlag {
    public static final String ENABLE_LOGGING = "enable_logging";
}
