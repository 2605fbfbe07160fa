package com.solvefen.adpps.settings.models;

/**
 * The Parse keys of the app, as its keys class answers them.
 */
public interface Parse {
    String applicationKey();
    String clientKey();
    String classQuery();
}
