package com.solvefen.adpps;

import android.os.Bundle;

/**
 * Base of the launcher: starts the ad library when created and releases it when destroyed. It
 * leaves the content view alone, so the subclass can still request window features.
 */
public class MainADpps extends ActivityADpps {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ADpps.init(this);
        ADpps.preLoad(this);
    }

    @Override
    protected void onDestroy() {
        ADpps.destroy(this);
        super.onDestroy();
    }
}
