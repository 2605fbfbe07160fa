package com.solvefen.adpps.ad;

import android.content.Context;

/**
 * Stand-in for the ad service's preloader: there is no ad network here, so nothing is loaded.
 */
public class AdPreloader {

    public AdPreloader(Context context) {
    }

    public void preload() {
    }
}
