package com.solvefen.adpps.settings.models;

/**
 * The TapJoy keys of the app, as its keys class answers them.
 */
public interface TapJoy {
    String tapjoy_sdk_key();
}
