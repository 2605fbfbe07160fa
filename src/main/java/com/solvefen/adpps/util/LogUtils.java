package com.solvefen.adpps.util;

/**
 * Where the library reports the errors that it catches; no listener is set by default.
 */
public class LogUtils {

    private static final LogUtils INSTANCE = new LogUtils();
    private LogListener listener;

    public static LogUtils getInstance() {
        return INSTANCE;
    }

    public LogListener getListener() {
        return listener;
    }

    public interface LogListener {
        void onLog(Exception e);
    }
}
