package com.solvefen.adpps;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the ad service's splash screen: with no ad to wait for, it closes at once.
 */
public class SplashLoading extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
