package com.tapjoy;

/**
 * Stand-in for Tapjoy's SDK: told how a connect ended.
 */
public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
