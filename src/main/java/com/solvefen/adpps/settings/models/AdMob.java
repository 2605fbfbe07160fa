package com.solvefen.adpps.settings.models;

/**
 * The AdMob keys of the app, as its keys class answers them.
 */
public interface AdMob {
    String bannerKey();
    String interstitialKey();
}
