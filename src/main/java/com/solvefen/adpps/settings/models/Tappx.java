package com.solvefen.adpps.settings.models;

/**
 * The Tappx keys of the app, as its keys class answers them.
 */
public interface Tappx {
    String key_tappx();
}
