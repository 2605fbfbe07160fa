package com.solvefen.adpps.settings.models;

/**
 * The StartApp keys of the app, as its keys class answers them.
 */
public interface StartApp {
    String appID();
    String developerID();
}
