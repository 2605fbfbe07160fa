package com.solvefen.adpps.settings.models;

/**
 * The Facebook keys of the app, as its keys class answers them.
 */
public interface Facebook {
    String fb_placement_id_banner();
    String fb_placement_id_interstitial();
    String fb_test_device();
}
