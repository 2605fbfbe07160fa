package com.solvefen.adpps.settings.models;

/**
 * The AppNext keys of the app, as its keys class answers them.
 */
public interface AppNext {
    String placement_id();
}
